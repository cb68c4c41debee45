/*
 * Looks up the single text view of a CustomHowToWinItem by id when constructed, throwing if it is
 * missing or of another type. unbind clears that reference and may be called only once.
 */
package com.meltemex.loungeme.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class CustomHowToWinItem_ViewBinding implements Unbinder {
  private CustomHowToWinItem target;

  public CustomHowToWinItem_ViewBinding(CustomHowToWinItem target) {
    // Searches under the item itself.
    this(target, target);
  }

  public CustomHowToWinItem_ViewBinding(CustomHowToWinItem target, View source) {
    this.target = target;

    target.tvHowToWin = Utils.findRequiredViewAsType(source, R.id.tv_how_to_win, "field 'tvHowToWin'", NexaBoldTextView.class);
  }

  @Override
  public void unbind() {
    CustomHowToWinItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHowToWin = null;
  }
}
