/*
 * Wires the six text views of one reward row into a RewardsRecyclerViewAdapter.ViewHolder and
 * releases them later. The constructor looks up each id under the row's root view. It expects the
 * bold type for the two dates and the title, and the book type for the content, code and limit. A
 * missing view or one of another type makes the lookup fail.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.rewards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class RewardsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsRecyclerViewAdapter.ViewHolder target;

  public RewardsRecyclerViewAdapter$ViewHolder_ViewBinding(RewardsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRewardStartDate = Utils.findRequiredViewAsType(source, R.id.tv_reward_start_date, "field 'tvRewardStartDate'", NexaBoldTextView.class);
    target.tvRewardEndDate = Utils.findRequiredViewAsType(source, R.id.tv_reward_end_date, "field 'tvRewardEndDate'", NexaBoldTextView.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", NexaBoldTextView.class);
    target.tvRewardContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_content, "field 'tvRewardContent'", NexaBookTextView.class);
    target.tvRewardCode = Utils.findRequiredViewAsType(source, R.id.tv_reward_code, "field 'tvRewardCode'", NexaBookTextView.class);
    target.tvRewardCodeLimit = Utils.findRequiredViewAsType(source, R.id.tv_reward_code_limit, "field 'tvRewardCodeLimit'", NexaBookTextView.class);
  }

  @Override
  public void unbind() {
    RewardsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.tvRewardStartDate = null;
    target.tvRewardEndDate = null;
    target.tvRewardTitle = null;
    target.tvRewardContent = null;
    target.tvRewardCode = null;
    target.tvRewardCodeLimit = null;
  }
}
