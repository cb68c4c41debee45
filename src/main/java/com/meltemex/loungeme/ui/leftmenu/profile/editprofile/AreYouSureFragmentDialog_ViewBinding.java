/*
 * Binds AreYouSureFragmentDialog's title, description and two button fields to views found under a
 * source view and routes taps to its handlers: the confirm button to onCancelMembershipClick and
 * the close button to onCloseClick. Both click listeners are debounced, so rapid repeat taps reach
 * the handler once. unbind clears every field and listener and may run only once.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.editprofile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class AreYouSureFragmentDialog_ViewBinding implements Unbinder {
  private AreYouSureFragmentDialog target;

  /**
   * Kept so unbind can detach the click listeners after the dialog's fields are nulled.
   */
  private View btnConfirmView;
  private View btnCancelView;

  @UiThread
  public AreYouSureFragmentDialog_ViewBinding(AreYouSureFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NexaBoldTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", NexaBookTextView.class);
    // A required lookup throws IllegalStateException naming the field and method if the id is
    // missing, and castView does the same on a type mismatch.
    view = Utils.findRequiredView(source, R.id.btn_cancel_membership, "field 'btnConfirm' and method 'onCancelMembershipClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_cancel_membership, "field 'btnConfirm'", NexaBoldButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMembershipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnCancel' and method 'onCloseClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_close, "field 'btnCancel'", NexaBoldButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreYouSureFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    // Removing the listeners drops the references to the dialog that the views hold through them.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
