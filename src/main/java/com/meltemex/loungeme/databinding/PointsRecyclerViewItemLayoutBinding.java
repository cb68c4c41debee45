/*
 * Binds points_recycler_view_item_layout, a RelativeLayout item with a LinearLayout container and
 * three texts for the point amount, date and name. inflate builds the item and calls bind, which
 * finds the four children by ID in that order. If all are present it wraps them with the root. If
 * any lookup returns null, it throws a NullPointerException naming the first missing ID.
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
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class PointsRecyclerViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPointItem;

  @NonNull
  public final NexaBoldTextView tvPointAmount;

  @NonNull
  public final NexaBookTextView tvPointDate;

  @NonNull
  public final NexaBookTextView tvPointName;

  private PointsRecyclerViewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPointItem, @NonNull NexaBoldTextView tvPointAmount,
      @NonNull NexaBookTextView tvPointDate, @NonNull NexaBookTextView tvPointName) {
    this.rootView = rootView;
    this.llPointItem = llPointItem;
    this.tvPointAmount = tvPointAmount;
    this.tvPointDate = tvPointDate;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.points_recycler_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsRecyclerViewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view. When
    // ll_point_item and tv_point_amount are found but tv_point_date is missing, id holds
    // R.id.tv_point_date and tv_point_name is never searched.
    missingId: {
      id = R.id.ll_point_item;
      LinearLayout llPointItem = ViewBindings.findChildViewById(rootView, id);
      if (llPointItem == null) {
        break missingId;
      }

      id = R.id.tv_point_amount;
      NexaBoldTextView tvPointAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAmount == null) {
        break missingId;
      }

      id = R.id.tv_point_date;
      NexaBookTextView tvPointDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDate == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      NexaBookTextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new PointsRecyclerViewItemLayoutBinding((RelativeLayout) rootView, llPointItem,
          tvPointAmount, tvPointDate, tvPointName);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
