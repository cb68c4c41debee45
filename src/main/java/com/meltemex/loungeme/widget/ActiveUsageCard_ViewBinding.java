/*
 * Connects an ActiveUsageCard to its views and share-icon click. The constructor looks up each
 * required view in the source by id, casts it, and stores it in the card's field. It also attaches
 * a click listener to the share icon that calls onShareClick. unbind clears those fields and the
 * listener, and it can run only once per binding.
 */
package com.meltemex.loungeme.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class ActiveUsageCard_ViewBinding implements Unbinder {
  private ActiveUsageCard target;

  /**
   * Keeps the share view so unbind can remove its listener after the card's fields are cleared.
   */
  private View view7f080241;

  @UiThread
  public ActiveUsageCard_ViewBinding(ActiveUsageCard target) {
    // Uses the card itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public ActiveUsageCard_ViewBinding(final ActiveUsageCard target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class.
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adultCount, "field 'tvAdultCount'", NexaBookTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", NexaBookTextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", NexaBoldButton.class);
    target.btnAddGuest = Utils.findRequiredViewAsType(source, R.id.btn_add_guest, "field 'btnAddGuest'", NexaBoldButton.class);
    target.rlQr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_active_card_qr_code, "field 'ivQr'", ImageView.class);
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", NexaBoldTextView.class);
    // The share view is found once and serves both the ivShare field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShareClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f080241 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before they reach onShareClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);
    target.rlActiveUsage = Utils.findRequiredViewAsType(source, R.id.rl_active_usage, "field 'rlActiveUsage'", RelativeLayout.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.llBtnContainer, "field 'llBtnContainer'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveUsageCard target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoungeName = null;
    target.tvAdultCount = null;
    target.tvTime = null;
    target.btnEvaluate = null;
    target.btnAddGuest = null;
    target.rlQr = null;
    target.ivQr = null;
    target.tvQr = null;
    target.ivShare = null;
    target.cvMain = null;
    target.rlActiveUsage = null;
    target.llBtnContainer = null;
    target.llContainer = null;

    // Removing the listener drops its reference to the card, so the view no longer keeps the card
    // alive.
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
  }
}
