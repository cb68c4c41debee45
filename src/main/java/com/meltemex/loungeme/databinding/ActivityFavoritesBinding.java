/*
 * Binds the activity_favorites layout. Inflate builds the view tree and passes its root to bind.
 * Bind finds an ImageView, two LinearLayouts and a RelativeLayout by id and stores them, with the
 * root, in final fields. A missing view stops bind with an exception that names its id.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llGif, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.llContainer = llContainer;
    this.llGif = llGif;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The root
    // is attached by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both gif_container and ll_gif are absent, the message
      // names gif_container.
      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new ActivityFavoritesBinding((RelativeLayout) rootView, gifContainer, llContainer,
          llGif, toolbar);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.meltemex.loungeme:id/ll_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
