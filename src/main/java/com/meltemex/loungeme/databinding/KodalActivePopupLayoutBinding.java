/*
 * Binds the kodal_active_popup_layout tree and exposes its views as typed fields: a button, three
 * minus and plus image pairs, several layout sections and the text views that show counts, names,
 * policies and prices. Both inflate overloads end in bind, which looks up every child by id in
 * declaration order and throws naming the first one missing. The root itself doubles as rlPopup,
 * so two fields share one object. The class only holds references: it sets no text, visibility or
 * listeners, leaving all of that to whoever owns the binding.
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

/**
 * Fields are final and set once through the private constructor, so a binding stays tied to the
 * tree it was created from; a new tree needs a new bind call.
 */
public final class KodalActivePopupLayoutBinding implements ViewBinding {
  /**
   * Same object as rlPopup; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCodeGenerate;

  /**
   * The six CircleImageView fields come in minus and plus pairs, one pair per count text view
   * further down; nothing in this class links them beyond holding both.
   */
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

  /**
   * These LinearLayout sections are found as descendants of the root, so each must carry its id
   * somewhere inside the popup tree, not necessarily as a direct child.
   */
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
   * Not looked up by id: bind assigns the root view itself, so changing rlPopup changes the object
   * getRoot returns.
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
   * Receives the root twice, once as rootView and once as rlPopup; only bind calls it, after every
   * lookup succeeded.
   */
  private KodalActivePopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCodeGenerate, @NonNull CircleImageView civAdultMinus,
      @NonNull CircleImageView civAdultPlus, @NonNull CircleImageView civChildMinus,
      @NonNull CircleImageView civChildPlus, @NonNull CircleImageView civDiscountedChildMinus,
      @NonNull CircleImageView civDiscountedChildPlus, @NonNull LinearLayout llDiscountedChild,
      @NonNull LinearLayout llFreeChild, @NonNull LinearLayout llFreeUsages,
      @NonNull LinearLayout llPacketDetail, @NonNull LinearLayout llPaymentCollapsingPart,
      @NonNull LinearLayout llPopup, @NonNull LinearLayout llPriceToPay,
      @NonNull RelativeLayout rlPopup, @NonNull NexaBookTextView tvAdultCount,
      @NonNull NexaBookTextView tvAirportNamePopup, @NonNull NexaBookTextView tvCancel,
      @NonNull NexaBookTextView tvChildCount, @NonNull NexaBookTextView tvChildPolicyPopup,
      @NonNull NexaBookTextView tvDiscountedChildCount,
      @NonNull NexaBookTextView tvDiscountedChildPolicyPopup,
      @NonNull NexaBookTextView tvLoungeNamePopup,
      @NonNull NexaBookTextView tvMembershipDetailButton,
      @NonNull NexaBookTextView tvMembershipInfo, @NonNull NexaBoldTextView tvPaidPrice,
      @NonNull NexaBoldTextView tvUsageCount) {
    this.rootView = rootView;
    this.btnCodeGenerate = btnCodeGenerate;
    this.civAdultMinus = civAdultMinus;
    this.civAdultPlus = civAdultPlus;
    this.civChildMinus = civChildMinus;
    this.civChildPlus = civChildPlus;
    this.civDiscountedChildMinus = civDiscountedChildMinus;
    this.civDiscountedChildPlus = civDiscountedChildPlus;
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
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no parent to build
   * layout params from until the caller adds the view.
   */
  @NonNull
  public static KodalActivePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalActivePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the popup's own RelativeLayout root,
    // which bind then casts; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.kodal_active_popup_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for errors: with both tv_cancel and tv_usageCount missing, the loop stops at
   * tv_cancel and the message names it.
   */
  @NonNull
  public static KodalActivePopupLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_code_generate;
      NexaBoldButton btnCodeGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeGenerate == null) {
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

      // No null check needed, since rootView is annotated non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout, and this happens before the text
      // view lookups.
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

      id = R.id.tv_usageCount;
      NexaBoldTextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      // rlPopup fills both the root and the rlPopup parameter, so the first and sixteenth
      // arguments are the same view.
      return new KodalActivePopupLayoutBinding(rlPopup, btnCodeGenerate, civAdultMinus, civAdultPlus,
          civChildMinus, civChildPlus, civDiscountedChildMinus, civDiscountedChildPlus,
          llDiscountedChild, llFreeChild, llFreeUsages, llPacketDetail, llPaymentCollapsingPart,
          llPopup, llPriceToPay, rlPopup, tvAdultCount, tvAirportNamePopup, tvCancel, tvChildCount,
          tvChildPolicyPopup, tvDiscountedChildCount, tvDiscountedChildPolicyPopup,
          tvLoungeNamePopup, tvMembershipDetailButton, tvMembershipInfo, tvPaidPrice, tvUsageCount);
    }
    // id keeps the value assigned just before the failed lookup, so the resource name pins down
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
