/*
 * Binds five views of a PacketInformationActivity by id and routes taps on its continue button to
 * onSingleBuyClicked. unbind nulls those fields and detaches the listener, and it throws if called
 * a second time.
 */
package com.meltemex.loungeme.ui.packet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class PacketInformationActivity_ViewBinding implements Unbinder {
  private PacketInformationActivity target;

  /**
   * Kept so unbind can detach the listener after target.btnContinueSinglebite has been nulled.
   */
  private View viewContinueSinglebite;

  public PacketInformationActivity_ViewBinding(PacketInformationActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PacketInformationActivity_ViewBinding(final PacketInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.vpPacketList = Utils.findRequiredViewAsType(source, R.id.vp_packet_list, "field 'vpPacketList'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_qr, "field 'tabLayout'", TabLayout.class);
    target.tvPacketInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_packet_information_title, "field 'tvPacketInformationTitle'", NexaBoldTextView.class);
    target.tvPacketInformationContent = Utils.findRequiredViewAsType(source, R.id.tv_packet_information_content, "field 'tvPacketInformationContent'", NexaBookTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_singlebite, "field 'btnContinueSinglebite' and method 'onSingleBuyClicked'");
    target.btnContinueSinglebite = Utils.castView(view, R.id.btn_continue_singlebite, "field 'btnContinueSinglebite'", NexaBoldButton.class);
    viewContinueSinglebite = view;
    // Debounced, so a quick double tap calls onSingleBuyClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PacketInformationActivity target = this.target;
    // The null target marks an earlier unbind, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPacketList = null;
    target.tabLayout = null;
    target.tvPacketInformationTitle = null;
    target.tvPacketInformationContent = null;
    target.btnContinueSinglebite = null;

    // Detached through the stored view, because the target field is already null.
    viewContinueSinglebite.setOnClickListener(null);
    viewContinueSinglebite = null;
  }
}
