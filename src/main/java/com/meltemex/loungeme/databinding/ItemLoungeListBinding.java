/*
 * Gives typed access to the lounge name view of the item_lounge_list layout. Both inflate
 * overloads create the tree and pass its root to bind. bind searches the root's descendants for
 * tv_lounge_name and casts the root to LinearLayout. A missing name view ends in a
 * NullPointerException that names the resource, so no binding is returned without it.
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

public final class ItemLoungeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  private ItemLoungeListBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldTextView tvLoungeName) {
    this.rootView = rootView;
    this.tvLoungeName = tvLoungeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoungeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoungeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but left detached, then added below only on request, so
    // bind always sees the item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lounge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoungeListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Unlike the other bindings, this one sets id only on the failure path. The value the error
      // message needs is the same either way.
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, R.id.tv_lounge_name);
      if (tvLoungeName == null) {
        id = R.id.tv_lounge_name;
        break missingId;
      }

      // The cast runs only after the child is found, so a missing view is reported before a wrong
      // root type would be.
      return new ItemLoungeListBinding((LinearLayout) rootView, tvLoungeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
