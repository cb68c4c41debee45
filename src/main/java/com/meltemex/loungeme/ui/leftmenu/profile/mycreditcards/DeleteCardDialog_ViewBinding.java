/*
 * Binds the dialog's two buttons from its inflated view and routes taps on the close button to
 * onCloseClick through a debouncing listener. The delete button gets no listener here, because the
 * dialog subscribes to it itself. unbind clears both fields and detaches the close listener.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class DeleteCardDialog_ViewBinding implements Unbinder {
  private DeleteCardDialog target;

  /**
   * Kept so that unbind can remove the click listener from the close button.
   */
  private View btnCloseView;

  public DeleteCardDialog_ViewBinding(final DeleteCardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", NexaBoldButton.class);
    btnCloseView = view;
    // The debouncing listener ignores taps that arrive in quick succession after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.btnDeleteCard = Utils.findRequiredViewAsType(source, R.id.btn_delete_card, "field 'btnDeleteCard'", NexaBoldButton.class);
  }

  @Override
  public void unbind() {
    DeleteCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnDeleteCard = null;

    // Detaching the listener drops its reference to the dialog along with the bindings.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
