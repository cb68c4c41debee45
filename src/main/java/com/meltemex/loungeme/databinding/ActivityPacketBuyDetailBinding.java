/*
 * Gives typed access to the eleven views of the activity_packet_buy_detail layout that code needs:
 * a button, an image, three LinearLayout containers, five text views and a plain View. inflate
 * builds the tree, and bind walks the ids in field order, stopping with an exception at the first
 * one that is absent. Only when all eleven are found does the private constructor store them with
 * the RelativeLayout root. Callers then read and fill these fields instead of searching the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityPacketBuyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnBuyPackage;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llPacketDetail;

  /**
   * Typed as LinearLayout; if the layout's rl_container element changes class, this field and its
   * lookup in bind must change with it, or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final NexaBookTextView tvPacketDescription;

  @NonNull
  public final NexaBookTextView tvPacketExplanation;

  @NonNull
  public final NexaBookTextView tvPacketFreeUsages;

  @NonNull
  public final NexaBoldTextView tvPacketName;

  @NonNull
  public final NexaBookTextView tvPacketValidityPeriod;

  /**
   * Held as a plain View, so only View methods such as visibility and click handling are available
   * on it without a cast.
   */
  @NonNull
  public final View vPackageFeatures;

  private ActivityPacketBuyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnBuyPackage, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llPacketDetail,
      @NonNull LinearLayout rlContainer, @NonNull NexaBookTextView tvPacketDescription,
      @NonNull NexaBookTextView tvPacketExplanation, @NonNull NexaBookTextView tvPacketFreeUsages,
      @NonNull NexaBoldTextView tvPacketName, @NonNull NexaBookTextView tvPacketValidityPeriod,
      @NonNull View vPackageFeatures) {
    this.rootView = rootView;
    this.btnBuyPackage = btnBuyPackage;
    this.ivHeader = ivHeader;
    this.llBody = llBody;
    this.llPacketDetail = llPacketDetail;
    this.rlContainer = rlContainer;
    this.tvPacketDescription = tvPacketDescription;
    this.tvPacketExplanation = tvPacketExplanation;
    this.tvPacketFreeUsages = tvPacketFreeUsages;
    this.tvPacketName = tvPacketName;
    this.tvPacketValidityPeriod = tvPacketValidityPeriod;
    this.vPackageFeatures = vPackageFeatures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_packet_buy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketBuyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_buy_package;
      // The element must be a NexaBoldButton or a subclass of it; otherwise the generic lookup's
      // cast throws ClassCastException instead of breaking out.
      NexaBoldButton btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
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

      id = R.id.ll_packet_detail;
      LinearLayout llPacketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPacketDetail == null) {
        break missingId;
      }

      id = R.id.rl_container;
      LinearLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_packet_description;
      NexaBookTextView tvPacketDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketDescription == null) {
        break missingId;
      }

      id = R.id.tv_packet_explanation;
      NexaBookTextView tvPacketExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketExplanation == null) {
        break missingId;
      }

      id = R.id.tv_packet_free_usages;
      NexaBookTextView tvPacketFreeUsages = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketFreeUsages == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      NexaBoldTextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_packet_validity_period;
      NexaBookTextView tvPacketValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketValidityPeriod == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier id is present but v_package_features is absent,
      // id still holds R.id.v_package_features when control leaves the block.
      id = R.id.v_package_features;
      View vPackageFeatures = ViewBindings.findChildViewById(rootView, id);
      if (vPackageFeatures == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so swapping two of the same-typed
      // text views here would still compile but bind the wrong views. The cast needs a
      // RelativeLayout root.
      return new ActivityPacketBuyDetailBinding((RelativeLayout) rootView, btnBuyPackage, ivHeader,
          llBody, llPacketDetail, rlContainer, tvPacketDescription, tvPacketExplanation,
          tvPacketFreeUsages, tvPacketName, tvPacketValidityPeriod, vPackageFeatures);
    }
    // getResourceName returns a package:type/entry name, for example
    // com.meltemex.loungeme:id/v_package_features, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
