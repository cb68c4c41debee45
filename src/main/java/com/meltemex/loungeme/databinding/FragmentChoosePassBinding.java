/*
 * Binds the fragment_choose_pass layout: a RelativeLayout root containing a cancel button, two
 * ImageViews, a LinearLayout, a RecyclerView and a header text view. inflate creates the tree and
 * passes the root to bind. bind searches for six ids in a fixed order and builds a holder with
 * final fields, so callers reach each view directly. The first id not found stops the search and
 * throws NullPointerException with that id's resource name.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class FragmentChoosePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnCancelPass;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final RecyclerView rvPopupMypasses;

  @NonNull
  public final NexaBookTextView tvHeader;

  /**
   * Private, so instances come only from bind, after each child argument has been found non-null.
   */
  private FragmentChoosePassBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnCancelPass, @NonNull ImageView gifContainer,
      @NonNull ImageView ivClose, @NonNull LinearLayout llGif,
      @NonNull RecyclerView rvPopupMypasses, @NonNull NexaBookTextView tvHeader) {
    this.rootView = rootView;
    this.btnCancelPass = btnCancelPass;
    this.gifContainer = gifContainer;
    this.ivClose = ivClose;
    this.llGif = llGif;
    this.rvPopupMypasses = rvPopupMypasses;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // As an example, if iv_close is missing, btn_cancel_pass and gif_container have already been
    // found and id holds R.id.iv_close when the break runs. The message then names iv_close, and
    // ll_gif, rv_popup_mypasses and tv_header are never searched.
    missingId: {
      id = R.id.btn_cancel_pass;
      NexaBoldButton btnCancelPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPass == null) {
        break missingId;
      }

      id = R.id.gif_container;
      ImageView gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_gif;
      LinearLayout llGif = ViewBindings.findChildViewById(rootView, id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.rv_popup_mypasses;
      // Only the view's presence and type are checked here; no adapter or layout manager is set.
      RecyclerView rvPopupMypasses = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupMypasses == null) {
        break missingId;
      }

      id = R.id.tv_header;
      NexaBookTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentChoosePassBinding((RelativeLayout) rootView, btnCancelPass, gifContainer,
          ivClose, llGif, rvPopupMypasses, tvHeader);
    }
    // getResourceName turns id into the form package:type/entry, so the message names the view
    // that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
