/*
 * Connects NoGameDialog's OK button. The constructor finds it under the given root, stores it in
 * btnOkey and attaches a debounced listener that calls onNoGameOkeyClicked. unbind clears both and
 * throws if it is called twice.
 */
package com.meltemex.loungeme.ui.gamification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public class NoGameDialog_ViewBinding implements Unbinder {
  private NoGameDialog target;

  private View btnOkeyView;

  /**
   * The caller supplies the root to search, and btn_okey must lie under it or the lookup throws.
   */
  public NoGameDialog_ViewBinding(final NoGameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_okey, "field 'btnOkey' and method 'onNoGameOkeyClicked'");
    target.btnOkey = Utils.castView(view, R.id.btn_okey, "field 'btnOkey'", NexaBoldButton.class);
    btnOkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoGameOkeyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoGameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;

    // Detaching the listener releases the dialog it captured.
    btnOkeyView.setOnClickListener(null);
    btnOkeyView = null;
  }
}
