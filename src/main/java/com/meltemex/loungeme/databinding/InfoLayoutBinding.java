/*
 * Binds info_layout: a ConstraintLayout root holding a bold button, a title text view and an
 * AppCompatTextView body. inflate builds the tree and hands it to bind, which resolves
 * btn_understand_info, tv_info and tv_info_title in that order among the root's descendants. The
 * binding is built only when all three exist; otherwise bind throws NullPointerException naming
 * the first ID not found.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NexaBoldButton btnUnderstandInfo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final NexaBoldTextView tvInfoTitle;

  private InfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NexaBoldButton btnUnderstandInfo, @NonNull AppCompatTextView tvInfo,
      @NonNull NexaBoldTextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnUnderstandInfo = btnUnderstandInfo;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
    // Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out with id set to the ID
    // just searched. So if tv_info is missing, the message names tv_info and tv_info_title is
    // never searched.
    missingId: {
      id = R.id.btn_understand_info;
      NexaBoldButton btnUnderstandInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstandInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      NexaBoldTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new InfoLayoutBinding((ConstraintLayout) rootView, btnUnderstandInfo, tvInfo,
          tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
