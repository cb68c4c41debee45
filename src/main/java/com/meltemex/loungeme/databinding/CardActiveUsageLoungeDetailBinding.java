/*
 * Binds the card_active_usage_lounge_detail layout, exposing its two buttons, QR image, QR
 * container and four text views as typed final fields. Callers either inflate the layout through
 * one of the inflate methods or hand an inflated view to bind, and both paths go through bind.
 * bind resolves eight views by id in a fixed order, treats the root itself as rlActiveUsage and
 * throws on the first id it cannot find. The root must be a RelativeLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Built only through bind, because the constructor is private, so a binding never holds a null
 * view.
 */
public final class CardActiveUsageLoungeDetailBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; rlActiveUsage refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddGuest;

  @NonNull
  public final NexaBoldButton btnEvaluate;

  @NonNull
  public final ImageView ivActiveCardQrCode;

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

  private CardActiveUsageLoungeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddGuest, @NonNull NexaBoldButton btnEvaluate,
      @NonNull ImageView ivActiveCardQrCode, @NonNull RelativeLayout rlActiveUsage,
      @NonNull RelativeLayout rlQr, @NonNull NexaBookTextView tvAdultCount,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBoldTextView tvQr,
      @NonNull NexaBookTextView tvTime) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnEvaluate = btnEvaluate;
    this.ivActiveCardQrCode = ivActiveCardQrCode;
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

  @NonNull
  public static CardActiveUsageLoungeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActiveUsageLoungeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent then only provides
    // layout params, and the addView call below attaches the root.
    View root = inflater.inflate(R.layout.card_active_usage_lounge_detail, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActiveUsageLoungeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup. If, say, rl_qr is missing, the break leaves id
    // equal to R.id.rl_qr, and tv_adultCount and the later ids are never checked.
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

      id = R.id.iv_active_card_qr_code;
      ImageView ivActiveCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCardQrCode == null) {
        break missingId;
      }

      // Uses the root directly instead of looking it up; a root of any other type throws
      // ClassCastException here, before the remaining lookups run.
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

      // Reached only after all eight lookups found their views.
      return new CardActiveUsageLoungeDetailBinding((RelativeLayout) rootView, btnAddGuest,
          btnEvaluate, ivActiveCardQrCode, rlActiveUsage, rlQr, tvAdultCount, tvLoungeName, tvQr,
          tvTime);
    }
    // Converts the failing id into its full resource name so the exception message names the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
