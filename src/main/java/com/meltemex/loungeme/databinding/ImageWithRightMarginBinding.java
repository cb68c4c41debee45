/*
 * Binds image_with_right_margin, a layout whose root is a lone ImageView. getRoot and ivContainer
 * return the same object. bind only checks for null and casts, so no ID lookup can fail.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;

public final class ImageWithRightMarginBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivContainer;

  private ImageWithRightMarginBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivContainer) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithRightMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithRightMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_with_right_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithRightMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivContainer is the root view itself; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivContainer = (ImageView) rootView;

    return new ImageWithRightMarginBinding((ImageView) rootView, ivContainer);
  }
}
