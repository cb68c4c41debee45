/*
 * Binds past_usages_item_layout, a RelativeLayout list item holding a card, two images, an
 * indicator layout and four texts for airport, check-in time, lounge and reason. inflate builds
 * the view and hands it to bind, which resolves eight required children by ID one after another.
 * The binding is created only once every lookup succeeds. The first lookup that returns null stops
 * the search, and bind then throws a NullPointerException naming that ID.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class PastUsagesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivBelirtec;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout rlCardIndicator;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBookTextView tvCheckinTime;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBookTextView tvReason;

  private PastUsagesItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivBelirtec, @NonNull ImageView ivShadow,
      @NonNull RelativeLayout rlCardIndicator, @NonNull NexaBoldTextView tvAirportName,
      @NonNull NexaBookTextView tvCheckinTime, @NonNull NexaBoldTextView tvLoungeName,
      @NonNull NexaBookTextView tvReason) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivBelirtec = ivBelirtec;
    this.ivShadow = ivShadow;
    this.rlCardIndicator = rlCardIndicator;
    this.tvAirportName = tvAirportName;
    this.tvCheckinTime = tvCheckinTime;
    this.tvLoungeName = tvLoungeName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastUsagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastUsagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root. When attachToParent is true the view is
    // added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.past_usages_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastUsagesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_item, iv_belirtec, iv_shadow, rl_card_indicator, tv_airportName,
    // tv_checkinTime, tv_loungeName, tv_reason, and id is updated before each one. If, for
    // example, cv_item and iv_belirtec are found but iv_shadow is not, the block is left with id
    // equal to R.id.iv_shadow and the later lookups never run.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_belirtec;
      ImageView ivBelirtec = ViewBindings.findChildViewById(rootView, id);
      if (ivBelirtec == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rl_card_indicator;
      RelativeLayout rlCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlCardIndicator == null) {
        break missingId;
      }

      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_checkinTime;
      NexaBookTextView tvCheckinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinTime == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      NexaBookTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root is cast to RelativeLayout, so a
      // root of another type throws ClassCastException.
      return new PastUsagesItemLayoutBinding((RelativeLayout) rootView, cvItem, ivBelirtec, ivShadow, rlCardIndicator, tvAirportName, tvCheckinTime, tvLoungeName, tvReason);
    }
    // The numeric ID left in id is turned into its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
