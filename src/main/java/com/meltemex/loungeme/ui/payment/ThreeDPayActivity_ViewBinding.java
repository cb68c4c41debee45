/*
 * Binds ThreeDPayActivity's WebView field under a root view, using the window's decor view when
 * only the activity is given. unbind clears that field and rejects a second call.
 */
package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class ThreeDPayActivity_ViewBinding implements Unbinder {
  private ThreeDPayActivity target;

  @UiThread
  public ThreeDPayActivity_ViewBinding(ThreeDPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDPayActivity_ViewBinding(ThreeDPayActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id.
    target.wv3dpay = Utils.findRequiredViewAsType(source, R.id.wv_3dpay, "field 'wv3dpay'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv3dpay = null;
  }
}
