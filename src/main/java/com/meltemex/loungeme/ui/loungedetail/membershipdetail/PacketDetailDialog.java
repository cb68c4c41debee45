/*
 * Dialog showing the free-usage state and the per-group terms of one ActiverMembershipResponse.
 * newInstance serializes the response into the arguments, and onCreateView reads it back after
 * binding the views and calls setValues. setValues fills the counters, then either shows the
 * unlimited label or builds the box grid through setBoxes, and finally appends one
 * MembershipDetailCard per group in putGuests. onStart widens the window and, after layout, sizes
 * the three legend boxes from the container width.
 */
package com.meltemex.loungeme.ui.loungedetail.membershipdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GroupEnum;
import com.meltemex.loungeme.ui.BoxGridViewAdapter;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.MembershipDetailCard;
import com.meltemex.loungeme.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PacketDetailDialog extends DialogFragment {
    private static final String ACTIVE_MEMBERSHIP_KEY = "ACTIVE_MEMBERSHIP_KEY";
    Unbinder unbinder;
    @BindView(R.id.tv_loungeNamePopup)
    NexaBoldTextView tvLoungeNamePopup;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_packet_name)
    NexaBookTextView tvPacketName;
    @BindView(R.id.tv_usages)
    NexaBoldTextView tvUsages;
    @BindView(R.id.gv_boxes)
    MyGridView gvBoxes;
    @BindView(R.id.tv_unlimited_enterence)
    NexaBoldTextView tvUnlimitedEnterence;
    @BindView(R.id.ll_membership_container)
    LinearLayout llMembershipContainer;
    @BindView(R.id.ll_box_exp)
    LinearLayout llBoxExp;
    @BindView(R.id.iv_purple_box)
    ImageView ivPurpleBox;
    @BindView(R.id.iv_pink_box)
    ImageView ivPinkBox;
    @BindView(R.id.iv_alpha_box)
    ImageView ivAlphaBox;
    @BindView(R.id.ll_packet_detail_container)
    LinearLayout llPacketDetailContainer;
    @BindView(R.id.rl_free_usage)
    RelativeLayout rlFreeUsage;
    ActiverMembershipResponse response;
    /**
     * Filled by setValues from the response: usedCount is total minus remaining, and
     * remain_reservedCount is remaining minus reserved.
     */
    int remainCount, totalCount, usedCount, reservedCount, remain_reservedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_packet_detail, null);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments, response stays null and setValues throws a NullPointerException on
        // its first line.
        Bundle args = getArguments();
        if (args != null) {
            response = (ActiverMembershipResponse) args.getSerializable(ACTIVE_MEMBERSHIP_KEY);
        }

        // Runs after ButterKnife.bind because setValues writes into the bound views.
        setValues();

        return view;
    }

    /**
     * Builds and adds one card per membership group, in list order, to llMembershipContainer.
     */
    private void putGuests() {
        for (int i = 0; i < response.getMembership().getGroups().size(); i++) {
            MembershipDetailCard membershipDetailCard = new MembershipDetailCard(getActivity());
            String notCanFreeText = "";

            int guestCount = 0;
            ArrayList<String> specialPrice = new ArrayList<>();

            // A group with free use in a limitless package gets limitless_package_desc, and one in
            // a limited package gets limited_package_desc. A group without free use gets
            // not_can_free, formatted with its lounge group name.
            if (response.getMembership().getGroups().get(i).getCanUseFree() && response.getMembership().isLimitless()) {
                notCanFreeText = getResources().getString(R.string.limitless_package_desc);
            } else if (response.getMembership().getGroups().get(i).getCanUseFree() && !response.getMembership().isLimitless()) {
                notCanFreeText = getResources().getString(R.string.limited_package_desc);
            } else if (!response.getMembership().getGroups().get(i).getCanUseFree()) {
                notCanFreeText = getResources().getString(R.string.not_can_free, response.getMembership().getGroups().get(i).getLoungeGroup().getName());
            }


            // Only guests of the three recognised types are counted and listed, and each label
            // number is the guest's position in the list, so an unrecognised guest leaves a gap.
            // For example, the types SAME_AS_TICKET_OWNER, another type, and DISCOUNTED with rate
            // 0.25 give guestCount 2 and the entries 1-<same_as_ticket_owner> and 3-%25
            // <discount>.
            for (int j = 0; j < response.getMembership().getGroups().get(i).getGuests().size(); j++) {
                if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("SAME_AS_TICKET_OWNER")) {
                    guestCount++;
                    specialPrice.add((j + 1) + "-" + getString(R.string.same_as_ticket_owner));

                } else if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("DIFFERENT_PRICE")) {
                    guestCount++;
                    String differentType = (j + 1) + "-" + getString(R.string.entry_fee)
                            + " " + Utils.getSymbolOfCurrency(llMembershipContainer.getContext())
                            + response.getMembership().getGroups().get(i).getGuests().get(j).getFixedPrice();

                    specialPrice.add(differentType);
                } else if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("DISCOUNTED")) {
                    guestCount++;
                    // The rate is a fraction, scaled to a whole percentage by truncation, so 0.257
                    // gives 25.
                    String discountPercentage = (int) (100 * response.getMembership().getGroups().get(i).getGuests().get(j).getDiscountRate())
                            + " " + getString(R.string.discount);

                    String discountType = (j + 1) + "-%" + discountPercentage;
                    specialPrice.add(discountType);
                }
            }
            String entranceFee = "";
            // DISCOUNTED appends the truncated percentage directly after discount_rate. FIX shows
            // the free text for a price of 0, or the currency symbol and price otherwise. Any
            // other group type leaves entranceFee empty.
            if (response.getMembership().getGroups().get(i).getType() == GroupEnum.DISCOUNTED) {
                entranceFee = getString(R.string.discount_rate) + (int) (100 * response.getMembership().getGroups().get(i).getDiscountRate());
            } else if (response.getMembership().getGroups().get(i).getType() == GroupEnum.FIX) {
                if (response.getMembership().getGroups().get(i).getFixedPrice() == 0)
                    entranceFee = getResources().getString(R.string.entry_fee) + " " + getResources().getString(R.string.free);
                else
                    entranceFee = getResources().getString(R.string.entry_fee)
                            + " " + Utils.getSymbolOfCurrency(llMembershipContainer.getContext())
                            + response.getMembership().getGroups().get(i).getFixedPrice();
            }
            membershipDetailCard.getParams(guestCount, specialPrice, response.getMembership().getGroups().get(i).getLoungeGroup().getName(),
                    entranceFee, response.getMembership().getGroups().get(i).getLoungeGroupId(), notCanFreeText);

            llMembershipContainer.addView(membershipDetailCard);
        }
    }

    public void setValues() {
        // Example: total 10, remaining 6 and reserved 2 give usedCount 4 and remain_reservedCount
        // 4.
        remainCount = response.getRemainingFreeUsageCount();
        totalCount = response.getTotalFreeUsageCount();
        // A substring from 0 to the full length yields the whole name.
        tvPacketName.setText(response.getMembership().getName().substring(0, response.getMembership().getName().length()));
        reservedCount = response.getReservedFreeUsageCount();
        usedCount = totalCount - remainCount;
        remain_reservedCount = remainCount - reservedCount;

        // A zero total hides the free-usage row, the grid and the legend. The limitless check
        // below still runs, so a limited package still gets setBoxes on the hidden grid.
        if (totalCount == 0) {
            rlFreeUsage.setVisibility(View.GONE);
            gvBoxes.setVisibility(View.GONE);
            llBoxExp.setVisibility(View.GONE);

        }
        // Limitless packages show the unlimited label and hide the legend instead of filling the
        // grid; putGuests runs in both cases.
        if (response.getMembership().isLimitless()) {
            tvUnlimitedEnterence.setVisibility(View.VISIBLE);
            llBoxExp.setVisibility(View.GONE);
        } else {
            setBoxes();
        }
        putGuests();
    }

    private void setBoxes() {
        BoxGridViewAdapter boxGridAdapter = new BoxGridViewAdapter(getActivity(), totalCount, remainCount, reservedCount);
        gvBoxes.setAdapter(boxGridAdapter);

        // total - used - reserved equals remaining - reserved, so the example above shows 4/10.
        tvUsages.setText((totalCount - usedCount - reservedCount) + "/" + totalCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is sized here to fill the screen width and wrap its content height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Size the legend boxes to a tenth of the container width once it is laid out
        llPacketDetailContainer.post(new Runnable() {
            @Override
            public void run() {
                // post defers this until after layout, so getWidth returns the laid-out width. For
                // example, a 1080 px container with 16 dp and 9 dp converting to 48 and 27 px
                // gives (1080 - 75) / 10 = 100.5, truncated to 100 px.
                int boxWidth = (int) ((llPacketDetailContainer.getWidth() - Utils.pxFromDp(getActivity(), 16) - Utils.pxFromDp(getActivity(), 9)) / 10f);
                ViewGroup.LayoutParams layoutParams = ivPurpleBox.getLayoutParams();
                layoutParams.width = boxWidth;
                ivPurpleBox.setLayoutParams(layoutParams);

                layoutParams = ivPinkBox.getLayoutParams();
                layoutParams.width = boxWidth;
                ivPinkBox.setLayoutParams(layoutParams);

                layoutParams = ivAlphaBox.getLayoutParams();
                layoutParams.width = boxWidth;
                ivAlphaBox.setLayoutParams(layoutParams);

            }
        });
    }

    /**
     * Stores the response under ACTIVE_MEMBERSHIP_KEY, the key onCreateView reads back.
     */
    public static PacketDetailDialog newInstance(ActiverMembershipResponse response) {
        PacketDetailDialog packetDetailDialog = new PacketDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable(ACTIVE_MEMBERSHIP_KEY, response);
        packetDetailDialog.setArguments(args);
        return packetDetailDialog;
    }

    /**
     * Bound to the iv_close view; dismiss closes the dialog, which leads to onDestroyView
     * releasing the bindings.
     */
    @OnClick(R.id.iv_close)
    public void closeDialog() {
        dismiss();
    }
}
