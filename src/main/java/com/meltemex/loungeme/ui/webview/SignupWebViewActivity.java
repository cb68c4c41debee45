/*
 * Displays a web page and reports back whether the user accepted it. newIntent stores the URL
 * under SIGNUP_WEBVIEW_URL and starts this screen for a result with SIGNUP_AGREEMENT_REQUEST, and
 * onCreate binds the views and loads that URL. The confirm button returns RESULT_OK. The close
 * icon and the back key both end in onBackPressed and return RESULT_CANCELED.
 */
package com.meltemex.loungeme.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.ActivitySignupWebviewBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.utils.IntentKeys;

public class SignupWebViewActivity extends BaseActivity<ActivitySignupWebviewBinding> {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_confirm)
    NexaBoldButton btnConfirm;

    @Override
    protected ActivitySignupWebviewBinding setupBinding() {
        return ActivitySignupWebviewBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Activity activity, String url) {
        Intent intent = new Intent(activity, SignupWebViewActivity.class);
        intent.putExtra(IntentKeys.SIGNUP_WEBVIEW_URL, url);
        activity.startActivityForResult(intent, IntentKeys.SIGNUP_AGREEMENT_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills webview, ivClose and btnConfirm and wires both click handlers, so it has to run
        // before the block below touches webview.
        ButterKnife.bind(this);

        // With no URL extra the WebView stays empty, but both buttons still set a result.
        if (getIntent().getStringExtra(IntentKeys.SIGNUP_WEBVIEW_URL) != null) {
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webview.setWebViewClient(new WebViewClient());
            webview.loadUrl(getIntent().getStringExtra(IntentKeys.SIGNUP_WEBVIEW_URL));
        }
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        // Going through onBackPressed gives the close icon the same RESULT_CANCELED as the back
        // key.
        onBackPressed();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity finishes, or the caller does not receive
        // it.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signup_webview;
    }

}
