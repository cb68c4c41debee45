/*
 * Wires PacketDetailDialog's view fields to the views under a given root by id, throwing if a
 * required view is absent or of the wrong type, and routes clicks on iv_close to closeDialog.
 * unbind reverses both steps: it nulls each bound field, removes the click listener and drops its
 * own references. A second unbind call throws IllegalStateException because the target is cleared
 * first.
 */
package com.meltemex.loungeme.ui.loungedetail.membershipdetail;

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

public class PacketDetailDialog_ViewBinding implements Unbinder {
    private PacketDetailDialog target;

    /**
     * Kept apart from target.ivClose so unbind can still detach the listener after it nulls the
     * dialog's fields.
     */
    private View ivCloseView;

    public PacketDetailDialog_ViewBinding(final PacketDetailDialog target, View source) {
        this.target = target;

        target.tvLoungeNamePopup = Utils.findRequiredViewAsType(source, R.id.tv_loungeNamePopup, "field 'tvLoungeNamePopup'", NexaBoldTextView.class);
        View view;
        // Looked up first as a plain View so the same view serves both as the cast ivClose field
        // and as the click source. The description names both the field and the method so that the
        // error message covers both uses.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closeDialog'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores clicks that arrive before the main thread runs its
        // posted re-enable, so a quick double tap calls closeDialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog();
            }
        });
        target.tvPacketName = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tvPacketName'", NexaBookTextView.class);
        target.tvUsages = Utils.findRequiredViewAsType(source, R.id.tv_usages, "field 'tvUsages'", NexaBoldTextView.class);
        target.gvBoxes = Utils.findRequiredViewAsType(source, R.id.gv_boxes, "field 'gvBoxes'", MyGridView.class);
        target.tvUnlimitedEnterence = Utils.findRequiredViewAsType(source, R.id.tv_unlimited_enterence, "field 'tvUnlimitedEnterence'", NexaBoldTextView.class);
        target.llMembershipContainer = Utils.findRequiredViewAsType(source, R.id.ll_membership_container, "field 'llMembershipContainer'", LinearLayout.class);
        target.llBoxExp = Utils.findRequiredViewAsType(source, R.id.ll_box_exp, "field 'llBoxExp'", LinearLayout.class);
        target.ivPurpleBox = Utils.findRequiredViewAsType(source, R.id.iv_purple_box, "field 'ivPurpleBox'", ImageView.class);
        target.ivPinkBox = Utils.findRequiredViewAsType(source, R.id.iv_pink_box, "field 'ivPinkBox'", ImageView.class);
        target.ivAlphaBox = Utils.findRequiredViewAsType(source, R.id.iv_alpha_box, "field 'ivAlphaBox'", ImageView.class);
        target.llPacketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_packet_detail_container, "field 'llPacketDetailContainer'", LinearLayout.class);
        target.rlFreeUsage = Utils.findRequiredViewAsType(source, R.id.rl_free_usage, "field 'rlFreeUsage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PacketDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoungeNamePopup = null;
        target.ivClose = null;
        target.tvPacketName = null;
        target.tvUsages = null;
        target.gvBoxes = null;
        target.tvUnlimitedEnterence = null;
        target.llMembershipContainer = null;
        target.llBoxExp = null;
        target.ivPurpleBox = null;
        target.ivPinkBox = null;
        target.ivAlphaBox = null;
        target.llPacketDetailContainer = null;
        target.rlFreeUsage = null;

        // Removing the listener stops the view from holding the dialog through the anonymous
        // listener's reference to target.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
