/*
 * Binds the rewards screen, which holds a RecyclerView for rewards and a separate RelativeLayout
 * for the no-awards state. Both are required: bind throws unless both ids resolve. The two inflate
 * overloads only create the tree and delegate to bind.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

/**
 * Holds the required views of R.layout.activity_rewards, whose root is a RelativeLayout.
 */
public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoAwards;

  @NonNull
  public final RecyclerView rvRewards;

  private ActivityRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoAwards, @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.rlNoAwards = rlNoAwards;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the LayoutParams; attachToParent true
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    int id;
    // rl_no_awards is checked before rv_rewards; the first null breaks out with id naming it, and
    // the name is then looked up for the exception.
    missingId: {
      id = R.id.rl_no_awards;
      RelativeLayout rlNoAwards = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAwards == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityRewardsBinding((RelativeLayout) rootView, rlNoAwards, rvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
