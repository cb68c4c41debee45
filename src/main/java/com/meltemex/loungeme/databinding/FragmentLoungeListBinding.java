/*
 * Inflates the fragment_lounge_list layout and keeps typed references to its close image, its
 * RecyclerView, its toolbar and its base layout, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks up each required child by id and builds the
 * object only when all of them are found; otherwise it throws, naming the first id that is
 * missing. The layout root must be a RelativeLayout, because it is both what getRoot returns and
 * llBase.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class FragmentLoungeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same object as the root; bind takes it from rootView and does not search for it.
   */
  @NonNull
  public final RelativeLayout llBase;

  @NonNull
  public final RecyclerView rvPacketLounges;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentLoungeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llBase, @NonNull RecyclerView rvPacketLounges,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBase = llBase;
    this.rvPacketLounges = rvPacketLounges;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoungeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoungeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. Attaching is left to addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_lounge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoungeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is cast and reused. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llBase = (RelativeLayout) rootView;

      id = R.id.rv_packet_lounges;
      RecyclerView rvPacketLounges = ViewBindings.findChildViewById(rootView, id);
      if (rvPacketLounges == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLoungeListBinding((RelativeLayout) rootView, ivClose, llBase,
          rvPacketLounges, toolbar);
    }
    // id still holds the lookup that failed, so a missing toolbar gives a name of the form
    // <package>:id/toolbar, and no lookup after the failed one runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
