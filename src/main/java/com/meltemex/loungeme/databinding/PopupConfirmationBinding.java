/*
 * Wraps popup_confirmation, a layout whose RelativeLayout root is exposed both through getRoot and
 * as rlConfirmation. inflate builds the view and passes it to bind, which rejects a null root and
 * casts it.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltemex.loungeme.R;

public final class PopupConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlConfirmation;

  private PopupConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlConfirmation) {
    this.rootView = rootView;
    this.rlConfirmation = rlConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the popup root. A true attachToParent adds it with addView and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlConfirmation is the root itself, not a child, so both fields point at one view. A root of
    // another type throws ClassCastException here.
    RelativeLayout rlConfirmation = (RelativeLayout) rootView;

    return new PopupConfirmationBinding((RelativeLayout) rootView, rlConfirmation);
  }
}
