/*
 * Binds the fragment_active_are_you_sure layout: two required NexaBoldButton views,
 * btnContinueAddGuest and btnDismiss, plus rlNefuHeader, which is the RelativeLayout root itself
 * rather than a child. inflate creates the view tree, attaches it on request and calls bind. bind
 * looks up the two button ids in that order and builds the holder. A missing button throws
 * NullPointerException with its resource name, so btn_dismiss is never searched when
 * btn_continue_add_guest is absent.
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

public final class FragmentActiveAreYouSureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnContinueAddGuest;

  @NonNull
  public final NexaBoldButton btnDismiss;

  /**
   * Refers to the same object as rootView, so setting a property on it also changes the view
   * returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlNefuHeader;

  private FragmentActiveAreYouSureBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnContinueAddGuest, @NonNull NexaBoldButton btnDismiss,
      @NonNull RelativeLayout rlNefuHeader) {
    this.rootView = rootView;
    this.btnContinueAddGuest = btnContinueAddGuest;
    this.btnDismiss = btnDismiss;
    this.rlNefuHeader = rlNefuHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveAreYouSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveAreYouSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; parent must be non-null when attachToParent
    // is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_active_are_you_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveAreYouSureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id still naming the button just searched.
    missingId: {
      id = R.id.btn_continue_add_guest;
      NexaBoldButton btnContinueAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      NexaBoldButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // This is the root cast to RelativeLayout, not a lookup; it throws ClassCastException if the
      // layout's root has another type.
      RelativeLayout rlNefuHeader = (RelativeLayout) rootView;

      return new FragmentActiveAreYouSureBinding((RelativeLayout) rootView, btnContinueAddGuest,
          btnDismiss, rlNefuHeader);
    }
    // getResourceName gives the form package:type/entry, so a missing dismiss button produces a
    // message ending in ":id/btn_dismiss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
