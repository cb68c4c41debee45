/*
 * Binds the update-password screen: the current, new and repeated-new password fields, each with
 * its TextInputLayout, plus the update button. The inflate overloads create the tree and hand it
 * to bind. bind checks all seven ids in a fixed order and throws on the first one that is missing.
 * Callers therefore get either a binding with all seven views present or an exception, never a
 * partly filled instance.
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

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;

/**
 * Holds the required views of R.layout.activity_update_password, whose root is a RelativeLayout.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * The bound root as a RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnUpdatePassword;

  @NonNull
  public final NexaBookEditText etCurrentPassword;

  @NonNull
  public final NexaBookEditText etNewPassword;

  @NonNull
  public final NexaBookEditText etNewPasswordAgain;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordAgain;

  private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnUpdatePassword, @NonNull NexaBookEditText etCurrentPassword,
      @NonNull NexaBookEditText etNewPassword, @NonNull NexaBookEditText etNewPasswordAgain,
      @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextInputLayout tilNewPasswordAgain) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordAgain = tilNewPasswordAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so the view is added once; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw after the block can name it.
    int id;
    // The order is the button, the three edit texts, then the three TextInputLayouts; if
    // et_new_password and til_new_password are both absent, et_new_password is reported because it
    // is checked first.
    missingId: {
      id = R.id.btn_update_password;
      // The generic lookup casts to NexaBoldButton on assignment, so a different view class at
      // this id throws ClassCastException instead of breaking.
      NexaBoldButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      NexaBookEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      NexaBookEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_again;
      NexaBookEditText etNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.til_current_password;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password_again;
      TextInputLayout tilNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordAgain == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a RelativeLayout for
      // the cast.
      return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, btnUpdatePassword,
          etCurrentPassword, etNewPassword, etNewPasswordAgain, tilCurrentPassword, tilNewPassword,
          tilNewPasswordAgain);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
