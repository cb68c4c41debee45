/*
 * Inflates fragment_membership_detail_dialog and keeps typed references to its LinearLayout root
 * and its llKalanKullanim child. Both inflate overloads end in bind, which needs that one child to
 * be present and the root to be a LinearLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;

public final class FragmentMembershipDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKalanKullanim;

  private FragmentMembershipDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKalanKullanim) {
    this.rootView = rootView;
    this.llKalanKullanim = llKalanKullanim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView only when attachToParent is true, so the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_membership_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipDetailDialogBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain null check is enough here. The message carries the
    // id's resource name, of the form <package>:id/ll_kalan_kullanim.
    int id = R.id.ll_kalan_kullanim;
    LinearLayout llKalanKullanim = ViewBindings.findChildViewById(rootView, id);
    if (llKalanKullanim == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new FragmentMembershipDetailDialogBinding((LinearLayout) rootView, llKalanKullanim);
  }
}
