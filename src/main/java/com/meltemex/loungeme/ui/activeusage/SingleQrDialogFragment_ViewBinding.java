/*
 * Connects the single-QR dialog's image field and OK button to its layout. It has no share button,
 * unlike the other QR dialog's binding, and unbind() reverses the wiring.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class SingleQrDialogFragment_ViewBinding implements Unbinder {
  private SingleQrDialogFragment target;

  private View view7f0800b1;

  public SingleQrDialogFragment_ViewBinding(final SingleQrDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_big, "field 'ivQr'", ImageView.class);
    // The button is kept only so unbind() can clear its listener; no dialog field is set.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleQrDialogFragment target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;

    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
