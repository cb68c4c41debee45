/*
 * ButterKnife binding for CustomOpeningHours. It looks up the expandable layout, the dropdown
 * arrow, the second linear layout and the seven day, hour and row-root triples by id, and assigns
 * them to the view's fields. On unbind it sets every one of them to null and drops its own
 * reference.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class CustomOpeningHours_ViewBinding implements Unbinder {
  private CustomOpeningHours target;

  public CustomOpeningHours_ViewBinding(CustomOpeningHours target) {
    // The view's own inflated children are searched, because the view is also passed as the
    // source.
    this(target, target);
  }

  public CustomOpeningHours_ViewBinding(CustomOpeningHours target, View source) {
    this.target = target;

    // The view with this id must be an ExpandableLinearLayout, because the click handling set in
    // init calls getCurrentState on it. A missing id or another class fails at bind time.
    target.expLl = Utils.findRequiredViewAsType(source, R.id.exp_ll, "field 'expLl'", ExpandableLinearLayout.class);
    // Rows are bound in the order 1 to 7. arrayInit collects them in that same order into lists
    // indexed from 0, so ids tv_day1 to tv_day7 must belong to the Sunday-through-Saturday rows in
    // the layout.
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", NexaBoldTextView.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", NexaBoldTextView.class);
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", ImageView.class);
    target.rlItem1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", NexaBoldTextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", NexaBoldTextView.class);
    target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", NexaBoldTextView.class);
    target.tvHour3 = Utils.findRequiredViewAsType(source, R.id.tv_hour3, "field 'tvHour3'", NexaBoldTextView.class);
    target.rlItem3 = Utils.findRequiredViewAsType(source, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", NexaBoldTextView.class);
    target.tvHour4 = Utils.findRequiredViewAsType(source, R.id.tv_hour4, "field 'tvHour4'", NexaBoldTextView.class);
    target.rlItem4 = Utils.findRequiredViewAsType(source, R.id.rl_item4, "field 'rlItem4'", RelativeLayout.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", NexaBoldTextView.class);
    target.tvHour5 = Utils.findRequiredViewAsType(source, R.id.tv_hour5, "field 'tvHour5'", NexaBoldTextView.class);
    target.rlItem5 = Utils.findRequiredViewAsType(source, R.id.rl_item5, "field 'rlItem5'", RelativeLayout.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", NexaBoldTextView.class);
    target.tvHour6 = Utils.findRequiredViewAsType(source, R.id.tv_hour6, "field 'tvHour6'", NexaBoldTextView.class);
    target.rlItem6 = Utils.findRequiredViewAsType(source, R.id.rl_item6, "field 'rlItem6'", RelativeLayout.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", NexaBoldTextView.class);
    target.tvHour7 = Utils.findRequiredViewAsType(source, R.id.tv_hour7, "field 'tvHour7'", NexaBoldTextView.class);
    target.rlItem7 = Utils.findRequiredViewAsType(source, R.id.rl_item7, "field 'rlItem7'", RelativeLayout.class);
    // Bound as a plain LinearLayout, with only the id and class checked.
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomOpeningHours target = this.target;
    // The target is cleared before the fields, so a failure part way through still blocks a second
    // unbind, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any method of the view that touches these fields, such as getParams, arrayInit
    // or the click listener, would read nulls.
    target.expLl = null;
    target.tvDay1 = null;
    target.tvHour1 = null;
    target.ivDropdown = null;
    target.rlItem1 = null;
    target.tvDay2 = null;
    target.tvHour2 = null;
    target.rlItem2 = null;
    target.tvDay3 = null;
    target.tvHour3 = null;
    target.rlItem3 = null;
    target.tvDay4 = null;
    target.tvHour4 = null;
    target.rlItem4 = null;
    target.tvDay5 = null;
    target.tvHour5 = null;
    target.rlItem5 = null;
    target.tvDay6 = null;
    target.tvHour6 = null;
    target.rlItem6 = null;
    target.tvDay7 = null;
    target.tvHour7 = null;
    target.rlItem7 = null;
    target.llSecond = null;
  }
}
