/*
 * Connects the ticket detail dialog fragment's six display views and its cancel button to the
 * inflated layout. The constructor assigns the fields and the click handler, and unbind nulls them
 * and detaches the listener.
 */
package com.meltemex.loungeme.ui.loungedetail.notEnoughFreeUsages;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardoBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class TicketDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment's fields; it is null after unbinding.
   */
  private TicketDetailDialogFragment target;

  private View view7f0a00b4;

  public TicketDetailDialogFragment_ViewBinding(final TicketDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of another class aborts binding
    // with an exception naming the field.
    target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airportName, "field 'tvAirportName'", NexaBoldTextView.class);
    target.tvLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_loungeName, "field 'tvLoungeName'", NexaBoldTextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_personCount, "field 'tvPersonCount'", NexaBookTextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDate, "field 'tvExpirationDate'", NexaBookTextView.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr, "field 'tvPnr'", CardoBoldTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelTicketClick'");
    view7f0a00b4 = view;
    // A debouncing listener filters rapid repeat taps before they reach onCancelTicketClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTicketClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailDialogFragment target = this.target;
    // The target is nulled right after the check, so a repeat unbind call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAirportName = null;
    target.tvLoungeName = null;
    target.tvPersonCount = null;
    target.tvExpirationDate = null;
    target.tvPnr = null;
    target.ivQrCode = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}
