/*
 * Binds the dialog_alternative_status layout: its RelativeLayout root and a single bold button
 * with ID btn_okey. Both inflate overloads end in bind, which checks for the button and only then
 * constructs the binding, so btnOkey is never null on a returned instance.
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

public final class DialogAlternativeStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnOkey;

  private DialogAlternativeStatusBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAlternativeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlternativeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only. addView below does the
    // attaching, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_alternative_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlternativeStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_okey;
      NexaBoldButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      return new DialogAlternativeStatusBinding((RelativeLayout) rootView, btnOkey);
    }
    // With a single lookup the break can only come from btn_okey, so the exception always reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
