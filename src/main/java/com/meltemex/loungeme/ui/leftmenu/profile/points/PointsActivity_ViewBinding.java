/*
 * Binds PointsActivity's image, points text and history list by id. Taps on tv_how_to_win go to
 * onHowToWinClick through a debouncing listener that drops quick repeat taps. The how-to-win view
 * is held here only so its listener can be detached; it is not stored in the activity. unbind
 * clears the three fields and the listener, and throws if it is called twice.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.points;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class PointsActivity_ViewBinding implements Unbinder {
  private PointsActivity target;

  private View howToWinView;

  /**
   * The one-argument form uses the window's decor view as the search root.
   */
  public PointsActivity_ViewBinding(PointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsActivity_ViewBinding(final PointsActivity target, View source) {
    this.target = target;

    View view;
    target.ivDonenUcak = Utils.findRequiredViewAsType(source, R.id.iv_donen_ucak, "field 'ivDonenUcak'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", NexaBoldTextView.class);
    target.rvPointHistory = Utils.findRequiredViewAsType(source, R.id.rv_point_history, "field 'rvPointHistory'", RecyclerView.class);
    // Throws if the layout has no tv_how_to_win.
    view = Utils.findRequiredView(source, R.id.tv_how_to_win, "method 'onHowToWinClick'");
    howToWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToWinClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDonenUcak = null;
    target.tvPoints = null;
    target.rvPointHistory = null;

    howToWinView.setOnClickListener(null);
    howToWinView = null;
  }
}
