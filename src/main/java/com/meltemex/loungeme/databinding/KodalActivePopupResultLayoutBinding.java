/*
 * Binds the popup result layout: inflate loads the layout resource and passes the root to bind,
 * which looks up every required child by ID and stores typed references in public final fields.
 * The root, a RelativeLayout, is reachable both through getRoot and as rlActivePopupResult. If any
 * child is absent, binding stops with a NullPointerException naming that resource, so the layout
 * XML and this class must keep the same set of IDs and view types. Callers read the fields after
 * binding; nothing here sets text, images or listeners.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class KodalActivePopupResultLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. After bind it holds the same object as rlActivePopupResult, because both are
   * filled from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCancelShare;

  @NonNull
  public final NexaBoldButton btnMainPage;

  @NonNull
  public final NexaBoldButton btnShare;

  @NonNull
  public final NexaBoldButton btnShareSend;

  @NonNull
  public final NexaBoldButton btnUseLater;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookEditText etPhone;

  @NonNull
  public final ImageView ivQrBig;

  @NonNull
  public final ImageView ivQrSmall;

  @NonNull
  public final LinearLayout llBigQrContainer;

  @NonNull
  public final LinearLayout llPacketDetail;

  @NonNull
  public final LinearLayout llResultContainer;

  @NonNull
  public final LinearLayout llShareSms;

  @NonNull
  public final LinearLayout llSmallQrContainer;

  /**
   * Not found by ID like the other fields: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlActivePopupResult;

  @NonNull
  public final RelativeLayout rlShareEmail;

  @NonNull
  public final Spinner spinnerPhoneCode;

  @NonNull
  public final TabLayout tabsShare;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final NexaBookTextView tvExpirationDate;

  @NonNull
  public final NexaBookTextView tvLoungeNamePopupResult;

  @NonNull
  public final NexaBookTextView tvMembershipDetailButton;

  @NonNull
  public final NexaBookTextView tvMembershipInfo;

  @NonNull
  public final NexaBookTextView tvPersonCount;

  @NonNull
  public final CardoBoldTextView tvPnrBig;

  @NonNull
  public final CardoBoldTextView tvPnrSmall;

  @NonNull
  public final ViewFlipper vfShare;

  /**
   * Private, so instances come only from bind, which has already checked each child for null. The
   * constructor does no checks of its own and only stores the references.
   */
  private KodalActivePopupResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCancelShare, @NonNull NexaBoldButton btnMainPage,
      @NonNull NexaBoldButton btnShare, @NonNull NexaBoldButton btnShareSend,
      @NonNull NexaBoldButton btnUseLater, @NonNull NexaBookEditText etEmail,
      @NonNull NexaBookEditText etPhone, @NonNull ImageView ivQrBig, @NonNull ImageView ivQrSmall,
      @NonNull LinearLayout llBigQrContainer, @NonNull LinearLayout llPacketDetail,
      @NonNull LinearLayout llResultContainer, @NonNull LinearLayout llShareSms,
      @NonNull LinearLayout llSmallQrContainer, @NonNull RelativeLayout rlActivePopupResult,
      @NonNull RelativeLayout rlShareEmail, @NonNull Spinner spinnerPhoneCode,
      @NonNull TabLayout tabsShare, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPhone, @NonNull NexaBookTextView tvExpirationDate,
      @NonNull NexaBookTextView tvLoungeNamePopupResult,
      @NonNull NexaBookTextView tvMembershipDetailButton,
      @NonNull NexaBookTextView tvMembershipInfo, @NonNull NexaBookTextView tvPersonCount,
      @NonNull CardoBoldTextView tvPnrBig, @NonNull CardoBoldTextView tvPnrSmall,
      @NonNull ViewFlipper vfShare) {
    this.rootView = rootView;
    this.btnCancelShare = btnCancelShare;
    this.btnMainPage = btnMainPage;
    this.btnShare = btnShare;
    this.btnShareSend = btnShareSend;
    this.btnUseLater = btnUseLater;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ivQrBig = ivQrBig;
    this.ivQrSmall = ivQrSmall;
    this.llBigQrContainer = llBigQrContainer;
    this.llPacketDetail = llPacketDetail;
    this.llResultContainer = llResultContainer;
    this.llShareSms = llShareSms;
    this.llSmallQrContainer = llSmallQrContainer;
    this.rlActivePopupResult = rlActivePopupResult;
    this.rlShareEmail = rlShareEmail;
    this.spinnerPhoneCode = spinnerPhoneCode;
    this.tabsShare = tabsShare;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
    this.tvExpirationDate = tvExpirationDate;
    this.tvLoungeNamePopupResult = tvLoungeNamePopupResult;
    this.tvMembershipDetailButton = tvMembershipDetailButton;
    this.tvMembershipInfo = tvMembershipInfo;
    this.tvPersonCount = tvPersonCount;
    this.tvPnrBig = tvPnrBig;
    this.tvPnrSmall = tvPnrSmall;
    this.vfShare = vfShare;
  }

  /**
   * Satisfies the ViewBinding contract by returning the outermost inflated view, the one a caller
   * attaches to a window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's XML layout parameters are therefore not
   * resolved against any container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static KodalActivePopupResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodalActivePopupResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. The inflater then
    // returns the layout's own root rather than the parent, while still using the parent to build
    // layout params.
    View root = inflater.inflate(R.layout.kodal_active_popup_result_layout, parent, false);
    // Attachment is done by hand. parent must be non-null whenever attachToParent is true, since
    // it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the child lookups see
    // the same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static KodalActivePopupResultLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed after a break, which
    // the error message needs.
    int id;
    // Each lookup breaks out of this block on null. The block ends in a return, so control only
    // reaches the code after it when a view is missing. Example: if tv_personCount is absent, the
    // lookups through tv_membershipInfo succeed, id becomes R.id.tv_personCount, the find returns
    // null, and the break lands at the resource-name lookup with that ID.
    missingId: {
      id = R.id.btn_cancel_share;
      // findChildViewById searches beneath rootView, not rootView itself, and is generic over the
      // result type. A view with the right ID but a different class fails here with
      // ClassCastException rather than taking the break.
      NexaBoldButton btnCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShare == null) {
        break missingId;
      }

      id = R.id.btn_main_page;
      NexaBoldButton btnMainPage = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPage == null) {
        break missingId;
      }

      id = R.id.btn_share;
      NexaBoldButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_send;
      NexaBoldButton btnShareSend = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSend == null) {
        break missingId;
      }

      id = R.id.btn_use_later;
      NexaBoldButton btnUseLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLater == null) {
        break missingId;
      }

      id = R.id.et_email;
      NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      NexaBookEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_qr_big;
      ImageView ivQrBig = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBig == null) {
        break missingId;
      }

      id = R.id.iv_qr_small;
      ImageView ivQrSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivQrSmall == null) {
        break missingId;
      }

      id = R.id.ll_big_qr_container;
      LinearLayout llBigQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBigQrContainer == null) {
        break missingId;
      }

      id = R.id.ll_packet_detail;
      LinearLayout llPacketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPacketDetail == null) {
        break missingId;
      }

      id = R.id.ll_result_container;
      LinearLayout llResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_sms;
      LinearLayout llShareSms = ViewBindings.findChildViewById(rootView, id);
      if (llShareSms == null) {
        break missingId;
      }

      id = R.id.ll_small_qr_container;
      LinearLayout llSmallQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmallQrContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search never returns the root
      // itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlActivePopupResult = (RelativeLayout) rootView;

      id = R.id.rl_share_email;
      RelativeLayout rlShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlShareEmail == null) {
        break missingId;
      }

      id = R.id.spinnerPhoneCode;
      Spinner spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCode == null) {
        break missingId;
      }

      id = R.id.tabs_share;
      TabLayout tabsShare = ViewBindings.findChildViewById(rootView, id);
      if (tabsShare == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_expirationDate;
      NexaBookTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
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

      id = R.id.tv_personCount;
      NexaBookTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_pnr_big;
      CardoBoldTextView tvPnrBig = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrBig == null) {
        break missingId;
      }

      id = R.id.tv_pnr_small;
      CardoBoldTextView tvPnrSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrSmall == null) {
        break missingId;
      }

      id = R.id.vf_share;
      ViewFlipper vfShare = ViewBindings.findChildViewById(rootView, id);
      if (vfShare == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the binding root and once as
      // rlActivePopupResult. This return is reached only when all twenty-seven lookups above
      // returned non-null.
      return new KodalActivePopupResultLayoutBinding((RelativeLayout) rootView, btnCancelShare,
          btnMainPage, btnShare, btnShareSend, btnUseLater, etEmail, etPhone, ivQrBig, ivQrSmall,
          llBigQrContainer, llPacketDetail, llResultContainer, llShareSms, llSmallQrContainer,
          rlActivePopupResult, rlShareEmail, spinnerPhoneCode, tabsShare, tilEmail, tilPhone,
          tvExpirationDate, tvLoungeNamePopupResult, tvMembershipDetailButton, tvMembershipInfo,
          tvPersonCount, tvPnrBig, tvPnrSmall, vfShare);
    }
    // Turns the numeric ID back into its full resource name for the message. Because lookups stop
    // at the first null, only the first missing view in lookup order is reported, even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the @NonNull contract of the fields. No partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
