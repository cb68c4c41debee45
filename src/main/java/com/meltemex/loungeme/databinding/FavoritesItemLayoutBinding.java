/*
 * Wraps the RelativeLayout root of the favorites_item_layout layout and exposes no child views, so
 * the binding only gives typed access to the root through getRoot(). inflate creates the tree and
 * passes its root to bind, which wraps it.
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

public final class FavoritesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FavoritesItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to create layout params; root is attached below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.favorites_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesItemLayoutBinding bind(@NonNull View rootView) {
    // No child ids are required, so the root is the only thing checked. A null argument, which the
    // annotation marks as invalid but the compiler does not prevent, throws NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FavoritesItemLayoutBinding((RelativeLayout) rootView);
  }
}
