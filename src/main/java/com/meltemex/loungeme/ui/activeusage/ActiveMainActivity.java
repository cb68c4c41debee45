/*
 * Runs the screen shown while the user has an active lounge session, built around the ticket
 * passed in the launching intent. onCreate reads that ticket, derives the rated and guest-added
 * flags, and draws an ActiveUsageCard from them; onStart then asks the server for the current
 * active session and the featured lounges. A profile request fills the side drawer's greeting,
 * avatar and gift icon, and then starts a country request. The featured and profile requests each
 * report to a shared counter that hides the loading indicator once two completions have arrived.
 * Results returned by the card's child screens update the flags and rebuild the card.
 */
package com.meltemex.loungeme.ui.activeusage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityActiveMainBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;
import com.meltemex.loungeme.ui.gamification.GameActivity;
import com.meltemex.loungeme.ui.gamification.NoGameDialog;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.leftmenu.notifications.NotificationsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards.AlternativePaymentOnGoing;
import com.meltemex.loungeme.ui.main.FeaturedRecyclerViewAdapter;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.search.SearchActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ActiveUsageCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the current ticket and two flags, isRated and hasGuestAdded, which together pick the card
 * type; every change to them is followed by a card rebuild.
 */
public class ActiveMainActivity extends BaseActivity<ActivityActiveMainBinding> {

    Intent intent;
    FeaturedRecyclerViewAdapter featuredRecyclerViewAdapter;
    UserTicketDto ticketDto;
    Activity activity;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.civ_profile_pic)
    CircleImageView civProfilePic;
    @BindView(R.id.tv_name_surname)
    NexaBookTextView tvNameSurname;
    @BindView(R.id.ll_my_passes)
    LinearLayout llMyPasses;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_notifications)
    LinearLayout llNotifications;
    @BindView(R.id.ll_active_usage_container)
    LinearLayout llContainer;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_my_profile)
    LinearLayout llMyProfile;
    @BindView(R.id.ll_favorites)
    LinearLayout llFavorites;
    @BindView(R.id.rl_welcome_popup)
    RelativeLayout rlWelcomePopup;
    @BindView(R.id.tv_header)
    NexaBoldTextView tvHeader;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.gift_gif_container)
    ImageView giftGifContainer;
    @BindView(R.id.rl_featured)
    RecyclerView rlFeatured;
    ActiveUsageCard activeUsageCard;
    @BindView(R.id.ll_featured)
    LinearLayout llFeatured;
    @BindView(R.id.tv_search)
    NexaBookTextView tvSearch;
    @BindView(R.id.tv_search_2)
    NexaRegularItalicTextView tvSearch2;
    @BindView(R.id.ll_create_pass_code)
    LinearLayout llCreatePassCode;
    private boolean isRated;
    private boolean hasGuestAdded;
    /**
     * Number of request completions (featured lounges and profile) expected before the loading
     * indicator is hidden.
     */
    private final int TOTAL_NUMBER_OF_REQUEST = 2;
    /**
     * Counts completions reported through isLoad; the shown code never resets it, so later onStart
     * requests only add to it.
     */
    int currentDoneRequest = 0;

    /**
     * Called from request callbacks, on success or failure; for example, after the featured call
     * ends (1) and the profile call ends (2), 2 >= 2 hides the loading indicator.
     */
    private void isLoad() {
        this.currentDoneRequest++;
        if (currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
            hideLoading();
        }
    }

    @Override
    protected ActivityActiveMainBinding setupBinding() {
        return ActivityActiveMainBinding.inflate(getLayoutInflater());
    }


    /**
     * Animated drawables for the welcome popup and the drawer's gift icon, kept so they stay
     * referenced while shown.
     */
    GifDrawable gifDrawable, giftGifDrawable;

    /**
     * Builds the text shown as the card's date, for example the usage date, then " | ", then hours
     * and minutes joined by ":", all taken from the ticket's usage date.
     */
    private static String getExpDateString(UserTicketDto userTicketDto) {
        return Utils.getDate(userTicketDto.getUsageDate()) + " | "
                + Utils.getHours(userTicketDto.getUsageDate()) + ":" + Utils.getMinutes(userTicketDto.getUsageDate());
    }

    /**
     * Starts this screen in a fresh task (NEW_TASK with CLEAR_TASK drops earlier screens) and
     * finishes the calling activity; no welcome popup flag is set, so onCreate reads it as false.
     */
    public static void newIntent(Activity activity, UserTicketDto ticketDto) {
        Intent intent = new Intent(activity, ActiveMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_TICKET_DTO", ticketDto);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same launch as above but from any Context, so the caller is not finished; the flag decides
     * whether onCreate opens the welcome popup.
     */
    public static void newIntent(Context context, UserTicketDto ticketDto, boolean shouldShowWelcomePopup) {
        Intent intent = new Intent(context, ActiveMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_TICKET_DTO", ticketDto);
        bundle.putBoolean("INTENT_KEY_SHOW_POPUP", shouldShowWelcomePopup);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Expects the ticket extra in the intent, since the flags and the card are built from it
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;

        intent = getIntent();
        Bundle bundle = intent.getExtras();
        ticketDto = (UserTicketDto) (bundle != null ? bundle.getSerializable("INTENT_TICKET_DTO") : null);
        isRated = ticketDto.isRated();
        // Any guest entrance of type AFTER_TICKET_OWNER marks a guest as added; other types leave
        // the flag false.
        for (GuestEntranceDto g : ticketDto.getGuestEntrances()) {
            if (g.getType() == GuestEnteranceTypeEnum.AFTER_TICKET_OWNER) {
                hasGuestAdded = true;
            }
        }

        // The card is drawn from the ticket in the intent before the server's active session
        // arrives in onStart.
        setActiveUsageCard();
        Date now = new Date();
        // The stored cancel time of an alternative payment is compared with now to decide whether
        // the ongoing-payment dialog is shown.
        long cancelTime = AppPreferencesHelper.getCancelAlternativePaymentTime(this);
        PaymentOngoing(now.getTime(), cancelTime);
        getProfileInfo();


        // A missing bundle or missing flag both count as false, so the popup opens only when a
        // caller asks for it.
        boolean isFromGiftClaimedDialog = bundle != null && bundle.getBoolean("INTENT_KEY_SHOW_POPUP", false);
        if (isFromGiftClaimedDialog) {
            showWelcomePopup();
        }
    }


    /**
     * Shows the ongoing-payment dialog only when a cancel time is stored (zero counts as none) and
     * less than 300000 ms, five minutes, has passed; for example, cancel at 1000 and now at 200000
     * gives 199000 < 300000, so it shows.
     */
    private void PaymentOngoing(long currentTime, long cancelTime) {
        if (cancelTime != 0 && (currentTime - cancelTime) < 300000) {
            new AlternativePaymentOnGoing().show(getSupportFragmentManager(), "AlternativePaymentOnGoing");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from the card's child screens carry COMMON_REQUEST_CODE; each
        // recognised result code sets the matching flags and asks for a rebuild.
        if (requestCode == ActiveUsageCard.COMMON_REQUEST_CODE) {
            boolean needUpdate = false;
            //guest added
            if (resultCode == ActiveUsageCard.RESULT_ADD_GUEST) {
                // Adding a guest changes the ticket, so the updated ticket returned by the child
                // screen replaces the current one.
                ticketDto = (UserTicketDto) data.getSerializableExtra("INTENT_TICKET_DTO");
                hasGuestAdded = true;
                needUpdate = true;
            }
            //rated
            else if (resultCode == ActiveUsageCard.RESULT_EVALUATE) {
                isRated = true;
                needUpdate = true;
            }
            //guest added and rated
            else if (resultCode == ActiveUsageCard.RESULT_BOTH_OK) {
                ticketDto = (UserTicketDto) data.getSerializableExtra("INTENT_TICKET_DTO");
                hasGuestAdded = true;
                isRated = true;
                needUpdate = true;
            }

            // The adapter gets the new ticket too, when the featured list has already loaded, so
            // its items and the card use the same ticket.
            if (needUpdate) {
                if (featuredRecyclerViewAdapter != null) {
                    featuredRecyclerViewAdapter.updateTicketDto(ticketDto);
                }
                setActiveUsageCard();
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED && requestCode == 333){
            // A cancelled result for request code 333 reloads the profile, refreshing the drawer's
            // name, avatar and gift icon.
            getProfileInfo();
        }
    }

    /**
     * Both requests run on every start, so returning to this screen refreshes the featured list
     * and the session.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getFeatured();
        sendRequest();
    }

    /**
     * Asks the server for the active session using the stored auth token and the device name;
     * nothing is sent when no token is stored.
     */
    private void sendRequest() {
        if (AppPreferencesHelper.getAuthToken(getApplicationContext()) != null) {
            Call<UserTicketDto> call = NetworkApi.getInstance(activity).getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()), Utils.getDeviceName());
            call.enqueue(new Callback<UserTicketDto>() {
                @Override
                public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                    // A successful response replaces the ticket and redraws the card; an
                    // unsuccessful one means there is no active session, so the app goes back to
                    // the home screen.
                    if (response.isSuccessful()) {
                        // A successful but empty body leaves the current ticket and card as they
                        // are.
                        if (response.body() == null) {
                            return;
                        }
                        ticketDto = response.body();
                        // isRated is only ever set to true here, never cleared, so a rating
                        // recorded locally is kept even if the server's ticket says otherwise.
                        if (response.body() != null && response.body().isRated()) {
                            isRated = true;
                        }
                        // Logs the qrcode_used event with lounge details taken from the ticket.
                        Bundle bundle = Utils.prepareLoungeDetailForFirebaseEvents(ticketDto);
                        firebaseHelper.logEvent("qrcode_used", bundle);
                        setActiveUsageCard();
                    } else {
                        //no active session, return to home page
                        MainActivity.newClearIntent(activity);
                    }
                }

                @Override
                public void onFailure(Call<UserTicketDto> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Fills the popup header with the lounge name and plays the welcome animation once.
     */
    private void showWelcomePopup() {
        tvHeader.setText(ticketDto.getLounge().getName());
        rlWelcomePopup.setVisibility(View.VISIBLE);
        showGIF();
    }

    private void hideWelcomePopup() {
        rlWelcomePopup.setVisibility(View.GONE);
    }

    /**
     * Clearing the container first keeps exactly one card on screen, however many times the card
     * is rebuilt.
     */
    private void setActiveUsageCard() {
        llContainer.removeAllViews();

        activeUsageCard = new ActiveUsageCard(this, ticketDto);
        // The type must be set from the flags before the text parameters, on the newly made card.
        updateActiveUsageCard();
        String name = ticketDto.getLounge().getName().toUpperCase();
        String personString = Utils.getPersonStringFromTicket(ticketDto, activity);
        String expDate = getExpDateString(ticketDto);
        activeUsageCard.setParams(name, personString, expDate);

        llContainer.addView(activeUsageCard);
    }

    /**
     * Loads featured lounges without a token; both success and failure count toward the loading
     * counter, but only a successful response fills the list.
     */
    private void getFeatured() {
        Call<List<LoungeDto>> call = NetworkApi.getInstance(activity).getAnonAirportsFeatured();
        call.enqueue(new Callback<List<LoungeDto>>() {
            @Override
            public void onResponse(Call<List<LoungeDto>> call, Response<List<LoungeDto>> response) {
                if (response.isSuccessful()) {
                    setRecyclerView(response.body());
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<List<LoungeDto>> call, Throwable t) {
                isLoad();
            }
        });
    }

    /**
     * Sets up a horizontal, non-nested-scrolling list and keeps the adapter in a field so later
     * ticket changes can reach it.
     */
    private void setRecyclerView(List<LoungeDto> result) {
        rlFeatured.setHasFixedSize(true);
        rlFeatured.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rlFeatured.setLayoutManager(mLayoutManager);
        featuredRecyclerViewAdapter = new FeaturedRecyclerViewAdapter(result, activity);
        // Passes the active-usage mode and the current ticket to the adapter before it is
        // attached.
        featuredRecyclerViewAdapter.setFromActiveUsage(true, ticketDto);
        featuredRecyclerViewAdapter.setHasStableIds(true);
        rlFeatured.setAdapter(featuredRecyclerViewAdapter);
    }

    /**
     * Opens search marked as coming from an active session, passing along the current ticket.
     */
    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        Intent i = new Intent(this, SearchActivity.class);
        i.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true);
        i.putExtra("INTENT_KEY_ACTIVE_TICKET", ticketDto);
        startActivity(i);
    }

    /**
     * The second search field behaves exactly like the first.
     */
    @OnClick(R.id.tv_search_2)
    public void onSearchClicked2() {
        onSearchClicked();
    }

    @OnClick(R.id.iv_menu)
    public void onMenuClicked() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Handles the drawer entries; the pass-code entry only closes the drawer, and each other entry
     * opens its screen only if the token check passes.
     */
    @OnClick({R.id.ll_create_pass_code, R.id.ll_my_passes, R.id.ll_my_profile, R.id.ll_notifications, R.id.ll_favorites, R.id.ll_profile, R.id.gif_container})
    public void onMenuButton(View view) {
        if (view.getId() == R.id.ll_create_pass_code) {
            this.drawerLayout.closeDrawers();
            return;
        }

        switch (view.getId()) {
            case R.id.ll_my_profile:
            case R.id.ll_profile:
                // The token check receives the screen's title string; the destination opens only
                // when it returns true.
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.profile_uppercase))) {
                    Intent intent = new Intent(this, ProfileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_passes:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.enterence_codes_uppercase))) {
                    Intent intent1 = new Intent(this, MyPassesActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_notifications:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.notifications_uppercase))) {
                    Intent intent2 = new Intent(this, NotificationsActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_favorites:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.favorite_list))) {
                    FavoritesActivity.newIntent(this);
                }
                break;
            case R.id.gif_container:
                // The token check runs with an empty title and its result is ignored.
                Utils.checkTokenForLeftMenu(this, "");
                break;
        }
    }

    /**
     * Maps the two flags to a card type: not rated and no guest gives 1, guest only gives 2, rated
     * only gives 3, both give 4.
     */
    private void updateActiveUsageCard() {
        if(isRated && !hasGuestAdded){
            activeUsageCard.setType(3);
        }else if(isRated && hasGuestAdded){
            activeUsageCard.setType(4);
        }else if(!isRated && hasGuestAdded){
            activeUsageCard.setType(2);
        }else if(!isRated && !hasGuestAdded){
            activeUsageCard.setType(1);
        }

    }

    /**
     * Loads the profile with the stored token; both completion paths report to the loading
     * counter, and a successful body also starts the country request.
     */
    public void getProfileInfo() {
        showLoading();
        Call<ProfileResponse> call2 = NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()));
        call2.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call2, final Response<ProfileResponse> response) {
                // A 403 response changes nothing on screen but still counts as a finished request.
                if (response.code() == 403) {
                } else if (response.isSuccessful() && response.body() != null) {
                    UserDto userDto = response.body().getUser();
                    if (userDto.getSelectedCurrency() != null) {
                        AppPreferencesHelper.putSelectedCurrency(activity, response.body().getUser().getSelectedCurrency());
                    }

                    // Name and surname are upper-cased and treated as empty when null.
                    String name = "";
                    if (userDto.getName() != null) {
                        name = userDto.getName().toUpperCase();
                    }

                    String surname = "";
                    if (userDto.getSurname() != null) {
                        surname = userDto.getSurname().toUpperCase();
                    }

                    // The greeting is written only when at least one of the two parts is
                    // non-empty; otherwise the view keeps its earlier text.
                    if (!name.equals("") || !surname.equals("")) {
                        tvNameSurname.setText(getString(R.string.hi) + " \n" + name + " " + surname);
                    }

                    // A handed-out reward shows the static gift icon, whose tap opens the no-game
                    // dialog; otherwise the animated icon's tap starts the game screen.
                    if (userDto.isRewardHanded()) {
                        giftGifContainer.setImageDrawable(getResources().getDrawable(R.drawable.gift_icon));
                        // throttleFirst passes on the first tap and drops taps in the following
                        // 1000 ms, so a quick double tap opens only one dialog.
                        RxView.clicks(giftGifContainer)
                                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                .subscribe(
                                        click -> new NoGameDialog().show(getSupportFragmentManager(), "NoGameDialog")
                                );
                    } else {
                        try {
                            giftGifDrawable = new GifDrawable(getResources(), R.drawable.gift_icon_gif);
                            giftGifContainer.setImageDrawable(giftGifDrawable);
                            // For GifDrawable a loop count of 0 means the animation repeats
                            // without end.
                            giftGifDrawable.setLoopCount(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        RxView.clicks(giftGifContainer)
                                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                .subscribe(
                                        click -> GameActivity.newIntent(activity)
                                );
                    }

                    // A null URL clears the saved image URL; an empty URL skips loading and leaves
                    // the saved value as it was.
                    if (userDto.getImageUrl() != null) {
                        if (!userDto.getImageUrl().equals("")) {
                            final String imageUrl = userDto.getImageUrl();
                            // The bitmap is fetched and scaled on a background thread, scaled to a
                            // height of 300, and only set on the view through runOnUiThread.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        final Bitmap image = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                civProfilePic.setImageBitmap(image);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // The URL is saved as soon as the thread starts, before the image has
                            // arrived.
                            AppPreferencesHelper.saveImageUrl(getApplicationContext(), response.body().getUser().getImageUrl());
                        }
                    } else {
                        AppPreferencesHelper.saveImageUrl(getApplicationContext(), null);
                    }

                    if (userDto.getUserMembership() != null) {
                        String.valueOf(userDto.getUserMembership().getRemainingFreeUsageCount());
                    }

                    String userSurname = "";
                    if (userDto.getSurname() != null) {
                        userSurname = userDto.getSurname();
                    }
                    // A profile with no address stored has none to report.
                    if (userDto.getAddress() != null) {
                        Utils.saveUserDataSaleForce(userDto.getName(), userSurname, userDto.getEmail(), userDto.getPhone(), userDto.getBirthday(), userDto.getGender(), String.valueOf(userDto.getCountryId()),
                                String.valueOf(userDto.getAddress().getAddressCountryId()), userDto.getAddress().getAddressCityName());
                    }

                    // The country request starts only after a successful profile body and receives
                    // that profile.
                    getCountries(response.body());
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call2, Throwable t) {
                isLoad();
            }
        });
    }

    /**
     * Tapping this view only hides the welcome popup.
     */
    @OnClick(2131230889)
    public void onHomepageClick() {
        hideWelcomePopup();
    }

    /**
     * Plays the welcome animation a single time (loop count 1); a resource load failure leaves the
     * view empty.
     */
    private void showGIF() {
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.welcome_couch);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes the welcome popup if it is visible; otherwise it asks whether to leave the
     * app.
     */
    @Override
    public void onBackPressed() {
        if (rlWelcomePopup.getVisibility() == View.VISIBLE) {
            hideWelcomePopup();
        } else {
            Utils.showExitDialog(activity);
        }
    }

    /**
     * Fetches the country list with the stored token, then sends the profile fields collected in
     * getProfileInfo to the Utils helper again.
     */
    private void getCountries(ProfileResponse response) {
        UserDto userDto = response.getUser();
        Call<ArrayList<CountryDto>> call2 = NetworkApi.getInstance(activity).getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext()));
        call2.enqueue(new Callback<ArrayList<CountryDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryDto>> call2, final Response<ArrayList<CountryDto>> response2) {
                // The helper call runs only when the list request succeeds and the user has an
                // address, the same condition used in getProfileInfo.
                if (response2.isSuccessful() && response2.body() != null) {
                    if (userDto.getUserMembership() != null) {
                        String.valueOf(userDto.getUserMembership().getRemainingFreeUsageCount());
                    }

                    String userSurname = "";
                    if (userDto.getSurname() != null) {
                        userSurname = userDto.getSurname();
                    }
                    if (userDto.getAddress() != null) {
                        Utils.saveUserDataSaleForce(userDto.getName(), userSurname, userDto.getEmail(), userDto.getPhone(), userDto.getBirthday(), userDto.getGender(),
                                String.valueOf(userDto.getCountryId()), String.valueOf(userDto.getAddress().getAddressCountryId()), userDto.getAddress().getAddressCityName());
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                // A failed country request reports to the same loading counter as the profile and
                // featured requests.
                isLoad();
            }
        });
    }

    /**
     * Scans the list for the country whose id matches the address country id and returns its
     * English name; without a match, or with a null address country id, it returns a single space.
     */
    private String getCountryName(UserDto userDto, ArrayList<CountryDto> countries2) {
        for (CountryDto country : countries2) {
            if (userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getAddressCountryId().longValue() == country.getId().intValue()) {
                return country.getNameEn();
            }
        }
        return " ";
    }

    /**
     * Same search keyed by the user's own country id instead of the address country; a single
     * space means no match.
     */
    private String getNationalityName(UserDto userDto, ArrayList<CountryDto> countries) {
        for (CountryDto country : countries) {
            if (userDto.getCountryId() != null && userDto.getCountryId().intValue() == country.getId().intValue()) {
                return country.getNameEn();
            }
        }
        return " ";
    }


    /**
     * Layout resource for the activity; the view binding itself comes from setupBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_active_main;
    }
}
