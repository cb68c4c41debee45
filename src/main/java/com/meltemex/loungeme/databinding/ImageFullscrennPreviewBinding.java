/*
 * Binds the image_fullscrenn_preview layout: a RelativeLayout root, also exposed as
 * rlImagePreview, that holds a ViewPager. inflate builds the tree without letting the inflater
 * attach it and optionally adds it to parent. bind then resolves the pager by ID and throws if it
 * is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.meltemex.loungeme.R;

public final class ImageFullscrennPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlImagePreview;

  private ImageFullscrennPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlImagePreview) {
    this.rootView = rootView;
    this.pager = pager;
    this.rlImagePreview = rlImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullscrennPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullscrennPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout root, not parent, which is
    // the view bind expects to receive.
    View root = inflater.inflate(R.layout.image_fullscrenn_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullscrennPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rlImagePreview and rootView refer to the same object. The root is cast here because
      // findChildViewById does not match the view it is called on.
      RelativeLayout rlImagePreview = (RelativeLayout) rootView;

      return new ImageFullscrennPreviewBinding((RelativeLayout) rootView, pager, rlImagePreview);
    }
    // Reached only through a break, at which point id still holds R.id.pager, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
