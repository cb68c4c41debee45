/*
 * Gives typed, non-null access to four views of the activity_past_usages layout, an ImageView, a
 * LinearLayout, a RecyclerView and a RelativeLayout toolbar, under a RelativeLayout root. The
 * inflate overloads build the view tree and pass its root to bind. bind finds each view by id and
 * either constructs the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class ActivityPastUsagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvPastUsages;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityPastUsagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvPastUsages, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.llGif = llGif;
    this.rvPastUsages = rvPastUsages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; passing false makes the inflater
    // return the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_past_usages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastUsagesBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and falls through to the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.rv_pastUsages;
      RecyclerView rvPastUsages = ViewBindings.findChildViewById(rootView, id);
      if (rvPastUsages == null) {
        break missingId;
      }

      // The same toolbar id appears in other bindings here, but the search is confined to this
      // root, so only this layout's toolbar is found.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout.
      return new ActivityPastUsagesBinding((RelativeLayout) rootView, gifContainer, llGif,
          rvPastUsages, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
