/*
 * Binds the item_saved_credit_card layout to two images, a text view and a plain View. Its
 * RelativeLayout root also fills the rlMain field. bind looks up the four children by id, skipping
 * rlMain, and either returns the binding or throws, naming the first missing id.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemSavedCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final NexaBookTextView tvCreditCardNumber;

  /**
   * Typed as plain View, so a view of any class under view_bottom_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemSavedCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivCheck, @NonNull RelativeLayout rlMain,
      @NonNull NexaBookTextView tvCreditCardNumber, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.ivCheck = ivCheck;
    this.rlMain = rlMain;
    this.tvCreditCardNumber = tvCreditCardNumber;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when asked, the explicit addView below does
    // the attaching, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // rlMain comes from the root cast instead of a lookup, so it is never the id reported. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_credit_card_number;
      NexaBookTextView tvCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root reference is passed twice, as rootView and as rlMain.
      return new ItemSavedCreditCardBinding((RelativeLayout) rootView, ivCardIcon, ivCheck, rlMain,
          tvCreditCardNumber, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
