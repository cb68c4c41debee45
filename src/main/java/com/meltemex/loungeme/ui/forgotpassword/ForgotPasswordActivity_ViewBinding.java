/*
 * Connects a ForgotPasswordActivity to its layout. The constructor looks up eighteen views by id
 * under a root view, casts each to the expected widget type and stores it in the activity's
 * fields. It also attaches debounced click listeners to four buttons, and each listener calls the
 * matching activity handler. unbind reverses all of this by nulling those fields and detaching the
 * listeners, and it may run only once per instance.
 */
package com.meltemex.loungeme.ui.forgotpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here marks the bindings as already
   * cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * The four *View fields keep the clickable buttons inside this object so unbind can detach their
   * listeners after the activity's own fields are nulled.
   */
  private View btnResultOkView;

  private View btnSendLinkView;

  private View btnEmailView;

  private View btnFacebookView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise every required lookup fails.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.llSignupPopup = Utils.findRequiredViewAsType(source, R.id.ll_signup_popup, "field 'llSignupPopup'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", NexaBookTextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_forgot_password, "field 'tvErrorForgotPassword'", NexaBookTextView.class);
    target.btnFaceLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_with_fb_background, "field 'btnFaceLogin'", LoginButton.class);
    target.llResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_result_container, "field 'llResultContainer'", LinearLayout.class);
    target.llMailContainer = Utils.findRequiredViewAsType(source, R.id.ll_mail_container, "field 'llMailContainer'", LinearLayout.class);
    target.tvResultEmail = Utils.findRequiredViewAsType(source, R.id.tv_result_email, "field 'tvResultEmail'", NexaBookTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // A button with a handler is looked up once into the local view. That same View then becomes
    // the typed field, the saved reference and the listener owner.
    view = Utils.findRequiredView(source, R.id.btn_result_ok, "field 'btnResultOk' and method 'onOkClick'");
    target.btnResultOk = Utils.castView(view, R.id.btn_result_ok, "field 'btnResultOk'", NexaBoldButton.class);
    btnResultOkView = view;
    // The debouncing listener ignores further taps until it re-enables itself on a posted
    // callback, so a rapid double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_link, "field 'btnSendLink' and method 'onSendLinkClicked'");
    target.btnSendLink = Utils.castView(view, R.id.btn_send_link, "field 'btnSendLink'", NexaBoldButton.class);
    btnSendLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'btnEmail' and method 'onEmailClick'");
    target.btnEmail = Utils.castView(view, R.id.btn_email, "field 'btnEmail'", NexaBoldButton.class);
    btnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'onFacebookClick'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", NexaBoldButton.class);
    btnFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind call throws. Clearing this.target first makes any later call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the inflated hierarchy.
    target.etEmail = null;
    target.llSignupPopup = null;
    target.tvInfo = null;
    target.ivError = null;
    target.tvErrorForgotPassword = null;
    target.btnFaceLogin = null;
    target.llResultContainer = null;
    target.llMailContainer = null;
    target.tvResultEmail = null;
    target.image = null;
    target.tabs = null;
    target.header = null;
    target.btnResultOk = null;
    target.tilEmail = null;
    target.btnSendLink = null;
    target.btnEmail = null;
    target.btnFacebook = null;
    target.form = null;

    // The listeners capture target, so removing them cuts the remaining path from these views back
    // to the activity.
    btnResultOkView.setOnClickListener(null);
    btnResultOkView = null;
    btnSendLinkView.setOnClickListener(null);
    btnSendLinkView = null;
    btnEmailView.setOnClickListener(null);
    btnEmailView = null;
    btnFacebookView.setOnClickListener(null);
    btnFacebookView = null;
  }
}
