/*
 * Holds typed references to the views of the grid_item_layout layout: a card, two image views and
 * a custom text view under a LinearLayout root. Both inflate overloads create the view tree and
 * hand it to bind, which looks up each required child by ID and builds the object, so every public
 * field is set once and never changes. The root LinearLayout is exposed twice, through getRoot()
 * and as llMain.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivFeatureDetail;

  @NonNull
  public final CircleImageView ivFeatureImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NexaBookTextView tvFeatureName;

  private GridItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvIcon,
      @NonNull ImageView ivFeatureDetail, @NonNull CircleImageView ivFeatureImage,
      @NonNull LinearLayout llMain, @NonNull NexaBookTextView tvFeatureName) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivFeatureDetail = ivFeatureDetail;
    this.ivFeatureImage = ivFeatureImage;
    this.llMain = llMain;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters while returning the inflated root itself rather than the parent. Attaching is
    // done just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. For example, if cv_icon exists but
    // iv_feature_detail does not, the thrown message carries the iv_feature_detail resource name.
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_feature_detail;
      ImageView ivFeatureDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureDetail == null) {
        break missingId;
      }

      id = R.id.iv_featureImage;
      CircleImageView ivFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureImage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches rootView itself, so
      // llMain is taken by casting the root. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_featureName;
      NexaBookTextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      return new GridItemLayoutBinding((LinearLayout) rootView, cvIcon, ivFeatureDetail,
          ivFeatureImage, llMain, tvFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
