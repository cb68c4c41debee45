/*
 * Binds the dialog's single OK button from a given root view and forwards its debounced clicks to
 * goMyPasses(). unbind() clears the button field and its listener, and a second call throws.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class SuccessfullyCancelledDialog_ViewBinding implements Unbinder {
  private SuccessfullyCancelledDialog target;

  private View btnOkeyView;

  public SuccessfullyCancelledDialog_ViewBinding(final SuccessfullyCancelledDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_okey, "field 'btnOkey' and method 'goMyPasses'");
    target.btnOkey = Utils.castView(view, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
    btnOkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMyPasses();
      }
    });
  }

  /**
   * Nulling the target first marks the binding cleared, and removing the listener drops the dialog
   * reference that the button's listener holds.
   */
  @Override
  public void unbind() {
    SuccessfullyCancelledDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;

    btnOkeyView.setOnClickListener(null);
    btnOkeyView = null;
  }
}
