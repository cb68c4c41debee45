/*
 * Binds the views of the activity_points layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which resolves each required child by id
 * and builds the binding only when every one is found. Otherwise it throws with the resource name
 * of the first absent id. getRoot returns the layout's outer RelativeLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public final class ActivityPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDonenUcak;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RecyclerView rvPointHistory;

  @NonNull
  public final NexaBoldTextView tvHowToWin;

  @NonNull
  public final NexaBoldTextView tvPoints;

  /**
   * Private, so instances come only from bind, which passes no null argument; every field is
   * therefore non-null once constructed.
   */
  private ActivityPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDonenUcak, @NonNull RelativeLayout rlPoints,
      @NonNull RecyclerView rvPointHistory, @NonNull NexaBoldTextView tvHowToWin,
      @NonNull NexaBoldTextView tvPoints) {
    this.rootView = rootView;
    this.ivDonenUcak = ivDonenUcak;
    this.rlPoints = rlPoints;
    this.rvPointHistory = rvPointHistory;
    this.tvHowToWin = tvHowToWin;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while the
    // method still returns the root itself. parent must be non-null when attachToParent is true,
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if iv_donen_ucak is found but rl_points is not, id still holds R.id.rl_points at
    // the break. The remaining lookups are skipped and the message names rl_points.
    missingId: {
      id = R.id.iv_donen_ucak;
      ImageView ivDonenUcak = ViewBindings.findChildViewById(rootView, id);
      if (ivDonenUcak == null) {
        break missingId;
      }

      id = R.id.rl_points;
      RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.rv_point_history;
      RecyclerView rvPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPointHistory == null) {
        break missingId;
      }

      id = R.id.tv_how_to_win;
      NexaBoldTextView tvHowToWin = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToWin == null) {
        break missingId;
      }

      id = R.id.tv_points;
      NexaBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root class
      // throws ClassCastException here, after all lookups succeeded.
      return new ActivityPointsBinding((RelativeLayout) rootView, ivDonenUcak, rlPoints,
          rvPointHistory, tvHowToWin, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
