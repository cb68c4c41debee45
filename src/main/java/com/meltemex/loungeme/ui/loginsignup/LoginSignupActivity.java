/*
 * Runs the login and sign-up screen: a tab bar switches a ViewFlipper between an email login form
 * and a sign-up form, and both forms, along with a Facebook button, post credentials to
 * NetworkApi. Every successful path, including an email-validation deep link, ends in
 * controlActiveUser, which asks the backend for an active session, stores the auth token through
 * AppPreferencesHelper and picks the next screen. The fields hash, email, token, confirmTypeEnum
 * and facebookLoginRequest are shared between network callbacks and onActivityResult, so a result
 * coming back from another screen can resume a login begun earlier. An invitation hash taken from
 * a deep link is attached to the email login, sign-up and Facebook requests.
 */
package com.meltemex.loungeme.ui.loginsignup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.EmailValidationByHashRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.FacebookLoginRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.LoginRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.SignupRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.FacebookLoginResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.LoginResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.SignupResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.LoginResponseType;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.SignupResponseType;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityLoginSignupBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.facebookrequiredmail.RequiredMailActivity;
import com.meltemex.loungeme.ui.forgotpassword.ForgotPasswordActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.tutorial.PermissionActivity;
import com.meltemex.loungeme.ui.webview.SignupWebViewActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.AppKillingService;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * firebaseHelper, showLoading, hideLoading and onError are not declared in this class and are
 * inherited. Views are reached through the ButterKnife fields bound in onCreate.
 */
public class LoginSignupActivity extends BaseActivity<ActivityLoginSignupBinding> {

    /**
     * Holds the runtime simple class name. It is used only for the log line in getDeeplinkData.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Supplies the view-binding instance that BaseActivity asks for. The code in this class reads
     * its views through the ButterKnife fields below rather than through the binding.
     */
    @Override
    protected ActivityLoginSignupBinding setupBinding() {
        return ActivityLoginSignupBinding.inflate(getLayoutInflater());
    }

    /**
     * Set to this in onCreate so that anonymous callbacks and spans can pass the activity where a
     * Context or Activity is required.
     */
    Activity activity;

    @BindView(R.id.ll_form)
    LinearLayout llForm;

    @BindView(R.id.btn_login_with_fb_background)
    LoginButton btnFaceLogin;

    @BindView(R.id.btn_login_with_fb)
    NexaBoldButton btnLogin;

    @BindView(R.id.tv_forgot_password)
    NexaBookTextView tvForgotPassword;
    @BindView(R.id.btn_signup_with_fb)
    NexaBoldButton btnSignupWithFb;

    @BindView(R.id.btn_signup)
    NexaBoldButton btnSignup;
    @BindView(R.id.cb_agreement_address)
    NexaRegularCheckBox cbAgreementAddress;

    @BindView(R.id.tv_agreement_address)
    NexaBookTextView tvAgreementAddress;

    @BindView(R.id.et_email_for_login)
    NexaBookEditText etEmailForLogin;

    @BindView(R.id.tv_wrong_mail_or_password)
    NexaBookTextView tvWrongMailOrPassword;

    @BindView(R.id.tv_error_login_email)
    NexaBookTextView tvErrorLoginEmail;

    @BindView(R.id.iv_error_login_email)
    ImageView ivErrorLoginEmail;

    @BindView(R.id.et_password_for_login)
    NexaBookEditText etPasswordForLogin;

    @BindView(R.id.iv_error_login_password)
    ImageView ivErrorLoginPassword;

    @BindView(R.id.tv_error_login_password)
    NexaBookTextView tvErrorLoginPassword;

    @BindView(R.id.et_email_for_signup)
    NexaBookEditText etEmailForSignup;

    @BindView(R.id.tv_error_signup_email)
    NexaBookTextView tvErrorSignupEmail;

    @BindView(R.id.iv_error_signup_email)
    ImageView ivErrorSignupEmail;

    @BindView(R.id.et_name)
    NexaBookEditText etName;

    @BindView(R.id.tv_error_signup_name)
    NexaBookTextView tvErrorSignupName;

    @BindView(R.id.iv_error_signup_name)
    ImageView ivErrorSignupName;

    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;

    @BindView(R.id.tv_error_signup_surname)
    NexaBookTextView tvErrorSignupSurname;

    @BindView(R.id.iv_error_signup_surname)
    ImageView ivErrorSignupSurname;

    @BindView(R.id.et_password_for_signup)
    NexaBookEditText etPasswordForSignup;

    @BindView(R.id.tv_error_signup_password)
    NexaBookTextView tvErrorSignupPassword;

    @BindView(R.id.iv_error_signup_password)
    ImageView ivErrorSignupPassword;

    @BindView(R.id.iv_success_signup_password)
    ImageView ivSuccessSignupPassword;

    @BindView(R.id.iv_loungeme)
    ImageView ivLoungeme;

    @BindView(R.id.signup)
    LinearLayout signup;

    @BindView(R.id.til_email_for_login)
    TextInputLayout tilEmailForLogin;

    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.login)
    LinearLayout login;
    @BindView(R.id.til_email_for_signup)
    TextInputLayout tilEmailForSignup;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_password_for_login)
    TextInputLayout tilPasswordForLogin;
    @BindView(R.id.til_password_for_signup)
    TextInputLayout tilPasswordForSignup;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Filled in setTextInputLayouts with the six TextInputLayouts, each of which gets its own
     * click listener.
     */
    ArrayList<TextInputLayout> tilContainer;
    /**
     * One request object is reused across Facebook attempts. onSuccess sets the token, id, hash,
     * email and notification key, and onActivityResult may later replace the email or set the
     * contract flag before it is sent again.
     */
    FacebookLoginRequest facebookLoginRequest = new FacebookLoginRequest();
    /**
     * email, token and confirmTypeEnum keep the values from the last successful login or sign-up
     * reply. onActivityResult reads them back for request code 222.
     */
    private String email;
    private String token;
    private ConfirmTypeEnum confirmTypeEnum;
    /**
     * Set only by a deep link whose URL does not contain validate-email; otherwise it stays null.
     * When it is non-null, checkForAlreadyExist skips its check.
     */
    String hash;
    boolean isFromPacket;
    /**
     * Stays null until faceLogin runs. onActivityResult forwards results it does not handle itself
     * to this manager.
     */
    CallbackManager callbackManager;
    /**
     * multiFlag is reset and read in onCreate. It takes precedence over isFromPacket when
     * openMainActivity builds its intent.
     */
    boolean multiFlag;
    boolean fromTutorial;

    /**
     * @param context activity that starts this screen
     */
    public static void newIntent(Activity context, boolean isSignup) {
        // Each launcher sets INTENT_KEY_LOGIN_SIGNUP, which onCreate reads to choose the starting
        // tab. Any extra that a launcher leaves out reads as false there.
        Intent intent = new Intent(context, LoginSignupActivity.class);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP", isSignup);
        context.startActivity(intent);
    }

    /**
     * Finishes the calling activity right after starting this one, so pressing back from here does
     * not return to it.
     */
    public static void newIntentWithFinish(Activity context, boolean isSignup) {
        Intent intent = new Intent(context, LoginSignupActivity.class);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP", isSignup);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Also sets IS_FROM_TUTORIAL, which onCreate stores in fromTutorial.
     */
    public static void newIntentFromTutorial(Activity context, boolean isSignup) {
        Intent intent = new Intent(context, LoginSignupActivity.class);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP", isSignup);
        intent.putExtra("IS_FROM_TUTORIAL", true);
        context.startActivity(intent);
    }

    /**
     * The packet flag later makes openMainActivity add the same extra to the MainActivity intent,
     * unless multiFlag is also set.
     */
    public static void newPacketIntent(Activity context, boolean isSignup, boolean isFromPacket) {
        Intent intent = new Intent(context, LoginSignupActivity.class);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP", isSignup);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET", isFromPacket);
        context.startActivity(intent);
    }

    /**
     * The multi flag makes openMainActivity start MainActivity with
     * INTENT_KEY_MULTI_ACCOUNT_START, and this takes priority over the packet flag.
     */
    public static void newIntent(Activity context, boolean isSignup, boolean multiFlag) {
        Intent intent = new Intent(context, LoginSignupActivity.class);
        intent.putExtra("INTENT_KEY_LOGIN_SIGNUP", isSignup);
        intent.putExtra("INTENT_KEY_LOGIN_MULTI_FLAG", multiFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getDeeplinkData(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind the views before any @BindView field is used below.
        ButterKnife.bind(this);
        activity = this;
        // The deep link is parsed before the tabs are set up. Its network calls run asynchronously
        // and reach the views only in their callbacks.
        getDeeplinkData(getIntent());
        // The listener is registered before the initial tab is selected below, so selecting tab 1
        // from the intent also runs its case 1 branch, which sets whichScreen and logs its event.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // The flipper child is found by view id instead of a fixed index, so
                        // changing the order of children in the layout does not break this switch.
                        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.sv_login)));
                        break;
                    case 1:
                        AppKillingService.whichScreen = "SignUp";
                        firebaseHelper.singleLogEvent("signup_w_email");
                        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.sv_signup)));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Reset before reading the extras, so the value stays false when getIntent returns null.
        multiFlag = false;
        if (getIntent() != null) {
            boolean isSignup = getIntent().getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP", false);
            isFromPacket = getIntent().getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET", false);
            multiFlag = getIntent().getBooleanExtra("INTENT_KEY_LOGIN_MULTI_FLAG", false);
            fromTutorial = getIntent().getBooleanExtra("IS_FROM_TUTORIAL", false);
            // With isSignup true, tab 1 and the sign-up form are shown and signup_started is
            // logged. Otherwise tab 0 and the login form are shown.
            if (isSignup) {
                tabs.getTabAt(1).select();
                firebaseHelper.singleLogEvent("signup_started");
                viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.sv_signup)));
            } else {
                tabs.getTabAt(0).select();
                viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.sv_login)));
            }
        }

        setTextInputLayouts();

        // The keyboard Send action on either password field calls the same handler as its button,
        // without the throttle set up in setDebouncingListeners. Returning false lets the default
        // editor action handling run as well.
        etPasswordForLogin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEND) {
                    onLoginClicked();
                }
                return false;
            }
        });

        etPasswordForSignup.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSignupClicked();
                }
                return false;
            }
        });
        // Gives live feedback as the sign-up password is typed. When Utils.isPassword accepts the
        // trimmed text, the success icon shows and any earlier error is cleared. When it rejects
        // the text, only the success icon is hidden, and the error stays as checkFieldsForSignup
        // last left it.
        etPasswordForSignup.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (Utils.isPassword(etPasswordForSignup.getText().toString().trim())) {
                    ivSuccessSignupPassword.setVisibility(View.VISIBLE);
                    tvErrorSignupPassword.setVisibility(View.GONE);
                    ivErrorSignupPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivSuccessSignupPassword.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Masks both password fields whatever input type the layout declares.
        etPasswordForLogin.setTransformationMethod(new PasswordTransformationMethod());
        etPasswordForSignup.setTransformationMethod(new PasswordTransformationMethod());

        setDebouncingListeners();
        setSpannableTextView();
        // Hides the logo when the form's top edge, in pixels, is at or above 150. For example, if
        // the keyboard pushes the form up to top 120 the logo becomes invisible, and at top 300 it
        // shows again.
        llForm.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (top <= 150) {
                    ivLoungeme.setVisibility(View.INVISIBLE);
                } else {
                    ivLoungeme.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Expects a query made of a single key=value pair and uses the value as a hash. A URL
     * containing validate-email starts email validation; any other URL stores the hash for later
     * requests and reports the click.
     */
    private void getDeeplinkData(Intent intent) {
        Uri appLinkData = intent.getData();

        if (appLinkData != null) {
            String query = appLinkData.getEncodedQuery();
            // For example, the query hash=abc splits into two parts and gives abc, while a=1&b=2
            // splits into three and only logs the error. A value that itself contains = also
            // splits into more than two parts.
            String hashSplit[] = query == null ? new String[0] : query.split("=");
            if (hashSplit.length == 2) {
                if (appLinkData.toString().contains("validate-email")) {
                    validateMailByHash(hashSplit[1]);
                } else {
                    this.hash = hashSplit[1];
                    hashClicked();
                }
            } else {
                Log.e(TAG, "query parameter format exception, splitted query array length is not equal to 2");
            }
        }
    }

    /**
     * tilPasswordForLogin
     * tilName
     * tilSurname
     * tilEmailForSignup
     * tilPasswordForSignup
     * tilEmailForLogin
     */
    private void setTextInputLayouts() {
        // Tapping anywhere on one of these layouts, not only on its inner EditText, focuses that
        // EditText and opens the soft keyboard.
        tilContainer = new ArrayList<>();
        tilContainer.add(tilEmailForLogin);
        tilContainer.add(tilEmailForSignup);
        tilContainer.add(tilName);
        tilContainer.add(tilPasswordForLogin);
        tilContainer.add(tilPasswordForSignup);
        tilContainer.add(tilSurname);
        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tmp = tilContainer.get(i);
            // tmp is a new local on each pass, so each listener keeps its own layout rather than
            // the last one in the loop.
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tmp.getEditText().requestFocus();
                    Utils.showSoftKeyboard(activity, tmp.getEditText());
                }
            });
        }
    }

    /**
     * <string name="general_information">
     * <string name="single_general_information">
     * <string name="address_info_url">
     */
    private void setSpannableTextView() {
        // The clickable part of the agreement text opens the same URL that sendToBackend opens on
        // CONTRACT_NOT_ACCEPTED, built from base_url_for_pdf and address_info_url.
        ClickableSpan clickableAddressSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) + getResources().getString(R.string.address_info_url));
            }
        };

        Utils.setSpanTextView(activity, tvAgreementAddress, getResources().
                getString(R.string.general_information),
                getResources().getString(R.string.single_general_information),
                R.color.purple, null, 0, false, clickableAddressSpan);
    }

    private void setDebouncingListeners() {
        // throttleFirst lets the first tap through and drops further taps for 1000 ms. Taps at 0
        // ms and 400 ms send one request, and a tap at 1200 ms sends another. The login path also
        // hides the old wrong-credentials message before validating.
        RxView.clicks(findViewById(R.id.btn_login))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    tvWrongMailOrPassword.setVisibility(View.GONE);
                    onLoginClicked();
                });

        RxView.clicks(findViewById(R.id.btn_signup))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    onSignupClicked();
                });
    }

    /**
     * The login and sign-up Facebook buttons start the same flow. The backend reply, not the
     * button, decides whether the user is logging in or signing up.
     */
    @OnClick({R.id.btn_login_with_fb, R.id.btn_signup_with_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signup_with_fb:
            case R.id.btn_login_with_fb:
                faceLogin();
                break;
        }
    }

    private void faceLogin() {
        // Set permissions before the click, which starts the login with them
        btnFaceLogin.setReadPermissions(Arrays.asList("public_profile", "email"));
        btnFaceLogin.performClick();
        // Created after performClick, but the login result only arrives later through
        // onActivityResult, and by then the manager and callback are registered. Each call makes a
        // new manager and registers another callback on the same hidden LoginButton.
        callbackManager = CallbackManager.Factory.create();

        btnFaceLogin.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The token and user id come from the SDK's current access token. The hash
                        // is copied so that a Facebook login from an invitation link carries it
                        // too.
                        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        facebookLoginRequest.setFacebookAccessToken(accessToken.getToken());
                        facebookLoginRequest.setFacebookId(accessToken.getUserId());
                        facebookLoginRequest.setHash(hash);
                        // A Graph me request asks only for the email field. Everything after it,
                        // including the backend call, runs in its completion callback.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        try {
                                            // If the reply has no email, the JSONException leaves
                                            // both the email field and the request's email
                                            // unchanged, and the request is still sent. The
                                            // backend may then answer ACCESS_DENIED_ON_EMAIL.
                                            email = object.getString("email");

                                            facebookLoginRequest.setEmail(email);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The ANDROID_ID secure setting is sent as the
                                        // notification key here, in the email login and sign-up
                                        // requests, and in email validation.
                                        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                                                Settings.Secure.ANDROID_ID);

                                        facebookLoginRequest.setNotificationKey(android_id);
                                        sendToBackend(facebookLoginRequest);
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                    }
                });
    }

    private void sendToBackend(FacebookLoginRequest facebookLoginRequest) {
        // Posts the Facebook request and maps the reply type to an outcome. SUCCESS records the
        // email and auth token as a LOGIN and calls controlActiveUser. The other known types show
        // an error, open the required-mail screen, open the agreement web view, or show a toast.
        Call<FacebookLoginResponse> call = NetworkApi.getInstance(activity).login(facebookLoginRequest);
        showLoading();
        call.enqueue(new Callback<FacebookLoginResponse>() {
            @Override
            public void onResponse(Call<FacebookLoginResponse> call, Response<FacebookLoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(LoginResponseType.SUCCESS)) {
                        Utils.sendAdjustEvent("bhol4h");
                        Utils.sendAdjustEvent("i9nu97");
                        confirmTypeEnum = ConfirmTypeEnum.LOGIN;
                        email = facebookLoginRequest.getEmail();
                        token = response.body().getAuthToken();
                        controlActiveUser(confirmTypeEnum, email, token);
                    } else if (response.body().getType().equals(LoginResponseType.INVALID_PASSWORD)) {
                        tvWrongMailOrPassword.setText(getString(R.string.wrong_e_mail_or_password));
                        tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                    } else if (LoginResponseType.ACCESS_DENIED_ON_EMAIL.equals(response.body().getType())) {
                        RequiredMailActivity.newIntent(activity);
                    } else if (LoginResponseType.CONTRACT_NOT_ACCEPTED.equals(response.body().getType())) {
                        SignupWebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) + getResources().getString(R.string.address_info_url));
                    } else if (LoginResponseType.EMAIL_ALREADY_EXISTS.equals(response.body().getType())) {
                        Toast.makeText(activity, getResources().getString(R.string.mail_already_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        // An unknown type, a non-2xx reply and a network failure all log the user
                        // out of the Facebook SDK, so the next tap starts a fresh login.
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    LoginManager.getInstance().logOut();
                }

                hideLoading();
            }

            @Override
            public void onFailure(Call<FacebookLoginResponse> call, Throwable t) {
                LoginManager.getInstance().logOut();
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Request codes 555, 222 and 111 are handled here. 555 sends the Facebook request again
        // with the contract accepted. 222 resumes controlActiveUser as a LOGIN with the stored
        // email and token. 111 is described below. Every other code goes to the Facebook
        // CallbackManager and then to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 555:
                    facebookLoginRequest.setContractAccepted(true);
                    sendToBackend(facebookLoginRequest);
                    break;
                case 222:
                    confirmTypeEnum = ConfirmTypeEnum.LOGIN;
                    controlActiveUser(confirmTypeEnum, email, token);
                    break;
                case 111:
                    // The REQUIRED_MAIL_DATA extra, when present, replaces the email before the
                    // request is sent again. When it is absent, the request goes out with its
                    // previous email. The Facebook logout runs right after the request is queued.
                    if (data.getStringExtra("REQUIRED_MAIL_DATA") != null) {
                        email = data.getStringExtra("REQUIRED_MAIL_DATA");
                        facebookLoginRequest.setEmail(email);
                    }
                    sendToBackend(facebookLoginRequest);
                    LoginManager.getInstance().logOut();
                    break;
                default:
                    // callbackManager is set only after faceLogin has run, and results from the
                    // Facebook login screen reach the registered FacebookCallback through this
                    // call.
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    super.onActivityResult(requestCode, resultCode, data);
            }


        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, 555 and 111 log out of Facebook, while 222 closes this screen.
            switch (requestCode) {

                case 555:
                    LoginManager.getInstance().logOut();
                    break;
                case 222:
                    finish();
                    break;
                case 111:
                    LoginManager.getInstance().logOut();
                    break;
                default:
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {

            // Result codes other than OK and CANCELED skip the request-code switch and are always
            // forwarded.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onSignupClicked() {
        // Sends nothing unless checkFieldsForSignup passes. The reply's mobile token, not an auth
        // token, becomes the token handed to controlActiveUser as a SIGNUP.
        SignupRequest signupRequest = new SignupRequest();

        if (checkFieldsForSignup()) {

            // The currency is stored before the request, so it is kept even if the sign-up then
            // fails: USD when Utils.isCountryUSBySim says so, EUR otherwise.
            if (Utils.isCountryUSBySim(this)) {
                AppPreferencesHelper.putSelectedCurrency(this, "USD");
            } else {
                AppPreferencesHelper.putSelectedCurrency(this, "EUR");
            }

            // Name and surname are set only when they are non-empty after trimming. Email and
            // password are always set, trimmed.
            if (etName.getText().toString().trim().length() != 0) {
                signupRequest.setName(etName.getText().toString().trim());
            }

            if (etSurname.getText().toString().trim().length() != 0) {
                signupRequest.setSurname(etSurname.getText().toString().trim());
            }
            signupRequest.setEmail(etEmailForSignup.getText().toString().trim());
            signupRequest.setPassword(etPasswordForSignup.getText().toString().trim());
            String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            signupRequest.setNotificationKey(android_id);
            signupRequest.setHash(hash);
            Call<SignupResponse> call = NetworkApi.getInstance(activity).signup(signupRequest);
            showLoading();
            call.enqueue(new Callback<SignupResponse>() {
                @Override
                public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                    if (response.isSuccessful()) {
                        // Known reply types other than SUCCESS show a toast or reuse the name
                        // error label. Any other type only hides the loader.
                        SignupResponseType type = response.body().getType();
                        if (type.equals(SignupResponseType.SUCCESS)) {
                            Utils.hideSoftKeyboard(activity, getCurrentFocus());
                            Utils.sendAdjustEvent("yp66aq");
                            firebaseHelper.singleLogEvent("signup_w_email");

                            token = response.body().getMobileToken();
                            email = signupRequest.getEmail();
                            confirmTypeEnum = ConfirmTypeEnum.SIGNUP;
                            controlActiveUser(confirmTypeEnum, email, token);
                        } else if (type == SignupResponseType.EMAIL_ALREADY_EXISTS) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.mail_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (type == SignupResponseType.ALREADY_HAS_MEMBERSHIP) {
                            tvErrorSignupName.setText(getString(R.string.has_already_membership_text));
                            tvErrorSignupName.setVisibility(View.VISIBLE);
                        } else if (type == SignupResponseType.INVALID_HASH) {
                            tvErrorSignupName.setText(getString(R.string.invalid_hash_text));
                            tvErrorSignupName.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 417) {
                        tvErrorSignupName.setText(getString(R.string.invalid_hash_text));
                        tvErrorSignupName.setVisibility(View.VISIBLE);
                    } else if (response.code() == 400) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.password_warning_text), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 406) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.old_password_wrong), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<SignupResponse> call, Throwable t) {
                    // Unlike the login failure path, this one hides the loader before reporting
                    // the error.
                    hideLoading();
                    onError(t.getMessage());
                }
            });
        }
    }

    private boolean checkFieldsForSignup() {
        // Every field is checked, without stopping at the first failure, so each invalid field
        // shows its error together; the order is password, email, surname, then name. Any failure
        // sets result to false.
        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();
        String email = etEmailForSignup.getText().toString().trim();
        String password = etPasswordForSignup.getText().toString().trim();
        boolean result = true;
        // An empty password or email only shakes its layout. Error text appears only for a
        // non-empty value that Utils.isPassword or Utils.isMail rejects.
        if (TextUtils.isEmpty(password)) {
            tilPasswordForSignup.startAnimation(Utils.shakeError());
            result = false;
        } else if (Utils.isPassword(password)) {
            tvErrorSignupPassword.setVisibility(View.GONE);
            ivErrorSignupPassword.setVisibility(View.INVISIBLE);
            etPasswordForSignup.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        } else {
            tvErrorSignupPassword.setVisibility(View.VISIBLE);
            ivErrorSignupPassword.setVisibility(View.VISIBLE);
            result = false;
        }

        if (TextUtils.isEmpty(email)) {
            tilEmailForSignup.startAnimation(Utils.shakeError());
            result = false;
        } else if (Utils.isMail(email)) {
            tvErrorSignupEmail.setVisibility(View.GONE);
            ivErrorSignupEmail.setVisibility(View.INVISIBLE);
            etEmailForSignup.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        } else {
            tvErrorSignupEmail.setVisibility(View.VISIBLE);
            ivErrorSignupEmail.setVisibility(View.VISIBLE);
            result = false;
        }

        // Both surname and name are judged by Utils.isNotOne. A rejected value gets error text, an
        // icon and a shake. The name label is the same one that onSignupClicked uses for
        // server-side errors.
        if (!Utils.isNotOne(surname)) {
            tvErrorSignupSurname.setText(getResources().getString(R.string.surname_must_be_two_char_at_least));
            tvErrorSignupSurname.setVisibility(View.VISIBLE);
            ivErrorSignupSurname.setVisibility(View.VISIBLE);
            tilSurname.startAnimation(Utils.shakeError());
            result = false;
        } else {
            tvErrorSignupSurname.setVisibility(View.GONE);
            ivErrorSignupSurname.setVisibility(View.INVISIBLE);
            etSurname.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        }

        if (!Utils.isNotOne(name)) {
            tvErrorSignupName.setText(getString(R.string.name_must_be_two_char_at_least));
            tvErrorSignupName.setVisibility(View.VISIBLE);
            ivErrorSignupName.setVisibility(View.VISIBLE);
            tilName.startAnimation(Utils.shakeError());
            result = false;
        } else {
            tvErrorSignupName.setVisibility(View.GONE);
            ivErrorSignupName.setVisibility(View.INVISIBLE);
            etName.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        }

        // The agreement toast appears only when the box is unchecked and both email and password
        // are valid. With the box unchecked and an invalid email there is no toast, but result is
        // already false; with the box unchecked and a valid email and password, the toast shows.
        if (!cbAgreementAddress.isChecked()
                && (Utils.isMail(email)
                && (Utils.isPassword(password)))) {

            Toast.makeText(activity, getResources().getString(R.string.accept_terms, getResources().getString(R.string.single_general_information)), Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }


    private void onLoginClicked() {
        // Validation, then the duplicate-account check, then the request. If either check fails,
        // nothing is sent. On SUCCESS the auth token and trimmed email are stored as a LOGIN and
        // handed to controlActiveUser.
        if (checkFieldsForLogin()) {
            if (checkForAlreadyExist()) {
                return;
            }
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setEmail(etEmailForLogin.getText().toString().trim());
            loginRequest.setPassword(etPasswordForLogin.getText().toString().trim());
            String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            loginRequest.setNotificationKey(android_id);
            loginRequest.setHash(hash);
            Call<LoginResponse> call = NetworkApi.getInstance(activity).login(loginRequest);
            showLoading();
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // The known failure types each put their own text in the single
                    // tvWrongMailOrPassword label. A successful reply with any other type only
                    // hides the loader.
                    if (response.isSuccessful()) {
                        if (response.body().getType().equals(LoginResponseType.SUCCESS)) {
                            Utils.hideSoftKeyboard(activity, getCurrentFocus());
                            Utils.sendAdjustEvent("s335qf");

                            token = response.body().getAuthToken();
                            confirmTypeEnum = ConfirmTypeEnum.LOGIN;
                            email = loginRequest.getEmail();
                            controlActiveUser(confirmTypeEnum, email, token);
                        } else if (response.body().getType().equals(LoginResponseType.INVALID_PASSWORD) ||
                                response.body().getType().equals(LoginResponseType.INVALID_EMAIL)) {
                            tvWrongMailOrPassword.setText(getString(R.string.wrong_e_mail_or_password));
                            tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                        } else if (response.body().getType().equals(LoginResponseType.HAS_ACTIVE_MEMBERSHIP)) {
                            tvWrongMailOrPassword.setText(getString(R.string.has_already_membership_text));
                            tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                        } else if (response.body().getType().equals(LoginResponseType.INVALID_HASH)) {
                            tvWrongMailOrPassword.setText(getString(R.string.invalid_hash_text));
                            tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                        } else if (response.body().getType().equals(LoginResponseType.HAS_OTHER_INVITATION)) {
                            tvWrongMailOrPassword.setText(getString(R.string.has_other_invitation_text));
                            tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 417) {
                        tvWrongMailOrPassword.setText(getString(R.string.invalid_hash_text));
                        tvWrongMailOrPassword.setVisibility(View.VISIBLE);
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Only onError is called here, and hideLoading is not.
                    onError(t.getMessage());
                }
            });
        }
    }

    private boolean checkForAlreadyExist() {
        // With an invitation hash the stored accounts are not checked, so an address already
        // logged in can still log in through the link.
        if (hash != null) {
            return false;
        }
        boolean flowControl = false;
        ArrayList<MultiLoginDto> multiTokens = AppPreferencesHelper.getMultiToken(getApplicationContext());
        String email = etEmailForLogin.getText().toString().trim();
        for (int i = 0; i < multiTokens.size(); i++) {
            if (email.equalsIgnoreCase(multiTokens.get(i).geteMail())) {
                flowControl = true;
                Toast.makeText(this, R.string.user_is_active, Toast.LENGTH_LONG).show();
                break;
            }
        }
        return flowControl;
    }

    private boolean checkFieldsForLogin() {
        // Only checks that the trimmed fields are non-empty, with no email format check. An empty
        // field shakes its layout, and a filled one clears its error marks.
        String email = etEmailForLogin.getText().toString().trim();

        String password = etPasswordForLogin.getText().toString().trim();
        boolean result = true;
        if (password.length() == 0) {
            tilPasswordForLogin.startAnimation(Utils.shakeError());
            result = false;
        } else {
            tvErrorLoginPassword.setVisibility(View.GONE);
            ivErrorLoginPassword.setVisibility(View.INVISIBLE);
            etPasswordForLogin.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        }

        if (email.length() == 0) {
            tilEmailForLogin.startAnimation(Utils.shakeError());
            result = false;
        } else {
            tvErrorLoginEmail.setVisibility(View.GONE);
            ivErrorLoginEmail.setVisibility(View.INVISIBLE);
            etEmailForLogin.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        }
        return result;
    }


    // Control if there is an active user with this login credentials.
    private void controlActiveUser(ConfirmTypeEnum confirmTypeEnum, String mail, String authToken) {
        // The loader is shown again here, because callers may already have hidden it in their own
        // callbacks. The session request sends the auth token together with Utils.getDeviceName().
        showLoading();
        NetworkApi.getInstance(activity).getActiveSession(authToken, Utils.getDeviceName()).enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                // A 575 reply logs out of Facebook and opens ConfirmationActivity with the confirm
                // type and mail, without storing the token. For example, the email validation path
                // passes SIGNUP with an empty mail.
                if (response.code() == 575) {
                    LoginManager.getInstance().logOut();
                    ConfirmationActivity.newIntent(activity, confirmTypeEnum, mail);
                    hideLoading();
                    return;
                }
                // Until the permission screen has been shown once, the token is stored with the
                // active session set to false, and the user goes to PermissionActivity instead of
                // any session screen. This activity finishes only on this path.
                if (!AppPreferencesHelper.isPermissionScreenShown(getApplicationContext())) {
                    AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                    AppPreferencesHelper.addMultiToken(authToken, getApplicationContext());
                    AppPreferencesHelper.saveAuthToken(authToken, getApplicationContext());
                    PermissionActivity.newIntent(activity);
                    finish();
                    return;
                }
                // From here the token is stored for success and error replies alike. Only the
                // active-session flag and the next screen depend on isSuccessful() and a non-empty
                // body.
                AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                AppPreferencesHelper.addMultiToken(authToken, getApplicationContext());
                AppPreferencesHelper.saveAuthToken(authToken, getApplicationContext());
                if (response.isSuccessful() && response.body() != null) {
                    AppPreferencesHelper.saveActiveSession(getApplicationContext(), true);
                    // The stored ticket map is read before saveActiveTicketID overwrites it, so
                    // the comparison below uses the previous ticket for this user. With a stored
                    // map of 7 to 40 and a reply of user 7 with ticket 41, the ids differ; a reply
                    // with ticket 40 matches.
                    Map<String, String> idMap = AppPreferencesHelper.getActiveTicketID(getApplicationContext());

                    AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), response.body().getUserId() + "", response.body().getId() + "");
                    boolean paidMoney = false;
                    if (response.body() != null) {
                        paidMoney = Utils.isPaidMoneyForTicket(response.body());
                    }
                    // A paid ticket that differs from the stored one opens
                    // WelcomeActiveUsageActivity. An unpaid one that differs opens
                    // ActiveMainActivity with true. A matching ticket, whether paid or not, opens
                    // ActiveMainActivity with false.
                    if (paidMoney && !(response.body().getId() + "").equals(idMap.get(response.body().getUserId() + ""))) {
                        WelcomeActiveUsageActivity.newIntent(getApplicationContext(), response.body());
                    } else if (!paidMoney && !(response.body().getId() + "").equals(idMap.get(response.body().getUserId() + ""))) {
                        ActiveMainActivity.newIntent(getApplicationContext(), response.body(), true);
                    } else {
                        ActiveMainActivity.newIntent(getApplicationContext(), response.body(), false);
                    }
                    firebaseHelper.singleLogEvent("login");
                } else {
                    // Without a successful reply and a body, the token is still stored but the
                    // session is marked inactive and the main screen opens.
                    AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                    openMainActivity();
                }
                hideLoading();

            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                // A network failure only hides the loader. The token is not stored and no screen
                // is opened.
                hideLoading();
            }
        });
    }

    private void openMainActivity() {
        // All three branches start MainActivity in a cleared task, which removes this screen. With
        // both multiFlag and isFromPacket set, only the multi-account extra is added.
        if (multiFlag) {
            Intent multiIntent = new Intent(this, MainActivity.class);
            multiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            multiIntent.putExtra("INTENT_KEY_MULTI_ACCOUNT_START", true);
            startActivity(multiIntent);
        } else if (isFromPacket) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }


    @OnClick(R.id.tv_forgot_password)
    public void onForgotPasswordClicked() {
        // ForgotPasswordActivity.newIntentWithFinish is given this activity, so the finish it
        // implies applies to this screen.
        ForgotPasswordActivity.newIntentWithFinish(activity);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_signup;
    }

    private void hashClicked() {
        // Reports that the invitation hash from the deep link was opened. Both outcomes are only
        // logged, and the screen state is unchanged.
        NetworkApi.getInstance(activity).interactedInvitationsByHash(hash).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i("Hash Info", "Hash-Link Clicked");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Error", "Network Error - Hash Click");
            }
        });
    }

    private void validateMailByHash(String hash) {
        // The hash parameter hides the field of the same name, so this path leaves the stored
        // invitation hash untouched.
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        EmailValidationByHashRequest emailValidationByHashRequest = new EmailValidationByHashRequest();
        emailValidationByHashRequest.setHash(hash);
        emailValidationByHashRequest.setNotificationKey(android_id);
        NetworkApi.getInstance(this).validateMailByHash(emailValidationByHashRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.d("validateMailByHash", "onResponse: ");
                // 404 shows the invalid-hash toast. A successful reply goes to controlActiveUser
                // as a SIGNUP with an empty mail and the reply's auth token. Any other code, like
                // a failure, is only logged.
                if (response.code() == 404) {
                    Toast.makeText(activity, getResources().getString(R.string.invalid_hash_text), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful()) {
                    controlActiveUser(ConfirmTypeEnum.SIGNUP, "", response.body().getAuthToken());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d("validateMailByHash", "onFailure: ");
            }
        });
    }
}
