/*
 * Lets a signed-in user change their password by entering the current one and the new one twice.
 * onCreate binds the views and makes each input layout focus its field and open the keyboard when
 * tapped. It also subscribes to the update button with a 1.5-second throttle. Each click that gets
 * through runs checkInput and, if it passes, sends the stored auth token with the trimmed current
 * and new passwords. Results appear as toasts, and only success closes the screen.
 */
package com.meltemex.loungeme.ui.resetpassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityUpdatePasswordBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity<ActivityUpdatePasswordBinding> {

    @BindView(R.id.et_current_password)
    NexaBookEditText etCurrentPassword;
    @BindView(R.id.til_current_password)
    TextInputLayout tilCurrentPassword;
    @BindView(R.id.et_new_password)
    NexaBookEditText etNewPassword;
    @BindView(R.id.til_new_password)
    TextInputLayout tilNewPassword;
    @BindView(R.id.et_new_password_again)
    NexaBookEditText etNewPasswordAgain;
    @BindView(R.id.til_new_password_again)
    TextInputLayout tilNewPasswordAgain;
    @BindView(R.id.btn_update_password)
    NexaBoldButton btnUpdatePassword;

    /**
     * Built in setTextInputLayouts; holds the three layouts whose taps focus their fields.
     */
    ArrayList<TextInputLayout> tilContainer;

    /**
     * This activity, kept for the callbacks that need a Context.
     */
    Activity activity;

    @Override
    protected ActivityUpdatePasswordBinding setupBinding() {
        return ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        activity = this;

        setTextInputLayouts();
        // throttleFirst lets the first click through and drops the rest for 1500 ms. For clicks at
        // 0, 800 and 1600 ms, the ones at 0 and 1600 get through.
        RxView.clicks(btnUpdatePassword)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if(checkInput()) {
                        // The current password is not checked locally; the server reports a wrong
                        // one with 406.
                        NetworkApi.getInstance(activity)
                                .updatePassword(AppPreferencesHelper.getAuthToken(getApplicationContext()), etCurrentPassword.getText().toString().trim(), etNewPassword.getText().toString().trim())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // Success closes the screen. 400 means the new password
                                        // was rejected and 406 means the current password is
                                        // wrong. Other codes show nothing; network failures show
                                        // the error message.
                                        if(response.isSuccessful()){
                                            Toast.makeText(activity, getResources().getString(R.string.update_password_succeed), Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if(response.code() == 400) {
                                            Toast.makeText(activity, getResources().getString(R.string.password_warning_text), Toast.LENGTH_SHORT).show();
                                        } else if(response.code() == 406) {
                                            Toast.makeText(activity, getResources().getString(R.string.old_password_wrong), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // Shows a generic error string rather than the throwable's
                                        // message.
                                        Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }

    /**
     * Tapping any of the three layouts focuses its edit text and opens the soft keyboard on it.
     */
    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();

        tilContainer.add(tilCurrentPassword);
        tilContainer.add(tilNewPassword);
        tilContainer.add(tilNewPasswordAgain);

        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tempTil = tilContainer.get(i);
            tempTil.setOnClickListener(v -> {
                tempTil.getEditText().requestFocus();
                Utils.showSoftKeyboard(activity, tempTil.getEditText());
            });
        }
    }

    /**
     * Checks the new password's format first, then that both new entries match after trimming, so
     * "abc123 " and "abc123" count as equal. It stops at the first failure with a toast and a
     * shake.
     */
    private boolean checkInput() {

        if (!Utils.isPassword(etNewPassword.getText().toString().trim())) {
            Toast.makeText(this, getResources().getString(R.string.password_warning_text), Toast.LENGTH_SHORT).show();
            tilNewPassword.startAnimation(Utils.shakeError());
            return false;
        }

        if (!etNewPassword.getText().toString().trim().equals(etNewPasswordAgain.getText().toString().trim())) {
            Toast.makeText(this, getResources().getString(R.string.passwords_dont_match), Toast.LENGTH_SHORT).show();
            // On a mismatch both new-password layouts shake, marking which pair disagrees.
            tilNewPassword.startAnimation(Utils.shakeError());
            tilNewPasswordAgain.startAnimation(Utils.shakeError());
            return false;
        }

        return true;
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }
}
