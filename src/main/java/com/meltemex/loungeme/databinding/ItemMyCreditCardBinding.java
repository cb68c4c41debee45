/*
 * Gives typed access to the views of the item_my_credit_card layout: a default checkbox, a card
 * container, two icons, two relative layouts and the card number text. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up seven descendants by id in
 * declaration order and uses the LinearLayout root for rlActiveUsage. The first absent child stops
 * binding with a NullPointerException that names its resource, so a returned binding never holds a
 * null view. All references are final after the private constructor.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;

public final class ItemMyCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NexaRegularCheckBox cbDefault;

  @NonNull
  public final CardView cvCardInfo;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is the root LinearLayout, not a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlActiveUsage;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NexaBookTextView tvCardNumber;

  private ItemMyCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull NexaRegularCheckBox cbDefault, @NonNull CardView cvCardInfo,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivDelete,
      @NonNull LinearLayout rlActiveUsage, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlTop, @NonNull NexaBookTextView tvCardNumber) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.cvCardInfo = cvCardInfo;
    this.ivCardIcon = ivCardIcon;
    this.ivDelete = ivDelete;
    this.rlActiveUsage = rlActiveUsage;
    this.rlDelete = rlDelete;
    this.rlTop = rlTop;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated against parent for LayoutParams but not attached. bind then always
    // receives this root. A true attachToParent with a null parent cannot be handled.
    View root = inflater.inflate(R.layout.item_my_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreditCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The order of checks decides the error. If, for example, cv_card_info and tv_card_number
      // are both missing, id still holds cv_card_info when the block exits, and only that name is
      // reported.
      id = R.id.cb_default;
      NexaRegularCheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.cv_card_info;
      CardView cvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCardInfo == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This is the only root cast that happens before all lookups finish. A root that is not a
      // LinearLayout throws a ClassCastException even if rl_delete, rl_top or tv_card_number is
      // also missing.
      LinearLayout rlActiveUsage = (LinearLayout) rootView;

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      NexaBookTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as rlActiveUsage, because both refer to
      // the same view.
      return new ItemMyCreditCardBinding((LinearLayout) rootView, cbDefault, cvCardInfo, ivCardIcon,
          ivDelete, rlActiveUsage, rlDelete, rlTop, tvCardNumber);
    }
    // getResourceName gives the package:type/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
