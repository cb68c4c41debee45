/*
 * Wraps the card_two_guest layout: a LinearLayout root holding two book-weight and two bold text
 * views. Both inflate overloads build the view tree and pass it to bind. bind finds each child by
 * ID and is the only caller of the private constructor, so no instance exists with a null field.
 * Callers read the public fields and add getRoot to their own hierarchy.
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

public final class CardTwoGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBookTextView guest1;

  @NonNull
  public final NexaBookTextView guest2;

  @NonNull
  public final NexaBoldTextView tvFirstGuest;

  @NonNull
  public final NexaBoldTextView tvSecondGuest;

  private CardTwoGuestBinding(@NonNull LinearLayout rootView, @NonNull NexaBookTextView guest1,
      @NonNull NexaBookTextView guest2, @NonNull NexaBoldTextView tvFirstGuest,
      @NonNull NexaBoldTextView tvSecondGuest) {
    this.rootView = rootView;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.tvFirstGuest = tvFirstGuest;
    this.tvSecondGuest = tvSecondGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTwoGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTwoGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, so
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.card_two_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTwoGuestBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup. A break therefore leaves id set to the
    // first missing view, checked in the order guest1, guest2, tv_first_guest, tv_second_guest.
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

      return new CardTwoGuestBinding((LinearLayout) rootView, guest1, guest2, tvFirstGuest,
          tvSecondGuest);
    }
    // This line is reached only through a break. The message carries the full resource name, e.g.
    // "com.meltemex.loungeme:id/guest2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
