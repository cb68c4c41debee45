/*
 * Shows one web page without returning a result. newIntent places the address under IntentKeys.URL
 * and starts the activity, and onCreate binds the WebView and loads that address with JavaScript
 * enabled.
 */
package com.meltemex.loungeme.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.ActivityWebViewBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.IntentKeys;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected ActivityWebViewBinding setupBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(IntentKeys.URL, url);
        // With a non-Activity Context this start can throw, because the intent carries no
        // FLAG_ACTIVITY_NEW_TASK, so pass an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing URL extra leaves the page blank.
        if (getIntent().getStringExtra(IntentKeys.URL) != null) {
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Keeps followed links inside this WebView.
            webview.setWebViewClient(new WebViewClient());
            webview.loadUrl(getIntent().getStringExtra(IntentKeys.URL));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

}
