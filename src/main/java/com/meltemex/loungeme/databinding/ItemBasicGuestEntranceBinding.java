/*
 * Binds item_basic_guest_entrance: a LinearLayout root with three custom text views. tvPrice and
 * tvPriceKindPastUsage share one type, and tvPriceKindPassDetail has another. inflate creates the
 * tree without attaching it, optionally adds it to parent and passes it to bind. bind looks up
 * tv_price, tv_price_kind_pass_detail and tv_price_kind_past_usage in that order, builds the
 * binding once all exist, and otherwise throws NullPointerException with the resource name of the
 * first missing one.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemBasicGuestEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBookTextView tvPrice;

  @NonNull
  public final NexaBoldTextView tvPriceKindPassDetail;

  @NonNull
  public final NexaBookTextView tvPriceKindPastUsage;

  private ItemBasicGuestEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBookTextView tvPrice, @NonNull NexaBoldTextView tvPriceKindPassDetail,
      @NonNull NexaBookTextView tvPriceKindPastUsage) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceKindPassDetail = tvPriceKindPassDetail;
    this.tvPriceKindPastUsage = tvPriceKindPastUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicGuestEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicGuestEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basic_guest_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicGuestEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_price;
      // findChildViewById takes its result type from the variable. A view with this ID but of
      // another type would therefore surface as ClassCastException at this assignment, not as the
      // missing-view error.
      NexaBookTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_kind_pass_detail;
      NexaBoldTextView tvPriceKindPassDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKindPassDetail == null) {
        break missingId;
      }

      id = R.id.tv_price_kind_past_usage;
      NexaBookTextView tvPriceKindPastUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKindPastUsage == null) {
        break missingId;
      }

      // tvPrice and tvPriceKindPastUsage have the same type, so the argument order must match the
      // parameter list exactly; swapping them would compile and bind the wrong views.
      return new ItemBasicGuestEntranceBinding((LinearLayout) rootView, tvPrice,
          tvPriceKindPassDetail, tvPriceKindPastUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
