package com.meltemex.loungeme.ui.loginsignup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.NetworkService;
import com.meltemex.loungeme.data.network.model.requestmodels.ResendEmailValidationRequest;
import com.meltemex.loungeme.databinding.ActivityConfirmationBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Activity is displayed when user confirmation is needed.
 * An enum is passed to this activity for determining which of the messages to show
 * to the user: One for Signup and the other for Login.
 */

public class ConfirmationActivity extends BaseActivity<ActivityConfirmationBinding> {

    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.tv_confirmation_description)
    NexaBookTextView tvConfirmationDescription;
    @BindView(R.id.btn_resend)
    NexaBoldButton btnResend;
    @BindView(R.id.btn_confirmed)
    NexaBoldButton btnConfirmed;

    ConfirmTypeEnum typeEnum;    ///< For deciding on what texts to be used for particular operations

    String email;    ///< Email of the user who has signed up or logged in

    /**
     * Method for triggering the start of the activity. We pass the ConfirmationType and
     * user's email
     */
    public static void newIntent(Activity activity, ConfirmTypeEnum confirmTypeEnum, String email){
        Intent intent = new Intent(activity, ConfirmationActivity.class);
        // Enums are Serializable, so this goes in as a Serializable extra; onCreate casts it back
        // from the same key.
        intent.putExtra("INTENT_KEY_CONFIRMATION_TYPE", confirmTypeEnum);
        intent.putExtra("INTENT_KEY_CONFIRMATION_MAIL", email);
        // Request code 222. The caller's onActivityResult sees RESULT_OK only after the confirm
        // button is pressed; leaving with back gives RESULT_CANCELED.
        activity.startActivityForResult(intent, 222);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the resend click; the fields stay null before this call.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null){
            // With a missing or unknown type, neither branch matches and the description keeps the
            // layout's text.
            typeEnum = (ConfirmTypeEnum) getIntent().getExtras().get("INTENT_KEY_CONFIRMATION_TYPE");
            if (typeEnum == ConfirmTypeEnum.SIGNUP){
                tvConfirmationDescription.setText(getResources().getString(R.string.confirmation_signup_text));
            }else if (typeEnum == ConfirmTypeEnum.LOGIN){
                tvConfirmationDescription.setText(getResources().getString(R.string.confirmation_login_text));
            }
            // email stays null when there are no extras, and resending then does nothing.
            email = getIntent().getExtras().getString("INTENT_KEY_CONFIRMATION_MAIL");
        }
        tvConfirmationDescription.startAnimation(Utils.shakeError());
        // throttleFirst drops further clicks for 1.5 s after the first, so a double tap calls
        // setResult and finish once.
        RxView.clicks(btnConfirmed)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    setResult(RESULT_OK);
                    finish();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmation;
    }

    @Override
    protected ActivityConfirmationBinding setupBinding() {
        return ActivityConfirmationBinding.inflate(getLayoutInflater());
    }

    /**
     * Triggers a network operation to resend the confirmation mail to the user's email
     * that is passed from the previous activity.
     */
    @OnClick(R.id.btn_resend)
    public void onBtnResendClicked() {
        // Without an email there is no address to resend to, so the click is ignored.
        if (email!= null){
            ResendEmailValidationRequest mailRequest = new ResendEmailValidationRequest();
            mailRequest.setEmail(email);
            NetworkService api = NetworkApi.getInstance(this);
            // enqueue runs the request off the main thread; on Android, Retrofit delivers the
            // callbacks on the main thread, so showing a Toast there is allowed.
            api.resendConfirmationMail(mailRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 2xx response shows the toast; other responses show nothing, and a
                    // failure shows the error message.
                    if (response.isSuccessful()) Toast.makeText(getApplicationContext(), getResources().getString(R.string.confirmation_success_message),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
