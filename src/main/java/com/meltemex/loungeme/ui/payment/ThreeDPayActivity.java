/*
 * Loads a card payment page in a WebView and reports the outcome to the caller through setResult.
 * The WebViewClient watches each navigation: a URL containing "payment-success" ends with
 * RESULT_OK and that URL, and one containing "payment-fail" shows the decoded message and ends
 * with RESULT_CANCELED. A back press does not close the screen; it asks the server through
 * unlockPayment, and the returned URL is judged by the same rules. The preference flag and start
 * time written in onCreate are cleared on the success, failure and back paths.
 */
package com.meltemex.loungeme.ui.payment;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityThreeDPayBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeDPayActivity extends BaseActivity<ActivityThreeDPayBinding> {

    @BindView(R.id.wv_3dpay)
    WebView wv3dpay;

    private PaymentRequest mPaymentRequest;

    private static final String ENCODE_TYPE = "UTF-8";
    /**
     * Creation time in milliseconds, stored as the alternative payment time.
     */
    private long millis = 0;
    private String url;

    /**
     * Only used to ask unlockPayment about this order after a back press.
     */
    private String orderId;
    /**
     * True while a back press may send a new unlockPayment query; it is cleared while a query is
     * in flight and set again when the answer is undecided or fails.
     */
    boolean waitFlag;
    Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_d_pay;
    }

    @Override
    protected ActivityThreeDPayBinding setupBinding() {
        return ActivityThreeDPayBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Activity activity, PaymentRequest paymentRequest, String url, String orderId) {
        Intent intent = new Intent(activity, ThreeDPayActivity.class);
        intent.putExtra("paymentRequest", paymentRequest);
        intent.putExtra("INTENT_KEY_PAYMENT_ORDER_ID", orderId);
        intent.putExtra("url", url);
        // Started for a result, so the caller receives the RESULT_OK or RESULT_CANCELED code set
        // here under IntentKeys.TO_3D_PAY.
        activity.startActivityForResult(intent, IntentKeys.TO_3D_PAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceToState) {
        super.onCreate(savedInstanceToState);
        ButterKnife.bind(this);
        activity = this;
        waitFlag = true;

        mPaymentRequest = (PaymentRequest) getIntent().getSerializableExtra("paymentRequest");
        url = getIntent().getStringExtra("url");
        orderId = getIntent().getStringExtra("INTENT_KEY_PAYMENT_ORDER_ID");

        Date dateNow = new Date(System.currentTimeMillis());
        millis = dateNow.getTime();

        init();
        // Written after init has started loading; every exit path resets these to null and 0.
        AppPreferencesHelper.setAlternativeIsFinish(ThreeDPayActivity.this, "false");
        AppPreferencesHelper.setCancelAlternativePaymentTime(ThreeDPayActivity.this, millis);
    }


    private void init() {

        wv3dpay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring match on the whole URL, so the marker can appear anywhere,
                // including the query. Returning true stops the WebView from loading the URL.
                if (url.contains("payment-success")) {
                    finishPayment(url);
                    return true;
                } else if (url.contains("payment-fail")) {
                    try {

                        // The message is everything after "message=", which is 8 characters long.
                        // For example, "…payment-fail?message=Card%20declined" gives
                        // "Card%20declined", which decodes to "Card declined".
                        int messageIndex = url.indexOf("message=");
                        String message = messageIndex < 0 ? "" : url.substring(messageIndex + 8, url.length());
                        message = URLDecoder.decode(message, ENCODE_TYPE);
                        AppPreferencesHelper.setAlternativeIsFinish(ThreeDPayActivity.this, null);
                        AppPreferencesHelper.setCancelAlternativePaymentTime(ThreeDPayActivity.this, 0);
                        if (!message.isEmpty())
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cancel result is set even when decoding threw.
                    ThreeDPayActivity.this.setResult(RESULT_CANCELED);
                    finish();
                    return true;
                } else {
                    // Returning false lets the WebView load every other URL itself.
                    return false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        wv3dpay.getSettings().setJavaScriptEnabled(true);

        // Fields are appended with '&', so the incoming url is expected to already have a query
        // string. A saved card label replaces the card number and expiry.
        if(mPaymentRequest.getSavedCardLabel() == null)
            url += "&number=" + mPaymentRequest.getNumber() + "&expireMonth=" + mPaymentRequest.getExpirationMonth() + "&expireYear=" + mPaymentRequest.getExpirationYear();
        else
            url += "&savedCardLabel=" + mPaymentRequest.getSavedCardLabel();

        // These headers are sent only with this initial load, not with later navigations inside
        // the page.
        Map<String, String> noCache = new HashMap<>();
        noCache.put("x-loungeme-auth-token", AppPreferencesHelper.getAuthToken(this));
        noCache.put("x-loungeme-lang-postfix", getResources().getString(R.string.lang_postfix));
        wv3dpay.loadUrl(url, noCache);

    }

    /**
     * The URL is returned in the "url" extra before the preferences are cleared and the activity
     * finishes.
     */
    private void finishPayment(String url){
        firebaseHelper.singleLogEvent("membership_renewal");
        Intent result = new Intent();
        result.putExtra("url", url);
        this.setResult(RESULT_OK, result);
        AppPreferencesHelper.setAlternativeIsFinish(ThreeDPayActivity.this, null);
        AppPreferencesHelper.setCancelAlternativePaymentTime(ThreeDPayActivity.this, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so the screen stays open. Clearing waitFlag before the query
        // means repeated presses are ignored until a response re-arms it.
        if (waitFlag) {
            waitFlag = false;
            askForPaymentResult();
            AppPreferencesHelper.setAlternativeIsFinish(ThreeDPayActivity.this, null);
            AppPreferencesHelper.setCancelAlternativePaymentTime(ThreeDPayActivity.this, 0);
        }
    }

    private void askForPaymentResult() {
        NetworkApi.getInstance(activity)
                .unlockPayment(AppPreferencesHelper.getAuthToken(activity), orderId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String url = response.body();
                        if (url == null) {
                            // No body on an unsuccessful response; allow asking again
                            waitFlag = true;
                            return;
                        }
                        if (url.contains("payment-success")) {
                            finishPayment(url);
                        } else if (url.contains("payment-fail")) {
                            try {

                                int messageIndex = url.indexOf("message=");
                                // Same extraction as the WebView failure path. The preferences are
                                // not touched here because onBackPressed already cleared them.
                                String message = messageIndex < 0 ? "" : url.substring(messageIndex + 8, url.length());
                                message = URLDecoder.decode(message, ENCODE_TYPE);
                                if (!message.isEmpty())
                                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreeDPayActivity.this.setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            // A URL with neither marker leaves the screen open and allows another
                            // back press to ask again.
                            waitFlag = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("AlternativePayActivity", "onFailure: "+t.getMessage());
                        waitFlag = true;
                    }
                });
    }

}
