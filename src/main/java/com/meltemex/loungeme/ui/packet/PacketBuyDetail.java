/*
 * Shows the details of one membership package and starts its purchase. Callers open it through
 * newIntent, passing a serialized MembershipDto and optional flags. onCreate reads these, styles
 * the header, fills the text fields, adds one MembershipDetailCard per lounge group and wires the
 * buy button. The button either opens a PacketChangeDialog, which calls back into changeMembership
 * when confirmed, or goes straight to buyPackage. buyPackage sends the user to login, membership
 * purchase or photo update, based on the stored token, the stored image URL and a server check.
 */
package com.meltemex.loungeme.ui.packet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.GroupDto;
import com.meltemex.loungeme.data.network.model.GuestDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GroupEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPacketBuyDetailBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.buymembership.UpdatePhotoActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;
import com.meltemex.loungeme.widget.MembershipDetailCard;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacketBuyDetail extends BaseActivity<ActivityPacketBuyDetailBinding> implements PacketChangeDialog.PacketChangeListener {

    /**
     * The field is static, so every instance of this activity shares it, and opening another
     * instance overwrites the package the earlier one shows and buys.
     */
    static MembershipDto membershipDto;
    Activity activity;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_packet_name)
    NexaBoldTextView tvPacketName;
    @BindView(R.id.tv_packet_description)
    NexaBookTextView tvPacketDescription;
    @BindView(R.id.tv_packet_validity_period)
    NexaBookTextView tvPacketValidityPeriod;
    @BindView(R.id.tv_packet_free_usages)
    NexaBookTextView tvPacketFreeUsages;
    @BindView(R.id.tv_packet_explanation)
    NexaBookTextView tvPacketExplanation;
    @BindView(R.id.btn_buy_package)
    NexaBoldButton btnBuyPackage;
    @BindView(R.id.rl_container)
    LinearLayout rlContainer;

    /**
     * Read from the intent. Only when both isFromPacketInformation and isFromPacketChange are true
     * does the buy button open the dialog in already-has-packet mode.
     */
    boolean isFromPacketInformation;
    boolean isFromPacketChange;
    boolean hasPacket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_packet_buy_detail;
    }

    @Override
    protected ActivityPacketBuyDetailBinding setupBinding() {
        return ActivityPacketBuyDetailBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Context context, MembershipDto _membershipDto) {
        Intent intent = new Intent(context, PacketBuyDetail.class);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", _membershipDto);
        context.startActivity(intent);
    }

    /**
     * position is stored under the header-color key and later picks one of three header styles.
     */
    public static void newIntent(Context context, MembershipDto _membershipDto, boolean isFromPacketInformation, boolean isFromPacketChange, boolean _hasPacket, int position) {
        Intent intent = new Intent(context, PacketBuyDetail.class);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", _membershipDto);
        intent.putExtra("INTENT_KEY_IS_FROM_PACKET_INFORMATION", isFromPacketInformation);
        intent.putExtra("INTENT_KEY_IS_FROM_PACKET_CHANGE", isFromPacketChange);
        intent.putExtra("INTENT_KEY_HAS_PACKET", _hasPacket);
        intent.putExtra("INTENT_KEY_PACKET_HEADER_COLOR", position);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        activity = this;
        showLoading();

        Intent intent = getIntent();

        // The default of -1 matches no case in setHeaderImage, so a missing extra leaves the
        // layout's own header unchanged.
        setHeaderImage(intent.getIntExtra("INTENT_KEY_PACKET_HEADER_COLOR", -1));
        // The extra must be present: setMembershipInformation and addCustomCard dereference
        // membershipDto without a null check.
        membershipDto = (MembershipDto) intent.getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
        isFromPacketInformation = intent.getBooleanExtra("INTENT_KEY_IS_FROM_PACKET_INFORMATION", false);
        isFromPacketChange = intent.getBooleanExtra("INTENT_KEY_IS_FROM_PACKET_CHANGE", false);
        isFromPacketChange = intent.getBooleanExtra("INTENT_KEY_IS_FROM_PACKET_CHANGE", false);
        hasPacket = intent.getBooleanExtra("INTENT_KEY_HAS_PACKET", false);
        setMembershipInformation();

        addCustomCard();

        setButtonListener();

        hideLoading();
    }

    private void setHeaderImage(int position) {
        switch (position) {
            case 0:
                tvPacketName.setTextColor(getResources().getColor(R.color.purple));
                ivHeader.setBackground(getResources().getDrawable(R.drawable.landmark_ucak_mor));
                break;
            case 1:
                tvPacketName.setTextColor(getResources().getColor(R.color.blue));
                ivHeader.setBackground(getResources().getDrawable(R.drawable.landmark_ucak_mavi));
                break;
            case 2:
                tvPacketName.setTextColor(getResources().getColor(R.color.green));
                ivHeader.setBackground(getResources().getDrawable(R.drawable.landmark_ucak_yesil));
                break;
        }
    }

    private void addCustomCard() {
        // An empty group list adds no cards and hides the explanation text.
        if (membershipDto.getGroups().size() > 0) {
            for (int i = 0; i < membershipDto.getGroups().size(); i++) {
                MembershipDetailCard membershipDetailCard = new MembershipDetailCard(activity);

                String remarkString = "";
                // The remark depends on two things: whether the group allows free use, and whether
                // the package is limitless. A group without free use gets a message naming its
                // lounge group.
                if (membershipDto.getGroups().get(i).getCanUseFree() && membershipDto.isLimitless())
                    remarkString = getResources().getString(R.string.limitless_package_desc);
                else if (membershipDto.getGroups().get(i).getCanUseFree() && !membershipDto.isLimitless())
                    remarkString = getResources().getString(R.string.limited_package_desc);
                else if (!membershipDto.getGroups().get(i).getCanUseFree())
                    remarkString = getResources().getString(R.string.not_can_free,
                            membershipDto.getGroups().get(i).getLoungeGroup().getName());
                ArrayList<String> guestTypes = new ArrayList<>();
                int guestCount = 0;
                // Guests are numbered by list position starting at 1. Example: the third guest, of
                // type DISCOUNTED with rate 0.25, yields "3-%25 " followed by the discount text.
                // Guests of any other type are skipped, so numbers can have gaps.
                for (int j = 0; j < membershipDto.getGroups().get(i).getGuests().size(); j++) {
                    if (membershipDto.getGroups().get(i).getGuests().get(j).getType().equals("SAME_AS_TICKET_OWNER")) {
                        guestCount++;
                        guestTypes.add((j + 1) + "-" + getString(R.string.same_as_ticket_owner));
                    } else if (membershipDto.getGroups().get(i).getGuests().get(j).getType().equals("DIFFERENT_PRICE")) {
                        guestCount++;
                        guestTypes.add((j + 1) + "-" + getString(R.string.entry_fee) + " " + Utils.getSymbolOfCurrency(activity) + String.valueOf(membershipDto.getGroups().get(i).getGuests().get(j).getFixedPrice()));
                    } else if (membershipDto.getGroups().get(i).getGuests().get(j).getType().equals("DISCOUNTED")) {
                        guestCount++;
                        // The rate is a fraction; multiplying by 100 and casting truncates, so
                        // 0.155 shows as 15.
                        guestTypes.add((j + 1) + "-%" + (int) (membershipDto.getGroups().get(i).getGuests().get(j).getDiscountRate() * 100) + " " + getString(R.string.discount));
                    }
                }
                String entranceString = "";
                // DISCOUNTED groups show their rate as a whole percent. FIX groups show "free" at
                // price 0, otherwise the currency symbol and the price. Any other type leaves the
                // text empty.
                if (membershipDto.getGroups().get(i).getType() == GroupEnum.DISCOUNTED) {
                    entranceString = getString(R.string.discount_rate) + (int) (membershipDto.getGroups().get(i).getDiscountRate() * 100);
                } else if (membershipDto.getGroups().get(i).getType() == GroupEnum.FIX) {
                    if (membershipDto.getGroups().get(i).getFixedPrice() == 0)
                        entranceString = getResources().getString(R.string.entry_fee) + " " + getResources().getString(R.string.free);
                    else
                        entranceString = getResources().getString(R.string.entry_fee) + " " + Utils.getSymbolOfCurrency(activity) +
                                membershipDto.getGroups().get(i).getFixedPrice();
                }

                membershipDetailCard.getParams(guestCount,
                        guestTypes, membershipDto.getGroups().get(i).getLoungeGroup().getName(),
                        entranceString, membershipDto.getGroups().get(i).getLoungeGroupId(), remarkString);

                rlContainer.addView(membershipDetailCard);
            }
        } else {
            tvPacketExplanation.setVisibility(View.GONE);
        }
    }

    private void setButtonListener() {
        btnBuyPackage.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both flags set opens the dialog with hasAlreadyPacket true; otherwise an owned
                // packet opens it with false. With neither, the purchase starts at once.
                if (isFromPacketInformation && isFromPacketChange) {
                    PacketChangeDialog packetChangeDialog = new PacketChangeDialog();
                    packetChangeDialog.setHasAlreadyPacket(true);
                    packetChangeDialog.show(getSupportFragmentManager(), "PacketChangeFragmentDialog");
                } else {
                    if (hasPacket) {
                        PacketChangeDialog packetChangeDialog = new PacketChangeDialog();
                        packetChangeDialog.setHasAlreadyPacket(false);
                        packetChangeDialog.show(getSupportFragmentManager(), "PacketChangeFragmentDialog");
                    } else {
                        buyPackage(activity, membershipDto);
                    }
                }
            }
        });
    }

    /**
     * Without a valid token, the user goes to login. Without a stored image URL, the user goes to
     * BuyMembershipActivity. Otherwise the server checks the user info. Success opens
     * UpdatePhotoActivity, 403 opens login and 417 opens BuyMembershipActivity. Any other status
     * does nothing, and a network failure shows an error toast.
     */
    public static void buyPackage(Activity activity, MembershipDto membershipDto) {
        String imageUrl = AppPreferencesHelper.getImageUrl(activity.getApplicationContext());
        if (!Utils.checkToken(activity.getApplicationContext()))
            LoginSignupActivity.newPacketIntent(activity, true, true);
        else if (imageUrl == null)
        {
            BuyMembershipActivity.newIntent(activity, membershipDto);
        } else {
            NetworkApi.getInstance(activity)
                    .checkUserInfo(
                            AppPreferencesHelper.getAuthToken(activity.getApplicationContext()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                UpdatePhotoActivity.newIntent(activity, true, membershipDto);
                            } else if (response.code() == 403) {
                                LoginSignupActivity.newPacketIntent(activity, true, true);
                            } else if (response.code() == 417) {
                                BuyMembershipActivity.newIntent(activity, membershipDto);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable th) {
                            Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void setMembershipInformation() {
        tvPacketName.setText(membershipDto.getName());
        if (membershipDto.getDescription() != null)
            tvPacketDescription.setText(membershipDto.getDescription());
        String periodType = "";
        // A null period type would throw here. Any value not listed leaves the unit text empty.
        switch (membershipDto.getPeriodType()) {
            case YEAR:
                periodType = getResources().getString(R.string.year);
                break;
            case MONTH:
                periodType = getResources().getString(R.string.month);
                break;
            case DAY:
                periodType = getResources().getString(R.string.day);
                break;

        }
        // Example: a period of 6 with MONTH shows "6 " followed by the month string.
        tvPacketValidityPeriod.setText(String.format("%d %s", membershipDto.getPeriod(), periodType));
        // A limitless package shows the limitless text even if it has a usage count. A null count
        // leaves the view as it is.
        if (membershipDto.isLimitless()) {
            tvPacketFreeUsages.setText(getString(R.string.limitless_text));
        } else if (membershipDto.getFreeUsageCount() != null) {
            tvPacketFreeUsages.setText(membershipDto.getFreeUsageCount().toString());
        }
        // The price is truncated to an int before being formatted with the currency symbol into
        // the buy_packet string.
        btnBuyPackage.setText(String.format(getString(R.string.buy_packet), Utils.getSymbolOfCurrency(activity), membershipDto.getPrice().intValue()));
    }

    @Override
    public void changeMembership() {
        buyPackage(activity, membershipDto);
    }
}
