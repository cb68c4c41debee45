/*
 * Wires the dialog's btn_ok to okButtonClick through a debouncing listener that ignores rapid
 * repeat taps. unbind removes that listener and throws if it is called a second time.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class RateLoungeDialog_ViewBinding implements Unbinder {
  private RateLoungeDialog target;

  private View okButtonView;

  public RateLoungeDialog_ViewBinding(final RateLoungeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout lacks btn_ok.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'okButtonClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
