/*
 * Binds the card_membership_detail layout and exposes a divider view, a LinearLayout container, a
 * button and three text views as typed final fields. The inflate methods create the view tree and
 * pass it to bind, which looks up six ids in a fixed order and builds the binding only if every
 * one is found. Unlike the active-usage bindings, no field aliases the root. The RelativeLayout
 * cast happens only after all six lookups have succeeded.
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
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class CardMembershipDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as a NexaBoldButton, so callers get button behaviour from this field, not a plain text
   * view.
   */
  @NonNull
  public final NexaBoldButton tvLoungeName;

  @NonNull
  public final NexaBookTextView tvMembershipInfo;

  @NonNull
  public final NexaBookTextView tvPrice;

  @NonNull
  public final NexaBookTextView tvYourGuests;

  private CardMembershipDetailBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull NexaBoldButton tvLoungeName,
      @NonNull NexaBookTextView tvMembershipInfo, @NonNull NexaBookTextView tvPrice,
      @NonNull NexaBookTextView tvYourGuests) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.tvLoungeName = tvLoungeName;
    this.tvMembershipInfo = tvMembershipInfo;
    this.tvPrice = tvPrice;
    this.tvYourGuests = tvYourGuests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMembershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps its own layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_membership_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMembershipDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so the first missing view decides the message. If line is
    // present but ll_container is absent, id ends as R.id.ll_container.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldButton tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_membership_info;
      NexaBookTextView tvMembershipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NexaBookTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_your_guests;
      NexaBookTextView tvYourGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGuests == null) {
        break missingId;
      }

      // The cast is the only type check on the root; a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new CardMembershipDetailBinding((RelativeLayout) rootView, line, llContainer,
          tvLoungeName, tvMembershipInfo, tvPrice, tvYourGuests);
    }
    // Maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
