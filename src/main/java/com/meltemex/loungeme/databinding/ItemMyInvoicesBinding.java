/*
 * Gives typed access to the views of the item_my_invoices layout: a card container, two images, an
 * indicator layout and five text views inside a RelativeLayout root. Both inflate overloads build
 * the tree and pass its root to bind. bind finds nine descendants by id, one after another, and
 * only after all of them succeed does it cast the root and construct the binding. If any lookup
 * returns null, binding ends with a NullPointerException that names the first missing id. A
 * returned object therefore holds ten non-null, final references.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ItemMyInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivBelirtec;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout rlCardIndicator;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBoldTextView tvDate;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBoldTextView tvPrice;

  @NonNull
  public final NexaBookTextView tvReason;

  private ItemMyInvoicesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivBelirtec, @NonNull ImageView ivShadow,
      @NonNull RelativeLayout rlCardIndicator, @NonNull NexaBoldTextView tvAirportName,
      @NonNull NexaBoldTextView tvDate, @NonNull NexaBoldTextView tvLoungeName,
      @NonNull NexaBoldTextView tvPrice, @NonNull NexaBookTextView tvReason) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivBelirtec = ivBelirtec;
    this.ivShadow = ivShadow;
    this.rlCardIndicator = rlCardIndicator;
    this.tvAirportName = tvAirportName;
    this.tvDate = tvDate;
    this.tvLoungeName = tvLoungeName;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for LayoutParams but stays detached until the explicit
    // addView below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvoicesBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Every lookup sets id before searching, so when the block exits, id names the view that
      // failed. For example, if tv_date and tv_price are both missing, the checks stop at tv_date
      // and only tv_date is reported.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_belirtec;
      ImageView ivBelirtec = ViewBindings.findChildViewById(rootView, id);
      if (ivBelirtec == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rl_card_indicator;
      RelativeLayout rlCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlCardIndicator == null) {
        break missingId;
      }

      // Lookups use findChildViewById, which searches the root's descendants, so these views may
      // sit at any depth under the root.
      id = R.id.tv_airportName;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      NexaBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NexaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      NexaBookTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups succeed. A wrong root
      // type therefore surfaces as a ClassCastException only when no child is missing.
      return new ItemMyInvoicesBinding((RelativeLayout) rootView, cvItem, ivBelirtec, ivShadow,
          rlCardIndicator, tvAirportName, tvDate, tvLoungeName, tvPrice, tvReason);
    }
    // This is reached only through a break, so id always holds one of the nine ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
