/*
 * Binds eight view fields of a PacketBuyDetail to views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the target window's decor view as that
 * root. Each lookup is a ButterKnife "required" lookup, which throws when the id is missing or the
 * view has another type, naming the quoted field in the message. unbind works only once: it nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class PacketBuyDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private PacketBuyDetail target;

  public PacketBuyDetail_ViewBinding(PacketBuyDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public PacketBuyDetail_ViewBinding(PacketBuyDetail target, View source) {
    this.target = target;

    target.tvPacketName = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tvPacketName'", NexaBoldTextView.class);
    target.tvPacketDescription = Utils.findRequiredViewAsType(source, R.id.tv_packet_description, "field 'tvPacketDescription'", NexaBookTextView.class);
    target.tvPacketValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_packet_validity_period, "field 'tvPacketValidityPeriod'", NexaBookTextView.class);
    target.tvPacketFreeUsages = Utils.findRequiredViewAsType(source, R.id.tv_packet_free_usages, "field 'tvPacketFreeUsages'", NexaBookTextView.class);
    target.btnBuyPackage = Utils.findRequiredViewAsType(source, R.id.btn_buy_package, "field 'btnBuyPackage'", NexaBoldButton.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", LinearLayout.class);
    target.tvPacketExplanation = Utils.findRequiredViewAsType(source, R.id.tv_packet_explanation, "field 'tvPacketExplanation'", NexaBookTextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    PacketBuyDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPacketName = null;
    target.tvPacketDescription = null;
    target.tvPacketValidityPeriod = null;
    target.tvPacketFreeUsages = null;
    target.btnBuyPackage = null;
    target.rlContainer = null;
    target.tvPacketExplanation = null;
    target.ivHeader = null;
  }
}
