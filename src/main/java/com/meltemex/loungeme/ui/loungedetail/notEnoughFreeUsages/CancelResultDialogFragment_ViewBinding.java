/*
 * Connects CancelResultDialogFragment to its inflated layout. The constructor looks up the OK
 * button, stores it in the fragment's btnOkey field and routes its clicks to onContinueClick.
 * unbind reverses all of this and may run only once per binding.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class CancelResultDialogFragment_ViewBinding implements Unbinder {
  private CancelResultDialogFragment target;

  private View btnOkeyView;

  @UiThread
  public CancelResultDialogFragment_ViewBinding(final CancelResultDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_okey, "field 'btnOkey' and method 'onContinueClick'");
    target.btnOkey = Utils.castView(view, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
    btnOkeyView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelResultDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;

    btnOkeyView.setOnClickListener(null);
    btnOkeyView = null;
  }
}
