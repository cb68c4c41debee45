/*
 * Gives typed access to the image and description views of the item_featured_recycler_view layout.
 * Either inflate overload creates the tree and passes its root to bind. bind finds both children
 * by id among the root's descendants and casts the root to LinearLayout. If a child is missing,
 * bind throws a NullPointerException that names the resource rather than returning a partial
 * binding.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemFeaturedRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoungePrimaryPhoto;

  @NonNull
  public final NexaBookTextView tvLoungeDescription;

  private ItemFeaturedRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoungePrimaryPhoto,
      @NonNull NexaBookTextView tvLoungeDescription) {
    this.rootView = rootView;
    this.ivLoungePrimaryPhoto = ivLoungePrimaryPhoto;
    this.tvLoungeDescription = tvLoungeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams built from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept detached during inflation so that bind receives the item root. If
    // attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both children are absent,
      // only iv_loungePrimaryPhoto is named.
      id = R.id.iv_loungePrimaryPhoto;
      ImageView ivLoungePrimaryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLoungePrimaryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_loungeDescription;
      NexaBookTextView tvLoungeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeDescription == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise a ClassCastException.
      return new ItemFeaturedRecyclerViewBinding((LinearLayout) rootView, ivLoungePrimaryPhoto,
          tvLoungeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
