/*
 * Connects a CustomFeaturesAndAmenitiesItem to its five child views by id and later releases them.
 * The constructor looks up each id under the source view and casts it to the field's type. If a
 * view is missing or of another type, it fails with an exception that names the field. unbind can
 * run only once, and it drops both the target and every field reference.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomFeaturesAndAmenitiesItem_ViewBinding implements Unbinder {
  private CustomFeaturesAndAmenitiesItem target;

  public CustomFeaturesAndAmenitiesItem_ViewBinding(CustomFeaturesAndAmenitiesItem target) {
    // Uses the item itself as the search root, for when the view binds its own inflated children.
    this(target, target);
  }

  public CustomFeaturesAndAmenitiesItem_ViewBinding(CustomFeaturesAndAmenitiesItem target,
      View source) {
    this.target = target;

    target.iv_featureImage = Utils.findRequiredViewAsType(source, R.id.iv_featureImage, "field 'iv_featureImage'", CircleImageView.class);
    target.cvIcon = Utils.findRequiredViewAsType(source, R.id.cv_icon, "field 'cvIcon'", CardView.class);
    target.iv_featureDetail = Utils.findRequiredViewAsType(source, R.id.iv_feature_detail, "field 'iv_featureDetail'", ImageView.class);
    target.tv_featureName = Utils.findRequiredViewAsType(source, R.id.tv_featureName, "field 'tv_featureName'", NexaBookTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomFeaturesAndAmenitiesItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_featureImage = null;
    target.cvIcon = null;
    target.iv_featureDetail = null;
    target.tv_featureName = null;
    target.llMain = null;
  }
}
