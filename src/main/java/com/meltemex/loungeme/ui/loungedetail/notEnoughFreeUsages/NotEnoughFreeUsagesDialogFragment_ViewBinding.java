/*
 * Binds the not-enough-free-usages dialog fragment to its inflated view. The constructor looks up
 * the header layout and wires the choose-pass and buy-single buttons to the fragment's handlers,
 * and unbind releases all of it.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class NotEnoughFreeUsagesDialogFragment_ViewBinding implements Unbinder {
  private NotEnoughFreeUsagesDialogFragment target;

  private View view7f0a00b9;

  private View view7f0a00fa;

  public NotEnoughFreeUsagesDialogFragment_ViewBinding(final NotEnoughFreeUsagesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout lacking this id, or holding another view type there,
    // makes the constructor throw rather than leave the field null.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_nefu_header, "field 'rlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_pass, "method 'onChoosePassClick'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_single, "method 'onBuySingleClick'");
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySingleClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotEnoughFreeUsagesDialogFragment target = this.target;
    // A second unbind call fails here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;

    // Clearing the listener stops the button from keeping the fragment reachable after unbinding.
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
