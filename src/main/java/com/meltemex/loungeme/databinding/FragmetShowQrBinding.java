/*
 * Gives typed access to the views of the fragmet_show_qr layout, whose root is a LinearLayout.
 * inflate builds the tree and calls bind, which finds four child views by ID and passes them to
 * the private constructor together with the root. The root serves both as the binding's root and
 * as llBigQrContainer. A missing ID ends bind with a NullPointerException naming it.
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
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public final class FragmetShowQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnOk;

  @NonNull
  public final NexaBoldButton btnPaylas;

  @NonNull
  public final ImageView ivQrBig;

  /**
   * The same object as rootView. It never comes from an ID lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llBigQrContainer;

  @NonNull
  public final CardoBoldTextView tvPnrBig;

  private FragmetShowQrBinding(@NonNull LinearLayout rootView, @NonNull NexaBoldButton btnOk,
      @NonNull NexaBoldButton btnPaylas, @NonNull ImageView ivQrBig,
      @NonNull LinearLayout llBigQrContainer, @NonNull CardoBoldTextView tvPnrBig) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPaylas = btnPaylas;
    this.ivQrBig = ivQrBig;
    this.llBigQrContainer = llBigQrContainer;
    this.tvPnrBig = tvPnrBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root; a parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragmet_show_qr, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetShowQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code, and id still holds the failed
    // ID.
    missingId: {
      id = R.id.btn_ok;
      // Returns null when nothing under rootView has this ID. A view of another class with the ID
      // throws ClassCastException on assignment.
      NexaBoldButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_paylas;
      NexaBoldButton btnPaylas = ViewBindings.findChildViewById(rootView, id);
      if (btnPaylas == null) {
        break missingId;
      }

      id = R.id.iv_qr_big;
      ImageView ivQrBig = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBig == null) {
        break missingId;
      }

      // The root layout is itself the big QR container.
      LinearLayout llBigQrContainer = (LinearLayout) rootView;

      id = R.id.tv_pnr_big;
      CardoBoldTextView tvPnrBig = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrBig == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new FragmetShowQrBinding((LinearLayout) rootView, btnOk, btnPaylas, ivQrBig,
          llBigQrContainer, tvPnrBig);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
