/*
 * Gives typed, non-null access to twelve views of the activity_payment_result layout under a
 * RelativeLayout root: three buttons, an ImageView, a LinearLayout, a toolbar and six text views.
 * The inflate overloads inflate the layout and delegate to bind. bind checks each view by id in a
 * fixed order and stops at the first that is absent. On success the private constructor stores the
 * views in public final fields; on failure bind throws a NullPointerException carrying the
 * resource name of the missing id.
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
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityPaymentResultBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it, and every view field lies beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnAddGuest;

  @NonNull
  public final NexaBoldButton btnShare;

  @NonNull
  public final NexaBoldButton btnUseLater;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBookTextView tvExpirationDate;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final CardoBoldTextView tvPnr;

  @NonNull
  public final NexaBoldTextView tvTitle;

  /**
   * Only bind calls this, after all twelve lookups succeed. Several parameters share a type, so
   * the argument order at the call must match this order, or views land in the wrong fields
   * without a compile error.
   */
  private ActivityPaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnAddGuest, @NonNull NexaBoldButton btnShare,
      @NonNull NexaBoldButton btnUseLater, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llWarning, @NonNull RelativeLayout toolbar,
      @NonNull NexaBoldTextView tvAirportName, @NonNull NexaBookTextView tvExpirationDate,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBookTextView tvPersonCount,
      @NonNull CardoBoldTextView tvPnr, @NonNull NexaBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnShare = btnShare;
    this.btnUseLater = btnUseLater;
    this.ivQrCode = ivQrCode;
    this.llWarning = llWarning;
    this.toolbar = toolbar;
    this.tvAirportName = tvAirportName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvLoungeName = tvLoungeName;
    this.tvPersonCount = tvPersonCount;
    this.tvPnr = tvPnr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * unattached.
   */
  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind casts to
    // RelativeLayout; with true the parent would be returned instead.
    View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
    // Attaching requires a non-null parent, and the child is added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the labelled block can name it.
    int id;
    // A null from any lookup breaks out here and bypasses the return, so construction happens only
    // when every view was found.
    missingId: {
      id = R.id.btn_add_guest;
      NexaBoldButton btnAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_share;
      NexaBoldButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_use_later;
      NexaBoldButton btnUseLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLater == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_expirationDate;
      NexaBookTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_personCount;
      NexaBookTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      CardoBoldTextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityPaymentResultBinding((RelativeLayout) rootView, btnAddGuest, btnShare,
          btnUseLater, ivQrCode, llWarning, toolbar, tvAirportName, tvExpirationDate, tvLoungeName,
          tvPersonCount, tvPnr, tvTitle);
    }
    // For example, a layout without tv_pnr leaves id equal to R.id.tv_pnr, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
