/*
 * Binds a screen whose single required child is a WebView, reached through wv3dpay. bind throws if
 * that id is not found, so a returned binding always has the WebView. Either inflate overload
 * funnels into bind.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

/**
 * Holds the required views of R.layout.activity_three_d_pay, whose root is a RelativeLayout.
 */
public final class ActivityThreeDPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wv3dpay;

  private ActivityThreeDPayBinding(@NonNull RelativeLayout rootView, @NonNull WebView wv3dpay) {
    this.rootView = rootView;
    this.wv3dpay = wv3dpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeDPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here; when attachToParent is true, the view is added to
    // parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_three_d_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDPayBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup; on null, id still holds wv_3dpay and its name goes into the exception.
    missingId: {
      id = R.id.wv_3dpay;
      WebView wv3dpay = ViewBindings.findChildViewById(rootView, id);
      if (wv3dpay == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityThreeDPayBinding((RelativeLayout) rootView, wv3dpay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
