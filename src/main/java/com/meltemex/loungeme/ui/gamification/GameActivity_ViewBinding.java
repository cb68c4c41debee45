/*
 * Fills GameActivity's five view fields from a root view and routes debounced clicks on the close
 * image to onCloseClicked. unbind clears the fields and the listener exactly once, and a second
 * call throws.
 */
package com.meltemex.loungeme.ui.gamification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View ivCloseView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.llStartContainer = Utils.findRequiredViewAsType(source, R.id.ll_start_container, "field 'llStartContainer'", LinearLayout.class);
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", ImageView.class);
    // The close image is the only bound view with a handler, so its View is kept in ivCloseView to
    // detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    target.ivTapPlane = Utils.findRequiredViewAsType(source, R.id.iv_tap_plane, "field 'ivTapPlane'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStartContainer = null;
    target.gifContainer = null;
    target.ivClose = null;
    target.rlGame = null;
    target.ivTapPlane = null;

    // The listener captures target, so detaching it releases the activity from the view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
