/*
 * Wraps the item_how_to_win layout, whose root is itself the single text view. bind does no id
 * lookup and returns a binding in which the root and tvHowToWin are the same object.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public final class ItemHowToWinBinding implements ViewBinding {
  @NonNull
  private final NexaBoldTextView rootView;

  @NonNull
  public final NexaBoldTextView tvHowToWin;

  private ItemHowToWinBinding(@NonNull NexaBoldTextView rootView,
      @NonNull NexaBoldTextView tvHowToWin) {
    this.rootView = rootView;
    this.tvHowToWin = tvHowToWin;
  }

  @Override
  @NonNull
  public NexaBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHowToWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowToWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_how_to_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowToWinBinding bind(@NonNull View rootView) {
    // This check gives an explicit NullPointerException for a null root, since no later lookup
    // would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root view is not a NexaBoldTextView, this cast throws a ClassCastException.
    NexaBoldTextView tvHowToWin = (NexaBoldTextView) rootView;

    return new ItemHowToWinBinding((NexaBoldTextView) rootView, tvHowToWin);
  }
}
