/*
 * Binds the update-photo screen: a circular profile image, a continue button, a text view stored
 * as btnPhotoShoot, a toolbar layout and a title. Both inflate overloads inflate the layout and
 * return bind's result. bind finds the five ids in order and throws a NullPointerException naming
 * the first absent one, so every field of a returned binding is set.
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

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the required views of R.layout.activity_update_photo, whose root is a RelativeLayout.
 */
public final class ActivityUpdatePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnPhotoContinue;

  /**
   * Typed as NexaBookTextView, so the view at btn_photo_shoot must be that class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final NexaBookTextView btnPhotoShoot;

  @NonNull
  public final CircleImageView ivEditProfilePhoto;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBoldTextView tvTitle;

  private ActivityUpdatePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnPhotoContinue, @NonNull NexaBookTextView btnPhotoShoot,
      @NonNull CircleImageView ivEditProfilePhoto, @NonNull RelativeLayout toolbar,
      @NonNull NexaBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnPhotoContinue = btnPhotoContinue;
    this.btnPhotoShoot = btnPhotoShoot;
    this.ivEditProfilePhoto = ivEditProfilePhoto;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation; addView below attaches the view when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_photo_continue, btn_photo_shoot, iv_edit_profile_photo, toolbar, tv_title; a
    // null at any point breaks here with id set to that entry.
    missingId: {
      id = R.id.btn_photo_continue;
      NexaBoldButton btnPhotoContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoContinue == null) {
        break missingId;
      }

      id = R.id.btn_photo_shoot;
      NexaBookTextView btnPhotoShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoShoot == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile_photo;
      CircleImageView ivEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityUpdatePhotoBinding((RelativeLayout) rootView, btnPhotoContinue,
          btnPhotoShoot, ivEditProfilePhoto, toolbar, tvTitle);
    }
    // The resource name of the id that broke out becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
