/*
 * Connects a NoConnectionDialog to its layout. The constructor finds the OK button and the message
 * text view inside the given root view and stores them in the dialog's fields. Clicks on the
 * button go to goMyPasses through a debouncing listener. unbind may be called only once; it clears
 * both fields and removes the click listener.
 */
package com.meltemex.loungeme.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class NoConnectionDialog_ViewBinding implements Unbinder {
  private NoConnectionDialog target;

  private View view7f0a00a0;

  @UiThread
  public NoConnectionDialog_ViewBinding(NoConnectionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_okey, "field 'btnOkey' and method 'goMyPasses'");
    target.btnOkey = Utils.castView(view, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
    // The button is kept here so unbind can still detach its listener after the dialog's field has
    // been set to null.
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyPasses();
      }
    });
    target.tvNoConnectionMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_connection_message, "field 'tvNoConnectionMessage'", NexaBookTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoConnectionDialog target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;
    target.tvNoConnectionMessage = null;

    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
