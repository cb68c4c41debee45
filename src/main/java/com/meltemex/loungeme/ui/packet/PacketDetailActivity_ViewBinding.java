/*
 * Binds the views of a packet-detail screen to the fields of a PacketDetailActivity and routes
 * taps on two views to its methods. The constructor looks up every view by id under a root view,
 * stores each one on the target, and attaches debounced click listeners to the renew and cancel
 * views. unbind reverses this: it nulls every field on the target and detaches both listeners.
 * After the first unbind, the target reference is gone and a second call throws.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.widget.MyGridView;

public class PacketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private PacketDetailActivity target;

  /**
   * Kept apart from target.rlRenewPacket so unbind can still detach the listener after it has
   * nulled the target's fields.
   */
  private View viewRenewPacket;

  private View viewCancelPacket;

  public PacketDetailActivity_ViewBinding(PacketDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public PacketDetailActivity_ViewBinding(final PacketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvPacketName = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tvPacketName'", NexaBookTextView.class);
    target.tvPacketStartDate = Utils.findRequiredViewAsType(source, R.id.tv_packet_start_date, "field 'tvPacketStartDate'", NexaBoldTextView.class);
    target.tvPacketEndDate = Utils.findRequiredViewAsType(source, R.id.tv_packet_end_date, "field 'tvPacketEndDate'", NexaBoldTextView.class);
    target.gvBoxes = Utils.findRequiredViewAsType(source, R.id.gv_boxes, "field 'gvBoxes'", MyGridView.class);
    target.llMembershipContainer = Utils.findRequiredViewAsType(source, R.id.ll_membership_container, "field 'llMembershipContainer'", LinearLayout.class);
    // The view is found once, cast for the field, kept for unbind, and then given its listener.
    // The description names both the field and the method because one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_renew_packet, "field 'rlRenewPacket' and method 'onRenewPacketClick'");
    target.rlRenewPacket = Utils.castView(view, R.id.rl_renew_packet, "field 'rlRenewPacket'", RelativeLayout.class);
    viewRenewPacket = view;
    // The debouncing listener collapses rapid repeated taps, so onRenewPacketClick runs once per
    // burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewPacketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_packet, "field 'rlCancelPacket' and method 'onCancelPacketClick'");
    target.rlCancelPacket = Utils.castView(view, R.id.rl_cancel_packet, "field 'rlCancelPacket'", RelativeLayout.class);
    viewCancelPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPacketClick();
      }
    });
    target.tvUnlimitedEnterence = Utils.findRequiredViewAsType(source, R.id.tv_unlimited_enterence, "field 'tvUnlimitedEnterence'", NexaBoldTextView.class);
    target.llBoxExp = Utils.findRequiredViewAsType(source, R.id.ll_box_exp, "field 'llBoxExp'", LinearLayout.class);
    target.tvUsages = Utils.findRequiredViewAsType(source, R.id.tv_usages, "field 'tvUsages'", NexaBoldTextView.class);
    target.ivPurpleBox = Utils.findRequiredViewAsType(source, R.id.iv_purple_box, "field 'ivPurpleBox'", ImageView.class);
    target.ivPinkBox = Utils.findRequiredViewAsType(source, R.id.iv_pink_box, "field 'ivPinkBox'", ImageView.class);
    target.ivAlphaBox = Utils.findRequiredViewAsType(source, R.id.iv_alpha_box, "field 'ivAlphaBox'", ImageView.class);
    target.rlFreeUsage = Utils.findRequiredViewAsType(source, R.id.rl_free_usage, "field 'rlFreeUsage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PacketDetailActivity target = this.target;
    // Failing loudly on a second call keeps a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPacketName = null;
    target.tvPacketStartDate = null;
    target.tvPacketEndDate = null;
    target.gvBoxes = null;
    target.llMembershipContainer = null;
    target.rlRenewPacket = null;
    target.rlCancelPacket = null;
    target.tvUnlimitedEnterence = null;
    target.llBoxExp = null;
    target.tvUsages = null;
    target.ivPurpleBox = null;
    target.ivPinkBox = null;
    target.ivAlphaBox = null;
    target.rlFreeUsage = null;

    // Listeners are removed through the stored views, because the target's matching fields were
    // already nulled above.
    viewRenewPacket.setOnClickListener(null);
    viewRenewPacket = null;
    viewCancelPacket.setOnClickListener(null);
    viewCancelPacket = null;
  }
}
