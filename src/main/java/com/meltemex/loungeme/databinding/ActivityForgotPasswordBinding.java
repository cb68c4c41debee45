/*
 * Gives typed access to the views of the activity_forgot_password layout, so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and hand its root to bind. Bind
 * looks up every required child by id and builds the binding only when all of them are present;
 * otherwise it throws, naming the first absent id. Every field is set once in the private
 * constructor, so an instance always refers to a single view tree, whose root getRoot returns.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Each public view field is final and non-null after construction, because bind will not build an
 * instance while any of them is missing.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as RelativeLayout, because bind casts the inflated root
   * to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnEmail;

  @NonNull
  public final NexaBoldButton btnFacebook;

  /**
   * Unlike the other buttons, this field is typed as the Facebook SDK's LoginButton, so the
   * layout's view at this id must be of that class.
   */
  @NonNull
  public final LoginButton btnLoginWithFbBackground;

  @NonNull
  public final NexaBoldButton btnResultOk;

  @NonNull
  public final NexaBoldButton btnSendLink;

  @NonNull
  public final NexaBookEditText etEmail;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llMailContainer;

  @NonNull
  public final LinearLayout llResultContainer;

  @NonNull
  public final LinearLayout llSignupPopup;

  @NonNull
  public final ScrollView svForm;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final NexaBookTextView tvErrorForgotPassword;

  @NonNull
  public final NexaBookTextView tvInfo;

  @NonNull
  public final NexaBookTextView tvResultEmail;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Argument order must match the call in bind exactly: four parameters are NexaBoldButton and
   * four are LinearLayout, so a swapped pair would still compile but bind the wrong views.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnEmail, @NonNull NexaBoldButton btnFacebook,
      @NonNull LoginButton btnLoginWithFbBackground, @NonNull NexaBoldButton btnResultOk,
      @NonNull NexaBoldButton btnSendLink, @NonNull NexaBookEditText etEmail,
      @NonNull LinearLayout form, @NonNull LinearLayout header, @NonNull RelativeLayout image,
      @NonNull ImageView ivError, @NonNull LinearLayout llMailContainer,
      @NonNull LinearLayout llResultContainer, @NonNull LinearLayout llSignupPopup,
      @NonNull ScrollView svForm, @NonNull TabLayout tabs, @NonNull TextInputLayout tilEmail,
      @NonNull NexaBookTextView tvErrorForgotPassword, @NonNull NexaBookTextView tvInfo,
      @NonNull NexaBookTextView tvResultEmail) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnLoginWithFbBackground = btnLoginWithFbBackground;
    this.btnResultOk = btnResultOk;
    this.btnSendLink = btnSendLink;
    this.etEmail = etEmail;
    this.form = form;
    this.header = header;
    this.image = image;
    this.ivError = ivError;
    this.llMailContainer = llMailContainer;
    this.llResultContainer = llResultContainer;
    this.llSignupPopup = llSignupPopup;
    this.svForm = svForm;
    this.tabs = tabs;
    this.tilEmail = tilEmail;
    this.tvErrorForgotPassword = tvErrorForgotPassword;
    this.tvInfo = tvInfo;
    this.tvResultEmail = tvResultEmail;
  }

  /**
   * Returns the same root object bind received, narrowed to RelativeLayout; nothing is inflated
   * again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching with true would make inflate return the parent, and bind would then receive the
    // wrong root.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. Lookups run in field order, so when several views are
   * absent the exception names the earliest one. For example, if both et_email and tabs are
   * missing, the message reports et_email.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_email;
      // findChildViewById searches below rootView and returns null for an absent id instead of
      // throwing, which is what lets each check break out of the block.
      NexaBoldButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      NexaBoldButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_with_fb_background;
      LoginButton btnLoginWithFbBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFbBackground == null) {
        break missingId;
      }

      id = R.id.btn_result_ok;
      NexaBoldButton btnResultOk = ViewBindings.findChildViewById(rootView, id);
      if (btnResultOk == null) {
        break missingId;
      }

      id = R.id.btn_send_link;
      NexaBoldButton btnSendLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLink == null) {
        break missingId;
      }

      id = R.id.et_email;
      NexaBookEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_mail_container;
      LinearLayout llMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMailContainer == null) {
        break missingId;
      }

      id = R.id.ll_result_container;
      LinearLayout llResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_signup_popup;
      LinearLayout llSignupPopup = ViewBindings.findChildViewById(rootView, id);
      if (llSignupPopup == null) {
        break missingId;
      }

      id = R.id.sv_form;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_forgot_password;
      NexaBookTextView tvErrorForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_info;
      NexaBookTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_result_email;
      NexaBookTextView tvResultEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEmail == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast still requires the layout's root to be
      // a RelativeLayout, or ClassCastException is thrown here.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnEmail, btnFacebook,
          btnLoginWithFbBackground, btnResultOk, btnSendLink, etEmail, form, header, image, ivError,
          llMailContainer, llResultContainer, llSignupPopup, svForm, tabs, tilEmail,
          tvErrorForgotPassword, tvInfo, tvResultEmail);
    }
    // Converts the numeric id left by the break into its resource name, so the message shows the
    // id as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
