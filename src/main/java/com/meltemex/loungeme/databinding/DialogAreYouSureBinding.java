/*
 * Binds the dialog_are_you_sure layout: a RelativeLayout root with two bold buttons, a book-weight
 * description text view and a bold title text view. inflate produces the tree and delegates to
 * bind, which resolves the four children by ID and alone calls the private constructor. As a
 * result, every public field on a returned binding refers to a found view, and getRoot gives the
 * root for a container.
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

public final class DialogAreYouSureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCancelMembership;

  @NonNull
  public final NexaBoldButton btnClose;

  @NonNull
  public final NexaBookTextView tvDescription;

  @NonNull
  public final NexaBoldTextView tvTitle;

  private DialogAreYouSureBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCancelMembership, @NonNull NexaBoldButton btnClose,
      @NonNull NexaBookTextView tvDescription, @NonNull NexaBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelMembership = btnCancelMembership;
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. A
    // requested attach happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_are_you_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreYouSureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_cancel_membership, btn_close, tv_description, tv_title, with id
    // updated before each. So if both buttons are missing, the exception names
    // btn_cancel_membership.
    missingId: {
      id = R.id.btn_cancel_membership;
      NexaBoldButton btnCancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMembership == null) {
        break missingId;
      }

      id = R.id.btn_close;
      NexaBoldButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      NexaBookTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NexaBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found.
      return new DialogAreYouSureBinding((RelativeLayout) rootView, btnCancelMembership, btnClose,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
