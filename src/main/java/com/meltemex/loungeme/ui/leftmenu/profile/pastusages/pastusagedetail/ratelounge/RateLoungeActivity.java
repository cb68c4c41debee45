/*
 * Lets the user rate a lounge visit with a half-step star bar, a title and a message, and posts
 * the rating for the ticket id from the starting intent along with the stored auth token. The send
 * button and the keyboard's Go action on the message field both lead to onSendClicked. A 200 reply
 * shows RateLoungeDialog. Its OK button or back press calls resultOkey here through
 * RateLoungeListener, which sets the evaluate result and closes the screen.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge;

import com.meltemex.loungeme.widget.ActiveUsageCard;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.requestmodels.LoungeRateRequest;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityRateLoungeBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateLoungeActivity extends BaseActivity<ActivityRateLoungeBinding> implements RateLoungeDialog.RateLoungeListener {
    /**
     * Ticket to rate. It is -1 when the intent carries no TICKET_ID extra, and that value is sent
     * as is.
     */
    Long ticketId;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    ArrayList<TextInputLayout> tilContainer;
    /**
     * Layouts flagged by the latest isEmpty call, rebuilt on every check.
     */
    List<TextInputLayout> fields;
    RateLoungeActivity activity;
    @BindView(R.id.et_ratingTitle)
    EditText etRatingTitle;
    @BindView(R.id.et_ratingMessage)
    EditText etRatingMessage;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.til_ratingTitle)
    TextInputLayout tilRatingTitle;
    @BindView(R.id.til_ratingMessage)
    TextInputLayout tilRatingMessage;

    @Override
    protected ActivityRateLoungeBinding setupBinding() {
        return ActivityRateLoungeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the annotated views and wires btn_send to onSendClicked. The view fields below
        // stay null until this runs, so it must come before any use of them.
        ButterKnife.bind(this);
        activity = this;
        ticketId = getIntent().getLongExtra("TICKET_ID", -1);
        // Returning false lets the keyboard's own handling of the action go on after the send
        // attempt.
        etRatingMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onSendClicked();
            }
            return false;
        });
        // With a 0.5 step the bar yields values in half steps such as 3.5; rounding happens only
        // when sending.
        ratingBar.setStepSize(0.5f);
        ratingBar.setStarBorderWidth(1);
        setTextInputLayouts();
    }

    /**
     * Makes a tap anywhere on either input layout focus its edit text and open the soft keyboard,
     * not only a tap on the text itself.
     */
    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilRatingMessage);
        tilContainer.add(tilRatingTitle);

        for (int i = 0; i < tilContainer.size(); i++) {
            // Copied into a final local so each lambda keeps the layout of its own iteration.
            final TextInputLayout tmp = tilContainer.get(i);
            tmp.setOnClickListener(v -> {
                tmp.getEditText().requestFocus();
                Utils.showSoftKeyboard(activity, tmp.getEditText());
            });
        }
    }

    @OnClick(R.id.btn_send)
    public void onSendClicked() {
        // The send is skipped only when isEmpty reports empty input. The star rating is not
        // checked, so an untouched bar is sent as 0.
        if (!isEmpty(etRatingTitle.getText().toString(), etRatingMessage.getText().toString())) {
            LoungeRateRequest request = new LoungeRateRequest();
            // Text is trimmed before emoji conversion, so surrounding spaces never reach the
            // server.
            request.setComment(Utils.emojiToUnicode(etRatingMessage.getText().toString().trim()));
            request.setTitle(Utils.emojiToUnicode(etRatingTitle.getText().toString().trim()));
            // A half star rounds up, so 3.5 stars is sent as 4.
            request.setRate(Math.round(ratingBar.getRating()));
            // Retrofit delivers these callbacks on the main thread, so the dialog and toast can be
            // shown directly.
            NetworkApi.getInstance(activity).createLoungeRate(AppPreferencesHelper.getAuthToken(getApplicationContext()), ticketId, request).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A 403 logs the user out and only a 200 shows the dialog. Other codes show
                    // nothing; failures show a short message.
                    if (response.code() == 403)
                        logoutAndGoToLogin();
                    if (response.code() == 200) {
                        new RateLoungeDialog().
                                show(activity.getSupportFragmentManager(), RateLoungeDialog.TAG);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached on network or conversion errors, not on HTTP error codes, which go
                    // to onResponse.
                    Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Called by RateLoungeDialog on OK or back, which only happens after a 200 reply.
     * RESULT_EVALUATE tells the starting screen the rating went through, then the activity closes.
     */
    @Override
    public void resultOkey() {
        setResult(ActiveUsageCard.RESULT_EVALUATE);
        finish();
    }

    /**
     * Returns true only when both title and message are empty, and shakes both layouts; one filled
     * field is enough to pass. The raw text is checked, so a field of only spaces counts as filled
     * even though it is trimmed to empty before sending.
     */
    private boolean isEmpty(String title, String message) {
        fields = new ArrayList<>();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            fields.add(tilRatingTitle);
            fields.add(tilRatingMessage);
        }

        for (TextInputLayout field : fields)
            field.startAnimation(Utils.shakeError());
        return !fields.isEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fields = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_lounge;
    }
}
