/*
 * Gives typed access to the views of the item_multi_login layout: a circular profile image, a tick
 * image and an email text view, all inside a RelativeLayout root. Both inflate overloads build the
 * tree and hand its root to bind. bind looks up the three children by id in a fixed order and
 * reuses the root as rlMain. The first missing child ends binding with a NullPointerException that
 * names its resource, so every returned binding has all five references set.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMultiLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ImageView ivTick;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final NexaBookTextView tvEmail;

  private ItemMultiLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivProfilePic, @NonNull ImageView ivTick,
      @NonNull RelativeLayout rlMain, @NonNull NexaBookTextView tvEmail) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivTick = ivTick;
    this.rlMain = rlMain;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while detached gives LayoutParams that fit the container. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_multi_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLoginBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both iv_ProfilePic and tv_email are absent, only
      // iv_ProfilePic appears in the message.
      id = R.id.iv_ProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so no id check applies. If the root is not a
      // RelativeLayout, it throws a ClassCastException here, before tv_email is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_email;
      NexaBookTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ItemMultiLoginBinding((RelativeLayout) rootView, ivProfilePic, ivTick, rlMain,
          tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
