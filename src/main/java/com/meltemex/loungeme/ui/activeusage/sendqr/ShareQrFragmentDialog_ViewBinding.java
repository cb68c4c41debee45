/*
 * Connects the dialog's annotated fields and click handlers to views found in the inflated layout,
 * and undoes that on unbind. ButterKnife.bind in onCreateView runs the constructor, and
 * onDestroyView calls unbind; a second unbind throws.
 */
package com.meltemex.loungeme.ui.activeusage.sendqr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

public class ShareQrFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShareQrFragmentDialog target;

  /**
   * The two button views are kept only so unbind can detach their click listeners.
   */
  private View btnGonderView;

  private View btnVazgecView;

  @UiThread
  public ShareQrFragmentDialog_ViewBinding(final ShareQrFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field in that error message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", NexaBookEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NexaBookEditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbSms = Utils.findRequiredViewAsType(source, R.id.rb_sms, "field 'rbSms'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    target.llShareBody = Utils.findRequiredViewAsType(source, R.id.ll_share_body, "field 'llShareBody'", LinearLayout.class);
    target.llShareResult = Utils.findRequiredViewAsType(source, R.id.ll_share_result, "field 'llShareResult'", LinearLayout.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.spinnerPhoneCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCode, "field 'spinnerPhoneCode'", Spinner.class);
    target.rlSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.rl_spinner_container, "field 'rlSpinnerContainer'", RelativeLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gonder, "field 'btnGonder' and method 'onSendClick'");
    target.btnGonder = Utils.castView(view, R.id.btn_gonder, "field 'btnGonder'", NexaBoldButton.class);
    btnGonderView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap triggers onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vazgec, "field 'btnVazgec' and method 'onVazgecClick'");
    target.btnVazgec = Utils.castView(view, R.id.btn_vazgec, "field 'btnVazgec'", NexaBoldButton.class);
    btnVazgecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVazgecClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareQrFragmentDialog target = this.target;
    // Nulling target before clearing the fields makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPhone = null;
    target.radioGroup = null;
    target.rbSms = null;
    target.rbEmail = null;
    target.llShareBody = null;
    target.llShareResult = null;
    target.llSms = null;
    target.spinnerPhoneCode = null;
    target.rlSpinnerContainer = null;
    target.tilEmail = null;
    target.tilPhone = null;
    target.btnGonder = null;
    target.btnVazgec = null;

    // Removing the listeners stops button clicks from reaching the fragment after its views are
    // released.
    btnGonderView.setOnClickListener(null);
    btnGonderView = null;
    btnVazgecView.setOnClickListener(null);
    btnVazgecView = null;
  }
}
