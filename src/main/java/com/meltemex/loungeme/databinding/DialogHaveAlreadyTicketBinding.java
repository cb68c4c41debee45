/*
 * Binds the dialog_have_already_ticket layout: a RelativeLayout root and one bold button,
 * btn_go_my_passes. Both inflate overloads funnel into bind, which requires the button before it
 * builds the binding through the private constructor.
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

public final class DialogHaveAlreadyTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnGoMyPasses;

  private DialogHaveAlreadyTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnGoMyPasses) {
    this.rootView = rootView;
    this.btnGoMyPasses = btnGoMyPasses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaveAlreadyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaveAlreadyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true. A
    // null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_have_already_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaveAlreadyTicketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the shared throw
    // below, which turns id into its resource name.
    missingId: {
      id = R.id.btn_go_my_passes;
      NexaBoldButton btnGoMyPasses = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMyPasses == null) {
        break missingId;
      }

      return new DialogHaveAlreadyTicketBinding((RelativeLayout) rootView, btnGoMyPasses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
