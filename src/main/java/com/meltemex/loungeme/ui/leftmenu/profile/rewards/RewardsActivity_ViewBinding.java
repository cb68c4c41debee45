/*
 * Fills and clears RewardsActivity's two view fields. The one-argument constructor searches the
 * window's decor view. Each id must exist and have the expected type, or the lookup fails.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.rewards;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class RewardsActivity_ViewBinding implements Unbinder {
  private RewardsActivity target;

  public RewardsActivity_ViewBinding(RewardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
    this.target = target;

    target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
    target.rlNoAwards = Utils.findRequiredViewAsType(source, R.id.rl_no_awards, "field 'rlNoAwards'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RewardsActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewards = null;
    target.rlNoAwards = null;
  }
}
