/*
 * Lets a user set a new password from a link whose query carries a hash, then signs them in with
 * that password. onCreate pulls the hash out of the intent data. The submit click checks the
 * password field and the hash and sends both to the server. A reply that carries an email chains
 * into onLoginClicked and then controlActiveUser, which stores the auth token and picks the next
 * screen from the active-session reply. The loading indicator shown before the first request stays
 * up across this chain; the branches that end it call hideLoading, except the permission-screen
 * path, which finishes the activity instead.
 */
package com.meltemex.loungeme.ui.resetpassword;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.LoginRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdatePasswordByHashRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.LoginResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.LoginResponseType;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityResetPasswordBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.ConfirmTypeEnum;
import com.meltemex.loungeme.ui.loginsignup.ConfirmationActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.tutorial.PermissionActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call; checkFields toggles the
     * error text, the icon and the hint colour.
     */
    @BindView(R.id.tv_error_reset_password)
    NexaBookTextView tvErrorPassword;
    @BindView(R.id.et_password)
    NexaBookEditText etPassword;
    @BindView(R.id.iv_error_password)
    ImageView ivErrorPassword;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;

    /**
     * Reset hash taken from the link's query; stays null unless the query splits into exactly two
     * parts on "=", and allFieldsAreValid refuses to submit while it is null.
     */
    private String hash;
    /**
     * Holds this activity so the anonymous callbacks can pass it as a Context.
     */
    private Activity activity;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected ActivityResetPasswordBinding setupBinding() {
        return ActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setTextInputLayouts, which reads tilPassword, and it also wires the
        // submit button to onSubmitClicked.
        ButterKnife.bind(this);

        Uri data = getIntent().getData();
        activity = this;
        // The query is kept percent-encoded, so the hash is sent exactly as it appears in the
        // link.
        String query = data != null ? data.getEncodedQuery() : null;

        // Example: "h=abc" splits into ["h", "abc"] and sets the hash to "abc". "a=b=c" gives
        // three parts and "h=" gives one, because split drops trailing empty strings; both leave
        // the hash null and log the error.
        String[] splittedByEqualSign = query != null ? query.split("=") : new String[0];

        if (splittedByEqualSign.length == 2) {
            hash = splittedByEqualSign[1];
        } else {
            Log.e(TAG, "query parameter format exception, splitted query array length is not equal to 2");
        }

        setTextInputLayouts();
    }

    /**
     * Makes a tap anywhere on the input layout move focus into its edit text; the list form holds
     * just the one layout here.
     */
    private void setTextInputLayouts(){
        ArrayList<TextInputLayout> tilContainer = new ArrayList<>();

        tilContainer.add(tilPassword);

        for(int i = 0; i < tilContainer.size(); i++){
            TextInputLayout tempTil = tilContainer.get(i);
            tempTil.setOnClickListener(v -> {
                tempTil.getEditText().requestFocus();
            });
        }
    }

    /**
     * Password format is checked before the hash, so a bad password shows its field error even
     * when the link was also bad.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {

        if (!checkFields())
            return;

        if (!allFieldsAreValid())
            return;

        String password = etPassword.getText().toString();

        UpdatePasswordByHashRequest request = new UpdatePasswordByHashRequest();
        request.setHash(hash);
        request.setPassword(password);

        Call<UserDto> updatePasswordCall =  NetworkApi.getInstance(activity)
                .updatePasswordByHash(request);

        // Shown before enqueueing; every response branch below either hides it or hands it on to
        // the login chain.
        showLoading();

        updatePasswordCall.enqueue(new Callback<UserDto>() {
            @Override
            public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                if (response.isSuccessful()){

                    // A reply with an email is used to sign in at once with the password just
                    // typed.
                    if (response.body() != null && response.body().getEmail() != null){
                        Toast.makeText(ResetPasswordActivity.this, getResources().getString(R.string.update_password_succeed),
                                Toast.LENGTH_SHORT).show();
                        String email = response.body().getEmail();
                        onLoginClicked(email, password);
                    }
                    else {
                        hideLoading();
                        // Without an email the user is sent to the login/signup screen and this
                        // screen is closed.
                        LoginSignupActivity.newIntent(activity, false);
                        finish();
                    }
                }
                else if(response.code() == 400) {
                    hideLoading();
                    Toast.makeText(activity, getResources().getString(R.string.password_warning_text), Toast.LENGTH_SHORT).show();
                } else if(response.code() == 406) {
                    hideLoading();
                    Toast.makeText(activity, getResources().getString(R.string.old_password_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    hideLoading();
                    Toast.makeText(ResetPasswordActivity.this, getResources().getString(R.string.invalid_hash_text),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserDto> call, Throwable t) {
                // Network failure: the throwable's message is shown, and the user stays on this
                // screen.
                onError(t.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Only the hash is checked here; password format was already handled by checkFields.
     */
    private boolean allFieldsAreValid() {
        if (hash == null){
            onError("Invalid hash, please try again");
            return false;
        }

        return true;
    }

    /**
     * Validates the trimmed password with Utils.isPassword. On failure it shows the error text and
     * icon, turns the hint red and shakes the field; on success it undoes these. The icon goes
     * INVISIBLE, keeping its space, while the text goes GONE and collapses.
     */
    private boolean checkFields() {
        boolean result = true;
        if (!Utils.isPassword(etPassword.getText().toString().trim())) {
            tvErrorPassword.setVisibility(View.VISIBLE);
            ivErrorPassword.setVisibility(View.VISIBLE);
            etPassword.setHintTextColor(getResources().getColor(R.color.red));
            etPassword.startAnimation(Utils.shakeError());
            result = false;
        } else {
            tvErrorPassword.setVisibility(View.GONE);
            ivErrorPassword.setVisibility(View.INVISIBLE);
            etPassword.setHintTextColor(getResources().getColor(R.color.ef_black_alpha_50));
        }

        return result;
    }

    /**
     * Second step of the chain, reached only after the password update succeeded. The loading
     * indicator is still showing when this runs.
     */
    private void onLoginClicked(final String eMail, final String password) {
        // Don't allow multiple same user
        if (checkForAlreadyExist(eMail))
            return;

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(eMail);
        loginRequest.setPassword(password);
        // The device's ANDROID_ID is sent as the notification key.
        loginRequest.setNotificationKey(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));

        NetworkApi.getInstance(activity).login(loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only a SUCCESS login type moves on; any other type or code just hides the
                // loading indicator with no message.
                if (response.isSuccessful() && response.body().getType().equals(LoginResponseType.SUCCESS)) {

                    Utils.hideSoftKeyboard(activity, getCurrentFocus());

                    Utils.sendAdjustEvent("s335qf");

                    String authToken = response.body().getAuthToken();

                    // Third step: the fresh token decides which screen opens next.
                    controlActiveUser(ConfirmTypeEnum.LOGIN, eMail, authToken);

                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                onError(t.getMessage());
                hideLoading();
            }

        });
    }

    private boolean checkForAlreadyExist(String eMail) {
        ArrayList<MultiLoginDto> getMultiToken = AppPreferencesHelper.getMultiToken(getApplicationContext());

        for (int i = 0; i < getMultiToken.size(); i++) {
            if (eMail.equalsIgnoreCase(getMultiToken.get(i).geteMail())) {
                hideLoading();
                Toast.makeText(this, R.string.user_is_active, Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return false;
    }

    private void controlActiveUser(ConfirmTypeEnum confirmTypeEnum, String eMail, String authToken) {

        // Asks for the active session with the new token and the device name.
        Call<UserTicketDto> myActiveSession = NetworkApi.getInstance(activity).getActiveSession(authToken, Utils.getDeviceName());

        myActiveSession.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {

                // Status 575 is handled before anything is saved: the Facebook session is logged
                // out, the confirmation screen opens for this email, and the token is not stored.
                if (response.code() == 575) {
                    LoginManager.getInstance().logOut();
                    ConfirmationActivity.newIntent(activity, confirmTypeEnum, eMail);
                    hideLoading();
                    return;
                }

                // First-run path: it stores the token and the multi-login entry, opens the
                // permission screen and finishes without calling hideLoading.
                if (!AppPreferencesHelper.isPermissionScreenShown(getApplicationContext())) {
                    AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                    AppPreferencesHelper.addMultiToken(authToken, getApplicationContext());
                    AppPreferencesHelper.saveAuthToken(authToken, getApplicationContext());

                    PermissionActivity.newIntent(activity);
                    finish();
                } else {

                    // Same three saves as above; the session flag starts false and is switched to
                    // true only when a ticket comes back.
                    AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                    AppPreferencesHelper.addMultiToken(authToken, getApplicationContext());
                    AppPreferencesHelper.saveAuthToken(authToken, getApplicationContext());

                    // A successful response with a body means there is an active ticket, so the
                    // active-session flag is set.
                    if (response.isSuccessful() && response.body() != null) {
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), true);

                        // The previously stored ticket map is read before saveActiveTicketID
                        // overwrites it, so the checks below compare against the old value.
                        Map activeTicketIDMap = AppPreferencesHelper.getActiveTicketID(getApplicationContext());
                        AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), response.body().getUserId()+"", response.body().getId()+"");

                        boolean hasMoney = response.body() != null && Utils.isPaidMoneyForTicket(response.body());

                        // Example: the stored map is {"7": "12"} and the reply has userId 7. With
                        // id 13 and a paid ticket it opens the welcome screen. With id 13 unpaid
                        // it opens ActiveMainActivity with true. With id 12 it opens
                        // ActiveMainActivity with false, whatever the payment state.
                        if (hasMoney && !(response.body().getId() + "").equals(activeTicketIDMap.get(response.body().getUserId() +""))) {
                            WelcomeActiveUsageActivity.newIntent(getApplicationContext(), response.body());
                        } else if(!hasMoney && !(response.body().getId() + "").equals(activeTicketIDMap.get(response.body().getUserId()+"" ))) {
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), true);
                        } else {
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), false);
                        }
                    } else {
                        // No ticket in the reply, so the flag stays false and the main screen
                        // opens with a cleared task.
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                        openMainActivity();
                    }

                    hideLoading();
                }

            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                // Failure only hides the indicator; no message is shown.
                hideLoading();
            }
        });

    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the whole back stack, so this screen and
     * everything beneath it are gone.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Back never returns to the previous screen; it always restarts at the main screen.
     */
    @Override
    public void onBackPressed() {
        openMainActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
