/*
 * Binds item_box_container, whose root LinearLayout is also the only named view,
 * llHorizontalContainer. inflate creates the tree and passes it to bind, which rejects null and
 * casts the root. There are no child lookups, so bind cannot fail on a missing ID.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;

public final class ItemBoxContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHorizontalContainer;

  private ItemBoxContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHorizontalContainer) {
    this.rootView = rootView;
    this.llHorizontalContainer = llHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated LinearLayout is returned, not parent, so the cast in
    // bind applies to the layout root.
    View root = inflater.inflate(R.layout.item_box_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; the root must be a LinearLayout or this cast throws
    // ClassCastException.
    LinearLayout llHorizontalContainer = (LinearLayout) rootView;

    return new ItemBoxContainerBinding((LinearLayout) rootView, llHorizontalContainer);
  }
}
