/*
 * Wires a dialog's go-to-passes button: the constructor looks up the required view in source,
 * stores it in the target's field and sends debounced clicks to goMyPasses, and unbind undoes this
 * once.
 */
package com.meltemex.loungeme.ui.loungedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class HaveAlreadyTicketDialog_ViewBinding implements Unbinder {
  private HaveAlreadyTicketDialog target;

  /**
   * Kept so unbind can still detach the click listener after the target's field has been cleared.
   */
  private View btnGoMyPassesView;

  public HaveAlreadyTicketDialog_ViewBinding(HaveAlreadyTicketDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_my_passes, "field 'btnGoMyPasses' and method 'goMyPasses'");
    target.btnGoMyPasses = Utils.castView(view, R.id.btn_go_my_passes, "field 'btnGoMyPasses'", NexaBoldButton.class);
    btnGoMyPassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMyPasses();
      }
    });
  }

  @Override
  public void unbind() {
    HaveAlreadyTicketDialog target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoMyPasses = null;

    btnGoMyPassesView.setOnClickListener(null);
    btnGoMyPassesView = null;
  }
}
