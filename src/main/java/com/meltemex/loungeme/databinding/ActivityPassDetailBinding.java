/*
 * Inflates the pass detail layout, or wraps one already inflated, and exposes its views as
 * thirty-six public final fields. Thirty-five of them are looked up under the root. The
 * thirty-sixth, rlPassDetail, is the root itself. Both inflate overloads hand the new root to
 * bind, and only bind reaches the private constructor. bind walks the lookups in one fixed
 * sequence. It stops at the first view it cannot find and throws with that view's resource name,
 * so a returned binding never holds a null field.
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
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

/**
 * Only references into one view tree are kept; the constructor does nothing but store them, and
 * the private constructor leaves bind as the single way to obtain an instance.
 */
@SuppressWarnings("ALL")
public final class ActivityPassDetailBinding implements ViewBinding {
  /**
   * Holds the same object as rlPassDetail, since bind passes the root for both; getRoot and that
   * field therefore reach one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCancel;

  @NonNull
  public final NexaBoldButton btnCancelProgress;

  @NonNull
  public final NexaBoldButton btnCancelTicket;

  @NonNull
  public final NexaBoldButton btnChange;

  @NonNull
  public final ImageView btnChooseReasonExit;

  @NonNull
  public final NexaBoldButton btnClose1;

  @NonNull
  public final NexaBoldButton btnClose2;

  @NonNull
  public final NexaBoldButton btnMakeAddition;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llGuestContainer;

  @NonNull
  public final LinearLayout llUsageCountLayout;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final NexaRegularRadioButton reasonRb1;

  @NonNull
  public final NexaRegularRadioButton reasonRb2;

  @NonNull
  public final NexaRegularRadioButton reasonRb3;

  @NonNull
  public final NexaRegularRadioButton reasonRb6;

  @NonNull
  public final RelativeLayout rlAreYouSurePopup;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlChooseReason;

  /**
   * Taken from the root by a cast in bind rather than by a child lookup, so changing its
   * visibility or layout changes the whole screen this binding covers.
   */
  @NonNull
  public final RelativeLayout rlPassDetail;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBookTextView tvAddGuestInformation;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBookTextView tvAnonymousDesc;

  @NonNull
  public final NexaBookTextView tvChangeInformation;

  @NonNull
  public final NexaBookTextView tvCreatedDate;

  @NonNull
  public final NexaBookTextView tvExpirationDate;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBookTextView tvPassExpired;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final CardoBoldTextView tvPnr;

  @NonNull
  public final NexaBookTextView tvTerminalName;

  @NonNull
  public final NexaBoldTextView tvTitle;

  @NonNull
  public final NexaBookTextView tvUsageCountPassDetail;

  /**
   * All thirty-seven arguments are positional, and many share a type: eight are NexaBoldButton and
   * four are NexaRegularRadioButton. Swapping two of these in the call from bind would still
   * compile but would wire a field to the wrong view, so the argument order there must match this
   * list.
   */
  private ActivityPassDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCancel, @NonNull NexaBoldButton btnCancelProgress,
      @NonNull NexaBoldButton btnCancelTicket, @NonNull NexaBoldButton btnChange,
      @NonNull ImageView btnChooseReasonExit, @NonNull NexaBoldButton btnClose1,
      @NonNull NexaBoldButton btnClose2, @NonNull NexaBoldButton btnMakeAddition,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llGuestContainer,
      @NonNull LinearLayout llUsageCountLayout, @NonNull LinearLayout llWarning,
      @NonNull NexaRegularRadioButton reasonRb1, @NonNull NexaRegularRadioButton reasonRb2,
      @NonNull NexaRegularRadioButton reasonRb3, @NonNull NexaRegularRadioButton reasonRb6,
      @NonNull RelativeLayout rlAreYouSurePopup, @NonNull RelativeLayout rlButtons,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlChange,
      @NonNull RelativeLayout rlChooseReason, @NonNull RelativeLayout rlPassDetail,
      @NonNull RelativeLayout toolbar, @NonNull NexaBookTextView tvAddGuestInformation,
      @NonNull NexaBoldTextView tvAirportName, @NonNull NexaBookTextView tvAnonymousDesc,
      @NonNull NexaBookTextView tvChangeInformation, @NonNull NexaBookTextView tvCreatedDate,
      @NonNull NexaBookTextView tvExpirationDate, @NonNull NexaBoldTextView tvLoungeName,
      @NonNull NexaBookTextView tvPassExpired, @NonNull NexaBookTextView tvPersonCount,
      @NonNull CardoBoldTextView tvPnr, @NonNull NexaBookTextView tvTerminalName,
      @NonNull NexaBoldTextView tvTitle, @NonNull NexaBookTextView tvUsageCountPassDetail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelProgress = btnCancelProgress;
    this.btnCancelTicket = btnCancelTicket;
    this.btnChange = btnChange;
    this.btnChooseReasonExit = btnChooseReasonExit;
    this.btnClose1 = btnClose1;
    this.btnClose2 = btnClose2;
    this.btnMakeAddition = btnMakeAddition;
    this.ivQrCode = ivQrCode;
    this.llGuestContainer = llGuestContainer;
    this.llUsageCountLayout = llUsageCountLayout;
    this.llWarning = llWarning;
    this.reasonRb1 = reasonRb1;
    this.reasonRb2 = reasonRb2;
    this.reasonRb3 = reasonRb3;
    this.reasonRb6 = reasonRb6;
    this.rlAreYouSurePopup = rlAreYouSurePopup;
    this.rlButtons = rlButtons;
    this.rlCancel = rlCancel;
    this.rlChange = rlChange;
    this.rlChooseReason = rlChooseReason;
    this.rlPassDetail = rlPassDetail;
    this.toolbar = toolbar;
    this.tvAddGuestInformation = tvAddGuestInformation;
    this.tvAirportName = tvAirportName;
    this.tvAnonymousDesc = tvAnonymousDesc;
    this.tvChangeInformation = tvChangeInformation;
    this.tvCreatedDate = tvCreatedDate;
    this.tvExpirationDate = tvExpirationDate;
    this.tvLoungeName = tvLoungeName;
    this.tvPassExpired = tvPassExpired;
    this.tvPersonCount = tvPersonCount;
    this.tvPnr = tvPnr;
    this.tvTerminalName = tvTerminalName;
    this.tvTitle = tvTitle;
    this.tvUsageCountPassDetail = tvUsageCountPassDetail;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout because bind casts it to that type
   * before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root gets no layout params from a parent and must
   * be added by the caller.
   */
  @NonNull
  public static ActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root, not
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pass_detail, parent, false);
    // parent is nullable, yet attaching calls addView on it, so attachToParent true with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before it searches, so breaking out of this labeled block leaves id
    // naming the first missing view. The order of these steps therefore decides which id the error
    // reports when several views are absent.
    missingId: {
      id = R.id.btn_cancel;
      // The lookup result is cast to each local's declared type on assignment, so a view with this
      // id but another class throws ClassCastException here rather than being treated as missing.
      NexaBoldButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_progress;
      NexaBoldButton btnCancelProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProgress == null) {
        break missingId;
      }

      id = R.id.btn_cancel_ticket;
      NexaBoldButton btnCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTicket == null) {
        break missingId;
      }

      id = R.id.btn_change;
      NexaBoldButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_choose_reason_exit;
      ImageView btnChooseReasonExit = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseReasonExit == null) {
        break missingId;
      }

      id = R.id.btn_close_1;
      NexaBoldButton btnClose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.btn_close_2;
      NexaBoldButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btn_make_addition;
      NexaBoldButton btnMakeAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAddition == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_guest_container;
      LinearLayout llGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestContainer == null) {
        break missingId;
      }

      id = R.id.ll_usageCountLayout;
      LinearLayout llUsageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUsageCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      // Each of the four radio buttons is checked on its own, and the absence of any one of them
      // ends the binding attempt.
      id = R.id.reason_rb1;
      NexaRegularRadioButton reasonRb1 = ViewBindings.findChildViewById(rootView, id);
      if (reasonRb1 == null) {
        break missingId;
      }

      id = R.id.reason_rb2;
      NexaRegularRadioButton reasonRb2 = ViewBindings.findChildViewById(rootView, id);
      if (reasonRb2 == null) {
        break missingId;
      }

      id = R.id.reason_rb3;
      NexaRegularRadioButton reasonRb3 = ViewBindings.findChildViewById(rootView, id);
      if (reasonRb3 == null) {
        break missingId;
      }

      id = R.id.reason_rb6;
      NexaRegularRadioButton reasonRb6 = ViewBindings.findChildViewById(rootView, id);
      if (reasonRb6 == null) {
        break missingId;
      }

      id = R.id.rl_areYouSurePopup;
      RelativeLayout rlAreYouSurePopup = ViewBindings.findChildViewById(rootView, id);
      if (rlAreYouSurePopup == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_change;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rl_chooseReason;
      RelativeLayout rlChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseReason == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a RelativeLayout
      // throws ClassCastException here. In that case, the fourteen lookups after this line never
      // run. For example, with a LinearLayout root and tv_pnr absent, the caller sees the cast
      // failure, not the missing view error.
      RelativeLayout rlPassDetail = (RelativeLayout) rootView;

      // The search still starts from rootView, so the toolbar must sit somewhere below the root,
      // like every other looked-up view.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_guest_information;
      NexaBookTextView tvAddGuestInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGuestInformation == null) {
        break missingId;
      }

      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_desc;
      NexaBookTextView tvAnonymousDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousDesc == null) {
        break missingId;
      }

      id = R.id.tv_change_information;
      NexaBookTextView tvChangeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInformation == null) {
        break missingId;
      }

      id = R.id.tv_createdDate;
      NexaBookTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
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

      id = R.id.tv_pass_expired;
      NexaBookTextView tvPassExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvPassExpired == null) {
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

      id = R.id.tv_terminal_name;
      NexaBookTextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usageCount_pass_detail;
      NexaBookTextView tvUsageCountPassDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCountPassDetail == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups and the earlier cast succeeded; the root appears
      // twice in the argument list, once as rootView and once as rlPassDetail.
      return new ActivityPassDetailBinding((RelativeLayout) rootView, btnCancel, btnCancelProgress,
          btnCancelTicket, btnChange, btnChooseReasonExit, btnClose1, btnClose2, btnMakeAddition,
          ivQrCode, llGuestContainer, llUsageCountLayout, llWarning, reasonRb1, reasonRb2,
          reasonRb3, reasonRb6, rlAreYouSurePopup, rlButtons, rlCancel, rlChange, rlChooseReason,
          rlPassDetail, toolbar, tvAddGuestInformation, tvAirportName, tvAnonymousDesc,
          tvChangeInformation, tvCreatedDate, tvExpirationDate, tvLoungeName, tvPassExpired,
          tvPersonCount, tvPnr, tvTerminalName, tvTitle, tvUsageCountPassDetail);
    }
    // id holds the last id assigned before the break. For example, if every view except tv_title
    // is found, the message ends with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing a NullPointerException, never by returning null.
    // Callers that want to recover from a layout lacking one of these ids must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
