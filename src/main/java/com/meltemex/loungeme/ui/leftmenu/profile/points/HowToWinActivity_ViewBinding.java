/*
 * Looks up ll_how_to_win_container in the given root, or in the activity's decor view when no root
 * is passed, and stores it in HowToWinActivity's field. unbind clears that field and throws if it
 * is called twice.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.points;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class HowToWinActivity_ViewBinding implements Unbinder {
  private HowToWinActivity target;

  public HowToWinActivity_ViewBinding(HowToWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HowToWinActivity_ViewBinding(HowToWinActivity target, View source) {
    this.target = target;

    target.llHowToWinContainer = Utils.findRequiredViewAsType(source, R.id.ll_how_to_win_container, "field 'llHowToWinContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HowToWinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHowToWinContainer = null;
  }
}
