/*
 * ButterKnife binding for AlternativePayActivity: finds the required WebView with id wv_3dpay and
 * assigns it to the activity's wv3dpay field, and unbind clears it.
 */
package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class AlternativePayActivity_ViewBinding implements Unbinder {
  private AlternativePayActivity target;

  public AlternativePayActivity_ViewBinding(AlternativePayActivity target) {
    // Without a given root, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlternativePayActivity_ViewBinding(AlternativePayActivity target, View source) {
    this.target = target;

    target.wv3dpay = Utils.findRequiredViewAsType(source, R.id.wv_3dpay, "field 'wv3dpay'", WebView.class);
  }

  @Override
  public void unbind() {
    AlternativePayActivity target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv3dpay = null;
  }
}
