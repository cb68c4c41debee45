/*
 * Connects ResetPasswordActivity's annotated view fields and its submit click to views found under
 * a root view, and clears them again in unbind.
 */
package com.meltemex.loungeme.ui.resetpassword;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f0800ca;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, naming the field in
    // the message.
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_reset_password, "field 'tvErrorPassword'", NexaBookTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NexaBookEditText.class);
    target.ivErrorPassword = Utils.findRequiredViewAsType(source, R.id.iv_error_password, "field 'ivErrorPassword'", ImageView.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    view7f0800ca = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorPassword = null;
    target.etPassword = null;
    target.ivErrorPassword = null;
    target.tilPassword = null;

    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
  }
}
