/*
 * Gives typed access to the two child views of the fragmet_single_qr layout and its LinearLayout
 * root. inflate builds the tree and calls bind, which looks up both views by ID and builds an
 * instance only when both exist.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public final class FragmetSingleQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnOk;

  @NonNull
  public final ImageView ivQrBig;

  private FragmetSingleQrBinding(@NonNull LinearLayout rootView, @NonNull NexaBoldButton btnOk,
      @NonNull ImageView ivQrBig) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivQrBig = ivQrBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetSingleQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetSingleQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.fragmet_single_qr, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetSingleQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here to the error path. id names the failing view, and btn_ok is
    // checked first.
    missingId: {
      id = R.id.btn_ok;
      NexaBoldButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_qr_big;
      ImageView ivQrBig = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBig == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmetSingleQrBinding((LinearLayout) rootView, btnOk, ivQrBig);
    }
    // The resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
