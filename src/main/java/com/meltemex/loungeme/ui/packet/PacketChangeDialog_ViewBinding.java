/*
 * Wires a PacketChangeDialog to its inflated view. It assigns tvMessage and sends clicks on the
 * close and change buttons to onCloseClick and onCancelMembershipClick. Both use
 * DebouncingOnClickListener, which ignores a click that arrives right after another one. The
 * button views are kept in fields so that unbind can detach their listeners. A second unbind
 * throws.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class PacketChangeDialog_ViewBinding implements Unbinder {
  private PacketChangeDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View btnClose;

  private View btnChangePacket;

  public PacketChangeDialog_ViewBinding(final PacketChangeDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", NexaBookTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_packet, "method 'onCancelMembershipClick'");
    btnChangePacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMembershipClick();
      }
    });
  }

  @Override
  public void unbind() {
    PacketChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Removing the listeners stops the old views from calling into the dialog after it is unbound.
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnChangePacket.setOnClickListener(null);
    btnChangePacket = null;
  }
}
