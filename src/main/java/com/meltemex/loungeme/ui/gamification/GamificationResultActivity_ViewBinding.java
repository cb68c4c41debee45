/*
 * Fills GamificationResultActivity's six view fields from a root view by id and type. It routes
 * debounced clicks on the main-page button to onMainPageClicked, which leads to the activity's
 * RESULT_OK exit. unbind clears the fields and detaches that listener, and it may run only once.
 */
package com.meltemex.loungeme.ui.gamification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class GamificationResultActivity_ViewBinding implements Unbinder {
  private GamificationResultActivity target;

  private View btnGoMainpageView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public GamificationResultActivity_ViewBinding(GamificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GamificationResultActivity_ViewBinding(final GamificationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivGameRotate = Utils.findRequiredViewAsType(source, R.id.iv_game_rotate, "field 'ivGameRotate'", ImageView.class);
    target.rlRotate = Utils.findRequiredViewAsType(source, R.id.rl_rotate, "field 'rlRotate'", RelativeLayout.class);
    // The button is looked up once so that the same View serves as the typed field, the saved
    // reference and the listener owner. Each lookup throws if the id is missing or the class does
    // not match.
    view = Utils.findRequiredView(source, R.id.btn_go_mainpage, "field 'btnGoMainpage' and method 'onMainPageClicked'");
    target.btnGoMainpage = Utils.castView(view, R.id.btn_go_mainpage, "field 'btnGoMainpage'", NexaBoldButton.class);
    btnGoMainpageView = view;
    // Debounced, so a rapid double tap triggers one onMainPageClicked call and therefore one
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainPageClicked();
      }
    });
    target.tvGameResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_result_title, "field 'tvGameResultTitle'", NexaBoldTextView.class);
    target.tvGameResultContent = Utils.findRequiredViewAsType(source, R.id.tv_game_result_content, "field 'tvGameResultContent'", NexaBookTextView.class);
    target.tvGameResultCode = Utils.findRequiredViewAsType(source, R.id.tv_game_result_code, "field 'tvGameResultCode'", NexaBoldTextView.class);
  }

  @Override
  public void unbind() {
    GamificationResultActivity target = this.target;
    // A second call throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameRotate = null;
    target.rlRotate = null;
    target.btnGoMainpage = null;
    target.tvGameResultTitle = null;
    target.tvGameResultContent = null;
    target.tvGameResultCode = null;

    // The listener captures target, so detaching it stops the button from keeping the activity
    // reachable.
    btnGoMainpageView.setOnClickListener(null);
    btnGoMainpageView = null;
  }
}
