/*
 * Binds the card_three_guest layout, a LinearLayout root with three guest text views and three
 * matching tv_ text views exposed as final fields. The inflate methods create the view tree and
 * pass it to bind. bind first checks guest1 to guest3 and then tv_first_guest to tv_third_guest,
 * and it builds the binding only when all six are found. It throws on the first view it cannot
 * find.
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

/**
 * Only bind creates instances, through the private constructor, so all six view fields are
 * non-null.
 */
public final class CardThreeGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBookTextView guest1;

  @NonNull
  public final NexaBookTextView guest2;

  @NonNull
  public final NexaBookTextView guest3;

  @NonNull
  public final NexaBoldTextView tvFirstGuest;

  @NonNull
  public final NexaBoldTextView tvSecondGuest;

  @NonNull
  public final NexaBoldTextView tvThirdGuest;

  private CardThreeGuestBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBookTextView guest1, @NonNull NexaBookTextView guest2,
      @NonNull NexaBookTextView guest3, @NonNull NexaBoldTextView tvFirstGuest,
      @NonNull NexaBoldTextView tvSecondGuest, @NonNull NexaBoldTextView tvThirdGuest) {
    this.rootView = rootView;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.guest3 = guest3;
    this.tvFirstGuest = tvFirstGuest;
    this.tvSecondGuest = tvSecondGuest;
    this.tvThirdGuest = tvThirdGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThreeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThreeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_three_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThreeGuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the three guest ids are checked before the tv_ ids, a layout missing both guest2 and
    // tv_second_guest reports guest2, and the break skips every later lookup.
    missingId: {
      id = R.id.guest1;
      NexaBookTextView guest1 = ViewBindings.findChildViewById(rootView, id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.guest2;
      NexaBookTextView guest2 = ViewBindings.findChildViewById(rootView, id);
      if (guest2 == null) {
        break missingId;
      }

      id = R.id.guest3;
      NexaBookTextView guest3 = ViewBindings.findChildViewById(rootView, id);
      if (guest3 == null) {
        break missingId;
      }

      id = R.id.tv_first_guest;
      NexaBoldTextView tvFirstGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGuest == null) {
        break missingId;
      }

      id = R.id.tv_second_guest;
      NexaBoldTextView tvSecondGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondGuest == null) {
        break missingId;
      }

      id = R.id.tv_third_guest;
      NexaBoldTextView tvThirdGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdGuest == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new CardThreeGuestBinding((LinearLayout) rootView, guest1, guest2, guest3,
          tvFirstGuest, tvSecondGuest, tvThirdGuest);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
