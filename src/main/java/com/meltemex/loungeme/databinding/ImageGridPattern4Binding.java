/*
 * Binds image_grid_pattern_4: a GridLayout root holding four ImageViews named one through four.
 * bind looks them up in the order four, one, three, two and stops at the first that is missing. It
 * builds the binding only when all four are found, and both inflate overloads end in bind.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ImageGridPattern4Binding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageView four;

  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView two;

  private ImageGridPattern4Binding(@NonNull GridLayout rootView, @NonNull ImageView four,
      @NonNull ImageView one, @NonNull ImageView three, @NonNull ImageView two) {
    this.rootView = rootView;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridPattern4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridPattern4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_grid_pattern_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridPattern4Binding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, the error message names the first missing view
    // in lookup order. For instance, if both one and two were absent, only one would be reported:
    // four is found, one is checked next and fails, and the break skips the rest.
    missingId: {
      id = R.id.four;
      ImageView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order (four, one, three, two). Since all four
      // are ImageViews, swapping two of them would still compile but would bind the wrong views.
      return new ImageGridPattern4Binding((GridLayout) rootView, four, one, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
