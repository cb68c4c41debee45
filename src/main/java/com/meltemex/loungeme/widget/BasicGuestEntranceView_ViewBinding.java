/*
 * Connects a BasicGuestEntranceView to its price and label views. The constructor finds each
 * required view in the source by id, checks its type, and assigns it to the view's field. unbind
 * clears those fields and refuses a second call.
 */
package com.meltemex.loungeme.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class BasicGuestEntranceView_ViewBinding implements Unbinder {
  private BasicGuestEntranceView target;

  @UiThread
  public BasicGuestEntranceView_ViewBinding(BasicGuestEntranceView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public BasicGuestEntranceView_ViewBinding(BasicGuestEntranceView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NexaBookTextView.class);
    target.tvPriceKindPastUsage = Utils.findRequiredViewAsType(source, R.id.tv_price_kind_past_usage, "field 'tvPriceKindPastUsage'", NexaBookTextView.class);
    target.tvPriceKindPassDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_kind_pass_detail, "field 'tvPriceKindPassDetail'", NexaBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicGuestEntranceView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPriceKindPastUsage = null;
    target.tvPriceKindPassDetail = null;
  }
}
