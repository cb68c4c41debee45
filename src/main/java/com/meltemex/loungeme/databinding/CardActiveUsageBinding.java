/*
 * Wraps an inflated card_active_usage layout and exposes its buttons, images, containers and text
 * views as typed final fields, so callers need no lookups of their own. Both inflate methods end
 * in bind, and bind resolves every view by id before it calls the private constructor. The root
 * must be a RelativeLayout, and each required id must be found under it, or bind throws and
 * returns no binding. Once a binding is built its fields never change, and getRoot returns the
 * view that was bound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once a binding exists.
 */
public final class CardActiveUsageBinding implements ViewBinding {
  /**
   * The bound root view, exposed through getRoot; the public field rlActiveUsage holds this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddGuest;

  @NonNull
  public final NexaBoldButton btnEvaluate;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivActiveCardQrCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlActiveUsage;

  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final NexaBookTextView tvAdultCount;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBoldTextView tvQr;

  @NonNull
  public final NexaBookTextView tvTime;

  /**
   * Only stores views that bind has already found and checked; it does no lookups of its own.
   */
  private CardActiveUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddGuest, @NonNull NexaBoldButton btnEvaluate,
      @NonNull CardView cvMain, @NonNull ImageView ivActiveCardQrCode, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlActiveUsage, @NonNull RelativeLayout rlQr,
      @NonNull NexaBookTextView tvAdultCount, @NonNull NexaBoldTextView tvLoungeName,
      @NonNull NexaBoldTextView tvQr, @NonNull NexaBookTextView tvTime) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnEvaluate = btnEvaluate;
    this.cvMain = cvMain;
    this.ivActiveCardQrCode = ivActiveCardQrCode;
    this.ivShare = ivShare;
    this.llBtnContainer = llBtnContainer;
    this.llContainer = llContainer;
    this.rlActiveUsage = rlActiveUsage;
    this.rlQr = rlQr;
    this.tvAdultCount = tvAdultCount;
    this.tvLoungeName = tvLoungeName;
    this.tvQr = tvQr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static CardActiveUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActiveUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here;
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.card_active_usage, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActiveUsageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // failed. For example, if btn_add_guest is found but btn_evaluate is not, the block exits with
    // id set to R.id.btn_evaluate and every later lookup is skipped.
    missingId: {
      id = R.id.btn_add_guest;
      NexaBoldButton btnAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_evaluate;
      NexaBoldButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_active_card_qr_code;
      ImageView ivActiveCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCardQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root itself serves as rlActiveUsage and is not looked up by id; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlActiveUsage = (RelativeLayout) rootView;

      id = R.id.rl_qr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.tv_adultCount;
      NexaBookTextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      NexaBoldTextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NexaBookTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed twice, once as rootView
      // and once as rlActiveUsage.
      return new CardActiveUsageBinding((RelativeLayout) rootView, btnAddGuest, btnEvaluate, cvMain,
          ivActiveCardQrCode, ivShare, llBtnContainer, llContainer, rlActiveUsage, rlQr,
          tvAdultCount, tvLoungeName, tvQr, tvTime);
    }
    // Turns the numeric id into its full resource name, in Android's package:type/entry form, so
    // the message points at the layout entry rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view is reported as a NullPointerException instead of
    // producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
