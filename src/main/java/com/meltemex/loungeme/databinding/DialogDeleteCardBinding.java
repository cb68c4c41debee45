/*
 * Binds the dialog_delete_card layout, a RelativeLayout root with two bold buttons, btn_close and
 * btn_delete_card. inflate creates the tree and passes it to bind, which finds both buttons before
 * calling the private constructor, so neither field is null on a returned binding.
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

public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnClose;

  @NonNull
  public final NexaBoldButton btnDeleteCard;

  private DialogDeleteCardBinding(@NonNull RelativeLayout rootView, @NonNull NexaBoldButton btnClose,
      @NonNull NexaBoldButton btnDeleteCard) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeleteCard = btnDeleteCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is the separate addView step, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
    int id;
    // btn_close is checked first, so when both buttons are missing the exception names btn_close.
    // id always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btn_close;
      NexaBoldButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete_card;
      NexaBoldButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      return new DialogDeleteCardBinding((RelativeLayout) rootView, btnClose, btnDeleteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
