/*
 * Binds the btn_okey view inside the given source view to the btnOkey field of an
 * AlternativePaymentOnGoing, failing if that view is absent or is not a NexaBoldButton. Only this
 * one field is bound, so unbind clears just it and drops the target. Because the target is set to
 * null first, a repeated unbind throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class AlternativePaymentOnGoing_ViewBinding implements Unbinder {
  private AlternativePaymentOnGoing target;

  public AlternativePaymentOnGoing_ViewBinding(AlternativePaymentOnGoing target, View source) {
    this.target = target;

    target.btnOkey = Utils.findRequiredViewAsType(source, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
  }

  @Override
  public void unbind() {
    AlternativePaymentOnGoing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;
  }
}
