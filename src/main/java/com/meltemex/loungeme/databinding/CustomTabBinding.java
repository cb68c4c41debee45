/*
 * Wraps the custom_tab layout, a RelativeLayout root with a book-weight text view, a bold text
 * view and a plain View. inflate creates the tree and passes it to bind, which casts the root and
 * finds the three children by ID before calling the private constructor. The root is exposed
 * twice, through getRoot and through rvCustomTabContainer, and both reference the same object.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvCustomTabContainer;

  @NonNull
  public final NexaBookTextView text1;

  @NonNull
  public final NexaBoldTextView text2;

  @NonNull
  public final View vTab;

  private CustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvCustomTabContainer, @NonNull NexaBookTextView text1,
      @NonNull NexaBoldTextView text2, @NonNull View vTab) {
    this.rootView = rootView;
    this.rvCustomTabContainer = rvCustomTabContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.vTab = vTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters without
    // adding the view. addView does the adding next when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the tab container
      RelativeLayout rvCustomTabContainer = (RelativeLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-ID message. The children are then checked in
      // the order text1, text2, v_tab.
      id = R.id.text1;
      NexaBookTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      NexaBoldTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.v_tab;
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      return new CustomTabBinding((RelativeLayout) rootView, rvCustomTabContainer, text1, text2,
          vTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
