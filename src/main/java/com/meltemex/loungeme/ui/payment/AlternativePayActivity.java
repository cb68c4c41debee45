/*
 * Runs an external payment page in a WebView and hands its outcome back to the launching activity
 * as an activity result. newIntent packs the checkout details into extras; onCreate reads them,
 * binds the view, and init appends them as query parameters and loads the page with a language
 * header. A redirect to a url containing "payment-success" or "payment-fail" ends the screen with
 * RESULT_OK (carrying that url) or RESULT_CANCELED. Back press does not close the screen; it asks
 * the server through unlockPayment and ends only on the same two outcomes, with waitFlag keeping
 * one such request in flight at a time.
 */
package com.meltemex.loungeme.ui.payment;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityAlternativePayBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlternativePayActivity extends BaseActivity<ActivityAlternativePayBinding> {
    Activity activity;
    /**
     * True while a back press may start a new unlockPayment request; cleared when one is sent and
     * set again when its answer is empty, unknown or failed, so the user can retry.
     */
    boolean waitFlag;
    private String url;
    private String paymentType;
    private String countryCode;
    private String email;
    private String mobile;
    private String dob;
    private String nationID;
    private String consumerID;
    String orderId;
    @BindView(R.id.wv_3dpay)
    WebView wv3dpay;
    private static final String ENCODE_TYPE = "UTF-8";
    /**
     * Start time recorded in preferences in onCreate; reset to 0 when the payment succeeds, fails
     * or is handed off on back press.
     */
    private long millis = 0;

    @Override
    protected ActivityAlternativePayBinding setupBinding() {
        return ActivityAlternativePayBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Activity activity, String url, String paymentType, String countryCode,
                                 String email, String mobile, String dob,
                                 String nationID, String consumerID, String orderId) {
        Intent threeDIntent = new Intent(activity, AlternativePayActivity.class);
        threeDIntent.putExtra("url", url);
        threeDIntent.putExtra("paymentType", paymentType);
        threeDIntent.putExtra("INTENT_KEY_PAYMENT_ORDER_ID", orderId);
        threeDIntent.putExtra("countryCode", countryCode);

        // Empty strings are left out of the extras, so onCreate reads null for them and init skips
        // the matching query parameter.
        if(!email.equals("")) {
            threeDIntent.putExtra("email", email);
        }

        if(!mobile.equals("")) {
            threeDIntent.putExtra("mobile", mobile);
        }

        if(!dob.equals("")) {
            threeDIntent.putExtra("dob", dob);
        }

        if(!nationID.equals("")) {
            threeDIntent.putExtra("nationID", nationID);
        }

        if(!consumerID.equals("")) {
            threeDIntent.putExtra("consumerID", consumerID);
        }

        // The outcome arrives in the caller's onActivityResult under the request code
        // TO_ALTERNATIVE_PAY.
        activity.startActivityForResult(threeDIntent, IntentKeys.TO_ALTERNATIVE_PAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, which uses the bound wv3dpay.
        ButterKnife.bind(this);
        activity = this;
        waitFlag = true;
        url = getIntent().getStringExtra("url");
        paymentType = getIntent().getStringExtra("paymentType");
        countryCode = getIntent().getStringExtra("countryCode");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        dob = getIntent().getStringExtra("dob");
        nationID = getIntent().getStringExtra("nationID");
        consumerID = getIntent().getStringExtra("consumerID");
        orderId = getIntent().getStringExtra("INTENT_KEY_PAYMENT_ORDER_ID");
        millis = new Date(System.currentTimeMillis()).getTime();

        init();

        // Marks a payment as open; the success, failure and back-press paths overwrite this with
        // null.
        AppPreferencesHelper.setAlternativeIsFinish(this, "false");
        AppPreferencesHelper.setCancelAlternativePaymentTime(this,millis);
    }

    private void init() {
        wv3dpay.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Success is tested first, so a url containing both markers counts as success;
                // returning true stops the WebView from loading the redirect itself.
                if(url.contains("payment-success")) {
                    finishPayment(url);
                    return true;
                } else if(url.contains("payment-fail")) {
                    try {
                        // the failure text follows "message=" in the redirect url
                        int msgMarker = url.indexOf("message=");
                        // "message=" is 8 characters long, so for
                        // ".../payment-fail?message=Card%20declined" the substring is
                        // "Card%20declined", which decodes to "Card declined"; with no marker, no
                        // toast is shown.
                        String response = msgMarker < 0 ? "" : URLDecoder.decode(url.substring(msgMarker + 8, url.length()),ENCODE_TYPE);
                        AppPreferencesHelper.setAlternativeIsFinish(AlternativePayActivity.this,null);
                        AppPreferencesHelper.setCancelAlternativePaymentTime(AlternativePayActivity.this,0);
                        if (!response.isEmpty())
                            Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The failure result is set even if decoding threw, because the catch only
                    // logs.
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                }
                // Any other url is loaded by the WebView as usual.
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        wv3dpay.getSettings().setJavaScriptEnabled(true);

        String urlParameters = "";
        // Parameters start with '&', so the passed url is expected to already hold a query string.
        urlParameters += "&paymentType=" + paymentType + "&countryCode=" + countryCode;

        if(email != null) {
            urlParameters += "&girogateEmail=" + encodeParam(email);
        }
        if(mobile != null) {
            urlParameters += "&girogateMobile=" + encodeParam(mobile);
        }
        if(dob != null) {
            urlParameters += "&girogateDob=" + encodeParam(dob);
        }
        if(nationID != null) {
            urlParameters += "&girogateNationalId=" + encodeParam(nationID);
        }
        if(consumerID != null) {
            urlParameters += "&girogateConsumerId=" + encodeParam(consumerID);
        }

        // The extended url is also what the field holds from here on.
        url += urlParameters;
        HashMap<String, String> headers = new HashMap<>();

        // The header is sent only with this first request, not with pages the WebView loads later.
        headers.put("x-loungeme-lang-postfix", getResources().getString(R.string.lang_postfix));
        wv3dpay.loadUrl(url,headers);
    }

    private static String encodeParam(String value) {
        return Uri.encode(value, "@");
    }

    private void finishPayment(String url) {
        Utils.sendAdjustEvent("nla8yy");
        Intent intent = new Intent();
        // The caller receives the success url, either from the page redirect or from the
        // unlockPayment response body.
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        AppPreferencesHelper.setAlternativeIsFinish(AlternativePayActivity.this,null);
        AppPreferencesHelper.setCancelAlternativePaymentTime(AlternativePayActivity.this,0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly; a second press while a
        // request is pending does nothing.
        if(waitFlag) {
            waitFlag = false;
            askForPaymentResult();
            AppPreferencesHelper.setAlternativeIsFinish(AlternativePayActivity.this,null);
            AppPreferencesHelper.setCancelAlternativePaymentTime(AlternativePayActivity.this,0);
        }
    }

    private void askForPaymentResult() {
        NetworkApi.getInstance(activity).unlockPayment(AppPreferencesHelper.getAuthToken(activity), orderId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String threeDResponse = response.body();
                // Retrofit gives a null body for non-2xx responses, so the flag is rearmed and
                // another back press retries.
                if(threeDResponse == null) {
                    waitFlag = true;
                    return;
                }
                // The server answer is matched with the same markers as the page redirects.
                if(threeDResponse.contains("payment-success")) {
                    finishPayment(threeDResponse);
                } else if(threeDResponse.contains("payment-fail")){
                    try {
                        int msgMarker = threeDResponse.indexOf("message=");
                        // Same "message=" parsing as in the WebView client; the preferences were
                        // already cleared in onBackPressed.
                        String responseMsg = msgMarker < 0 ? "" : URLDecoder.decode(threeDResponse.substring(msgMarker + 8, threeDResponse.length()),ENCODE_TYPE);
                        if (!responseMsg.isEmpty())
                            Toast.makeText(activity, responseMsg, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // An answer with neither marker leaves the screen open and allows another
                    // attempt.
                    waitFlag = true;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("AlternativePayActivity", "onFailure: " + t.getMessage());
                // Network failures leave the screen open and allow another attempt.
                waitFlag = true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_d_pay;
    }
}
