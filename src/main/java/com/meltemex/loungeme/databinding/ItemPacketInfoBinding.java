/*
 * Holds typed references to the views of an item_packet_info layout whose root is a
 * RelativeLayout: a buy button, a card, three images, three containers and three text views of two
 * text view classes. inflate builds the view and delegates to bind. bind finds each of the eleven
 * children by id in a fixed order and either returns a complete binding or throws, naming the
 * first absent id.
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

public final class ItemPacketInfoBinding implements ViewBinding {
  /**
   * Unlike the public fields, this one is not looked up; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnBuy;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLandmark;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * tvBody is a NexaBookTextView, while tvPacketName and tvPrice are NexaBoldTextView. bind
   * assigns found views to these types, so a view of another class under one of these ids fails
   * with ClassCastException at that assignment.
   */
  @NonNull
  public final NexaBookTextView tvBody;

  @NonNull
  public final NexaBoldTextView tvPacketName;

  @NonNull
  public final NexaBoldTextView tvPrice;

  private ItemPacketInfoBinding(@NonNull RelativeLayout rootView, @NonNull NexaBoldButton btnBuy,
      @NonNull CardView cvItem, @NonNull ImageView ivHeader, @NonNull ImageView ivLandmark,
      @NonNull ImageView ivOk, @NonNull LinearLayout llBody, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlHeader, @NonNull NexaBookTextView tvBody,
      @NonNull NexaBoldTextView tvPacketName, @NonNull NexaBoldTextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cvItem = cvItem;
    this.ivHeader = ivHeader;
    this.ivLandmark = ivLandmark;
    this.ivOk = ivOk;
    this.llBody = llBody;
    this.rlFooter = rlFooter;
    this.rlHeader = rlHeader;
    this.tvBody = tvBody;
    this.tvPacketName = tvPacketName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML produce no layout params, so a
    // parent that later adds the view applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can produce fitting layout params;
    // attachToRoot stays false, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_packet_info, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field except the root is found by lookup here; only the root cast can fail with
   * ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ItemPacketInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_buy is checked first, so when several views are missing and btn_buy is among them, the
      // message names btn_buy.
      id = R.id.btn_buy;
      NexaBoldButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      id = R.id.iv_landmark;
      ImageView ivLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ivLandmark == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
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

      id = R.id.tv_price;
      NexaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast matches getRoot's RelativeLayout
      // return type.
      return new ItemPacketInfoBinding((RelativeLayout) rootView, btnBuy, cvItem, ivHeader,
          ivLandmark, ivOk, llBody, rlFooter, rlHeader, tvBody, tvPacketName, tvPrice);
    }
    // Builds the message from the full resource name of the failing id, for example the name for
    // tv_price when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
