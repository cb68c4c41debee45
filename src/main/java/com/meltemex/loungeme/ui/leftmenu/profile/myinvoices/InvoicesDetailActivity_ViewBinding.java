/*
 * Finds the fourteen receipt views of InvoicesDetailActivity in a root view and assigns them to
 * its fields, and clears them again on unbind. Each lookup fails at once if the view is missing or
 * has a different type. unbind may run only once.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.myinvoices;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class InvoicesDetailActivity_ViewBinding implements Unbinder {
  private InvoicesDetailActivity target;

  @UiThread
  public InvoicesDetailActivity_ViewBinding(InvoicesDetailActivity target) {
    // With no root given, the window's decor view is searched, so binding must happen after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesDetailActivity_ViewBinding(InvoicesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or cannot be cast; the quoted field name is used in
    // that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", NexaBoldTextView.class);
    target.tvPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_price_top, "field 'tvPriceTop'", NexaBoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NexaBoldTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", NexaBookTextView.class);
    target.tvTaxAdmin = Utils.findRequiredViewAsType(source, R.id.tv_tax_admin, "field 'tvTaxAdmin'", NexaBookTextView.class);
    target.tvVknNo = Utils.findRequiredViewAsType(source, R.id.tv_vkn_no, "field 'tvVknNo'", NexaBookTextView.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvPriceLounge = Utils.findRequiredViewAsType(source, R.id.tv_price_lounge, "field 'tvPriceLounge'", NexaBoldTextView.class);
    target.tvKdv = Utils.findRequiredViewAsType(source, R.id.tv_kdv, "field 'tvKdv'", NexaBoldTextView.class);
    target.tvPriceKdv = Utils.findRequiredViewAsType(source, R.id.tv_price_kdv, "field 'tvPriceKdv'", NexaBoldTextView.class);
    // llKdv is the only container; it is bound so the whole VAT row can be hidden at once.
    target.llKdv = Utils.findRequiredViewAsType(source, R.id.ll_kdv, "field 'llKdv'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", NexaBoldTextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", NexaBoldTextView.class);
    target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airport_name, "field 'tvAirportName'", NexaBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesDetailActivity target = this.target;
    // A second unbind throws here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views after unbinding.
    target.tvDate = null;
    target.tvPriceTop = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTaxAdmin = null;
    target.tvVknNo = null;
    target.tvLoungeName = null;
    target.tvPriceLounge = null;
    target.tvKdv = null;
    target.tvPriceKdv = null;
    target.llKdv = null;
    target.tvPriceTotal = null;
    target.tvId = null;
    target.tvAirportName = null;
  }
}
