/*
 * Shows the membership packets as a swipeable carousel with page tabs, under a loading indicator
 * that stays up until two network requests have completed. onCreate starts the active-membership
 * check; its response sets hasPacket and then triggers the membership-list request, so the two
 * requests run in sequence. The list request uses the anonymous endpoint when no auth token is
 * stored and the token endpoint otherwise. Each completion goes through isLoad, which hides the
 * loader once the count reaches TOTAL_NUMBER_OF_REQUEST. Intent extras pick the mode: packet
 * change, a single-bite mode that returns a result, or a launch carrying a packet id that opens
 * that packet's buy detail.
 */
package com.meltemex.loungeme.ui.packet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPacketInformationBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.packet.adapter.CarouselPageAdapter;
import com.meltemex.loungeme.ui.packet.adapter.CarouselPageTransformer;
import com.meltemex.loungeme.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacketInformationActivity extends BaseActivity<ActivityPacketInformationBinding> implements PacketChangeDialog.PacketChangeListener {

    private static final String INTENT_KEY_CHANGE_PACKET = "INTENT_KEY_CHANGE_PACKET";
    private static final String IS_FOR_SINGLE_BITE = "IS_FOR_SINGLE_BITE";
    private static final String ID = "packet_id";
    /**
     * Set to this in onCreate and used as the Context for network and adapter calls made from
     * inside the callbacks.
     */
    Activity activity;

    @BindView(R.id.vp_packet_list)
    ViewPager vpPacketList;

    @BindView(R.id.tl_qr)
    TabLayout tabLayout;

    @BindView(R.id.tv_packet_information_title)
    NexaBoldTextView tvPacketInformationTitle;

    @BindView(R.id.tv_packet_information_content)
    NexaBookTextView tvPacketInformationContent;

    @BindView(R.id.btn_continue_singlebite)
    NexaBoldButton btnContinueSinglebite;

    CarouselPageAdapter adapter;

    List<MembershipDto> membershipDtoList;

    /**
     * True whenever the change-packet extra is present, whatever its text; other classes read it
     * through isFromPacketChange.
     */
    boolean isFromPacketChange;
    boolean isForSingleBite;

    /**
     * Holds -1 when the activity was started without the packet id extra.
     */
    private Long packetId;

    /**
     * Counts the active-membership response and the membership-list response.
     */
    private final int TOTAL_NUMBER_OF_REQUEST = 2;

    /**
     * Set only by a successful active-membership response, then handed to the carousel adapter.
     */
    boolean hasPacket = false;
    int currentDoneRequest = 0;

    @Override
    protected ActivityPacketInformationBinding setupBinding() {
        return ActivityPacketInformationBinding.inflate(getLayoutInflater());
    }

    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, PacketInformationActivity.class);
        activity.startActivity(intent);
    }

    public static void newIntent(Activity activity, String changePacket) {
        Intent intent = new Intent(activity, PacketInformationActivity.class);
        intent.putExtra(INTENT_KEY_CHANGE_PACKET, changePacket);
        activity.startActivity(intent);
    }

    public static void newIntentForResult(Activity activity) {
        Intent intent = new Intent(activity, PacketInformationActivity.class);
        intent.putExtra(IS_FOR_SINGLE_BITE, true);
        // With request code 901, the caller gets RESULT_OK when the continue button is pressed.
        activity.startActivityForResult(intent, 901);
    }

    public static void newIntentFromSplash(Activity activity, Long id) {
        Intent intent = new Intent(activity, PacketInformationActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Utils.sendAdjustEvent("b9v9lh");

        activity = this;

        showLoading();
        // The request is started before the extras are read below. Retrofit delivers its callback
        // later on the main thread, so packetId and the mode flags are set before any response is
        // handled.
        controlActivePacket();

        if (getIntent().getStringExtra(INTENT_KEY_CHANGE_PACKET) != null) {
            isFromPacketChange = true;
        } else {
            isFromPacketChange = false;
        }

        // -1 is the sentinel that turns off the open-this-packet step in the list callbacks.
        packetId = getIntent().getLongExtra(ID, -1);

        isForSingleBite = getIntent().getBooleanExtra(IS_FOR_SINGLE_BITE, false);
        // Single-bite mode shows the continue button and swaps the title and body text for the
        // packet-info strings.
        if(isForSingleBite){
            btnContinueSinglebite.setVisibility(View.VISIBLE);
            tvPacketInformationTitle.setText(getResources().getString(R.string.packet_info_title));
            tvPacketInformationContent.setText(getResources().getString(R.string.packet_info_content));
        }
    }

    private void controlActivePacket() {
        NetworkApi.getInstance(activity).getActiveMembership(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ActiverMembershipResponse>() {
            @Override
            public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                // Any non-success status leaves hasPacket false, but the membership list is still
                // fetched.
                if(response.isSuccessful()){
                    hasPacket = true;
                }
                getMemberships();
                // This records the first of the two completions.
                isLoad();
            }

            @Override
            public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
                // On a transport failure the list is never requested and the counter is bypassed;
                // the loader is hidden directly.
                hideLoading();
            }
        });
    }

    private void getMemberships() {
        // Both branches handle their response in the same way and differ only in the endpoint and
        // whether the token is sent.
        if(AppPreferencesHelper.getAuthToken(getApplicationContext()) == null) {
            NetworkApi.getInstance(activity).getAnonMemberships().enqueue(new Callback<List<MembershipDto>>() {
                @Override
                public void onResponse(Call<List<MembershipDto>> call, Response<List<MembershipDto>> response) {
                    if (response.isSuccessful() && response.body() != null){
                        membershipDtoList = response.body();
                        // Every packet whose id equals packetId opens PacketBuyDetail. Long.equals
                        // compares values, so boxed ids with the same number match.
                        if(packetId != -1 && response.body() != null) {
                            for(MembershipDto packet: response.body()) {
                                if(packet.getId().equals(packetId)){
                                    PacketBuyDetail.newIntent(activity, packet);
                                }
                            }
                        }
                        // The carousel is built only from a non-null body, so setMenuViewPager
                        // never sees an unset list.
                        setMenuViewPager();
                    }
                    // isLoad runs on success, on an error status and on failure, so the second
                    // completion is always counted.
                    isLoad();
                }

                @Override
                public void onFailure(Call<List<MembershipDto>> call, Throwable t) {
                    isLoad();
                }
            });
        } else {
            NetworkApi.getInstance(activity).getMemberships(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<List<MembershipDto>>() {
                @Override
                public void onResponse(Call<List<MembershipDto>> call, Response<List<MembershipDto>> response) {
                    if (response.isSuccessful() && response.body() != null){
                        membershipDtoList = response.body();
                        if(packetId != -1 && response.body() != null) {
                            for(MembershipDto packet: response.body()) {
                                if(packet.getId().equals(packetId)){
                                    PacketBuyDetail.newIntent(activity, packet);
                                }
                            }
                        }
                        setMenuViewPager();
                    }
                    isLoad();
                }

                @Override
                public void onFailure(Call<List<MembershipDto>> call, Throwable t) {
                    isLoad();
                }
            });
        }

    }

    public boolean isFromPacketChange() {
        return isFromPacketChange;
    }

    private void setMenuViewPager() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // For a screen 1080 px wide, the side padding is 180 px and each page is 1080 − 360 = 720
        // px wide. The transformer threshold is then 180 / 720 = 0.25, the padding as a fraction
        // of page width.
        int limitTreshold = size.x / 6;
        float pageTransformerTreshold = (float) limitTreshold / (float) (size.x - (2 * limitTreshold));
        boolean isLoggedIn = Utils.checkToken(getApplicationContext());

        adapter = new CarouselPageAdapter(activity, membershipDtoList, isLoggedIn, true, hasPacket, firebaseHelper);

        vpPacketList.setAdapter(adapter);
        // With clipping off, the neighbouring pages are drawn inside the side padding, so they
        // peek in at the edges.
        vpPacketList.setClipToPadding(false);
        vpPacketList.setPadding(limitTreshold, 0, limitTreshold, 0);
        vpPacketList.setPageTransformer(false, new CarouselPageTransformer(pageTransformerTreshold));

        // Setting the limit to the list size keeps every page alive instead of recreating pages as
        // the user swipes.
        vpPacketList.setOffscreenPageLimit(membershipDtoList.size());

        tabLayout.setupWithViewPager(vpPacketList);
    }

    private void isLoad() {
        currentDoneRequest += 1;

        // Using >= keeps the loader hidden if extra completions arrive.
        if(currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
            hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packet_information;
    }

    @Override
    public void changeMembership() {
        // Buys whatever membership the adapter currently reports, so the adapter must already be
        // set by setMenuViewPager.
        PacketBuyDetail.buyPackage(this, adapter.getMembership());
    }

    @OnClick(R.id.btn_continue_singlebite)
    public void onSingleBuyClicked(){
        setResult(Activity.RESULT_OK);
        finish();
    }
}
