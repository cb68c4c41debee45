/*
 * Inflates fragment_send_qr and keeps typed references to fourteen of its views: two
 * NexaBoldButton actions, email and phone input fields with their TextInputLayouts, a radio group
 * with email and SMS buttons, a phone-code Spinner with its container, and three LinearLayout
 * sections. Both inflate overloads end in bind. bind looks the views up one by one in a fixed
 * order and builds the object only when every one is present; otherwise it throws, naming the
 * first id that failed. The layout root must be a LinearLayout, which is what getRoot returns.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;

public final class FragmentSendQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnGonder;

  @NonNull
  public final NexaBoldButton btnVazgec;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookEditText etPhone;

  @NonNull
  public final LinearLayout llShareBody;

  @NonNull
  public final LinearLayout llShareResult;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NexaRegularRadioButton rbEmail;

  @NonNull
  public final NexaRegularRadioButton rbSms;

  @NonNull
  public final RelativeLayout rlSpinnerContainer;

  @NonNull
  public final Spinner spinnerPhoneCode;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument has
   * already been checked non-null there, and the root has been cast to LinearLayout.
   */
  private FragmentSendQrBinding(@NonNull LinearLayout rootView, @NonNull NexaBoldButton btnGonder,
      @NonNull NexaBoldButton btnVazgec, @NonNull NexaBookEditText etEmail,
      @NonNull NexaBookEditText etPhone, @NonNull LinearLayout llShareBody,
      @NonNull LinearLayout llShareResult, @NonNull LinearLayout llSms,
      @NonNull RadioGroup radioGroup, @NonNull NexaRegularRadioButton rbEmail,
      @NonNull NexaRegularRadioButton rbSms, @NonNull RelativeLayout rlSpinnerContainer,
      @NonNull Spinner spinnerPhoneCode, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnGonder = btnGonder;
    this.btnVazgec = btnVazgec;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llShareBody = llShareBody;
    this.llShareResult = llShareResult;
    this.llSms = llSms;
    this.radioGroup = radioGroup;
    this.rbEmail = rbEmail;
    this.rbSms = rbSms;
    this.rlSpinnerContainer = rlSpinnerContainer;
    this.spinnerPhoneCode = spinnerPhoneCode;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated top view, the same object that was passed to bind, typed as
    // LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSendQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. Attaching is left to addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_send_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The label and the String declared after the block share the name missingId, but they live in
    // separate namespaces. The block is left either by the return or by a break.
    missingId: {
      // The lookups run in the same order as the constructor's parameters, so a layout missing
      // several views reports only the first one in this order.
      id = R.id.btn_gonder;
      NexaBoldButton btnGonder = ViewBindings.findChildViewById(rootView, id);
      if (btnGonder == null) {
        break missingId;
      }

      id = R.id.btn_vazgec;
      NexaBoldButton btnVazgec = ViewBindings.findChildViewById(rootView, id);
      if (btnVazgec == null) {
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

      id = R.id.ll_share_body;
      LinearLayout llShareBody = ViewBindings.findChildViewById(rootView, id);
      if (llShareBody == null) {
        break missingId;
      }

      id = R.id.ll_share_result;
      LinearLayout llShareResult = ViewBindings.findChildViewById(rootView, id);
      if (llShareResult == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_email;
      NexaRegularRadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_sms;
      NexaRegularRadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.rl_spinner_container;
      RelativeLayout rlSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerContainer == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the others, so an error for it reads
      // <package>:id/spinnerPhoneCode.
      id = R.id.spinnerPhoneCode;
      Spinner spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCode == null) {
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

      // Reached only when all fourteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentSendQrBinding((LinearLayout) rootView, btnGonder, btnVazgec, etEmail,
          etPhone, llShareBody, llShareResult, llSms, radioGroup, rbEmail, rbSms,
          rlSpinnerContainer, spinnerPhoneCode, tilEmail, tilPhone);
    }
    // If et_email is missing, the break leaves id at R.id.et_email, the message ends with
    // :id/et_email, and the eleven lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
