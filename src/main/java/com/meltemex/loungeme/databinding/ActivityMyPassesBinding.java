/*
 * Connects the activity_my_passes layout to code through typed fields for its gif_container image,
 * ll_gif container, pass list and toolbar. inflate creates the tree from the layout resource and
 * passes it to bind. bind does the id lookups in field order and builds the object only when all
 * four are found, so one failed lookup ends the whole binding with an exception.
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

public final class ActivityMyPassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvMyPasses;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityMyPassesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvMyPasses, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.llGif = llGif;
    this.rvMyPasses = rvMyPasses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params that
    // match the parent. addView then attaches it only when asked, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_my_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPassesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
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

      id = R.id.rv_myPasses;
      RecyclerView rvMyPasses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPasses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The views are passed in constructor order, matching the fields, and the root cast needs a
      // RelativeLayout root.
      return new ActivityMyPassesBinding((RelativeLayout) rootView, gifContainer, llGif,
          rvMyPasses, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
