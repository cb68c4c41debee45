/*
 * Binds the activity_contact_us form: two buttons, four edit texts, two spinners, four
 * TextInputLayouts and a toolbar container, all under a RelativeLayout root. inflate creates the
 * view tree and hands its root to bind, which resolves the thirteen child ids in declaration
 * order. Any absent id aborts the whole bind with a NullPointerException naming it, so callers
 * either get every field non-null or no binding at all. Fields are final and set once in the
 * private constructor, and getRoot returns the root typed as RelativeLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCall;

  @NonNull
  public final NexaBoldButton btnSendMessage;

  /**
   * The et_ fields and the til_ fields are found separately by id; bind does not check that an
   * edit text sits inside the matching TextInputLayout.
   */
  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final NexaBookEditText etMessage;

  @NonNull
  public final NexaBookEditText etNameSurname;

  @NonNull
  public final NexaBookEditText etPhone;

  @NonNull
  public final Spinner spinnerIsAbout;

  @NonNull
  public final Spinner spinnerPhoneCode;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilNameSurname;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * The id toolbar is also used in activity_announcements, but each binding resolves it only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * here must match the order in bind's return statement.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCall, @NonNull NexaBoldButton btnSendMessage,
      @NonNull NexaBookEditText etEmail, @NonNull NexaBookEditText etMessage,
      @NonNull NexaBookEditText etNameSurname, @NonNull NexaBookEditText etPhone,
      @NonNull Spinner spinnerIsAbout, @NonNull Spinner spinnerPhoneCode,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilNameSurname, @NonNull TextInputLayout tilPhone,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSendMessage = btnSendMessage;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etNameSurname = etNameSurname;
    this.etPhone = etPhone;
    this.spinnerIsAbout = spinnerIsAbout;
    this.spinnerPhoneCode = spinnerPhoneCode;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tilNameSurname = tilNameSurname;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With thirteen lookups, the reported id is the first absent one in this order; for example,
    // if et_phone and til_phone are both gone, et_phone is named.
    missingId: {
      id = R.id.btn_call;
      NexaBoldButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      NexaBoldButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_email;
      NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      NexaBookEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name_surname;
      NexaBookEditText etNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etNameSurname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      NexaBookEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // These two spinner ids are camelCase in the layout, so a missing one appears in the
      // exception message exactly as written, such as spinnerIsAbout.
      id = R.id.spinnerIsAbout;
      Spinner spinnerIsAbout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIsAbout == null) {
        break missingId;
      }

      id = R.id.spinnerPhoneCode;
      Spinner spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCode == null) {
        break missingId;
      }

      id = R.id.til_email;
      // Each typed assignment throws ClassCastException if the view under that id has a different
      // class, which is a separate failure from a missing view.
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.til_name_surname;
      TextInputLayout tilNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilNameSurname == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root element of activity_contact_us to be a RelativeLayout.
      return new ActivityContactUsBinding((RelativeLayout) rootView, btnCall, btnSendMessage,
          etEmail, etMessage, etNameSurname, etPhone, spinnerIsAbout, spinnerPhoneCode, tilEmail,
          tilMessage, tilNameSurname, tilPhone, toolbar);
    }
    // getResourceName yields the package-qualified id name, so the message points straight at the
    // entry in the layout that needs checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
