/*
 * Binds the RelativeLayout root of activity_confirmation to six child views: two buttons, a
 * LinearLayout header, a RelativeLayout image, a material TabLayout and a description text view.
 * inflate builds the tree with the parent's layout params, attaches it only on request, and passes
 * the root to bind. bind fetches each id in turn. It either builds the binding with all six views
 * or throws a NullPointerException naming the first absent id, so a returned instance never holds
 * a null field.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnConfirmed;

  @NonNull
  public final NexaBoldButton btnResend;

  @NonNull
  public final LinearLayout header;

  /**
   * Despite the name, this id maps to a RelativeLayout container, so it is typed and used as one.
   */
  @NonNull
  public final RelativeLayout image;

  /**
   * The typed lookup in bind means the view with id tabs must be a TabLayout; otherwise the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NexaBookTextView tvConfirmationDescription;

  private ActivityConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnConfirmed, @NonNull NexaBoldButton btnResend,
      @NonNull LinearLayout header, @NonNull RelativeLayout image, @NonNull TabLayout tabs,
      @NonNull NexaBookTextView tvConfirmationDescription) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.btnResend = btnResend;
    this.header = header;
    this.image = image;
    this.tabs = tabs;
    this.tvConfirmationDescription = tvConfirmationDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If header and image are both absent, header is reported, because it is checked first.
    missingId: {
      id = R.id.btn_confirmed;
      NexaBoldButton btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      NexaBoldButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tabs;
      // A view with the id tabs that is not a TabLayout fails here with ClassCastException, not
      // with the missing-view exception below.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_description;
      NexaBookTextView tvConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationDescription == null) {
        break missingId;
      }

      // The cast requires the root element of activity_confirmation to be a RelativeLayout.
      return new ActivityConfirmationBinding((RelativeLayout) rootView, btnConfirmed, btnResend,
          header, image, tabs, tvConfirmationDescription);
    }
    // The readable name has the form package:id/entry, for example ending in id/btn_resend when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
