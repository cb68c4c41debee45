/*
 * Connects the QR dialog's image and PNR text fields to its layout. It also routes the OK and
 * share buttons to the dialog's handlers, then undoes all of it in unbind().
 */
package com.meltemex.loungeme.ui.activeusage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;

public class ShowQrCodeFragmentDialog_ViewBinding implements Unbinder {
  private ShowQrCodeFragmentDialog target;

  private View view7f0800b1;

  private View view7f0800b7;

  /**
   * There is no single-argument constructor, so the caller must pass the dialog's inflated root
   * view.
   */
  public ShowQrCodeFragmentDialog_ViewBinding(final ShowQrCodeFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_big, "field 'ivQr'", ImageView.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr_big, "field 'tvPnr'", CardoBoldTextView.class);
    // The OK and share buttons set no dialog field; each view is kept only so its listener can be
    // removed in unbind().
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paylas, "method 'onShareClick'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowQrCodeFragmentDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tvPnr = null;

    // Listeners are detached so the buttons no longer hold the dialog through the anonymous
    // handlers.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
