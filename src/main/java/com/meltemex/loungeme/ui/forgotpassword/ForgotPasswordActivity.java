/*
 * The screen has two tabs. onEmailClick shows the e-mail field and send button. onFacebookClick
 * hides them and shows an info text instead. onCreate opens the e-mail tab, so the form is visible
 * from the start. onSendLinkClicked checks the address and posts a ForgotPasswordRequest. A
 * successful reply replaces the form with a result panel that repeats the address. Both the result
 * OK button and back reopen the login screen through LoginSignupActivity.newIntentWithFinish. The
 * views are bound with ButterKnife on top of the BaseActivity view binding.
 */
package com.meltemex.loungeme.ui.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.requestmodels.ForgotPasswordRequest;
import com.meltemex.loungeme.databinding.ActivityForgotPasswordBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to mail a password-reset link. The e-mail tab holds the form; the Facebook tab
 * only explains that a Facebook account has no password here. Leaving goes back to the login page.
 */
public class ForgotPasswordActivity extends BaseActivity<ActivityForgotPasswordBinding> {

    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.ll_signup_popup)
    LinearLayout llSignupPopup;
    @BindView(R.id.tv_info)
    NexaBookTextView tvInfo;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_forgot_password)
    NexaBookTextView tvErrorForgotPassword;
    @BindView(R.id.btn_login_with_fb_background)
    LoginButton btnFaceLogin;
    @BindView(R.id.ll_result_container)
    LinearLayout llResultContainer;
    @BindView(R.id.ll_mail_container)
    LinearLayout llMailContainer;
    @BindView(R.id.tv_result_email)
    NexaBookTextView tvResultEmail;
    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.btn_result_ok)
    NexaBoldButton btnResultOk;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.btn_send_link)
    NexaBoldButton btnSendLink;
    @BindView(R.id.btn_email)
    NexaBoldButton btnEmail;
    @BindView(R.id.btn_facebook)
    NexaBoldButton btnFacebook;
    @BindView(R.id.form)
    LinearLayout form;

    /**
     * The login screen that opens this one is finished, so leaving here reopens it.
     */
    public static void newIntentWithFinish(Activity activity) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected ActivityForgotPasswordBinding setupBinding() {
        return ActivityForgotPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before onEmailClick, because that method touches the bound views.
        ButterKnife.bind(this);
        activity = this;
        // Opens on the e-mail tab, so the form, not the Facebook info, is what the user first
        // sees.
        onEmailClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @OnClick(R.id.btn_email)
    public void onEmailClick() {
        selectTab(0);
        // The info text belongs to the Facebook tab, and any earlier result panel is hidden, so
        // switching back always shows a fresh form.
        tvInfo.setVisibility(View.GONE);
        llResultContainer.setVisibility(View.GONE);
        llMailContainer.setVisibility(View.VISIBLE);
        btnSendLink.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_facebook)
    public void onFacebookClick() {
        selectTab(1);
        llMailContainer.setVisibility(View.GONE);
        llResultContainer.setVisibility(View.GONE);
        // Hiding the send button too means no request can be started from the Facebook tab.
        btnSendLink.setVisibility(View.GONE);
        tvInfo.setText(getString(R.string.forgot_password_facebook_info));
        tvInfo.setVisibility(View.VISIBLE);
    }

    private void selectTab(int position) {
        // getTabAt returns null when the position is out of range, so a layout with fewer tabs
        // simply leaves the selection unchanged.
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * An empty address only shakes the field; a malformed one shows the error line. A valid one is
     * sent, and a 2xx reply swaps the form for the result panel.
     */
    @OnClick(R.id.btn_send_link)
    public void onSendLinkClicked() {
        // The trimmed address is also what the result panel later shows.
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            tilEmail.startAnimation(Utils.shakeError());
            return;
        }
        if (!Utils.isMail(email)) {
            showError(getString(R.string.please_check_your_mail));
            return;
        }
        // The previous error is cleared before a new request. The icon is set to INVISIBLE rather
        // than GONE, so it keeps its space and the layout does not jump.
        tvErrorForgotPassword.setVisibility(View.GONE);
        ivError.setVisibility(View.INVISIBLE);

        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setEmail(email);
        // showLoading is paired with hideLoading in both callbacks, so the indicator clears on
        // success, on an error reply and on a network failure.
        showLoading();
        NetworkApi.getInstance(activity).forgotPassword(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // isSuccessful means a 2xx status code. The reply body is never read.
                if (response.isSuccessful()) {
                    Utils.hideSoftKeyboard(activity, getCurrentFocus());
                    // email is captured from the enclosing method, so the panel shows exactly the
                    // address that was sent.
                    tvResultEmail.setText(email);
                    llMailContainer.setVisibility(View.GONE);
                    btnSendLink.setVisibility(View.GONE);
                    llResultContainer.setVisibility(View.VISIBLE);
                } else {
                    // Any non-2xx reply shows the same generic error line, and the form stays
                    // visible so the user can retry.
                    showError(getString(R.string.error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                // Transport failures, such as no connection, go to BaseActivity's onError instead
                // of the inline error line.
                onError(t.getMessage());
            }
        });
    }

    private void showError(String text) {
        tvErrorForgotPassword.setText(text);
        tvErrorForgotPassword.setVisibility(View.VISIBLE);
        ivError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_result_ok)
    public void onOkClick() {
        // Leaves through the login screen, the same way as back.
        LoginSignupActivity.newIntentWithFinish(activity, false);
    }

    @Override
    public void onBackPressed() {
        LoginSignupActivity.newIntentWithFinish(activity, false);
    }
}
