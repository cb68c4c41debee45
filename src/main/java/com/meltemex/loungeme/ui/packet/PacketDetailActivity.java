/*
 * Shows the user's active membership. onCreate shows a loader and requests the active membership.
 * A successful reply fills in the dates, the name, the free-usage counters and the box grid, and
 * adds one MembershipDetailCard for each membership group. isLoad hides the loader after
 * TOTAL_NUMBER_OF_REQUEST replies have come in, whether they succeeded or failed. Cancelling goes
 * through AreYouSureFragmentDialog to the cancelMembership callback, which calls the API and then
 * goMain. goMain asks the server for an active session and, depending on the reply, opens the
 * welcome, active-usage or main screen. Renewing opens PacketInformationActivity.
 */
package com.meltemex.loungeme.ui.packet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.GroupDto;
import com.meltemex.loungeme.data.network.model.GuestDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GroupEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPacketDetailBinding;
import com.meltemex.loungeme.ui.BoxGridViewAdapter;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.MembershipDetailCard;
import com.meltemex.loungeme.widget.MyGridView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacketDetailActivity extends BaseActivity<ActivityPacketDetailBinding> implements AreYouSureFragmentDialog.AreYouSureListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_pink_box)
    ImageView ivPinkBox;
    @BindView(R.id.iv_purple_box)
    ImageView ivPurpleBox;
    @BindView(R.id.iv_alpha_box)
    ImageView ivAlphaBox;
    @BindView(R.id.tv_usages)
    NexaBoldTextView tvUsages;
    @BindView(R.id.gv_boxes)
    MyGridView gvBoxes;
    @BindView(R.id.rl_free_usage)
    RelativeLayout rlFreeUsage;
    @BindView(R.id.tv_packet_name)
    NexaBookTextView tvPacketName;
    @BindView(R.id.rl_renew_packet)
    RelativeLayout rlRenewPacket;
    @BindView(R.id.rl_cancel_packet)
    RelativeLayout rlCancelPacket;
    @BindView(R.id.ll_box_exp)
    LinearLayout llBoxExp;
    @BindView(R.id.tv_unlimited_enterence)
    NexaBoldTextView tvUnlimitedEnterence;
    @BindView(R.id.ll_membership_container)
    LinearLayout llMembershipContainer;
    @BindView(R.id.tv_packet_start_date)
    NexaBoldTextView tvPacketStartDate;
    @BindView(R.id.tv_packet_end_date)
    NexaBoldTextView tvPacketEndDate;
    MembershipDto membershipDto;
    int totalCount;
    int remainCount;
    int usedCount;
    int reservedCount;
    /**
     * Derived in setValues as remaining minus reserved.
     */
    int remain_reservedCount;
    Activity activity;
    /**
     * Set in onCreate from whether the change extra is present, and read in onBackPressed.
     */
    boolean isFromPacketChange;

    @Override
    protected ActivityPacketDetailBinding setupBinding() {
        return ActivityPacketDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs from both onResponse and onFailure, so the loader hides even when the request fails.
     * With TOTAL_NUMBER_OF_REQUEST at 1, the first completion hides it.
     */
    private void isLoad() {
        if (++currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
            hideLoading();
        }
    }


    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, PacketDetailActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Any non-null string sets isFromPacketChange. The extra's value itself is never read.
     */
    public static void newIntent(Activity activity, String fromChange) {
        Intent intent = new Intent(activity, PacketDetailActivity.class);
        intent.putExtra("INTENT_KEY_CHANGE_PACKET", fromChange);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
        showLoading();

        if (getIntent().getStringExtra("INTENT_KEY_CHANGE_PACKET") != null) {
            isFromPacketChange = true;
        } else {
            isFromPacketChange = false;
        }

        callGetActiveMembership();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packet_detail;
    }


    private void setBoxes() {
        // The adapter receives the total, remaining and reserved counts, and the label below shows
        // what is still available.
        BoxGridViewAdapter adapter = new BoxGridViewAdapter(PacketDetailActivity.this, totalCount, remainCount, reservedCount);
        gvBoxes.setAdapter(adapter);
        // Since usedCount is total minus remaining, the label shows remaining minus reserved over
        // total. For example, total 10, remaining 6 and reserved 2 give used 4 and the label
        // "4/10".
        tvUsages.setText((totalCount - reservedCount - usedCount) + "/" + totalCount);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The screen width, less 32 dp and 9 dp in pixels, is split into ten parts, and the int
        // cast truncates the result. If the conversions give 96 and 27 px on a 1080 px screen, the
        // result is (1080-96-27)/10 = 95.7, so 95.
        width = (int) ((width - Utils.pxFromDp(activity, 32) - Utils.pxFromDp(activity, 9)) / 10);
        ivPurpleBox.getLayoutParams().width = width;
        ivPinkBox.getLayoutParams().width = width;
        ivAlphaBox.getLayoutParams().width = width;
    }

    /**
     * Adds one card per group in list order, appending to llMembershipContainer without removing
     * any cards already there.
     */
    private void putGuests(ActiverMembershipResponse response) {
        for (int i = 0; i < response.getMembership().getGroups().size(); i++) {
            MembershipDetailCard membershipDetailCard = new MembershipDetailCard(activity);
            String aep = "";

            // Free groups get the limitless or limited text depending on the membership. Non-free
            // groups get a text formatted with their lounge group name. The last branch is the
            // complement of the first two conditions, so every group gets one of the three texts.
            if (response.getMembership().getGroups().get(i).getCanUseFree() && response.getMembership().isLimitless()) {
                aep = getResources().getString(R.string.limitless_package_desc);
            } else if (response.getMembership().getGroups().get(i).getCanUseFree() && !response.getMembership().isLimitless()) {
                aep = getResources().getString(R.string.limited_package_desc);

            } else if (!response.getMembership().getGroups().get(i).getCanUseFree()) {

                aep = getResources().getString(R.string.not_can_free, response.getMembership().getGroups().get(i).getLoungeGroup().getName());

            }

            // Lines are numbered by list position j+1, and types not listed here are neither
            // counted nor shown. For example, SAME_AS_TICKET_OWNER, an unknown type and DISCOUNTED
            // 0.25 give lines "1-..." and "3-%25 ...", with a guestCount of 2.
            ArrayList<String> guestValues = new ArrayList<>();
            int guestCount = 0;
            for (int j = 0; j < response.getMembership().getGroups().get(i).getGuests().size(); j++) {
                if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("SAME_AS_TICKET_OWNER")) {
                    guestValues.add((j + 1) + "-" + getString(R.string.same_as_ticket_owner));
                    guestCount++;
                } else if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("DIFFERENT_PRICE")) {
                    guestCount++;
                    guestValues.add((j + 1) + "-" + getString(R.string.entry_fee) + " " + Utils.getSymbolOfCurrency(activity) + response.getMembership().getGroups().get(i).getGuests().get(j).getFixedPrice());
                } else if (response.getMembership().getGroups().get(i).getGuests().get(j).getType().equals("DISCOUNTED")) {
                    guestCount++;
                    // The fractional rate times 100 is truncated by the cast, so 0.155 shows as
                    // 15.
                    guestValues.add((j + 1) + "-%" + (int) (response.getMembership().getGroups().get(i).getGuests().get(j).getDiscountRate() * 100) + " " + getString(R.string.discount));
                }
            }

            // DISCOUNTED shows the label plus the truncated percent. FIX shows "free" when the
            // fixed price is 0 and otherwise the currency symbol and price. Any other type gets an
            // empty string.
            String addMembershipDetail = response.getMembership().getGroups().get(i).getType() == GroupEnum.DISCOUNTED ?
                    getString(R.string.discount_rate) +  (int) (response.getMembership().getGroups().get(i).getDiscountRate()*100):
                    response.getMembership().getGroups().get(i).getType() == GroupEnum.FIX ? (response.getMembership().getGroups().get(i).getFixedPrice() == 0 ?
                            getResources().getString(R.string.entry_fee)+ " " + getResources().getString(R.string.free):
                            getResources().getString(R.string.entry_fee)+ " "+ Utils.getSymbolOfCurrency(activity) + response.getMembership().getGroups().get(i).getFixedPrice()): "";

            membershipDetailCard.getParams(guestCount, guestValues, response.getMembership().getGroups().get(i).getLoungeGroup().getName(), addMembershipDetail, response.getMembership().getGroups().get(i).getLoungeGroupId(), aep);
            llMembershipContainer.addView(membershipDetailCard);
        }
    }

    /**
     * The counters are set here before setBoxes, because setBoxes reads them from the fields.
     */
    private void setValues(ActiverMembershipResponse response) {
        tvPacketStartDate.setText(Utils.getDate(response.getStartDate()));
        tvPacketEndDate.setText(Utils.getDate(response.getEndDate()));
        remainCount = response.getRemainingFreeUsageCount();
        totalCount = response.getTotalFreeUsageCount();
        reservedCount = response.getReservedFreeUsageCount();
        tvPacketName.setText(response.getMembership().getName().substring(0, response.getMembership().getName().length()));
        usedCount = totalCount - remainCount;
        remain_reservedCount = remainCount - reservedCount;
        // A zero total hides the free-usage row, the grid and the legend. For a limited package,
        // setBoxes still runs on the branch below.
        if (totalCount == 0) {
            rlFreeUsage.setVisibility(View.GONE);
            gvBoxes.setVisibility(View.GONE);
            llBoxExp.setVisibility(View.GONE);
        }
        // A limitless package shows the unlimited-entrance text instead of the legend and never
        // builds the box grid.
        if(response.getMembership().isLimitless()){
            tvUnlimitedEnterence.setVisibility(View.VISIBLE);
            llBoxExp.setVisibility(View.GONE);
        } else {
            setBoxes();
        }
        putGuests(response);

    }


    private void callGetActiveMembership() {
        NetworkApi.getInstance(activity).getActiveMembership(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ActiverMembershipResponse>() {
                    @Override
                    public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                        // On a non-successful reply the screen is left unfilled, and isLoad still
                        // hides the loader.
                        if (response.isSuccessful()) {
                            membershipDto = response.body().getMembership();
                            setValues(response.body());
                        }
                        isLoad();
                    }

                    @Override
                    public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
                        isLoad();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // When opened from a packet change, back clears the active-session flag and opens main
        // with a cleared stack instead of returning to the previous screen.
        if (isFromPacketChange){
            AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
            MainActivity.newClearIntent(this);
        } else
            super.onBackPressed();
    }

    @OnClick(R.id.rl_cancel_packet)
    public void onCancelPacketClick() {
        // cancelMembership below is this activity's AreYouSureListener callback and the path taken
        // after confirmation.
        AreYouSureFragmentDialog fragmentDialog = new AreYouSureFragmentDialog();
        FragmentManager fm = getSupportFragmentManager();
        fragmentDialog.show(fm, "AreYouSureFragmentDialog");
        // Runs the pending show transaction now instead of on a later pass.
        fm.executePendingTransactions();
    }

    @OnClick(R.id.rl_renew_packet)
    public void onRenewPacketClick() {
        firebaseHelper.singleLogEvent("membership_renewal");
        // Opens the packet information screen with the extra "1" after logging the renewal event.
        PacketInformationActivity.newIntent(this, "1");
    }

    /**
     * Only a successful reply shows the toast and moves on. Failures and non-success codes leave
     * the user on this screen with no message.
     */
    @Override
    public void cancelMembership() {
        NetworkApi.getInstance(activity).cancelMembership(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(activity, R.string.membership_cancelled_toast, Toast.LENGTH_SHORT).show();
                            goMain();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    private void goMain() {
        // With a token, the server is asked for an active session. Without one, the session is
        // marked inactive and main opens with a cleared stack.
        if (AppPreferencesHelper.getAuthToken(getApplicationContext())!= null) {
            showLoading();
            NetworkApi.getInstance(activity).getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()), Utils.getDeviceName())
                    .enqueue(new Callback<UserTicketDto>() {
                        @Override
                        public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                            // A successful reply with a body counts as an active session. The
                            // stored ticket map is fetched before saveActiveTicketID writes the
                            // user id to ticket id pair from this reply.
                            if (response.isSuccessful() && response.body() != null) {
                                AppPreferencesHelper.saveActiveSession(getApplicationContext(), true);
                                Map<String, String> activeTickets = AppPreferencesHelper.getActiveTicketID(getApplicationContext());

                                AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), "" + response.body().getUserId(), "" + response.body().getId());
                                boolean hasPaidSession = false;
                                if (response.body() != null)
                                    hasPaidSession = Utils.isPaidMoneyForTicket(response.body());

                                // The reply's ticket id is compared with the entry for its user in
                                // the map fetched above. For example, with a stored entry "5" to
                                // "12" and a reply for user 5 with ticket 13: a paid ticket opens
                                // the welcome screen, an unpaid one opens ActiveMainActivity with
                                // true, and a matching id opens it with false.
                                if (hasPaidSession && !("" + response.body().getId()).equals(activeTickets.get("" + response.body().getUserId()))) {
                                    WelcomeActiveUsageActivity.newIntent(getApplicationContext(), response.body());
                                } else if (!hasPaidSession && !("" + response.body().getId()).equals(activeTickets.get("" + response.body().getUserId()))) {
                                    ActiveMainActivity.newIntent(getApplicationContext(), response.body(), true);
                                } else {
                                    ActiveMainActivity.newIntent(getApplicationContext(), response.body(), false);
                                }
                            } else {
                                // A non-success reply or an empty body means there is no active
                                // session, so main opens with a cleared stack.
                                AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                                MainActivity.newClearIntent(activity);
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UserTicketDto> call, Throwable t) {
                            // A network failure only hides the loader and leaves the user on this
                            // screen.
                            hideLoading();
                        }
                    });
        } else {
            //noPass
            AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
            MainActivity.newClearIntent(this);
        }
    }

    /**
     * Only the active-membership request gates the loader, so isLoad hides it after the first
     * completion.
     */
    private final int TOTAL_NUMBER_OF_REQUEST = 1;

    int currentDoneRequest = 0;
}
