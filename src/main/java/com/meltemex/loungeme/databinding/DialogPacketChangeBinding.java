/*
 * Binds the dialog_packet_change layout by collecting its RelativeLayout root, two NexaBoldButton
 * views and one NexaBookTextView into one holder with final fields. inflate builds the view tree
 * and passes its root to bind, and bind can also be called on a tree that was already inflated
 * from this layout. If any required view is absent, bind throws NullPointerException naming that
 * view's resource id. A layout edit that drops or renames an id therefore fails at bind time
 * rather than at the first use of the field.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class DialogPacketChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnChangePacket;

  @NonNull
  public final NexaBoldButton btnClose;

  @NonNull
  public final NexaBookTextView tvMessage;

  private DialogPacketChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnChangePacket, @NonNull NexaBoldButton btnClose,
      @NonNull NexaBookTextView tvMessage) {
    this.rootView = rootView;
    this.btnChangePacket = btnChangePacket;
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPacketChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPacketChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for root from
    // parent without adding it; the addView below attaches only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_packet_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPacketChangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id still holding the view just
    // searched; the return inside runs only once all three views are found.
    missingId: {
      id = R.id.btn_change_packet;
      NexaBoldButton btnChangePacket = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePacket == null) {
        break missingId;
      }

      id = R.id.btn_close;
      NexaBoldButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      NexaBookTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogPacketChangeBinding((RelativeLayout) rootView, btnChangePacket, btnClose,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
