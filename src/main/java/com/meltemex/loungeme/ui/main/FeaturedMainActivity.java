/*
 * Home screen that, when online, fills local cache files with airports, favorites and active
 * passes, then asks Google Play services for the device's last known location. A usable fix is
 * saved to preferences and hands control to MainActivity. Otherwise this screen stays and loads
 * the profile, membership state and featured lounges. When offline, or after a socket timeout, it
 * records a no-connection flag and draws featured lounges from featured.txt. Search and the drawer
 * menu check that flag and the cache files to decide what can still open. A shared counter of
 * finished requests decides when the loader hides.
 */
package com.meltemex.loungeme.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityFeaturedMainBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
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
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.search.SearchActivity;
import com.meltemex.loungeme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are reached through the ButterKnife fields below, bound in onCreate; getLayoutId and
 * setupBinding supply the layout and binding to BaseActivity.
 */
public class FeaturedMainActivity extends BaseActivity<ActivityFeaturedMainBinding> {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_name_surname)
    NexaBookTextView tvNameSurname;
    @BindView(R.id.civ_profile_pic)
    CircleImageView civProfilePic;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    @BindView(R.id.rl_featured)
    RecyclerView rlFeatured;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Shown only on the offline start path in onCreate.
     */
    @BindView(R.id.cv_internet)
    CardView cvInternet;
    @BindView(R.id.tv_intenet_text)
    NexaBookTextView tvIntenetText;
    @BindView(R.id.btn_open_settings)
    NexaBoldButton btnOpenSettings;
    /**
     * Replaced each time the featured list is built, by both the offline and the network path.
     */
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.tv_search)
    NexaBookTextView tvSearch;
    @BindView(R.id.tv_search_2)
    NexaRegularItalicTextView tvSearch2;
    @BindView(R.id.btn_open_location)
    NexaBoldButton btnOpenLocation;
    /**
     * Card whose button opens system location settings; shown when permission is held but no
     * location is known.
     */
    @BindView(R.id.cv_location)
    CardView cvLocation;
    @BindView(R.id.iv_location_image)
    ImageView ivLocationImage;
    @BindView(R.id.tv_location_text)
    NexaBoldTextView tvLocationText;
    @BindView(R.id.tv_location_text_2)
    NexaBookTextView tvLocationText2;
    @BindView(R.id.btn_open_location_2)
    NexaBoldButton btnOpenLocation2;
    /**
     * Card whose button asks for location permission; shown when permission is missing or was
     * denied.
     */
    @BindView(R.id.cv_location_2)
    CardView cvLocation2;
    @BindView(R.id.iv_location_image_2)
    ImageView ivLocationImage2;
    @BindView(R.id.iv_close_location_info)
    ImageView ivCloseLocationInfo;
    @BindView(R.id.iv_close_location_info_2)
    ImageView ivCloseLocationInfo2;
    @BindView(R.id.btn_go_packets)
    NexaBoldButton btnGoPackets;
    @BindView(R.id.tv_packet_title)
    NexaBoldTextView tvPacketTitle;
    /**
     * Packet card; controlActivePacket shows it when no active membership is found, and once the
     * user closes it, it stays hidden on later starts.
     */
    @BindView(R.id.cv_uyelik)
    CardView cvUyelik;
    @BindView(R.id.iv_close_packet_info)
    ImageView ivClosePacketInfo;
    /**
     * Gift icon; its clicks go to onMenuButton until getProfileInfo attaches an RxView listener to
     * it.
     */
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.ll_my_profile)
    LinearLayout llMyProfile;
    @BindView(R.id.ll_create_pass_code)
    LinearLayout llCreatePassCode;
    @BindView(R.id.ll_featured)
    LinearLayout llFeatured;
    @BindView(R.id.ll_my_passes)
    LinearLayout llMyPasses;
    @BindView(R.id.ll_notifications)
    LinearLayout llNotifications;
    @BindView(R.id.ll_favorites)
    LinearLayout llFavorites;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;

    /**
     * Alias of this, used inside anonymous callbacks where this would name the callback itself.
     */
    Activity activity;
    /**
     * Created by getGeoLocation, which releases any previous client before building a new one;
     * onDestroy releases the last one.
     */
    GoogleApiClient googleApiClient;
    /**
     * Non-null only while location updates are requested; releaseLocationClient uses it to remove
     * them and then clears it.
     */
    LocationListener locationListener;
    FeaturedRecyclerViewAdapter featuredRecyclerViewAdapter;
    /**
     * Stay 0 unless getGeoLocation got a last-known fix with both coordinates non-zero;
     * controlLocation reads 0,0 as no location.
     */
    double latitude;
    double longitude;

    /**
     * Count of finished requests read by isLoad; starts at 0 and is never reset within this
     * instance.
     */
    int currentDoneRequest;

    /**
     * Set to true only when the start intent carried the multi-account extra, which also opens the
     * drawer.
     */
    boolean hasMultiLogin;

    /**
     * Request code for both settings screens opened from the location cards; onActivityResult
     * retries the location lookup for it.
     */
    private static final int LOCATION_SERVICE_RESPONSE = 445;
    /**
     * Request code sent with the fine-location permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSON_REQUEST_LOCATION = 101;
    /**
     * An online start makes up to four counted calls (airports, profile, active packet, featured),
     * so the loader can hide while the last of them is still running.
     */
    private static final int TOTAL_NUMBER_OF_REQUEST = 3;

    GifDrawable gifDrawable;
    /**
     * Read from the start intent; when true the offline path is taken even if the network is
     * reachable.
     */
    boolean socketTimeout;

    /**
     * Order matters: views must be bound before any branch touches them, and the loader is shown
     * before requests start so their completions can hide it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores false as the active-session flag in preferences on every start of this screen.
        AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
        ButterKnife.bind(this);
        activity = this;
        hasMultiLogin = false;
        showLoading();
        socketTimeout = getIntent().getBooleanExtra("INTENT_KEY_SOCKET_TIMEOUT", false);
        // Set by newClearIntentNoConnection; the popup shows whichever branch runs next.
        if (getIntent().getBooleanExtra("INTENT_KEY_NO_CONNECTION", false)) {
            Utils.showNoConnectionPopup(this);
        }
        // Online path: clear the stored no-connection flag, start the cache-filling requests, then
        // look up location. The profile, membership and featured requests start only from
        // getGeoLocation's callbacks or from the permission result.
        if (Utils.isNetworkAvailable(activity) && !socketTimeout) {
            AppPreferencesHelper.deleteNoConnection(getApplicationContext());
            getAllAirports();
            getFavorites();
            getMyPasses();
            // A multi-account start opens the menu drawer at once and records that in
            // hasMultiLogin.
            if (getIntent().getBooleanExtra("INTENT_KEY_MULTI_ACCOUNT_START", false)) {
                drawerLayout.openDrawer(Gravity.LEFT);
                hasMultiLogin = true;
            }
            // A stored packet-popup value means the user closed the packet card earlier through
            // hidePacketInfo.
            if (AppPreferencesHelper.getPacketPopup(activity) != null) {
                cvUyelik.setVisibility(View.GONE);
            }
            getGeoLocation();
        } else {
            // Offline path: the stored flag makes menu items and search fall back to cache files
            // or the no-connection popup. Featured lounges come from featured.txt, and the loader
            // hides immediately.
            AppPreferencesHelper.setNoConnection(getApplicationContext());
            cvInternet.setVisibility(View.VISIBLE);
            getOfflineFeatured();
            hideLoading();
        }

        // The stored cancel time is an epoch millisecond value, so it is compared with the current
        // time in the same unit.
        PaymentOngoing(new Date().getTime(), AppPreferencesHelper.getCancelAlternativePaymentTime(activity));
    }

    // Shows the ongoing payment dialog if an alternative payment was cancelled less than five minutes ago
    private void PaymentOngoing (long currentTime, long duration) {
        // Despite its name, duration is the stored cancel timestamp; 0 means none. Example: cancel
        // at 1,000,000 and now 1,200,000 gives 200,000 < 300,000, so the dialog shows; at
        // 1,400,000 the gap of 400,000 shows nothing.
        if (duration != 0) {
            boolean isActive = ((currentTime - duration) < 300000);
            if (isActive) {
                AlternativePaymentOnGoing alternativePaymentOnGoing = new AlternativePaymentOnGoing();
                alternativePaymentOnGoing.show(getSupportFragmentManager(), "AlternativePaymentOnGoing");
            }
        }
    }

    /**
     * Three outcomes. A return from location settings or app details retries the location lookup
     * after 1.5 s. A cancelled result for request code 333 only refreshes the profile. Any other
     * result, such as Wi-Fi settings with code 2, restarts this activity after 1.5 s so onCreate
     * re-checks connectivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_SERVICE_RESPONSE) {
            showLoading();
            // Only onFinish does work; the 100 ms ticks are empty. After 1500 ms it hides the
            // loader and calls getGeoLocation, which replaces any earlier client.
            CountDownTimer countDownTimer = new CountDownTimer(1500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hideLoading();
                    getGeoLocation();
                }
            }.start();
        } else {
            if (resultCode == RESULT_CANCELED && requestCode == 333) {
                getProfileInfo();
            } else {
                showLoading();
                // No clear flags are set, so the new instance starts on top and this one finishes
                // when the timer ends.
                Intent openMainActivity = new Intent(activity, FeaturedMainActivity.class);
                CountDownTimer countDownTimer = new CountDownTimer(1500, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                        startActivity(openMainActivity);
                        finish();
                    }
                }.start();
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super so no location listener stays registered after the activity is gone.
        releaseLocationClient();
        super.onDestroy();
    }

    /**
     * Does nothing if no client was ever built. Updates are removed only while connected and only
     * if a listener was registered, since removeLocationUpdates needs a connected client. The
     * client is then disconnected but kept in the field.
     */
    private void releaseLocationClient() {
        if (googleApiClient == null) {
            return;
        }
        if (googleApiClient.isConnected() && locationListener != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
        locationListener = null;
        googleApiClient.disconnect();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly: it closes an open drawer first, otherwise it
        // shows the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Utils.showExitDialog(activity);
        }
    }

    //Kapı Kodları

    private void getMyPasses() {
        // Skipped for anonymous users. Active tickets are cached as JSON in mypasses.txt, which
        // the offline My Passes menu item requires. This request does not call isLoad; a network
        // failure goes to onError.
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            return;
        }
        Call<List<UserTicketDto>> getTicketsActive = NetworkApi.getInstance(activity).getTicketsActive(AppPreferencesHelper.getAuthToken(getApplicationContext()));
        getTicketsActive.enqueue(new Callback<List<UserTicketDto>>() {
            @Override
            public void onResponse(Call<List<UserTicketDto>> call, Response<List<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    List<UserTicketDto> list = response.body();
                    if (list != null) {
                        // The cache file holds the tickets in UserTicketComparator order; a null
                        // body is serialized without sorting.
                        Collections.sort(list, new Utils.UserTicketComparator());
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(list);
                    Utils.writeToFile(activity.getApplicationContext(), json, "mypasses.txt");
                }
            }

            @Override
            public void onFailure(Call<List<UserTicketDto>> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    /**
     * Uses the anonymous endpoint when no token is stored and the authenticated one otherwise.
     * Both cache the list to airports.txt, which onSearchClicked needs before opening search.
     * Error responses and failures also call isLoad, so every call counts once toward the loader.
     */
    private void getAllAirports() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            Call<ArrayList<AirportDto>> call = NetworkApi.getInstance(activity).getAllAirportsAnon();
            call.enqueue(new Callback<ArrayList<AirportDto>>() {
                @Override
                public void onResponse(Call<ArrayList<AirportDto>> call, Response<ArrayList<AirportDto>> response) {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());

                        Utils.writeToFile(activity.getApplicationContext(), json, "airports.txt");

                    } else {
                        // On an error response any earlier airports.txt is left in place.
                        Log.d("Error", "onResponse: " + response.message());
                    }
                    isLoad();
                }

                @Override
                public void onFailure(Call<ArrayList<AirportDto>> call, Throwable t) {
                    isLoad();
                }
            });
        } else {
            Call<ArrayList<AirportDto>> call = NetworkApi.getInstance(activity).getAllAirports(AppPreferencesHelper.getAuthToken(getApplicationContext()));
            call.enqueue(new Callback<ArrayList<AirportDto>>() {
                @Override
                public void onResponse(Call<ArrayList<AirportDto>> call, Response<ArrayList<AirportDto>> response) {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());

                        Utils.writeToFile(activity.getApplicationContext(), json, "airports.txt");

                    } else {
                        Log.d("Error", "onResponse: " + response.message());
                    }
                    isLoad();
                }

                @Override
                public void onFailure(Call<ArrayList<AirportDto>> call, Throwable t) {
                    isLoad();
                }
            });
        }
    }

    /**
     * Draws the featured list from featured.txt, written by getFeatured's last successful
     * response. With no cache the section is hidden and the popup shown, a second time if the
     * start intent already asked for it.
     */
    private void getOfflineFeatured() {
        File file = new File(getApplicationContext().getFilesDir(), "featured.txt");
        if (!file.exists()) {
            Utils.showNoConnectionPopup(this);
            llFeatured.setVisibility(View.GONE);
            return;
        } else {
            llFeatured.setVisibility(View.VISIBLE);
            rlFeatured.setVisibility(View.VISIBLE);
            String json = Utils.readFromFile(activity.getApplicationContext(), "featured.txt");
            Type listType = new TypeToken<List<LoungeDto>>() {
            }.getType();
            List<LoungeDto> featuredList = new Gson().fromJson(json, listType);

            rlFeatured.setHasFixedSize(true);
            rlFeatured.setNestedScrollingEnabled(false);
            // Horizontal, non-reversed list; getFeatured repeats the same setup for the network
            // path.
            mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rlFeatured.setLayoutManager(mLayoutManager);
            featuredRecyclerViewAdapter = new FeaturedRecyclerViewAdapter(featuredList, activity);
            rlFeatured.setAdapter(featuredRecyclerViewAdapter);
        }
    }

    /**
     * Anonymous users skip this. The response is cached in favorites.txt for the offline Favorites
     * menu item. The loader it shows is hidden by the counted requests' isLoad or by
     * getProfileInfo's response, since this call does not count.
     */
    private void getFavorites() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            return;
        }
        Call<List<AirportDto>> call = NetworkApi.getInstance(activity).getFavLounges(token);
        showLoading();
        call.enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body());
                    Utils.writeToFile(activity.getApplicationContext(), json, "favorites.txt");
                }
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {

            }
        });

    }

    /**
     * Makes the featured section visible before the request. The featured endpoint is the
     * anonymous one whether or not a token is stored. A successful body is cached to featured.txt
     * for offline starts and bound to a new adapter; success or not, isLoad is called once.
     */
    private void getFeatured() {

        llFeatured.setVisibility(View.VISIBLE);
        rlFeatured.setVisibility(View.VISIBLE);
        // Shows the location card when no coordinates were captured; see controlLocation.
        controlLocation();

        NetworkApi.getInstance(activity)
                .getAnonAirportsFeatured()
                .enqueue(new Callback<List<LoungeDto>>() {
                    @Override
                    public void onResponse(Call<List<LoungeDto>> call, Response<List<LoungeDto>> response) {
                        if (response.isSuccessful()) {

                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            Utils.writeToFile(activity.getApplicationContext(), json, "featured.txt");

                            rlFeatured.setHasFixedSize(true);
                            rlFeatured.setNestedScrollingEnabled(false);
                            mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                            rlFeatured.setLayoutManager(mLayoutManager);
                            // The adapter takes the response list directly; stable IDs are turned
                            // on here but not in getOfflineFeatured.
                            featuredRecyclerViewAdapter = new FeaturedRecyclerViewAdapter(response.body(), activity);
                            featuredRecyclerViewAdapter.setHasStableIds(true);
                            rlFeatured.setAdapter(featuredRecyclerViewAdapter);

                        }
                        isLoad();
                    }

                    @Override
                    public void onFailure(Call<List<LoungeDto>> call, Throwable t) {
                        isLoad();
                    }
                });

    }

    //Profile Functions

    public void getProfileInfo() {
        // Sent with the stored token, which may be null. Any response hides the loader at once,
        // outside the isLoad counter, and a 403 stops there. A successful body drives the
        // greeting, gift icon, profile picture, saved image URL and user data, then chains
        // getCountries; every response and failure calls isLoad.
        Call<ProfileResponse> call = NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()));
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                hideLoading();
                if (response.code() == 403) { }
                else if (response.isSuccessful() && response.body() != null) {
                    UserDto userDto = response.body().getUser();
                    // Currency is stored only when present, so a null keeps the earlier
                    // preference.
                    if (userDto.getSelectedCurrency()!=null)
                        AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                    String name = "";
                    String surname = "";
                    if (userDto.getName() != null)
                        name = userDto.getName().toUpperCase();
                    if (userDto.getSurname() != null)
                        surname = userDto.getSurname().toUpperCase();
                    // The greeting appears only if at least one name is non-empty. Example: name
                    // null and surname "doe" gives the hi string, a space and newline, then " DOE"
                    // with a leading space.
                    if (!name.equals("") || !surname.equals(""))
                        tvNameSurname.setText(getString(R.string.hi) + " \n" + name + " " + surname);
                    // Once the reward was handed, a static icon opens NoGameDialog; otherwise an
                    // animated icon opens GameActivity. RxView.clicks sets its own click listener,
                    // replacing the gif_container branch of onMenuButton. throttleFirst drops
                    // repeat clicks within 1000 ms of the first.
                    if (userDto.isRewardHanded()) {
                        gifContainer.setImageDrawable(getResources().getDrawable(R.drawable.gift_icon));

                        RxView.clicks(gifContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(view -> {
                            NoGameDialog noGameDialog = new NoGameDialog();
                            noGameDialog.show(getSupportFragmentManager(), "NoGameDialog");
                        });
                    } else {

                        try {
                            // Loading the GIF resource can throw IOException; then the view keeps
                            // its previous image, and the click handler below is still attached.
                            gifDrawable = new GifDrawable(getResources(), R.drawable.gift_icon_gif);
                            gifContainer.setImageDrawable(gifDrawable);
                            gifDrawable.setLoopCount(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        RxView.clicks(gifContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(view -> {

                            GameActivity.newIntent(activity);
                        });


                    }
                    // A non-empty URL is downloaded on a plain background thread, scaled to a
                    // height of 300 and posted to the UI thread; any exception is only printed.
                    // The URL is saved before the download ends. A null URL clears the saved
                    // value, and an empty one leaves it untouched.
                    if (userDto.getImageUrl() != null) {
                        if (!userDto.getImageUrl().equals("")) {
                            final String imageUrl = userDto.getImageUrl();
                            Thread t = new Thread(new Runnable() {
                                Bitmap bitmap;

                                @Override
                                public void run() {
                                    try {
                                        bitmap = Utils.getBitmapFromURL(imageUrl);
                                        bitmap = Utils.scaleDownHeight(bitmap, 300, false, false);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                civProfilePic.setImageBitmap(bitmap);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            t.start();
                            AppPreferencesHelper.saveImageUrl(getApplicationContext(), userDto.getImageUrl());
                        }
                    } else {
                        AppPreferencesHelper.saveImageUrl(getApplicationContext(), null);
                    }
                    String remaining = "0";
                    if (userDto.getUserMembership() != null)
                        remaining = String.valueOf(userDto.getUserMembership().getRemainingFreeUsageCount());
                    String surnameCRM = "";

                    if (userDto.getSurname() != null) {
                        surnameCRM = userDto.getSurname();
                    }
                    // Utils.saveUserDataSaleForce is called only when an address exists, because
                    // its arguments read the address country id and city name; a null surname is
                    // passed as an empty string.
                    if (userDto.getAddress() != null) {
                        Utils.saveUserDataSaleForce(
                                userDto.getName(),
                                surnameCRM,
                                userDto.getEmail(),
                                userDto.getPhone(),
                                userDto.getBirthday(),
                                userDto.getGender(),
                                String.valueOf(userDto.getCountryId()),
                                String.valueOf(userDto.getAddress().getAddressCountryId()),
                                userDto.getAddress().getAddressCityName()
                        );
                    }
                    // Chains the countries request with the same response; that request calls
                    // isLoad only when it fails.
                    getCountries(response.body());
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                isLoad();
            }
        });
    }

    //Aktif Ayrıcalıklar

    private void controlActivePacket() {
        // The token may be null and is passed as is. A non-successful response means no active
        // membership and shows the packet card unless the user closed it before. A network failure
        // leaves the card as it is; both outcomes call isLoad.
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());

        Call<ActiverMembershipResponse> call = NetworkApi.getInstance(activity).getActiveMembership(token);

        call.enqueue(new Callback<ActiverMembershipResponse>() {
            @Override
            public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                if (!response.isSuccessful()) {
                    if (AppPreferencesHelper.getPacketPopup(activity) == null) {
                        cvUyelik.setVisibility(View.VISIBLE);
                    }
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
                isLoad();
            }
        });
    }

    // Hides the loading indicator once enough of the startup requests have finished
    private void isLoad() {
        // Example: an online start with no location fix makes four counted calls, and the loader
        // hides when the third finishes, whichever it is. A failing getCountries adds one more
        // count.
        currentDoneRequest++;
        if (currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST) {
            hideLoading();
        }
    }

    private void controlLocation() {
        // 0,0 means no fix. The fields are set only just before this activity hands over to
        // MainActivity and finishes, so the card shows on every path that reaches getFeatured. The
        // permission-missing paths hide it again right after.
        if (latitude == 0 && longitude == 0) {
            cvLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the stored no-connection flag is set, a returning network restarts the app at
     * MainActivity with a cleared task, and no network shows the popup. Offline, Favorites and My
     * Passes still open when a token and their cache file exist. Online, each item except the gift
     * needs Utils.checkTokenForLeftMenu, called with that item's title, to return true.
     */
    @OnClick({R.id.ll_create_pass_code, R.id.ll_favorites, R.id.gif_container, R.id.ll_my_passes, R.id.ll_my_profile, R.id.ll_notifications, R.id.ll_profile})
    public void onMenuButton(View view) {

        // This item stands for the current screen, so unless the app must restart it only closes
        // the drawer.
        if (view.getId() == R.id.ll_create_pass_code) {
            if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null && Utils.isNetworkAvailable(activity)) { // offline mode but network is back
                MainActivity.newClearIntent(this); // go back to main
            } else {
                drawerLayout.closeDrawers();
            }
        } else {
            switch (view.getId()) {
                case R.id.gif_container:
                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        if (Utils.isNetworkAvailable(activity)) { // if network is available
                            MainActivity.newClearIntent(this); // go back to main
                        } else { // if internet is not available show nspopup
                            Utils.showNoConnectionPopup(this);
                        }
                    } else { // we have connection
                        // The result of the token check is not used here; this branch runs only
                        // until getProfileInfo attaches its RxView listener to the icon.
                        Utils.checkTokenForLeftMenu(this, "");
                    }
                    break;
                case R.id.ll_favorites:

                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        // Offline, favorites open from favorites.txt only with both a token and
                        // that file; otherwise the usual network-or-popup choice applies.
                        if (AppPreferencesHelper.getAuthToken(activity.getApplicationContext()) == null || !new File(getApplicationContext().getFilesDir(), "favorites.txt").exists()) {
                            if (Utils.isNetworkAvailable(activity)) { // if network is available
                                MainActivity.newClearIntent(this);
                            } else {
                                Utils.showNoConnectionPopup(this);
                            }
                        } else {
                            FavoritesActivity.newIntent(this);
                        }
                    } else {
                        if (Utils.checkTokenForLeftMenu(this, getString(R.string.favorite_list))) {
                            FavoritesActivity.newIntent(this);
                        }
                    }
                    break;
                case R.id.ll_my_passes:
                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        // Same rule as favorites, keyed on mypasses.txt written by getMyPasses.
                        if (AppPreferencesHelper.getAuthToken(activity.getApplicationContext()) == null || !new File(getApplicationContext().getFilesDir(), "mypasses.txt").exists()) {
                            if (Utils.isNetworkAvailable(activity)) { // if network is available
                                MainActivity.newClearIntent(this);
                            } else {
                                Utils.showNoConnectionPopup(this);
                            }
                        } else {
                            MyPassesActivity.newIntent(this);
                        }
                    } else { // we have connection
                        if (Utils.checkTokenForLeftMenu(this, getString(R.string.enterence_codes_uppercase))) {
                            startActivity(new Intent(this, MyPassesActivity.class));
                        }
                    }
                    break;
                case R.id.ll_my_profile:
                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        if (Utils.isNetworkAvailable(activity)) { // if network is available
                            MainActivity.newClearIntent(this);

                        } else { // if internet is not available show nspopup
                            Utils.showNoConnectionPopup(this);
                        }
                    } else { // we have connection
                        if (Utils.checkTokenForLeftMenu(this, getString(R.string.profile_uppercase))) {
                            startActivity(new Intent(this, ProfileActivity.class));
                        }
                    }
                    break;
                case R.id.ll_notifications:
                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        if (Utils.isNetworkAvailable(activity)) { // if network is available
                            MainActivity.newClearIntent(this);

                        } else { // if internet is not available show nspopup
                            Utils.showNoConnectionPopup(this);
                        }
                    } else { // we have connection
                        if (Utils.checkTokenForLeftMenu(this, getString(R.string.notifications_uppercase))) {
                            startActivity(new Intent(this, NotificationsActivity.class));
                        }
                    }
                    break;
                case R.id.ll_profile:
                    if (AppPreferencesHelper.getNoConnection(activity.getApplicationContext()) != null) { // no connection
                        if (Utils.isNetworkAvailable(activity)) { // if network is available
                            MainActivity.newClearIntent(this);

                        } else { // if internet is not available show nspopup
                            Utils.showNoConnectionPopup(this);
                        }
                    } else { // we have connection
                        if (Utils.checkTokenForLeftMenu(this, getString(R.string.profile_uppercase))) {
                            startActivity(new Intent(this, ProfileActivity.class));
                        }
                    }
            }
        }
    }

    @OnClick(R.id.btn_open_settings)
    public void onOpenSettingsClicked() {
        // Request code 2 lands in onActivityResult's last branch, which restarts this activity 1.5
        // s after the user returns so onCreate re-checks the network.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 2);
    }

    @OnClick(R.id.iv_menu)
    public void onMenuClicked() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @OnClick(R.id.btn_open_location)
    public void openLocation() {
        // Returning from location settings retries getGeoLocation after 1.5 s through
        // onActivityResult.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SERVICE_RESPONSE);

    }

    @OnClick(R.id.btn_open_location_2)
    public void openLocation2() {
        // Acts only when neither fine nor coarse permission is held. If the system still allows
        // asking, fine location is requested. Otherwise, for instance after the user chose not to
        // be asked again, the app details page opens, and returning from it retries location like
        // openLocation.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSON_REQUEST_LOCATION);

            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, LOCATION_SERVICE_RESPONSE);
            }
        }
    }

    @OnClick(R.id.iv_close_packet_info)
    public void hidePacketInfo() {
        cvUyelik.setVisibility(View.GONE);
        // Saves the dismissal; onCreate and controlActivePacket check it and keep the card hidden
        // on later starts.
        AppPreferencesHelper.setPacketPopup(this);
    }

    @OnClick(R.id.iv_close_location_info)
    public void hideLocationInfo1() {
        cvLocation.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close_location_info_2)
    public void hideLocationInfo2() {
        cvLocation2.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_main;
    }

    @Override
    protected ActivityFeaturedMainBinding setupBinding() {
        return ActivityFeaturedMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Both the button and a tap anywhere on the packet card open the packet screen.
     */
    @OnClick({R.id.btn_go_packets, R.id.cv_uyelik})
    public void goPackets() {
        PacketInformationActivity.newIntent(this);
    }

    /**
     * Plain start on top of the caller's back stack.
     */
    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, FeaturedMainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so this screen becomes
     * the only one.
     */
    public static void newClearIntent(Activity activity) {
        Intent intent = new Intent(activity, FeaturedMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same clearing start, plus the extra that makes onCreate show the no-connection popup; no
     * socket-timeout or multi-account extra is set here.
     */
    public static void newClearIntentNoConnection(Activity activity, boolean noConnection) {
        Intent intent = new Intent(activity, FeaturedMainActivity.class);
        intent.putExtra("INTENT_KEY_NO_CONNECTION", noConnection);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        // Search needs the airports list cached by getAllAirports; without airports.txt only the
        // popup is shown, online or not.
        if (!new File(getApplicationContext().getFilesDir(), "airports.txt").exists()) {
            Utils.showNoConnectionPopup(this);
            return;
        }
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.tv_search_2)
    public void onSearchClicked2() {
        onSearchClicked();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the fine-location request code is handled. On grant, location is retried after 3 s.
        // On denial, or an empty result from a cancelled request, the screen loads without
        // location and the permission card replaces the settings card.
        switch (requestCode) {
            case MY_PERMISSON_REQUEST_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        CountDownTimer countDownTimer = new CountDownTimer(3000, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                getGeoLocation();
                            }
                        }.start();
                    }
                } else {
                    getProfileInfo();
                    controlActivePacket();
                    getFeatured();
                    cvLocation.setVisibility(View.GONE);
                    cvLocation2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each call releases the previous client and builds a fresh one, so repeated calls from
     * settings returns or permission grants keep a single client. The connect call is
     * asynchronous, and what happens next is decided in the callbacks. The callback either hands
     * off to MainActivity with a saved fix or starts this screen's profile, membership and
     * featured requests.
     */
    private void getGeoLocation() {
        releaseLocationClient();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        // Without permission, loads profile, membership and featured data with no
                        // location and shows the permission card (cvLocation2) instead of the
                        // settings card.
                        if (ActivityCompat.checkSelfPermission(FeaturedMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(FeaturedMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            getProfileInfo();
                            controlActivePacket();
                            getFeatured();
                            cvLocation.setVisibility(View.GONE);
                            cvLocation2.setVisibility(View.VISIBLE);
                            return;
                        }
                        //getLastKnownLocation

                        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                        // A fix counts only if both coordinates are non-zero, so a point exactly
                        // on the equator or prime meridian is treated as missing. With a fix, the
                        // coordinates are stored as floats and control moves to MainActivity; none
                        // of this screen's loaders run.
                        if (mLastLocation != null && (mLastLocation.getLatitude() != 0 && mLastLocation.getLongitude() != 0)) {
                            latitude = mLastLocation.getLatitude();
                            longitude = mLastLocation.getLongitude();
                            AppPreferencesHelper.putLatitude(FeaturedMainActivity.this.activity, (float) latitude);
                            AppPreferencesHelper.putLongitude(FeaturedMainActivity.this.activity, (float) longitude);
                            MainActivity.newIntent(FeaturedMainActivity.this);
                            finish();
                        } else {
                            if (!googleApiClient.isConnected()) {
                                googleApiClient.connect();
                            }

                            LocationRequest locationRequest = LocationRequest.create();

                            // Intervals are in milliseconds, so 1 asks for high-accuracy updates
                            // as often as the provider delivers them; the listener ignores every
                            // update.
                            locationRequest.setInterval(1);
                            locationRequest.setFastestInterval(1);
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                            locationListener = new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {

                                }
                            };
                            // The listener is kept in the field so releaseLocationClient can
                            // remove these updates later.
                            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
                            getProfileInfo();
                            controlActivePacket();
                            getFeatured();
                            // Permission is held but no fix exists, so the settings card
                            // (cvLocation) is shown and the permission card hidden.
                            cvLocation.setVisibility(View.VISIBLE);
                            cvLocation2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        // Without Play services there is no fix: the screen loads without location.
                        getProfileInfo();
                        // Unlike the other branches, this one leaves both location cards as they
                        // are; getFeatured's controlLocation still shows cvLocation.
                        controlActivePacket();
                        getFeatured();
                    }
                }).addApi(LocationServices.API).build();

        googleApiClient.connect();
    }

    /**
     * Sent with the stored token. On a successful, non-null list it repeats the
     * Utils.saveUserDataSaleForce call for the captured user, with the same address rule as
     * getProfileInfo. Success does not call isLoad; only failure does.
     */
    private void getCountries(ProfileResponse response) {
        UserDto user = response.getUser();
        NetworkApi.getInstance(activity)
                .getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CountryDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CountryDto>> call, Response<ArrayList<CountryDto>> countryResponse) {
                        if (countryResponse.isSuccessful() && countryResponse.body() != null) {

                            String remaining = "0";
                            if (user.getUserMembership() != null)
                                remaining = String.valueOf(user.getUserMembership().getRemainingFreeUsageCount());
                            String surnameCRM = "";
                            if (user.getSurname() != null) {
                                surnameCRM = user.getSurname();
                            }
                            if (user.getAddress() != null) {
                                Utils.saveUserDataSaleForce(
                                        user.getName(),
                                        surnameCRM,
                                        user.getEmail(),
                                        user.getPhone(),
                                        user.getBirthday(),
                                        user.getGender(),
                                        String.valueOf(user.getCountryId()),
                                        String.valueOf(user.getAddress().getAddressCountryId()),
                                        user.getAddress().getAddressCityName()
                                );
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                        isLoad();
                    }
                });
    }

    /**
     * Linear search for the user's address country; returns the first matching English name, or a
     * single space when the id is null or not in the list. user.getAddress() must be non-null, and
     * the id's long value is compared with the country id's int value.
     */
    private String getCountryName(UserDto user, ArrayList<CountryDto> countries) {
        String nameEn = " ";
        for (CountryDto cItem : countries) {
            if (user.getAddress().getAddressCountryId() != null && user.getAddress().getAddressCountryId().longValue() == cItem.getId().intValue()) {
                nameEn = cItem.getNameEn();
                return nameEn;
            }
        }
        return nameEn;
    }

    /**
     * Same search keyed on the user's own country id, with both sides compared as ints; a single
     * space means no match.
     */
    private String getNationalityName(UserDto user, ArrayList<CountryDto> countries) {
        String nameEn = " ";
        for (CountryDto cItem : countries) {
            if (user.getCountryId() != null && user.getCountryId().intValue() == cItem.getId().intValue()) {
                nameEn = cItem.getNameEn();
                return nameEn;
            }
        }
        return nameEn;
    }
}
