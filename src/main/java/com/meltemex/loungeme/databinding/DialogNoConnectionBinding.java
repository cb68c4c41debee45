/*
 * Binds the dialog_no_connection layout: a RelativeLayout root with a bold button, btn_okey, and a
 * book-weight message text view, tv_no_connection_message. inflate produces the tree and bind
 * looks up both children by ID. Only when both exist does it call the private constructor, so both
 * public fields are non-null on any returned binding.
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

public final class DialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnOkey;

  @NonNull
  public final NexaBookTextView tvNoConnectionMessage;

  private DialogNoConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnOkey, @NonNull NexaBookTextView tvNoConnectionMessage) {
    this.rootView = rootView;
    this.btnOkey = btnOkey;
    this.tvNoConnectionMessage = tvNoConnectionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // btn_okey is looked up before tv_no_connection_message, so with both absent the error names
    // btn_okey.
    missingId: {
      id = R.id.btn_okey;
      NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      id = R.id.tv_no_connection_message;
      NexaBookTextView tvNoConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionMessage == null) {
        break missingId;
      }

      return new DialogNoConnectionBinding((RelativeLayout) rootView, btnOkey,
          tvNoConnectionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
