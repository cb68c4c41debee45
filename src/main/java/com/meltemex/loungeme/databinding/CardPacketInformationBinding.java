/*
 * Binds the card_packet_information layout, exposing a button, a CardView, an image and a text
 * view as typed final fields on a LinearLayout root. Both inflate methods pass the new view tree
 * to bind, which resolves the four ids in order. bind builds a binding only when all four views
 * are found, and otherwise throws with the name of the first missing id.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

/**
 * Constructed only by bind through the private constructor, so no field is ever null.
 */
public final class CardPacketInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaBoldButton btnGoPackets;

  @NonNull
  public final CardView cvUyelik;

  @NonNull
  public final ImageView ivClosePacketInfo;

  @NonNull
  public final NexaBoldTextView tvPacketTitle;

  private CardPacketInformationBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldButton btnGoPackets, @NonNull CardView cvUyelik,
      @NonNull ImageView ivClosePacketInfo, @NonNull NexaBoldTextView tvPacketTitle) {
    this.rootView = rootView;
    this.btnGoPackets = btnGoPackets;
    this.cvUyelik = cvUyelik;
    this.ivClosePacketInfo = ivClosePacketInfo;
    this.tvPacketTitle = tvPacketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPacketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPacketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added by the
    // addView below, so parent must not be null then.
    View root = inflater.inflate(R.layout.card_packet_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPacketInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks sets which id is reported: with both iv_close_packet_info and
    // tv_packet_title missing, the loop breaks at iv_close_packet_info and id holds
    // R.id.iv_close_packet_info.
    missingId: {
      id = R.id.btn_go_packets;
      NexaBoldButton btnGoPackets = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPackets == null) {
        break missingId;
      }

      id = R.id.cv_uyelik;
      CardView cvUyelik = ViewBindings.findChildViewById(rootView, id);
      if (cvUyelik == null) {
        break missingId;
      }

      id = R.id.iv_close_packet_info;
      ImageView ivClosePacketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePacketInfo == null) {
        break missingId;
      }

      id = R.id.tv_packet_title;
      NexaBoldTextView tvPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed; a root of another type
      // throws ClassCastException here.
      return new CardPacketInformationBinding((LinearLayout) rootView, btnGoPackets, cvUyelik,
          ivClosePacketInfo, tvPacketTitle);
    }
    // Looks up the full resource name of the failing id so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
