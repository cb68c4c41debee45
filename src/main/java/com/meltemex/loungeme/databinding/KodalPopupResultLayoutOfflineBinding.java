/*
 * Binds the offline popup result layout, whose RelativeLayout root holds one button, a QR image
 * and three text views, and exposes them as public final fields. The inflate overloads inflate the
 * layout resource and pass the root to bind. bind looks up each required child in a fixed order
 * and throws on the first one it cannot find.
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
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class KodalPopupResultLayoutOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlPopupResultOffline points to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnGoMainpageOffline;

  @NonNull
  public final ImageView ivQrCodeOffline;

  /**
   * Set to the root view itself rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlPopupResultOffline;

  @NonNull
  public final NexaBookTextView tvLoungeNamePopupResultOffline;

  @NonNull
  public final NexaBookTextView tvPersonCountOffline;

  @NonNull
  public final CardoBoldTextView tvPnrOffline;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private KodalPopupResultLayoutOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGoMainpageOffline, @NonNull ImageView ivQrCodeOffline,
      @NonNull RelativeLayout rlPopupResultOffline,
      @NonNull NexaBookTextView tvLoungeNamePopupResultOffline,
      @NonNull NexaBookTextView tvPersonCountOffline, @NonNull CardoBoldTextView tvPnrOffline) {
    this.rootView = rootView;
    this.btnGoMainpageOffline = btnGoMainpageOffline;
    this.ivQrCodeOffline = ivQrCodeOffline;
    this.rlPopupResultOffline = rlPopupResultOffline;
    this.tvLoungeNamePopupResultOffline = tvLoungeNamePopupResultOffline;
    this.tvPersonCountOffline = tvPersonCountOffline;
    this.tvPnrOffline = tvPnrOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static KodalPopupResultLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalPopupResultLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.kodal_popup_result_layout_offline, parent, false);
    // Only with this flag set is parent dereferenced, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast for both the root and
   * rlPopupResultOffline.
   */
  @NonNull
  public static KodalPopupResultLayoutOfflineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btn_go_mainpage_offline;
      // Returns null, not an exception, when the id is absent from rootView's descendants.
      NexaBoldButton btnGoMainpageOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMainpageOffline == null) {
        break missingId;
      }

      id = R.id.iv_qrCode_offline;
      ImageView ivQrCodeOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeOffline == null) {
        break missingId;
      }

      // This cast happens before the remaining text view lookups, so a non-RelativeLayout root
      // fails here even if those views exist.
      RelativeLayout rlPopupResultOffline = (RelativeLayout) rootView;

      id = R.id.tv_loungeNamePopupResult_offline;
      NexaBookTextView tvLoungeNamePopupResultOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNamePopupResultOffline == null) {
        break missingId;
      }

      id = R.id.tv_personCount_offline;
      NexaBookTextView tvPersonCountOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCountOffline == null) {
        break missingId;
      }

      id = R.id.tv_pnr_offline;
      CardoBoldTextView tvPnrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrOffline == null) {
        break missingId;
      }

      // Five children are found by id, and the root fills the other two slots.
      return new KodalPopupResultLayoutOfflineBinding((RelativeLayout) rootView,
          btnGoMainpageOffline, ivQrCodeOffline, rlPopupResultOffline,
          tvLoungeNamePopupResultOffline, tvPersonCountOffline, tvPnrOffline);
    }
    // For a missing tv_pnr_offline this gives a name ending in id/tv_pnr_offline, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
