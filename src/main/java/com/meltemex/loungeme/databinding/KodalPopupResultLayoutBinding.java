/*
 * Binds the popup result layout: a RelativeLayout root holding two buttons, a QR image, a detail
 * container and several text views, each exposed as a public final field so callers skip their own
 * lookups. Both inflate overloads inflate the layout resource and pass its root to bind, which
 * also serves callers that already hold the view. bind resolves every child by id in a fixed order
 * and either builds the binding or throws. Once constructed, no field can change.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class KodalPopupResultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlPopupResult.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnUpdate;

  @NonNull
  public final NexaBoldButton btnUseLater;

  @NonNull
  public final ImageView ivQrCodePopup;

  @NonNull
  public final LinearLayout llPacketDetail;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPopupResult;

  @NonNull
  public final NexaBookTextView tvExpirationDatePopup;

  @NonNull
  public final NexaBookTextView tvLoungeNamePopupResult;

  @NonNull
  public final NexaBookTextView tvMembershipDetailButton;

  @NonNull
  public final NexaBookTextView tvMembershipInfo;

  @NonNull
  public final NexaBookTextView tvPersonCountPopup;

  @NonNull
  public final CardoBoldTextView tvPnrPopup;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private KodalPopupResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnUpdate, @NonNull NexaBoldButton btnUseLater,
      @NonNull ImageView ivQrCodePopup, @NonNull LinearLayout llPacketDetail,
      @NonNull RelativeLayout rlPopupResult, @NonNull NexaBookTextView tvExpirationDatePopup,
      @NonNull NexaBookTextView tvLoungeNamePopupResult,
      @NonNull NexaBookTextView tvMembershipDetailButton,
      @NonNull NexaBookTextView tvMembershipInfo, @NonNull NexaBookTextView tvPersonCountPopup,
      @NonNull CardoBoldTextView tvPnrPopup) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnUseLater = btnUseLater;
    this.ivQrCodePopup = ivQrCodePopup;
    this.llPacketDetail = llPacketDetail;
    this.rlPopupResult = rlPopupResult;
    this.tvExpirationDatePopup = tvExpirationDatePopup;
    this.tvLoungeNamePopupResult = tvLoungeNamePopupResult;
    this.tvMembershipDetailButton = tvMembershipDetailButton;
    this.tvMembershipInfo = tvMembershipInfo;
    this.tvPersonCountPopup = tvPersonCountPopup;
    this.tvPnrPopup = tvPnrPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come from the layout alone and nothing is
   * attached.
   */
  @NonNull
  public static KodalPopupResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalPopupResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view; any attaching is done on the next step.
    View root = inflater.inflate(R.layout.kodal_popup_result_layout, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent has to be non-null.
      parent.addView(root);
    }
    // All child lookups and null checks happen in bind.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout; rootView must be a RelativeLayout, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static KodalPopupResultLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a check breaks out, id names exactly that
    // view, and the views after it are never searched.
    missingId: {
      id = R.id.btn_update;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      NexaBoldButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_use_later;
      NexaBoldButton btnUseLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLater == null) {
        break missingId;
      }

      id = R.id.iv_qrCodePopup;
      ImageView ivQrCodePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodePopup == null) {
        break missingId;
      }

      id = R.id.ll_packet_detail;
      LinearLayout llPacketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPacketDetail == null) {
        break missingId;
      }

      RelativeLayout rlPopupResult = (RelativeLayout) rootView;

      id = R.id.tv_expirationDatePopup;
      NexaBookTextView tvExpirationDatePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDatePopup == null) {
        break missingId;
      }

      id = R.id.tv_loungeNamePopupResult;
      NexaBookTextView tvLoungeNamePopupResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNamePopupResult == null) {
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

      id = R.id.tv_personCountPopup;
      NexaBookTextView tvPersonCountPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCountPopup == null) {
        break missingId;
      }

      id = R.id.tv_pnr_popup;
      CardoBoldTextView tvPnrPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrPopup == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is passed twice, as rootView and as
      // rlPopupResult.
      return new KodalPopupResultLayoutBinding((RelativeLayout) rootView, btnUpdate, btnUseLater,
          ivQrCodePopup, llPacketDetail, rlPopupResult, tvExpirationDatePopup,
          tvLoungeNamePopupResult, tvMembershipDetailButton, tvMembershipInfo, tvPersonCountPopup,
          tvPnrPopup);
    }
    // Turns the numeric id into its full resource name, for example
    // com.meltemex.loungeme:id/btn_use_later when btn_update was found but btn_use_later was not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null result, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
