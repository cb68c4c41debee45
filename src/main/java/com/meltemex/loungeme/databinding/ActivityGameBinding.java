/*
 * Gives typed access to the activity_game layout. Bind finds four child views by id and uses the
 * root itself for rlGame. Both inflate overloads end in bind, which throws as soon as a required
 * child is absent, naming its id.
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

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTapPlane;

  @NonNull
  public final LinearLayout llStartContainer;

  @NonNull
  public final RelativeLayout rlGame;

  /**
   * Argument order must match the call in bind: three parameters are ImageView, so swapping two of
   * them would compile but bind the wrong views.
   */
  private ActivityGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivTapPlane,
      @NonNull LinearLayout llStartContainer, @NonNull RelativeLayout rlGame) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.ivClose = ivClose;
    this.ivTapPlane = ivTapPlane;
    this.llStartContainer = llStartContainer;
    this.rlGame = rlGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tap_plane;
      ImageView ivTapPlane = ViewBindings.findChildViewById(rootView, id);
      if (ivTapPlane == null) {
        break missingId;
      }

      id = R.id.ll_start_container;
      LinearLayout llStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStartContainer == null) {
        break missingId;
      }


      // rlGame is bound to the root view itself rather than looked up, so it needs no null check,
      // and rlGame and getRoot return the same object.
      RelativeLayout rlGame = (RelativeLayout) rootView;

      return new ActivityGameBinding((RelativeLayout) rootView, gifContainer, ivClose, ivTapPlane,
          llStartContainer, rlGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
