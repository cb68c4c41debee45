/*
 * Binds the dialog_message_sent_successfully layout, whose RelativeLayout root holds one bold
 * button with ID btn_okey. inflate builds the tree and bind confirms the button is present before
 * the private constructor runs, so getRoot and btnOkey are both set on every returned binding.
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

public final class DialogMessageSentSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnOkey;

  private DialogMessageSentSuccessfullyBinding(@NonNull RelativeLayout rootView,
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
  public static DialogMessageSentSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageSentSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Adding to it is the separate step
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_sent_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSentSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_okey;
      NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type would throw ClassCastException
      // here.
      return new DialogMessageSentSuccessfullyBinding((RelativeLayout) rootView, btnOkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
