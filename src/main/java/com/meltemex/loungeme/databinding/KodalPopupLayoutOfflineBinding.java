/*
 * Holds typed references to the views of kodal_popup_layout_offline, a layout whose root must be a
 * RelativeLayout. The inflate overloads inflate it, optionally add it to a parent and pass the
 * root to bind, which finds each descendant by ID in a fixed order and throws on the first missing
 * one. Only bind calls the private constructor, so every instance has non-null view fields that
 * callers read directly.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class KodalPopupLayoutOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnTakeCodeOffline;

  @NonNull
  public final CircleImageView civAdultMinusOffline;

  @NonNull
  public final CircleImageView civAdultPlusOffline;

  @NonNull
  public final CircleImageView civChildMinusOffline;

  @NonNull
  public final CircleImageView civChildPlusOffline;

  @NonNull
  public final LinearLayout llPopupOffline;

  /**
   * Not found by ID: bind fills it from the cast root, so no lookup checks it.
   */
  @NonNull
  public final RelativeLayout rlPopupOffline;

  @NonNull
  public final NexaBookTextView tvAdultCountOffline;

  @NonNull
  public final NexaBookTextView tvAirportNamePopupOffline;

  @NonNull
  public final NexaBookTextView tvCancelOffline;

  @NonNull
  public final NexaBookTextView tvChildCountOffline;

  @NonNull
  public final NexaBookTextView tvChildPolicyPopupOffline;

  @NonNull
  public final NexaBookTextView tvLoungeNamePopupOffline;

  /**
   * Private and reached only from bind; several adjacent parameters share a type, so their order
   * must match the call at the end of bind, as a swap would still compile.
   */
  private KodalPopupLayoutOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnTakeCodeOffline, @NonNull CircleImageView civAdultMinusOffline,
      @NonNull CircleImageView civAdultPlusOffline,
      @NonNull CircleImageView civChildMinusOffline, @NonNull CircleImageView civChildPlusOffline,
      @NonNull LinearLayout llPopupOffline, @NonNull RelativeLayout rlPopupOffline,
      @NonNull NexaBookTextView tvAdultCountOffline,
      @NonNull NexaBookTextView tvAirportNamePopupOffline,
      @NonNull NexaBookTextView tvCancelOffline, @NonNull NexaBookTextView tvChildCountOffline,
      @NonNull NexaBookTextView tvChildPolicyPopupOffline,
      @NonNull NexaBookTextView tvLoungeNamePopupOffline) {
    this.rootView = rootView;
    this.btnTakeCodeOffline = btnTakeCodeOffline;
    this.civAdultMinusOffline = civAdultMinusOffline;
    this.civAdultPlusOffline = civAdultPlusOffline;
    this.civChildMinusOffline = civChildMinusOffline;
    this.civChildPlusOffline = civChildPlusOffline;
    this.llPopupOffline = llPopupOffline;
    this.rlPopupOffline = rlPopupOffline;
    this.tvAdultCountOffline = tvAdultCountOffline;
    this.tvAirportNamePopupOffline = tvAirportNamePopupOffline;
    this.tvCancelOffline = tvCancelOffline;
    this.tvChildCountOffline = tvChildCountOffline;
    this.tvChildPolicyPopupOffline = tvChildPolicyPopupOffline;
    this.tvLoungeNamePopupOffline = tvLoungeNamePopupOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KodalPopupLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from one; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalPopupLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.kodal_popup_layout_offline, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException, and because
    // the view is added before bind, a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and each descendant's type must match its field, otherwise
   * bind throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static KodalPopupLayoutOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that
    // findChildViewById, which searches rootView's descendants, could not find; e.g. with both
    // ll_popup_offline and tv_cancel_offline absent, the message names ll_popup_offline.
    missingId: {
      id = R.id.btn_take_code_offline;
      NexaBoldButton btnTakeCodeOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeCodeOffline == null) {
        break missingId;
      }

      id = R.id.civ_adult_minus_offline;
      CircleImageView civAdultMinusOffline = ViewBindings.findChildViewById(rootView, id);
      if (civAdultMinusOffline == null) {
        break missingId;
      }

      id = R.id.civ_adult_plus_offline;
      CircleImageView civAdultPlusOffline = ViewBindings.findChildViewById(rootView, id);
      if (civAdultPlusOffline == null) {
        break missingId;
      }

      id = R.id.civ_child_minus_offline;
      CircleImageView civChildMinusOffline = ViewBindings.findChildViewById(rootView, id);
      if (civChildMinusOffline == null) {
        break missingId;
      }

      id = R.id.civ_child_plus_offline;
      CircleImageView civChildPlusOffline = ViewBindings.findChildViewById(rootView, id);
      if (civChildPlusOffline == null) {
        break missingId;
      }

      id = R.id.ll_popup_offline;
      LinearLayout llPopupOffline = ViewBindings.findChildViewById(rootView, id);
      if (llPopupOffline == null) {
        break missingId;
      }

      // The root itself; this cast follows the six lookups above, so a root of the wrong type is
      // reported only after they all succeed.
      RelativeLayout rlPopupOffline = (RelativeLayout) rootView;

      id = R.id.tv_adultCount_offline;
      NexaBookTextView tvAdultCountOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCountOffline == null) {
        break missingId;
      }

      id = R.id.tv_airportNamePopup_offline;
      NexaBookTextView tvAirportNamePopupOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportNamePopupOffline == null) {
        break missingId;
      }

      id = R.id.tv_cancel_offline;
      NexaBookTextView tvCancelOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOffline == null) {
        break missingId;
      }

      id = R.id.tv_child_count_offline;
      NexaBookTextView tvChildCountOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCountOffline == null) {
        break missingId;
      }

      id = R.id.tv_child_policy_popup_offline;
      NexaBookTextView tvChildPolicyPopupOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPolicyPopupOffline == null) {
        break missingId;
      }

      // Last check; passing it means every required view exists and the constructor is reached.
      id = R.id.tv_loungeNamePopup_offline;
      NexaBookTextView tvLoungeNamePopupOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeNamePopupOffline == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as rlPopupOffline, so both fields refer to the
      // same view.
      return new KodalPopupLayoutOfflineBinding((RelativeLayout) rootView, btnTakeCodeOffline,
          civAdultMinusOffline, civAdultPlusOffline, civChildMinusOffline, civChildPlusOffline,
          llPopupOffline, rlPopupOffline, tvAdultCountOffline, tvAirportNamePopupOffline,
          tvCancelOffline, tvChildCountOffline, tvChildPolicyPopupOffline,
          tvLoungeNamePopupOffline);
    }
    // Reached only via a break. The full resource name, e.g.
    // "com.meltemex.loungeme:id/tv_cancel_offline", is thrown inside a NullPointerException, so
    // bind() never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
