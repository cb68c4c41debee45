/*
 * Holds typed references to the views of the kodal_popup_layout resource, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout, optionally add it to a parent, and
 * hand the root to bind. bind looks up each descendant view by ID in a fixed order and stops at
 * the first one that is absent. Only bind calls the private constructor, so every instance has all
 * its view fields non-null, and callers read the public final fields directly and place the tree
 * through getRoot.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class KodalPopupLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below matches one ID in the layout and is assigned once in the constructor;
   * a view of another type under that ID makes bind fail with ClassCastException at the
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final NexaBoldButton btnPayment;

  @NonNull
  public final CircleImageView civAdultMinus;

  @NonNull
  public final CircleImageView civAdultPlus;

  @NonNull
  public final CircleImageView civChildMinus;

  @NonNull
  public final CircleImageView civChildPlus;

  @NonNull
  public final CircleImageView civDiscountedChildMinus;

  @NonNull
  public final CircleImageView civDiscountedChildPlus;

  @NonNull
  public final CircleImageView civFreeUsage;

  @NonNull
  public final LinearLayout llDiscountedChild;

  @NonNull
  public final LinearLayout llFreeChild;

  @NonNull
  public final LinearLayout llFreeUsages;

  @NonNull
  public final LinearLayout llPacketDetail;

  @NonNull
  public final LinearLayout llPaymentCollapsingPart;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final LinearLayout llPriceToPay;

  /**
   * Filled from the root view in bind rather than from an ID lookup, so no missing-ID check guards
   * it; a root of another type fails on the cast instead.
   */
  @NonNull
  public final RelativeLayout rlPopup;

  @NonNull
  public final NexaBookTextView tvAdultCount;

  @NonNull
  public final NexaBookTextView tvAirportNamePopup;

  @NonNull
  public final NexaBookTextView tvCancel;

  @NonNull
  public final NexaBookTextView tvChildCount;

  @NonNull
  public final NexaBookTextView tvChildPolicyPopup;

  @NonNull
  public final NexaBookTextView tvDiscountedChildCount;

  @NonNull
  public final NexaBookTextView tvDiscountedChildPolicyPopup;

  @NonNull
  public final NexaBookTextView tvLoungeNamePopup;

  @NonNull
  public final NexaBookTextView tvMembershipDetailButton;

  @NonNull
  public final NexaBookTextView tvMembershipInfo;

  @NonNull
  public final NexaBoldTextView tvPaidPrice;

  @NonNull
  public final NexaBoldTextView tvUsageCount;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind, and since many neighbouring parameters share a type, a swapped pair would
   * still compile.
   */
  private KodalPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnPayment, @NonNull CircleImageView civAdultMinus,
      @NonNull CircleImageView civAdultPlus, @NonNull CircleImageView civChildMinus,
      @NonNull CircleImageView civChildPlus, @NonNull CircleImageView civDiscountedChildMinus,
      @NonNull CircleImageView civDiscountedChildPlus, @NonNull CircleImageView civFreeUsage,
      @NonNull LinearLayout llDiscountedChild, @NonNull LinearLayout llFreeChild,
      @NonNull LinearLayout llFreeUsages, @NonNull LinearLayout llPacketDetail,
      @NonNull LinearLayout llPaymentCollapsingPart, @NonNull LinearLayout llPopup,
      @NonNull LinearLayout llPriceToPay, @NonNull RelativeLayout rlPopup,
      @NonNull NexaBookTextView tvAdultCount, @NonNull NexaBookTextView tvAirportNamePopup,
      @NonNull NexaBookTextView tvCancel, @NonNull NexaBookTextView tvChildCount,
      @NonNull NexaBookTextView tvChildPolicyPopup,
      @NonNull NexaBookTextView tvDiscountedChildCount,
      @NonNull NexaBookTextView tvDiscountedChildPolicyPopup,
      @NonNull NexaBookTextView tvLoungeNamePopup,
      @NonNull NexaBookTextView tvMembershipDetailButton,
      @NonNull NexaBookTextView tvMembershipInfo, @NonNull NexaBoldTextView tvPaidPrice,
      @NonNull NexaBoldTextView tvUsageCount) {
    // Stores references only and changes no view, so visibility and text stay as the layout
    // defines them until callers set them.
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.civAdultMinus = civAdultMinus;
    this.civAdultPlus = civAdultPlus;
    this.civChildMinus = civChildMinus;
    this.civChildPlus = civChildPlus;
    this.civDiscountedChildMinus = civDiscountedChildMinus;
    this.civDiscountedChildPlus = civDiscountedChildPlus;
    this.civFreeUsage = civFreeUsage;
    this.llDiscountedChild = llDiscountedChild;
    this.llFreeChild = llFreeChild;
    this.llFreeUsages = llFreeUsages;
    this.llPacketDetail = llPacketDetail;
    this.llPaymentCollapsingPart = llPaymentCollapsingPart;
    this.llPopup = llPopup;
    this.llPriceToPay = llPriceToPay;
    this.rlPopup = rlPopup;
    this.tvAdultCount = tvAdultCount;
    this.tvAirportNamePopup = tvAirportNamePopup;
    this.tvCancel = tvCancel;
    this.tvChildCount = tvChildCount;
    this.tvChildPolicyPopup = tvChildPolicyPopup;
    this.tvDiscountedChildCount = tvDiscountedChildCount;
    this.tvDiscountedChildPolicyPopup = tvDiscountedChildPolicyPopup;
    this.tvLoungeNamePopup = tvLoungeNamePopup;
    this.tvMembershipDetailButton = tvMembershipDetailButton;
    this.tvMembershipInfo = tvMembershipInfo;
    this.tvPaidPrice = tvPaidPrice;
    this.tvUsageCount = tvUsageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as rlPopup, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static KodalPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from
    // one; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the addView below, so the flag here stays false.
    View root = inflater.inflate(R.layout.kodal_popup_layout, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException;
    // the view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, including a root inflated elsewhere; rootView
   * must be a RelativeLayout or the cast further down fails.
   */
  @NonNull
  public static KodalPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view that was not found; lookups run in field order and only the first missing one is
    // reported, e.g. with both ll_popup and tv_cancel absent the message names ll_popup.
    missingId: {
      id = R.id.btn_payment;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID.
      NexaBoldButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.civ_adult_minus;
      CircleImageView civAdultMinus = ViewBindings.findChildViewById(rootView, id);
      if (civAdultMinus == null) {
        break missingId;
      }

      id = R.id.civ_adult_plus;
      CircleImageView civAdultPlus = ViewBindings.findChildViewById(rootView, id);
      if (civAdultPlus == null) {
        break missingId;
      }

      id = R.id.civ_child_minus;
      CircleImageView civChildMinus = ViewBindings.findChildViewById(rootView, id);
      if (civChildMinus == null) {
        break missingId;
      }

      id = R.id.civ_child_plus;
      CircleImageView civChildPlus = ViewBindings.findChildViewById(rootView, id);
      if (civChildPlus == null) {
        break missingId;
      }

      id = R.id.civ_discounted_child_minus;
      CircleImageView civDiscountedChildMinus = ViewBindings.findChildViewById(rootView, id);
      if (civDiscountedChildMinus == null) {
        break missingId;
      }

      id = R.id.civ_discounted_child_plus;
      CircleImageView civDiscountedChildPlus = ViewBindings.findChildViewById(rootView, id);
      if (civDiscountedChildPlus == null) {
        break missingId;
      }

      id = R.id.civ_free_usage;
      CircleImageView civFreeUsage = ViewBindings.findChildViewById(rootView, id);
      if (civFreeUsage == null) {
        break missingId;
      }

      id = R.id.ll_discounted_child;
      LinearLayout llDiscountedChild = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountedChild == null) {
        break missingId;
      }

      id = R.id.ll_free_child;
      LinearLayout llFreeChild = ViewBindings.findChildViewById(rootView, id);
      if (llFreeChild == null) {
        break missingId;
      }

      id = R.id.ll_freeUsages;
      LinearLayout llFreeUsages = ViewBindings.findChildViewById(rootView, id);
      if (llFreeUsages == null) {
        break missingId;
      }

      id = R.id.ll_packet_detail;
      LinearLayout llPacketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPacketDetail == null) {
        break missingId;
      }

      id = R.id.ll_payment_collapsing_part;
      LinearLayout llPaymentCollapsingPart = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentCollapsingPart == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.ll_priceToPay;
      LinearLayout llPriceToPay = ViewBindings.findChildViewById(rootView, id);
      if (llPriceToPay == null) {
        break missingId;
      }

      // Placed after the layout lookups above, so a root of the wrong type is reported only once
      // all of them have succeeded.
      RelativeLayout rlPopup = (RelativeLayout) rootView;

      id = R.id.tv_adultCount;
      NexaBookTextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_airportNamePopup;
      NexaBookTextView tvAirportNamePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportNamePopup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      NexaBookTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      NexaBookTextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_child_policy_popup;
      NexaBookTextView tvChildPolicyPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPolicyPopup == null) {
        break missingId;
      }

      id = R.id.tv_discounted_child_count;
      NexaBookTextView tvDiscountedChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedChildCount == null) {
        break missingId;
      }

      id = R.id.tv_discounted_child_policy_popup;
      NexaBookTextView tvDiscountedChildPolicyPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedChildPolicyPopup == null) {
        break missingId;
      }

      id = R.id.tv_loungeNamePopup;
      NexaBookTextView tvLoungeNamePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNamePopup == null) {
        break missingId;
      }

      id = R.id.tv_membershipDetailButton;
      NexaBookTextView tvMembershipDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDetailButton == null) {
        break missingId;
      }

      id = R.id.tv_membershipInfo;
      NexaBookTextView tvMembershipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipInfo == null) {
        break missingId;
      }

      id = R.id.tv_paidPrice;
      NexaBoldTextView tvPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidPrice == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the message names tv_usageCount after every
      // other view was found, since the checks run top to bottom.
      id = R.id.tv_usageCount;
      NexaBoldTextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // rlPopup, so both fields hold the same view.
      return new KodalPopupLayoutBinding((RelativeLayout) rootView, btnPayment, civAdultMinus,
          civAdultPlus, civChildMinus, civChildPlus, civDiscountedChildMinus, civDiscountedChildPlus,
          civFreeUsage, llDiscountedChild, llFreeChild, llFreeUsages, llPacketDetail,
          llPaymentCollapsingPart, llPopup, llPriceToPay, rlPopup, tvAdultCount, tvAirportNamePopup,
          tvCancel, tvChildCount, tvChildPolicyPopup, tvDiscountedChildCount,
          tvDiscountedChildPolicyPopup, tvLoungeNamePopup, tvMembershipDetailButton,
          tvMembershipInfo, tvPaidPrice, tvUsageCount);
    }
    // Reached only through a break, so id holds the failing view's ID. The full resource name,
    // e.g. "com.meltemex.loungeme:id/tv_paidPrice", makes the message identify the view. Failure
    // surfaces as NullPointerException rather than a null return, so callers of bind() need no
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
