/*
 * Connects the close and cancel-membership buttons of an AreYouSureFragmentDialog to its
 * onCloseClick and onCancelMembershipClick handlers, using debouncing listeners. Each button is
 * kept so unbind can detach its listener. unbind works once; a second call throws because target
 * is already null.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class AreYouSureFragmentDialog_ViewBinding implements Unbinder {
  private AreYouSureFragmentDialog target;

  private View view7f0a00ec;

  private View view7f0a00ff;

  @UiThread
  public AreYouSureFragmentDialog_ViewBinding(final AreYouSureFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Only click handlers are bound here, not fields, so the views are stored just so they can be
    // unbound.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_membership, "method 'onCancelMembershipClick'");
    view7f0a00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMembershipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbind.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a00ff.setOnClickListener(null);
    view7f0a00ff = null;
  }
}
