/*
 * Binds the card_one_guest layout, a LinearLayout root holding two text views exposed as final
 * fields. inflate creates the view tree and hands it to bind, which finds guest1 and then
 * tv_first_guest and throws a NullPointerException naming the first one it cannot find.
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

public final class CardOneGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBookTextView guest1;

  @NonNull
  public final NexaBoldTextView tvFirstGuest;

  /**
   * Private, so bindings come only from bind, which has already checked both views for null.
   */
  private CardOneGuestBinding(@NonNull LinearLayout rootView, @NonNull NexaBookTextView guest1,
      @NonNull NexaBoldTextView tvFirstGuest) {
    this.rootView = rootView;
    this.guest1 = guest1;
    this.tvFirstGuest = tvFirstGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOneGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOneGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only provides layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_one_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOneGuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, the message names guest1, because it is checked first and the
    // break skips the second lookup.
    missingId: {
      id = R.id.guest1;
      NexaBookTextView guest1 = ViewBindings.findChildViewById(rootView, id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.tv_first_guest;
      NexaBoldTextView tvFirstGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGuest == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new CardOneGuestBinding((LinearLayout) rootView, guest1, tvFirstGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
