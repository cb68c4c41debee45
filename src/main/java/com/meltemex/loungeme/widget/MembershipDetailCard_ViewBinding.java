/*
 * Connects MembershipDetailCard's six view fields to views found by id under a source view, and
 * sets them back to null on unbind.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class MembershipDetailCard_ViewBinding implements Unbinder {
  private MembershipDetailCard target;

  @UiThread
  public MembershipDetailCard_ViewBinding(MembershipDetailCard target) {
    // Uses the card as both target and source, so the lookups search the card's own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public MembershipDetailCard_ViewBinding(MembershipDetailCard target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, so the
    // card layout must contain all six ids.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NexaBookTextView.class);
    // line only needs to be a View, so no type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvYourGuests = Utils.findRequiredViewAsType(source, R.id.tv_your_guests, "field 'tvYourGuests'", NexaBookTextView.class);
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.tv_membership_info, "field 'tvMembershipInfo'", NexaBookTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipDetailCard target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvLoungeName = null;
    target.tvPrice = null;
    target.line = null;
    target.tvYourGuests = null;
    target.tvMembershipInfo = null;
  }
}
