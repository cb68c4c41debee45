/*
 * Wraps the custom_spinner layout, whose LinearLayout root contains a CardView, two ImageViews and
 * a CustomSpinner. inflate builds the tree from the layout and hands it to bind. bind resolves the
 * four children by ID and is the only caller of the private constructor, so a returned binding
 * always has every view. getRoot gives the root that callers attach or set as content.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.main.CustomSpinner;

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSpinner;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTerminalIcon;

  @NonNull
  public final CustomSpinner spinner;

  private CustomSpinnerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSpinner,
      @NonNull ImageView ivArrow, @NonNull ImageView ivTerminalIcon, @NonNull CustomSpinner spinner) {
    this.rootView = rootView;
    this.cvSpinner = cvSpinner;
    this.ivArrow = ivArrow;
    this.ivTerminalIcon = ivTerminalIcon;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, nothing is attached and no container layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw below, with id still
    // holding the ID that failed. For example, id is R.id.iv_arrow if the card was found but the
    // arrow was not.
    missingId: {
      id = R.id.cv_spinner;
      CardView cvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cvSpinner == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_terminal_icon;
      ImageView ivTerminalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminalIcon == null) {
        break missingId;
      }

      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new CustomSpinnerBinding((LinearLayout) rootView, cvSpinner, ivArrow, ivTerminalIcon,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
