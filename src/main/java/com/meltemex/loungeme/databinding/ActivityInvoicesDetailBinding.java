/*
 * Gives typed access to the activity_invoices_detail layout, whose root is a ScrollView rather
 * than a RelativeLayout. Either inflate overload builds the tree and passes its root to bind. Bind
 * resolves fourteen required children by id in field order and builds the binding only if every
 * lookup succeeds; otherwise it throws with the resource name of the first missing id. Fields are
 * assigned once in the private constructor and are never null afterwards.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public final class ActivityInvoicesDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to that class, and getRoot returns it
   * with this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only container field; the other thirteen fields are text views.
   */
  @NonNull
  public final LinearLayout llKdv;

  @NonNull
  public final NexaBookTextView tvAddress;

  @NonNull
  public final NexaBoldTextView tvAirportName;

  @NonNull
  public final NexaBoldTextView tvDate;

  @NonNull
  public final NexaBoldTextView tvId;

  @NonNull
  public final NexaBoldTextView tvKdv;

  @NonNull
  public final NexaBoldTextView tvLoungeName;

  @NonNull
  public final NexaBoldTextView tvName;

  @NonNull
  public final NexaBoldTextView tvPriceKdv;

  @NonNull
  public final NexaBoldTextView tvPriceLounge;

  @NonNull
  public final NexaBoldTextView tvPriceTop;

  @NonNull
  public final NexaBoldTextView tvPriceTotal;

  @NonNull
  public final NexaBookTextView tvTaxAdmin;

  @NonNull
  public final NexaBookTextView tvVknNo;

  /**
   * Argument order must match the call in bind exactly. Ten parameters are NexaBoldTextView and
   * three are NexaBookTextView, so a swapped pair would compile but put, for example, a total in
   * the field meant for a line price.
   */
  private ActivityInvoicesDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llKdv, @NonNull NexaBookTextView tvAddress,
      @NonNull NexaBoldTextView tvAirportName, @NonNull NexaBoldTextView tvDate,
      @NonNull NexaBoldTextView tvId, @NonNull NexaBoldTextView tvKdv,
      @NonNull NexaBoldTextView tvLoungeName, @NonNull NexaBoldTextView tvName,
      @NonNull NexaBoldTextView tvPriceKdv, @NonNull NexaBoldTextView tvPriceLounge,
      @NonNull NexaBoldTextView tvPriceTop, @NonNull NexaBoldTextView tvPriceTotal,
      @NonNull NexaBookTextView tvTaxAdmin, @NonNull NexaBookTextView tvVknNo) {
    this.rootView = rootView;
    this.llKdv = llKdv;
    this.tvAddress = tvAddress;
    this.tvAirportName = tvAirportName;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvKdv = tvKdv;
    this.tvLoungeName = tvLoungeName;
    this.tvName = tvName;
    this.tvPriceKdv = tvPriceKdv;
    this.tvPriceLounge = tvPriceLounge;
    this.tvPriceTop = tvPriceTop;
    this.tvPriceTotal = tvPriceTotal;
    this.tvTaxAdmin = tvTaxAdmin;
    this.tvVknNo = tvVknNo;
  }

  /**
   * Returns the ScrollView root that bind received; nothing is inflated again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and bind receives the
    // ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invoices_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so with several views absent the exception names the earliest one.
   * For example, if both ll_kdv and tv_price_total are missing, the message names ll_kdv, and
   * fixing that alone makes the next call report tv_price_total.
   */
  @NonNull
  public static ActivityInvoicesDetailBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_kdv;
      LinearLayout llKdv = ViewBindings.findChildViewById(rootView, id);
      if (llKdv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      NexaBookTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_airport_name;
      NexaBoldTextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      NexaBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      NexaBoldTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_kdv;
      NexaBoldTextView tvKdv = ViewBindings.findChildViewById(rootView, id);
      if (tvKdv == null) {
        break missingId;
      }

      // This id is spelled in mixed case, unlike the others, so the layout's id must use exactly
      // that spelling for the lookup to succeed.
      id = R.id.tv_loungeName;
      NexaBoldTextView tvLoungeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      NexaBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_kdv;
      NexaBoldTextView tvPriceKdv = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKdv == null) {
        break missingId;
      }

      id = R.id.tv_price_lounge;
      NexaBoldTextView tvPriceLounge = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLounge == null) {
        break missingId;
      }

      id = R.id.tv_price_top;
      NexaBoldTextView tvPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTop == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      NexaBoldTextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax_admin;
      NexaBookTextView tvTaxAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAdmin == null) {
        break missingId;
      }

      id = R.id.tv_vkn_no;
      NexaBookTextView tvVknNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVknNo == null) {
        break missingId;
      }

      // All fourteen children exist by this point. The cast requires the layout's root to be a
      // ScrollView, or ClassCastException is thrown here.
      return new ActivityInvoicesDetailBinding((ScrollView) rootView, llKdv, tvAddress,
          tvAirportName, tvDate, tvId, tvKdv, tvLoungeName, tvName, tvPriceKdv, tvPriceLounge,
          tvPriceTop, tvPriceTotal, tvTaxAdmin, tvVknNo);
    }
    // Reached only through a break. It converts the id recorded before that break into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
