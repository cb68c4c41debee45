/*
 * Wraps an inflated spinner item whose single view is a NexaBookTextView, exposing it both as the
 * root and as text1. The inflate methods build the view from R.layout.my_simple_spinner_item and
 * hand it to bind, which rejects a null root and casts it.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class MySimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final NexaBookTextView rootView;

  @NonNull
  public final NexaBookTextView text1;

  private MySimpleSpinnerItemBinding(@NonNull NexaBookTextView rootView,
      @NonNull NexaBookTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public NexaBookTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.my_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySimpleSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so text1 and getRoot() return the same object. A root of
    // another type fails this cast with ClassCastException.
    NexaBookTextView text1 = (NexaBookTextView) rootView;

    return new MySimpleSpinnerItemBinding((NexaBookTextView) rootView, text1);
  }
}
