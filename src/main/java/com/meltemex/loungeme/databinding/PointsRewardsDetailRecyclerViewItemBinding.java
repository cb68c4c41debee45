/*
 * Binds points_rewards_detail_recycler_view_item, a RelativeLayout item whose only bound child is
 * the LinearLayout ll_kutucuk. inflate builds the item and passes it to bind. bind looks that
 * child up and returns the binding, or throws a NullPointerException naming the ID when the child
 * is absent.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class PointsRewardsDetailRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llKutucuk;

  private PointsRewardsDetailRecyclerViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llKutucuk) {
    this.rootView = rootView;
    this.llKutucuk = llKutucuk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsRewardsDetailRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsRewardsDetailRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.points_rewards_detail_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsRewardsDetailRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so the message after this block can report which ID was
    // missing.
    missingId: {
      id = R.id.ll_kutucuk;
      LinearLayout llKutucuk = ViewBindings.findChildViewById(rootView, id);
      if (llKutucuk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PointsRewardsDetailRecyclerViewItemBinding((RelativeLayout) rootView, llKutucuk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
