/*
 * Binds the kalan_kullanim_hakki_soluk layout, whose whole content is a single ImageView root, so
 * the binding holds no child fields and bind only checks and casts the root.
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

public final class KalanKullanimHakkiSolukLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private KalanKullanimHakkiSolukLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static KalanKullanimHakkiSolukLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalanKullanimHakkiSolukLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kalan_kullanim_hakki_soluk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalanKullanimHakkiSolukLayoutBinding bind(@NonNull View rootView) {
    // The one check performed, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not an ImageView causes a ClassCastException here.
    return new KalanKullanimHakkiSolukLayoutBinding((ImageView) rootView);
  }
}
