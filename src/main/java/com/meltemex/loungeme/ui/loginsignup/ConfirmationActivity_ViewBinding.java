/*
 * Looks up each view field of ConfirmationActivity under a root view, which is the window's decor
 * view when only the activity is given, and sends clicks on the resend button to
 * onBtnResendClicked through a debouncing listener. unbind clears those fields and the listener,
 * and may run only once per binding.
 */
package com.meltemex.loungeme.ui.loginsignup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's button field is cleared.
   */
  private View viewBtnResend;

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the quoted field, when its id is absent from source.
   */
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    target.tvConfirmationDescription = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_description, "field 'tvConfirmationDescription'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onBtnResendClicked'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", NexaBoldButton.class);
    viewBtnResend = view;
    // Debouncing drops repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnResendClicked();
      }
    });
    target.btnConfirmed = Utils.findRequiredViewAsType(source, R.id.btn_confirmed, "field 'btnConfirmed'", NexaBoldButton.class);
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvConfirmationDescription = null;
    target.btnResend = null;
    target.btnConfirmed = null;

    // Detaching the listener stops the resend view from calling back into the activity after
    // unbinding.
    viewBtnResend.setOnClickListener(null);
    viewBtnResend = null;
  }
}
