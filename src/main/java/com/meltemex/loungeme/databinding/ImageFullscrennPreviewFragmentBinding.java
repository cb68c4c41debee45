/*
 * Binds image_fullscrenn_preview_fragment: a RelativeLayout root with a single ImageView. inflate
 * creates the tree and optionally adds it to parent. bind finds the ImageView among the root's
 * descendants and builds the binding, or throws NullPointerException naming the missing ID.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ImageFullscrennPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePreviewFragment;

  private ImageFullscrennPreviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePreviewFragment) {
    this.rootView = rootView;
    this.imagePreviewFragment = imagePreviewFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullscrennPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullscrennPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and parent only supplies
    // layout parameters. parent must be non-null if attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.image_fullscrenn_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullscrennPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_preview_fragment;
      ImageView imagePreviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImageFullscrennPreviewFragmentBinding((RelativeLayout) rootView,
          imagePreviewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
