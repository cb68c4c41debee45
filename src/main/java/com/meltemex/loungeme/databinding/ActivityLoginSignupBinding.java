/*
 * Gives typed access to the views of the activity_login_signup layout, so screen code can reach
 * the login and signup form widgets without searching the view tree each time. Callers either call
 * inflate, which inflates the layout and hands the new root to bind, or call bind on a hierarchy
 * that is already inflated. bind looks up each expected child by resource ID in a fixed order. At
 * the first one it cannot find, it throws with that ID's resource name; only when every lookup
 * succeeds does it call the private constructor, which stores each reference. The root must be a
 * RelativeLayout because bind casts it to one, and no field changes after construction.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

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
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;

/**
 * Holds one final reference per looked-up view plus the root. The constructor takes its arguments
 * by position, so any view added here needs a field, a parameter, an assignment and a lookup in
 * bind, all in matching order.
 */
public final class ActivityLoginSignupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnLogin;

  @NonNull
  public final NexaBoldButton btnLoginWithFb;

  /**
   * Unlike its NexaBoldButton neighbours, this is the Facebook SDK LoginButton widget, so its
   * lookup in bind must find a view of that class.
   */
  @NonNull
  public final LoginButton btnLoginWithFbBackground;

  @NonNull
  public final NexaBoldButton btnSignup;

  @NonNull
  public final NexaBoldButton btnSignupWithFb;

  @NonNull
  public final NexaRegularCheckBox cbAgreementAddress;

  @NonNull
  public final NexaBookEditText etEmailForLogin;

  @NonNull
  public final NexaBookEditText etEmailForSignup;

  @NonNull
  public final NexaBookEditText etName;

  @NonNull
  public final NexaBookEditText etPasswordForLogin;

  @NonNull
  public final NexaBookEditText etPasswordForSignup;

  @NonNull
  public final NexaBookEditText etSurname;

  /**
   * Despite its name, this field is a RelativeLayout container, not an ImageView, and bind looks
   * it up with that type.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView ivErrorLoginEmail;

  @NonNull
  public final ImageView ivErrorLoginPassword;

  @NonNull
  public final ImageView ivErrorSignupEmail;

  @NonNull
  public final ImageView ivErrorSignupName;

  @NonNull
  public final ImageView ivErrorSignupPassword;

  @NonNull
  public final ImageView ivErrorSignupSurname;

  @NonNull
  public final ImageView ivLoungeme;

  @NonNull
  public final ImageView ivSuccessSignupPassword;

  @NonNull
  public final LinearLayout llForm;

  /**
   * login and signup are plain LinearLayouts, separate from the svLogin and svSignup ScrollViews
   * further down.
   */
  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout signup;

  @NonNull
  public final ScrollView svLogin;

  @NonNull
  public final ScrollView svSignup;

  @NonNull
  public final TabLayout tabs;

  /**
   * The til fields are TextInputLayout wrappers, looked up by their own IDs and distinct from the
   * et edit-text fields of the same form.
   */
  @NonNull
  public final TextInputLayout tilEmailForLogin;

  @NonNull
  public final TextInputLayout tilEmailForSignup;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPasswordForLogin;

  @NonNull
  public final TextInputLayout tilPasswordForSignup;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final NexaBookTextView tvAgreementAddress;

  @NonNull
  public final NexaBookTextView tvErrorLoginEmail;

  @NonNull
  public final NexaBookTextView tvErrorLoginPassword;

  @NonNull
  public final NexaBookTextView tvErrorSignupEmail;

  @NonNull
  public final NexaBookTextView tvErrorSignupName;

  @NonNull
  public final NexaBookTextView tvErrorSignupPassword;

  @NonNull
  public final NexaBookTextView tvErrorSignupSurname;

  @NonNull
  public final NexaBookTextView tvForgotPassword;

  @NonNull
  public final NexaBookTextView tvWrongMailOrPassword;

  /**
   * The ViewFlipper is the last view that bind looks up. Like every other field, it is non-null
   * once a binding exists.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so the only way to build an instance is bind, which passes a non-null value for every
   * argument or throws first.
   */
  private ActivityLoginSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnLogin, @NonNull NexaBoldButton btnLoginWithFb,
      @NonNull LoginButton btnLoginWithFbBackground, @NonNull NexaBoldButton btnSignup,
      @NonNull NexaBoldButton btnSignupWithFb, @NonNull NexaRegularCheckBox cbAgreementAddress,
      @NonNull NexaBookEditText etEmailForLogin, @NonNull NexaBookEditText etEmailForSignup,
      @NonNull NexaBookEditText etName, @NonNull NexaBookEditText etPasswordForLogin,
      @NonNull NexaBookEditText etPasswordForSignup, @NonNull NexaBookEditText etSurname,
      @NonNull RelativeLayout image, @NonNull ImageView ivErrorLoginEmail,
      @NonNull ImageView ivErrorLoginPassword, @NonNull ImageView ivErrorSignupEmail,
      @NonNull ImageView ivErrorSignupName, @NonNull ImageView ivErrorSignupPassword,
      @NonNull ImageView ivErrorSignupSurname, @NonNull ImageView ivLoungeme,
      @NonNull ImageView ivSuccessSignupPassword, @NonNull LinearLayout llForm,
      @NonNull LinearLayout login, @NonNull LinearLayout signup, @NonNull ScrollView svLogin,
      @NonNull ScrollView svSignup, @NonNull TabLayout tabs,
      @NonNull TextInputLayout tilEmailForLogin, @NonNull TextInputLayout tilEmailForSignup,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPasswordForLogin,
      @NonNull TextInputLayout tilPasswordForSignup, @NonNull TextInputLayout tilSurname,
      @NonNull NexaBookTextView tvAgreementAddress, @NonNull NexaBookTextView tvErrorLoginEmail,
      @NonNull NexaBookTextView tvErrorLoginPassword, @NonNull NexaBookTextView tvErrorSignupEmail,
      @NonNull NexaBookTextView tvErrorSignupName, @NonNull NexaBookTextView tvErrorSignupPassword,
      @NonNull NexaBookTextView tvErrorSignupSurname, @NonNull NexaBookTextView tvForgotPassword,
      @NonNull NexaBookTextView tvWrongMailOrPassword, @NonNull ViewFlipper viewFlipper) {
    // Each argument is stored exactly as received, with no checks here; non-null values are
    // guaranteed only by bind's lookups.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginWithFb = btnLoginWithFb;
    this.btnLoginWithFbBackground = btnLoginWithFbBackground;
    this.btnSignup = btnSignup;
    this.btnSignupWithFb = btnSignupWithFb;
    this.cbAgreementAddress = cbAgreementAddress;
    this.etEmailForLogin = etEmailForLogin;
    this.etEmailForSignup = etEmailForSignup;
    this.etName = etName;
    this.etPasswordForLogin = etPasswordForLogin;
    this.etPasswordForSignup = etPasswordForSignup;
    this.etSurname = etSurname;
    this.image = image;
    this.ivErrorLoginEmail = ivErrorLoginEmail;
    this.ivErrorLoginPassword = ivErrorLoginPassword;
    this.ivErrorSignupEmail = ivErrorSignupEmail;
    this.ivErrorSignupName = ivErrorSignupName;
    this.ivErrorSignupPassword = ivErrorSignupPassword;
    this.ivErrorSignupSurname = ivErrorSignupSurname;
    this.ivLoungeme = ivLoungeme;
    this.ivSuccessSignupPassword = ivSuccessSignupPassword;
    this.llForm = llForm;
    this.login = login;
    this.signup = signup;
    this.svLogin = svLogin;
    this.svSignup = svSignup;
    this.tabs = tabs;
    this.tilEmailForLogin = tilEmailForLogin;
    this.tilEmailForSignup = tilEmailForSignup;
    this.tilName = tilName;
    this.tilPasswordForLogin = tilPasswordForLogin;
    this.tilPasswordForSignup = tilPasswordForSignup;
    this.tilSurname = tilSurname;
    this.tvAgreementAddress = tvAgreementAddress;
    this.tvErrorLoginEmail = tvErrorLoginEmail;
    this.tvErrorLoginPassword = tvErrorLoginPassword;
    this.tvErrorSignupEmail = tvErrorSignupEmail;
    this.tvErrorSignupName = tvErrorSignupName;
    this.tvErrorSignupPassword = tvErrorSignupPassword;
    this.tvErrorSignupSurname = tvErrorSignupSurname;
    this.tvForgotPassword = tvForgotPassword;
    this.tvWrongMailOrPassword = tvWrongMailOrPassword;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the same view that was passed to bind, which is the ancestor of every view the public
   * fields refer to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is left detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; with true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater returns the parent rather than the layout root
    // when attaching. bind needs the layout root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    // Adding the view after inflating keeps root pointing at the layout's own top view while still
    // giving the caller an attached hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of activity_login_signup. ViewBindings.findChildViewById
   * searches beneath rootView's children, so each ID must belong to a descendant, not to rootView
   * itself.
   */
  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // A labelled block: each break skips the return and lands on the code after the block, which
    // turns the failed ID into an exception.
    missingId: {
      // Example trace: if btn_login is found but btn_login_with_fb is not, the block breaks with
      // id set to R.id.btn_login_with_fb, and the exception message names that ID.
      id = R.id.btn_login;
      // The generic lookup takes its type from the local variable, so a view with the right ID but
      // a different class fails with a ClassCastException on this assignment instead of returning
      // null.
      NexaBoldButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_with_fb;
      NexaBoldButton btnLoginWithFb = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFb == null) {
        break missingId;
      }

      // Needs a Facebook LoginButton under this ID; a NexaBoldButton with the same ID would fail
      // the cast rather than the null check.
      id = R.id.btn_login_with_fb_background;
      LoginButton btnLoginWithFbBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFbBackground == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      NexaBoldButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btn_signup_with_fb;
      NexaBoldButton btnSignupWithFb = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupWithFb == null) {
        break missingId;
      }

      // Order of lookups only affects which ID is reported when several are missing; the first
      // missing one in this sequence is the one named.
      id = R.id.cb_agreement_address;
      NexaRegularCheckBox cbAgreementAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAddress == null) {
        break missingId;
      }

      id = R.id.et_email_for_login;
      NexaBookEditText etEmailForLogin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailForLogin == null) {
        break missingId;
      }

      id = R.id.et_email_for_signup;
      NexaBookEditText etEmailForSignup = ViewBindings.findChildViewById(rootView, id);
      if (etEmailForSignup == null) {
        break missingId;
      }

      id = R.id.et_name;
      NexaBookEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password_for_login;
      NexaBookEditText etPasswordForLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordForLogin == null) {
        break missingId;
      }

      id = R.id.et_password_for_signup;
      NexaBookEditText etPasswordForSignup = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordForSignup == null) {
        break missingId;
      }

      id = R.id.et_surname;
      NexaBookEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, matching the field's declared type.
      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_error_login_email;
      ImageView ivErrorLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_error_login_password;
      ImageView ivErrorLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_error_signup_email;
      ImageView ivErrorSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSignupEmail == null) {
        break missingId;
      }

      id = R.id.iv_error_signup_name;
      ImageView ivErrorSignupName = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSignupName == null) {
        break missingId;
      }

      id = R.id.iv_error_signup_password;
      ImageView ivErrorSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSignupPassword == null) {
        break missingId;
      }

      id = R.id.iv_error_signup_surname;
      ImageView ivErrorSignupSurname = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSignupSurname == null) {
        break missingId;
      }

      // The same pattern repeats for every ImageView: a null result ends the block immediately and
      // leaves id set to the ID just tried.
      id = R.id.iv_loungeme;
      ImageView ivLoungeme = ViewBindings.findChildViewById(rootView, id);
      if (ivLoungeme == null) {
        break missingId;
      }

      id = R.id.iv_success_signup_password;
      ImageView ivSuccessSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessSignupPassword == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      // login and signup are found by the plain IDs login and signup, as LinearLayouts.
      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.signup;
      LinearLayout signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.sv_login;
      ScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      id = R.id.sv_signup;
      ScrollView svSignup = ViewBindings.findChildViewById(rootView, id);
      if (svSignup == null) {
        break missingId;
      }

      // The TabLayout must sit under rootView like the others; no lookup here is optional.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.til_email_for_login;
      TextInputLayout tilEmailForLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailForLogin == null) {
        break missingId;
      }

      id = R.id.til_email_for_signup;
      TextInputLayout tilEmailForSignup = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailForSignup == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_password_for_login;
      TextInputLayout tilPasswordForLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordForLogin == null) {
        break missingId;
      }

      id = R.id.til_password_for_signup;
      TextInputLayout tilPasswordForSignup = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordForSignup == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      // The text views use the project's NexaBookTextView type, so a standard TextView under these
      // IDs would fail the cast.
      id = R.id.tv_agreement_address;
      NexaBookTextView tvAgreementAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementAddress == null) {
        break missingId;
      }

      id = R.id.tv_error_login_email;
      NexaBookTextView tvErrorLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_login_password;
      NexaBookTextView tvErrorLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_signup_email;
      NexaBookTextView tvErrorSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSignupEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_signup_name;
      NexaBookTextView tvErrorSignupName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSignupName == null) {
        break missingId;
      }

      id = R.id.tv_error_signup_password;
      NexaBookTextView tvErrorSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSignupPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_signup_surname;
      NexaBookTextView tvErrorSignupSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSignupSurname == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      NexaBookTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_wrong_mail_or_password;
      NexaBookTextView tvWrongMailOrPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongMailOrPassword == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws a ClassCastException if rootView is not
      // a RelativeLayout, even though all its children were found.
      return new ActivityLoginSignupBinding((RelativeLayout) rootView, btnLogin, btnLoginWithFb,
          btnLoginWithFbBackground, btnSignup, btnSignupWithFb, cbAgreementAddress,
          etEmailForLogin, etEmailForSignup, etName, etPasswordForLogin, etPasswordForSignup,
          etSurname, image, ivErrorLoginEmail, ivErrorLoginPassword, ivErrorSignupEmail,
          ivErrorSignupName, ivErrorSignupPassword, ivErrorSignupSurname, ivLoungeme,
          ivSuccessSignupPassword, llForm, login, signup, svLogin, svSignup, tabs,
          tilEmailForLogin, tilEmailForSignup, tilName, tilPasswordForLogin, tilPasswordForSignup,
          tilSurname, tvAgreementAddress, tvErrorLoginEmail, tvErrorLoginPassword,
          tvErrorSignupEmail, tvErrorSignupName, tvErrorSignupPassword, tvErrorSignupSurname,
          tvForgotPassword, tvWrongMailOrPassword, viewFlipper);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a readable name in
    // package:type/entry form, such as the package name followed by :id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never receive a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
