/*
 * Wraps the dialog_add_card_success layout, a RelativeLayout root with one bold button, btn_okey.
 * inflate builds the view tree and bind looks up the button, so the private constructor only
 * receives a found view and getRoot returns the inflated root.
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

public final class DialogAddCardSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnOkey;

  private DialogAddCardSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent from which to take layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_card_success, parent, false);
    // Attaching is separate from inflation. A true attachToParent needs a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_okey;
      NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      return new DialogAddCardSuccessBinding((RelativeLayout) rootView, btnOkey);
    }
    // Only reached when btn_okey is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
