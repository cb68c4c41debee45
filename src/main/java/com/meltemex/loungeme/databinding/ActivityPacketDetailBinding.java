/*
 * Binds the fifteen views of the activity_packet_detail layout that code uses, under a
 * LinearLayout root: a MyGridView, three box images, two LinearLayout containers, four
 * RelativeLayout rows including the toolbar, and five text views. inflate produces the tree and
 * hands it to bind. bind checks ids in field order and throws on the first one missing, so only a
 * fully found set reaches the private constructor. getRoot returns that root typed as
 * LinearLayout.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.widget.MyGridView;

public final class ActivityPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the gv_boxes element to be a MyGridView or a subclass of it, or the lookup's
   * cast throws ClassCastException.
   */
  @NonNull
  public final MyGridView gvBoxes;

  @NonNull
  public final ImageView ivAlphaBox;

  @NonNull
  public final ImageView ivPinkBox;

  @NonNull
  public final ImageView ivPurpleBox;

  @NonNull
  public final LinearLayout llBoxExp;

  @NonNull
  public final LinearLayout llMembershipContainer;

  @NonNull
  public final RelativeLayout rlCancelPacket;

  @NonNull
  public final RelativeLayout rlFreeUsage;

  @NonNull
  public final RelativeLayout rlRenewPacket;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBoldTextView tvPacketEndDate;

  @NonNull
  public final NexaBookTextView tvPacketName;

  @NonNull
  public final NexaBoldTextView tvPacketStartDate;

  @NonNull
  public final NexaBoldTextView tvUnlimitedEnterence;

  @NonNull
  public final NexaBoldTextView tvUsages;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own, which is why it
   * stays private.
   */
  private ActivityPacketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvBoxes, @NonNull ImageView ivAlphaBox, @NonNull ImageView ivPinkBox,
      @NonNull ImageView ivPurpleBox, @NonNull LinearLayout llBoxExp,
      @NonNull LinearLayout llMembershipContainer, @NonNull RelativeLayout rlCancelPacket,
      @NonNull RelativeLayout rlFreeUsage, @NonNull RelativeLayout rlRenewPacket,
      @NonNull RelativeLayout toolbar, @NonNull NexaBoldTextView tvPacketEndDate,
      @NonNull NexaBookTextView tvPacketName, @NonNull NexaBoldTextView tvPacketStartDate,
      @NonNull NexaBoldTextView tvUnlimitedEnterence, @NonNull NexaBoldTextView tvUsages) {
    this.rootView = rootView;
    this.gvBoxes = gvBoxes;
    this.ivAlphaBox = ivAlphaBox;
    this.ivPinkBox = ivPinkBox;
    this.ivPurpleBox = ivPurpleBox;
    this.llBoxExp = llBoxExp;
    this.llMembershipContainer = llMembershipContainer;
    this.rlCancelPacket = rlCancelPacket;
    this.rlFreeUsage = rlFreeUsage;
    this.rlRenewPacket = rlRenewPacket;
    this.toolbar = toolbar;
    this.tvPacketEndDate = tvPacketEndDate;
    this.tvPacketName = tvPacketName;
    this.tvPacketStartDate = tvPacketStartDate;
    this.tvUnlimitedEnterence = tvUnlimitedEnterence;
    this.tvUsages = tvUsages;
  }

  /**
   * Returns LinearLayout, narrower than ViewBinding's View, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only derives layout params from the parent. The
    // explicit addView does the attaching and throws NullPointerException if asked to attach to a
    // null parent.
    View root = inflater.inflate(R.layout.activity_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // This is the first of fifteen checks; a layout missing several of these views reports only
      // the earliest in this order, so fixing one may reveal the next on the following run.
      id = R.id.gv_boxes;
      MyGridView gvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (gvBoxes == null) {
        break missingId;
      }

      id = R.id.iv_alpha_box;
      ImageView ivAlphaBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaBox == null) {
        break missingId;
      }

      id = R.id.iv_pink_box;
      ImageView ivPinkBox = ViewBindings.findChildViewById(rootView, id);
      if (ivPinkBox == null) {
        break missingId;
      }

      id = R.id.iv_purple_box;
      ImageView ivPurpleBox = ViewBindings.findChildViewById(rootView, id);
      if (ivPurpleBox == null) {
        break missingId;
      }

      id = R.id.ll_box_exp;
      LinearLayout llBoxExp = ViewBindings.findChildViewById(rootView, id);
      if (llBoxExp == null) {
        break missingId;
      }

      id = R.id.ll_membership_container;
      LinearLayout llMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipContainer == null) {
        break missingId;
      }

      // The three rl_ rows and the toolbar are all looked up as RelativeLayout; if the layout
      // changes one of them to another class, binding fails with ClassCastException.
      id = R.id.rl_cancel_packet;
      RelativeLayout rlCancelPacket = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelPacket == null) {
        break missingId;
      }

      id = R.id.rl_free_usage;
      RelativeLayout rlFreeUsage = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeUsage == null) {
        break missingId;
      }

      id = R.id.rl_renew_packet;
      RelativeLayout rlRenewPacket = ViewBindings.findChildViewById(rootView, id);
      if (rlRenewPacket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_packet_end_date;
      NexaBoldTextView tvPacketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketEndDate == null) {
        break missingId;
      }

      // Unlike the text views around it, this one is looked up as NexaBookTextView, so the layout
      // element must be of that class.
      id = R.id.tv_packet_name;
      NexaBookTextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_packet_start_date;
      NexaBoldTextView tvPacketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketStartDate == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_enterence;
      NexaBoldTextView tvUnlimitedEnterence = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedEnterence == null) {
        break missingId;
      }

      id = R.id.tv_usages;
      NexaBoldTextView tvUsages = ViewBindings.findChildViewById(rootView, id);
      if (tvUsages == null) {
        break missingId;
      }

      // This cast is why the layout's root must be a LinearLayout; a RelativeLayout root would
      // throw ClassCastException here even with every child present.
      return new ActivityPacketDetailBinding((LinearLayout) rootView, gvBoxes, ivAlphaBox,
          ivPinkBox, ivPurpleBox, llBoxExp, llMembershipContainer, rlCancelPacket, rlFreeUsage,
          rlRenewPacket, toolbar, tvPacketEndDate, tvPacketName, tvPacketStartDate,
          tvUnlimitedEnterence, tvUsages);
    }
    // The resource name has the form package:type/entry, for example
    // com.meltemex.loungeme:id/tv_usages.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, so a caller never receives a binding with null
    // fields and sees the failure as soon as it inflates this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
