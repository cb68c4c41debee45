/*
 * Gives direct access to the reset-password screen's submit button, password field and its
 * TextInputLayout, an error icon and an error text. A caller either inflates through one of the
 * inflate overloads or hands an existing tree to bind. In both cases bind checks the five ids in a
 * fixed order and throws on the first one missing. As a result, a returned binding always holds
 * all five views.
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

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

/**
 * Holds the required views of R.layout.activity_reset_password, whose root is a RelativeLayout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores it as a RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnSubmit;

  @NonNull
  public final NexaBookEditText etPassword;

  @NonNull
  public final ImageView ivErrorPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final NexaBookTextView tvErrorResetPassword;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnSubmit, @NonNull NexaBookEditText etPassword,
      @NonNull ImageView ivErrorPassword, @NonNull TextInputLayout tilPassword,
      @NonNull NexaBookTextView tvErrorResetPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.ivErrorPassword = ivErrorPassword;
    this.tilPassword = tilPassword;
    this.tvErrorResetPassword = tvErrorResetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failing lookup is still readable after a
    // break.
    int id;
    // Each of the five lookups either yields a view or breaks to the throw; for example, if only
    // iv_error_password is absent, btn_submit and et_password pass and the error names
    // iv_error_password.
    missingId: {
      id = R.id.btn_submit;
      NexaBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      NexaBookEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_error_password;
      ImageView ivErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPassword == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_reset_password;
      NexaBookTextView tvErrorResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorResetPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the layout root is not a
      // RelativeLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnSubmit, etPassword,
          ivErrorPassword, tilPassword, tvErrorResetPassword);
    }
    // Builds the reported name from the resources of the bound view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
