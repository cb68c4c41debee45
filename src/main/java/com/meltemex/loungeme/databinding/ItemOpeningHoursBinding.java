/*
 * Holds typed references to the views of an opening-hours item whose root is an
 * ExpandableLinearLayout: a dropdown image, a second LinearLayout, and three numbered sets of
 * seven views (RelativeLayout rows, day text views and hour text views). Callers either use one of
 * the two inflate methods or hand an existing root to bind. Both paths end in bind, which looks up
 * every required child once and passes them to the private constructor. After that the binding
 * only returns the stored references, so reading them costs no further view lookups.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

/**
 * An instance exists only after every required view was found, so none of the public fields is
 * ever null.
 */
public final class ItemOpeningHoursBinding implements ViewBinding {
  /**
   * Same object as expLl, because bind passes the root view for both arguments; getRoot returns
   * it.
   */
  @NonNull
  private final ExpandableLinearLayout rootView;

  @NonNull
  public final ExpandableLinearLayout expLl;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * The rows, day texts and hour texts are separate numbered fields rather than arrays, so code
   * that walks all seven of a set must name each field.
   */
  @NonNull
  public final RelativeLayout rlItem1;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlItem3;

  @NonNull
  public final RelativeLayout rlItem4;

  @NonNull
  public final RelativeLayout rlItem5;

  @NonNull
  public final RelativeLayout rlItem6;

  @NonNull
  public final RelativeLayout rlItem7;

  @NonNull
  public final NexaBoldTextView tvDay1;

  @NonNull
  public final NexaBoldTextView tvDay2;

  @NonNull
  public final NexaBoldTextView tvDay3;

  @NonNull
  public final NexaBoldTextView tvDay4;

  @NonNull
  public final NexaBoldTextView tvDay5;

  @NonNull
  public final NexaBoldTextView tvDay6;

  @NonNull
  public final NexaBoldTextView tvDay7;

  @NonNull
  public final NexaBoldTextView tvHour1;

  @NonNull
  public final NexaBoldTextView tvHour2;

  @NonNull
  public final NexaBoldTextView tvHour3;

  @NonNull
  public final NexaBoldTextView tvHour4;

  @NonNull
  public final NexaBoldTextView tvHour5;

  @NonNull
  public final NexaBoldTextView tvHour6;

  @NonNull
  public final NexaBoldTextView tvHour7;

  /**
   * Private, so bind is the only way to build a binding; it stores the references it receives, and
   * bind has already checked that none of them is null.
   */
  private ItemOpeningHoursBinding(@NonNull ExpandableLinearLayout rootView,
      @NonNull ExpandableLinearLayout expLl, @NonNull ImageView ivDropdown,
      @NonNull LinearLayout llSecond, @NonNull RelativeLayout rlItem1,
      @NonNull RelativeLayout rlItem2, @NonNull RelativeLayout rlItem3,
      @NonNull RelativeLayout rlItem4, @NonNull RelativeLayout rlItem5,
      @NonNull RelativeLayout rlItem6, @NonNull RelativeLayout rlItem7,
      @NonNull NexaBoldTextView tvDay1, @NonNull NexaBoldTextView tvDay2,
      @NonNull NexaBoldTextView tvDay3, @NonNull NexaBoldTextView tvDay4,
      @NonNull NexaBoldTextView tvDay5, @NonNull NexaBoldTextView tvDay6,
      @NonNull NexaBoldTextView tvDay7, @NonNull NexaBoldTextView tvHour1,
      @NonNull NexaBoldTextView tvHour2, @NonNull NexaBoldTextView tvHour3,
      @NonNull NexaBoldTextView tvHour4, @NonNull NexaBoldTextView tvHour5,
      @NonNull NexaBoldTextView tvHour6, @NonNull NexaBoldTextView tvHour7) {
    this.rootView = rootView;
    this.expLl = expLl;
    this.ivDropdown = ivDropdown;
    this.llSecond = llSecond;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.rlItem5 = rlItem5;
    this.rlItem6 = rlItem6;
    this.rlItem7 = rlItem7;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvHour3 = tvHour3;
    this.tvHour4 = tvHour4;
    this.tvHour5 = tvHour5;
    this.tvHour6 = tvHour6;
    this.tvHour7 = tvHour7;
  }

  @Override
  @NonNull
  public ExpandableLinearLayout getRoot() {
    // Returns the ExpandableLinearLayout root itself, the same reference as expLl.
    return rootView;
  }

  @NonNull
  public static ItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML produce no layout
    // params, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params that suit
    // that parent while keeping the view detached; any attaching happens on the next lines through
    // addView.
    View root = inflater.inflate(R.layout.item_opening_hours, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from item_opening_hours; the root is cast to ExpandableLinearLayout
   * without a check, so a root of another type throws ClassCastException before any lookup.
   */
  @NonNull
  public static ItemOpeningHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself fills the expLl slot, so no lookup is done for it, and it can never be the
      // id named in the exception.
      ExpandableLinearLayout expLl = (ExpandableLinearLayout) rootView;

      id = R.id.iv_dropdown;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the id.
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.rl_item1;
      RelativeLayout rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }

      id = R.id.rl_item2;
      RelativeLayout rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = R.id.rl_item3;
      RelativeLayout rlItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem3 == null) {
        break missingId;
      }

      id = R.id.rl_item4;
      RelativeLayout rlItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem4 == null) {
        break missingId;
      }

      id = R.id.rl_item5;
      RelativeLayout rlItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem5 == null) {
        break missingId;
      }

      id = R.id.rl_item6;
      RelativeLayout rlItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem6 == null) {
        break missingId;
      }

      id = R.id.rl_item7;
      RelativeLayout rlItem7 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem7 == null) {
        break missingId;
      }

      // Example: if both tv_day3 and tv_hour5 are absent, the checks reach tv_day3 first, and the
      // exception names only that id.
      id = R.id.tv_day1;
      NexaBoldTextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      NexaBoldTextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      NexaBoldTextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      NexaBoldTextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      NexaBoldTextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day6;
      NexaBoldTextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      NexaBoldTextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_hour1;
      NexaBoldTextView tvHour1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_hour2;
      NexaBoldTextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tv_hour3;
      NexaBoldTextView tvHour3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour3 == null) {
        break missingId;
      }

      id = R.id.tv_hour4;
      NexaBoldTextView tvHour4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour4 == null) {
        break missingId;
      }

      id = R.id.tv_hour5;
      NexaBoldTextView tvHour5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour5 == null) {
        break missingId;
      }

      id = R.id.tv_hour6;
      NexaBoldTextView tvHour6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour6 == null) {
        break missingId;
      }

      id = R.id.tv_hour7;
      NexaBoldTextView tvHour7 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour7 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the root appears twice in the argument
      // list, once as the root and once as expLl.
      return new ItemOpeningHoursBinding((ExpandableLinearLayout) rootView, expLl, ivDropdown,
          llSecond, rlItem1, rlItem2, rlItem3, rlItem4, rlItem5, rlItem6, rlItem7, tvDay1, tvDay2,
          tvDay3, tvDay4, tvDay5, tvDay6, tvDay7, tvHour1, tvHour2, tvHour3, tvHour4, tvHour5,
          tvHour6, tvHour7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // Throwing here keeps the rule that every field of a built binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
