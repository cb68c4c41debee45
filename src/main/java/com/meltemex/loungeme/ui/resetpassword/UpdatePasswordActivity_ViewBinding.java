/*
 * Assigns UpdatePasswordActivity's seven annotated view fields from a root view and nulls them
 * again in unbind. The update button's clicks are handled in the activity through RxView, so no
 * listener is attached here.
 */
package com.meltemex.loungeme.ui.resetpassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", NexaBookEditText.class);
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.til_current_password, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", NexaBookEditText.class);
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", NexaBookEditText.class);
    target.tilNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.til_new_password_again, "field 'tilNewPasswordAgain'", TextInputLayout.class);
    target.btnUpdatePassword = Utils.findRequiredViewAsType(source, R.id.btn_update_password, "field 'btnUpdatePassword'", NexaBoldButton.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.tilCurrentPassword = null;
    target.etNewPassword = null;
    target.tilNewPassword = null;
    target.etNewPasswordAgain = null;
    target.tilNewPasswordAgain = null;
    target.btnUpdatePassword = null;
  }
}
