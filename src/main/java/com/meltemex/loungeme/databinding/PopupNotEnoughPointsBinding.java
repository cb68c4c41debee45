/*
 * Wraps popup_not_enough_points, whose RelativeLayout root is also exposed as rlNotEnoughPoints.
 * inflate creates the view from that layout and hands it to bind. bind throws a
 * NullPointerException named rootView for a null root, and otherwise casts and stores the root.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;

public final class PopupNotEnoughPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNotEnoughPoints;

  private PopupNotEnoughPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNotEnoughPoints) {
    this.rootView = rootView;
    this.rlNotEnoughPoints = rlNotEnoughPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotEnoughPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotEnoughPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the popup root is returned, then added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_not_enough_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotEnoughPointsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlNotEnoughPoints and rootView end up as the same object, and a root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout rlNotEnoughPoints = (RelativeLayout) rootView;

    return new PopupNotEnoughPointsBinding((RelativeLayout) rootView, rlNotEnoughPoints);
  }
}
