/*
 * Binds the sign-up web page screen: a WebView, a confirm button and a close image. The inflate
 * overloads inflate the layout and pass it to bind. bind returns only after finding all three ids,
 * which gives callers non-null fields, and throws on the first absent id.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

/**
 * Holds the required views of R.layout.activity_signup_webview, whose root is a RelativeLayout.
 */
public final class ActivitySignupWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webview;

  private ActivitySignupWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnConfirm, @NonNull ImageView ivClose, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout root gets no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the optional addView below does the attaching; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_signup_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_confirm, iv_close, webview; the first null exits this block with id pointing
    // at it.
    missingId: {
      id = R.id.btn_confirm;
      NexaBoldButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, otherwise the cast throws ClassCastException.
      return new ActivitySignupWebviewBinding((RelativeLayout) rootView, btnConfirm, ivClose,
          webview);
    }
    // The name in the message is resolved from the resources of the passed view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
