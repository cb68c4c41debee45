/*
 * Binds the dialog_packet_detail layout, whose root is a LinearLayout holding a MyGridView, four
 * ImageViews, two nested LinearLayouts, a RelativeLayout and four text views. inflate creates the
 * tree and hands its root to bind. bind looks up twelve ids in a fixed order and builds a holder
 * whose public final fields give callers typed access without further findViewById calls. One
 * field, llPacketDetailContainer, is not looked up at all; it is the root itself, so it and
 * getRoot() return the same object. The first id not found stops the lookups and throws
 * NullPointerException carrying that id's resource name.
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

public final class DialogPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvBoxes;

  @NonNull
  public final ImageView ivAlphaBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPinkBox;

  @NonNull
  public final ImageView ivPurpleBox;

  @NonNull
  public final LinearLayout llBoxExp;

  @NonNull
  public final LinearLayout llMembershipContainer;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llPacketDetailContainer;

  @NonNull
  public final RelativeLayout rlFreeUsage;

  @NonNull
  public final NexaBoldTextView tvLoungeNamePopup;

  @NonNull
  public final NexaBookTextView tvPacketName;

  @NonNull
  public final NexaBoldTextView tvUnlimitedEnterence;

  @NonNull
  public final NexaBoldTextView tvUsages;

  /**
   * Private, so the only way to get an instance is through bind, which first confirms that every
   * child argument is non-null.
   */
  private DialogPacketDetailBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gvBoxes,
      @NonNull ImageView ivAlphaBox, @NonNull ImageView ivClose, @NonNull ImageView ivPinkBox,
      @NonNull ImageView ivPurpleBox, @NonNull LinearLayout llBoxExp,
      @NonNull LinearLayout llMembershipContainer, @NonNull LinearLayout llPacketDetailContainer,
      @NonNull RelativeLayout rlFreeUsage, @NonNull NexaBoldTextView tvLoungeNamePopup,
      @NonNull NexaBookTextView tvPacketName, @NonNull NexaBoldTextView tvUnlimitedEnterence,
      @NonNull NexaBoldTextView tvUsages) {
    this.rootView = rootView;
    this.gvBoxes = gvBoxes;
    this.ivAlphaBox = ivAlphaBox;
    this.ivClose = ivClose;
    this.ivPinkBox = ivPinkBox;
    this.ivPurpleBox = ivPurpleBox;
    this.llBoxExp = llBoxExp;
    this.llMembershipContainer = llMembershipContainer;
    this.llPacketDetailContainer = llPacketDetailContainer;
    this.rlFreeUsage = rlFreeUsage;
    this.tvLoungeNamePopup = tvLoungeNamePopup;
    this.tvPacketName = tvPacketName;
    this.tvUnlimitedEnterence = tvUnlimitedEnterence;
    this.tvUsages = tvUsages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when attachToParent
    // is true, which then also requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPacketDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out to the throw after this block with id naming the failed view, so
    // views later in the order are never searched.
    missingId: {
      id = R.id.gv_boxes;
      // Lookups search the views below rootView, so each id must appear somewhere inside the
      // inflated tree.
      MyGridView gvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (gvBoxes == null) {
        break missingId;
      }

      id = R.id.iv_alpha_box;
      ImageView ivAlphaBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // This is the root cast to LinearLayout, not a lookup. If the root has another type,
      // ClassCastException is thrown here, before the remaining lookups run. id still holds
      // ll_membership_container at this point, but that value does not matter because the next
      // lookup sets id again before any break can run.
      LinearLayout llPacketDetailContainer = (LinearLayout) rootView;

      id = R.id.rl_free_usage;
      RelativeLayout rlFreeUsage = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeUsage == null) {
        break missingId;
      }

      id = R.id.tv_loungeNamePopup;
      NexaBoldTextView tvLoungeNamePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNamePopup == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      NexaBookTextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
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

      // The root is passed twice, once as rootView and once as llPacketDetailContainer, which
      // keeps the two fields identical.
      return new DialogPacketDetailBinding((LinearLayout) rootView, gvBoxes, ivAlphaBox, ivClose, ivPinkBox,
          ivPurpleBox, llBoxExp, llMembershipContainer, llPacketDetailContainer, rlFreeUsage, tvLoungeNamePopup, tvPacketName,
          tvUnlimitedEnterence, tvUsages);
    }
    // getResourceName turns the int id into the form package:type/entry. If gv_boxes is missing,
    // for example, the message ends in ":id/gv_boxes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
