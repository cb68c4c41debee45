/*
 * Wraps the item_single_bite layout so callers reach its eight child views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the tree and pass it to bind, which
 * finds each child by id in a fixed order and either builds the binding or throws on the first one
 * it cannot find. Every field then points into the same tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemSingleBiteBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned by getRoot as the concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnLoginSingleItem;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final NexaBookTextView tvBody;

  @NonNull
  public final NexaBoldTextView tvPacketName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemSingleBiteBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnLoginSingleItem, @NonNull CardView cvItem,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llBody, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlHeader, @NonNull NexaBookTextView tvBody,
      @NonNull NexaBoldTextView tvPacketName) {
    this.rootView = rootView;
    this.btnLoginSingleItem = btnLoginSingleItem;
    this.cvItem = cvItem;
    this.ivHeader = ivHeader;
    this.llBody = llBody;
    this.rlFooter = rlFooter;
    this.rlHeader = rlHeader;
    this.tvBody = tvBody;
    this.tvPacketName = tvPacketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes have nothing to build layout params from
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemSingleBiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; attaching, if requested, is done on the next line.
    View root = inflater.inflate(R.layout.item_single_bite, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view and checks ids in declaration order, so if both cv_item and
   * tv_body are absent the message names cv_item.
   */
  @NonNull
  public static ItemSingleBiteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_login_single_item;
      NexaBoldButton btnLoginSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSingleItem == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      NexaBookTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      NexaBoldTextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemSingleBiteBinding((RelativeLayout) rootView, btnLoginSingleItem, cvItem,
          ivHeader, llBody, rlFooter, rlHeader, tvBody, tvPacketName);
    }
    // id holds the value set just before the failing lookup, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
