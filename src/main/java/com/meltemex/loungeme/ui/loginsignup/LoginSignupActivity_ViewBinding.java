/*
 * Binds LoginSignupActivity's view fields to views found under a root view, which is the window's
 * decor view when only the activity is given. The login and signup inputs, their error and success
 * indicators, the tabs, a view flipper and the agreement checkbox are looked up by id. Three views
 * get debounced click listeners: forgot-password calls onForgotPasswordClicked, while the two
 * Facebook-labelled buttons both call onViewClicked with the clicked view. unbind undoes all of
 * this and may run once per binding instance.
 */
package com.meltemex.loungeme.ui.loginsignup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;

public class LoginSignupActivity_ViewBinding implements Unbinder {
  private LoginSignupActivity target;

  /**
   * These three hold the views that received click listeners, so unbind can still detach them
   * after the target's fields are nulled.
   */
  private View viewForgotPassword;

  private View viewBtnLogin;

  private View viewBtnSignupWithFb;

  /**
   * Uses the activity's decor view as the root, so the content view has to be in place before this
   * runs or the required lookups fail.
   */
  public LoginSignupActivity_ViewBinding(LoginSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source or its view has another type,
   * the call throws with the quoted field description, and the fields after it stay unset.
   */
  public LoginSignupActivity_ViewBinding(final LoginSignupActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.etEmailForLogin = Utils.findRequiredViewAsType(source, R.id.et_email_for_login, "field 'etEmailForLogin'", NexaBookEditText.class);
    target.etPasswordForLogin = Utils.findRequiredViewAsType(source, R.id.et_password_for_login, "field 'etPasswordForLogin'", NexaBookEditText.class);
    // Splitting the lookup into findRequiredView and castView keeps the raw view, so it can also
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onForgotPasswordClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", NexaBookTextView.class);
    viewForgotPassword = view;
    // The debouncing listener drops repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NexaBookEditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", NexaBookEditText.class);
    target.etEmailForSignup = Utils.findRequiredViewAsType(source, R.id.et_email_for_signup, "field 'etEmailForSignup'", NexaBookEditText.class);
    target.etPasswordForSignup = Utils.findRequiredViewAsType(source, R.id.et_password_for_signup, "field 'etPasswordForSignup'", NexaBookEditText.class);
    // The field named btnLogin is the button with id btn_login_with_fb, which is a different view
    // from btnFaceLogin below.
    view = Utils.findRequiredView(source, R.id.btn_login_with_fb, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_with_fb, "field 'btnLogin'", NexaBoldButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed because the same onViewClicked handler also receives clicks
        // from btnSignupWithFb.
        target.onViewClicked(p0);
      }
    });
    // The Facebook LoginButton sits at its own id and gets no click listener from this binding.
    target.btnFaceLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_with_fb_background, "field 'btnFaceLogin'", LoginButton.class);
    // Six error texts follow, then six matching error icons, one for each of the signup name,
    // surname, email and password inputs and the login email and password inputs.
    target.tvErrorSignupName = Utils.findRequiredViewAsType(source, R.id.tv_error_signup_name, "field 'tvErrorSignupName'", NexaBookTextView.class);
    target.tvErrorSignupSurname = Utils.findRequiredViewAsType(source, R.id.tv_error_signup_surname, "field 'tvErrorSignupSurname'", NexaBookTextView.class);
    target.tvErrorSignupEmail = Utils.findRequiredViewAsType(source, R.id.tv_error_signup_email, "field 'tvErrorSignupEmail'", NexaBookTextView.class);
    target.tvErrorSignupPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_signup_password, "field 'tvErrorSignupPassword'", NexaBookTextView.class);
    target.tvErrorLoginEmail = Utils.findRequiredViewAsType(source, R.id.tv_error_login_email, "field 'tvErrorLoginEmail'", NexaBookTextView.class);
    target.tvErrorLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_login_password, "field 'tvErrorLoginPassword'", NexaBookTextView.class);
    target.ivErrorSignupName = Utils.findRequiredViewAsType(source, R.id.iv_error_signup_name, "field 'ivErrorSignupName'", ImageView.class);
    target.ivErrorSignupSurname = Utils.findRequiredViewAsType(source, R.id.iv_error_signup_surname, "field 'ivErrorSignupSurname'", ImageView.class);
    target.ivErrorSignupEmail = Utils.findRequiredViewAsType(source, R.id.iv_error_signup_email, "field 'ivErrorSignupEmail'", ImageView.class);
    target.ivErrorSignupPassword = Utils.findRequiredViewAsType(source, R.id.iv_error_signup_password, "field 'ivErrorSignupPassword'", ImageView.class);
    target.ivErrorLoginEmail = Utils.findRequiredViewAsType(source, R.id.iv_error_login_email, "field 'ivErrorLoginEmail'", ImageView.class);
    target.ivErrorLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_error_login_password, "field 'ivErrorLoginPassword'", ImageView.class);
    target.tvWrongMailOrPassword = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mail_or_password, "field 'tvWrongMailOrPassword'", NexaBookTextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", LinearLayout.class);
    // Clicks here reach the same onViewClicked as btnLogin, again with the clicked view as
    // argument.
    view = Utils.findRequiredView(source, R.id.btn_signup_with_fb, "field 'btnSignupWithFb' and method 'onViewClicked'");
    target.btnSignupWithFb = Utils.castView(view, R.id.btn_signup_with_fb, "field 'btnSignupWithFb'", NexaBoldButton.class);
    viewBtnSignupWithFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSignup is only bound as a field; this binding attaches no click listener to it.
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignup'", NexaBoldButton.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", LinearLayout.class);
    target.llForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'llForm'", LinearLayout.class);
    // TextInputLayout views for the six inputs, bound separately from the NexaBookEditText fields
    // above.
    target.tilEmailForLogin = Utils.findRequiredViewAsType(source, R.id.til_email_for_login, "field 'tilEmailForLogin'", TextInputLayout.class);
    target.tilPasswordForLogin = Utils.findRequiredViewAsType(source, R.id.til_password_for_login, "field 'tilPasswordForLogin'", TextInputLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tilSurname = Utils.findRequiredViewAsType(source, R.id.til_surname, "field 'tilSurname'", TextInputLayout.class);
    target.tilEmailForSignup = Utils.findRequiredViewAsType(source, R.id.til_email_for_signup, "field 'tilEmailForSignup'", TextInputLayout.class);
    target.tilPasswordForSignup = Utils.findRequiredViewAsType(source, R.id.til_password_for_signup, "field 'tilPasswordForSignup'", TextInputLayout.class);
    target.ivSuccessSignupPassword = Utils.findRequiredViewAsType(source, R.id.iv_success_signup_password, "field 'ivSuccessSignupPassword'", ImageView.class);
    target.ivLoungeme = Utils.findRequiredViewAsType(source, R.id.iv_loungeme, "field 'ivLoungeme'", ImageView.class);
    target.cbAgreementAddress = Utils.findRequiredViewAsType(source, R.id.cb_agreement_address, "field 'cbAgreementAddress'", NexaRegularCheckBox.class);
    target.tvAgreementAddress = Utils.findRequiredViewAsType(source, R.id.tv_agreement_address, "field 'tvAgreementAddress'", NexaBookTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the member, so the resets below still reach the
    // activity while a second unbind call sees null and throws.
    LoginSignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the forty fields the constructor set, so the activity no longer references
    // these views through them.
    target.image = null;
    target.tabs = null;
    target.viewFlipper = null;
    target.etEmailForLogin = null;
    target.etPasswordForLogin = null;
    target.tvForgotPassword = null;
    target.etName = null;
    target.etSurname = null;
    target.etEmailForSignup = null;
    target.etPasswordForSignup = null;
    target.btnLogin = null;
    target.btnFaceLogin = null;
    target.tvErrorSignupName = null;
    target.tvErrorSignupSurname = null;
    target.tvErrorSignupEmail = null;
    target.tvErrorSignupPassword = null;
    target.tvErrorLoginEmail = null;
    target.tvErrorLoginPassword = null;
    target.ivErrorSignupName = null;
    target.ivErrorSignupSurname = null;
    target.ivErrorSignupEmail = null;
    target.ivErrorSignupPassword = null;
    target.ivErrorLoginEmail = null;
    target.ivErrorLoginPassword = null;
    target.tvWrongMailOrPassword = null;
    target.login = null;
    target.btnSignupWithFb = null;
    target.btnSignup = null;
    target.signup = null;
    target.llForm = null;
    target.tilEmailForLogin = null;
    target.tilPasswordForLogin = null;
    target.tilName = null;
    target.tilSurname = null;
    target.tilEmailForSignup = null;
    target.tilPasswordForSignup = null;
    target.ivSuccessSignupPassword = null;
    target.ivLoungeme = null;
    target.cbAgreementAddress = null;
    target.tvAgreementAddress = null;

    // Listeners are removed last and the saved views dropped, so none of the three views can call
    // back into the activity after unbinding.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSignupWithFb.setOnClickListener(null);
    viewBtnSignupWithFb = null;
  }
}
