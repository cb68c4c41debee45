/*
 * Wraps the activity_alternative_pay layout, whose root is a RelativeLayout, and exposes its
 * single WebView child as a field. Both inflate overloads end in bind. bind looks the WebView up
 * under the root and either builds the wrapper or throws, naming the missing id.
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

public final class ActivityAlternativePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by the id wv_3dpay, and never null once bind has returned.
   */
  @NonNull
  public final WebView wv3dpay;

  private ActivityAlternativePayBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView wv3dpay) {
    this.rootView = rootView;
    this.wv3dpay = wv3dpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlternativePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlternativePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false
    // defers attaching so it happens only below, when asked.
    View root = inflater.inflate(R.layout.activity_alternative_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlternativePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.wv_3dpay;
      WebView wv3dpay = ViewBindings.findChildViewById(rootView, id);
      if (wv3dpay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type makes
      // this throw ClassCastException.
      return new ActivityAlternativePayBinding((RelativeLayout) rootView, wv3dpay);
    }
    // getResourceName turns the int id into a readable name of the form package:id/wv_3dpay for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
