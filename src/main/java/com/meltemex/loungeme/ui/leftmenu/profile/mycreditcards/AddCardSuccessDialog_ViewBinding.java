/*
 * Finds the OK button in the dialog's root view and assigns it to btnOkey, throwing if the view is
 * missing or is not a NexaBoldButton. unbind clears that field and the stored target, so calling
 * it a second time throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class AddCardSuccessDialog_ViewBinding implements Unbinder {
  private AddCardSuccessDialog target;

  public AddCardSuccessDialog_ViewBinding(AddCardSuccessDialog target, View source) {
    this.target = target;

    target.btnOkey = Utils.findRequiredViewAsType(source, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
  }

  @Override
  public void unbind() {
    AddCardSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;
  }
}
