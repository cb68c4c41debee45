/*
 * Inflates fragment_not_enough_free_usages and keeps typed references to its two NexaBoldButton
 * actions, the ivSoru image and two header layouts. Inflation always passes through bind, which
 * checks the four children in a fixed order and throws on the first one that is missing.
 * rlNefuHeader is the layout root itself, so getRoot returns that same RelativeLayout.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

public final class FragmentNotEnoughFreeUsagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnBuySingle;

  @NonNull
  public final NexaBoldButton btnChoosePass;

  @NonNull
  public final ImageView ivSoru;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlNefuHeader;

  private FragmentNotEnoughFreeUsagesBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnBuySingle, @NonNull NexaBoldButton btnChoosePass,
      @NonNull ImageView ivSoru, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNefuHeader) {
    this.rootView = rootView;
    this.btnBuySingle = btnBuySingle;
    this.btnChoosePass = btnChoosePass;
    this.ivSoru = ivSoru;
    this.rlHeader = rlHeader;
    this.rlNefuHeader = rlNefuHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotEnoughFreeUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotEnoughFreeUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only when attachToParent is true, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_not_enough_free_usages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotEnoughFreeUsagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_buy_single;
      NexaBoldButton btnBuySingle = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySingle == null) {
        break missingId;
      }

      id = R.id.btn_choose_pass;
      NexaBoldButton btnChoosePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePass == null) {
        break missingId;
      }

      id = R.id.iv_soru;
      ImageView ivSoru = ViewBindings.findChildViewById(rootView, id);
      if (ivSoru == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast directly. A root
      // that is not a RelativeLayout throws ClassCastException here, after all four lookups have
      // passed.
      RelativeLayout rlNefuHeader = (RelativeLayout) rootView;

      return new FragmentNotEnoughFreeUsagesBinding((RelativeLayout) rootView, btnBuySingle,
          btnChoosePass, ivSoru, rlHeader, rlNefuHeader);
    }
    // This line is reached only by a break, with id left at the failed lookup. For example, if
    // btn_buy_single is found but btn_choose_pass is not, the message names btn_choose_pass, and
    // iv_soru and rl_header are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
