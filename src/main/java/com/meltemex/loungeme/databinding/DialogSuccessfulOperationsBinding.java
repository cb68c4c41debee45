/*
 * Binds the dialog_successful_operations layout: a RelativeLayout root with one required
 * NexaBoldButton, btnOkey. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind either returns the holder or throws NullPointerException carrying the resource name
 * of btn_okey when that view cannot be found.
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

public final class DialogSuccessfulOperationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnOkey;

  private DialogSuccessfulOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnOkey) {
    this.rootView = rootView;
    this.btnOkey = btnOkey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfulOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfulOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view joins parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_successful_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfulOperationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Reaching the end of this block means btn_okey was not found, so control falls to the throw
    // with id still set to it.
    missingId: {
      id = R.id.btn_okey;
      NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogSuccessfulOperationsBinding((RelativeLayout) rootView, btnOkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
