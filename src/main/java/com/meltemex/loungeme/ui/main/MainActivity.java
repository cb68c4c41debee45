/*
 * Builds the home screen from airports and their lounges. onCreate either forwards to
 * FeaturedMainActivity or sets up the tab and lounge lists and fires independent requests. Those
 * requests cache all airports, favourites and active passes to files, fill the header from the
 * profile, set hasPacket from the membership answer, and get the airport list from the intent or
 * the nearby request. setAirports turns the list into tabs and selects the first. selectAirport
 * then loads one airport, and showAirport hands its sorted lounges to MainRecyclerViewAdapter.
 * onActivityResult applies results from other screens by request code, and onResume refreshes the
 * notification badge.
 */
package com.meltemex.loungeme.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.TerminalDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.NotificationDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityMainBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;
import com.meltemex.loungeme.ui.gamification.GameActivity;
import com.meltemex.loungeme.ui.gamification.NoGameDialog;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.leftmenu.notifications.NotificationsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.search.SearchActivity;
import com.meltemex.loungeme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: one tab per airport (nearby, or the ones picked in search) and the lounge list of
 * the selected airport. Without a stored location and without airports to show, it hands over to
 * FeaturedMainActivity with the same extras.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_search)
    NexaBookTextView tvSearch;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_create_pass_code)
    LinearLayout llCreatePassCode;
    @BindView(R.id.ll_my_passes)
    LinearLayout llMyPasses;
    @BindView(R.id.ll_my_profile)
    LinearLayout llMyProfile;
    @BindView(R.id.ll_notifications)
    LinearLayout llNotifications;
    @BindView(R.id.ll_favorites)
    LinearLayout llFavorites;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.viev_purple)
    View vievPurple;
    @BindView(R.id.tv_name_surname)
    NexaBookTextView tvNameSurname;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search_2)
    NexaRegularItalicTextView tvSearch2;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    @BindView(R.id.civ_profile_pic)
    CircleImageView civProfilePic;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_airport_nearby)
    LinearLayout llAirportNearby;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;
    @BindView(R.id.iv_world)
    ImageView ivWorld;
    @BindView(R.id.cv_header)
    CardView cvHeader;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    /**
     * The badge container is shown only when the unread count is above zero; itemCount holds the
     * number.
     */
    @BindView(R.id.itemCountCircle)
    FrameLayout fm;
    @BindView(R.id.itemCount)
    TextView notifyCount;

    TabsRecyclerViewAdapter tabsRecyclerViewAdapter;
    MainRecyclerViewAdapter mainRecyclerViewAdapter;
    /**
     * The airports behind the tabs, in tab order. selectAirport indexes this list by tab position,
     * so setAirports must fill it before any tab is clicked.
     */
    List<AirportDto> airportDtoList;
    /**
     * Index of the selected tab, kept so that request 515 can reload the same airport.
     */
    int currentAirport;
    /**
     * Set from the membership answer. It stays false until that answer arrives, and when there is
     * no token.
     */
    boolean hasPacket;
    /**
     * Read from the intent. It keeps the active-session flag, changes what back does, and is
     * passed on to search and to the adapter.
     */
    boolean isFromActiveUsage;
    UserTicketDto activeTicketDto;
    GifDrawable gifDrawable;

    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Clears the whole task and starts home as its new root; PastUsageDetailActivity uses it so
     * that back after a deep link does not return to the detail screen.
     */
    public static void newClearIntent(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityMainBinding setupBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handlers used from here on.
        ButterKnife.bind(this);
        activity = this;

        Intent intent = getIntent();
        isFromActiveUsage = intent.getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);
        activeTicketDto = (UserTicketDto) intent.getSerializableExtra("INTENT_KEY_ACTIVE_TICKET");
        // Unchecked cast: when present, the extra must be a serialized List of AirportDto.
        List<AirportDto> airports = (List<AirportDto>) intent.getSerializableExtra("INTENT_KEY_AIRPORT_DTO_LIST");

        // A stored point of exactly 0,0 counts as no location. For example, no airport extra with
        // latitude 0 and longitude 0 hands over to the featured screen, while latitude 0 with any
        // non-zero longitude stays here.
        if (airports == null && AppPreferencesHelper.getLatitude(this) == 0 && AppPreferencesHelper.getLongitude(this) == 0) {
            Intent featured = new Intent(this, FeaturedMainActivity.class);
            // putExtras copies all of this intent's extras, so flags such as the multi-account or
            // packet start reach the featured screen.
            featured.putExtras(intent);
            featured.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(featured);
            finish();
            // The return after finish keeps all the setup and requests below from running for a
            // screen that is closing.
            return;
        }
        // Coming from the active usage search keeps the session flag, so the poll does not
        // reopen the active usage screen.
        if (!isFromActiveUsage) {
            AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
        }

        tabsRecyclerViewAdapter = new TabsRecyclerViewAdapter(this);
        rvTabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTabs.setAdapter(tabsRecyclerViewAdapter);
        // A click listener is attached to each tab view as it attaches and removed when it
        // detaches, so recycled views carry no stale listener. The position is looked up at click
        // time.
        rvTabs.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = rvTabs.getChildAdapterPosition(v);
                    // NO_POSITION is returned for a view being removed or not yet laid out; clicks
                    // on such a view are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        selectAirport(position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });

        // firebaseHelper is inherited from the base class and passed on to the adapter.
        mainRecyclerViewAdapter = new MainRecyclerViewAdapter(this, firebaseHelper);
        mainRecyclerViewAdapter.setFromActiveUsage(isFromActiveUsage);
        mainRecyclerViewAdapter.setActiveTicketDto(activeTicketDto);
        // The adapter is attached once an airport is loaded, since its terminal row needs one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (intent.getBooleanExtra("INTENT_KEY_MULTI_ACCOUNT_START", false)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        if (intent.getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET", false)) {
            PacketInformationActivity.newIntent(this);
        }

        // These requests are independent, so their callbacks can arrive in any order; only the
        // airport path replaces the lounge list.
        getAllAirports();
        getFavorites();
        getMyPasses();
        getProfileInfo();
        controlActivePacket();
        // An airport list in the intent skips the nearby request and hides the nearby header.
        if (airports != null) {
            llAirportNearby.setVisibility(View.GONE);
            setAirports(airports);
        } else {
            getNearbyAirports();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge picks up notifications read on other screens.
        getNotificationCount();
    }

    public boolean isHasPacket() {
        return hasPacket;
    }

    private void getNearbyAirports() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        double latitude = AppPreferencesHelper.getLatitude(this);
        double longitude = AppPreferencesHelper.getLongitude(this);
        // Without a stored token the anonymous endpoint is used; the other requests on this screen
        // split the same way or skip when there is no token.
        Call<List<AirportDto>> call = token == null
                ? NetworkApi.getInstance(this).getAnonAirportsNearby(latitude, longitude)
                : NetworkApi.getInstance(this).getAirportsNearby(token, latitude, longitude);
        showLoading();
        call.enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                hideLoading();
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful()) {
                    setAirports(response.body());
                } else {
                    // Any error other than 403, including a network failure, shows the empty view
                    // through setAirports(null).
                    setAirports(null);
                }
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
                setAirports(null);
            }
        });
    }

    /**
     * One tab per airport, text1 the city and text2 the airport name. The first airport is
     * selected. No airport shows the empty view instead of the list.
     */
    private void setAirports(List<AirportDto> airports) {
        // The list is stored even when null or empty, so a later request 515 sees the current
        // state and does not reload a stale airport.
        airportDtoList = airports;
        if (airports == null || airports.isEmpty()) {
            llGif.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Clearing the tabs leaves no tab that could index the empty list.
            tabsRecyclerViewAdapter.setTabs(new ArrayList<>());
            return;
        }
        llGif.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<ArrayList<String>> tabs = new ArrayList<>();
        for (AirportDto airportDto : airports) {
            ArrayList<String> tab = new ArrayList<>();
            // An airport without a city gets an empty first line instead of failing.
            tab.add(airportDto.getCity() != null ? airportDto.getCity().getName() : "");
            tab.add(airportDto.getName());
            tabs.add(tab);
        }
        tabsRecyclerViewAdapter.setTabs(tabs);
        // Selecting position 0 immediately starts the lounge request for the first airport.
        selectAirport(0);
    }

    /**
     * Loads the airport with its terminals and lounges; the token variant carries the user's
     * favourites.
     */
    private void selectAirport(int position) {
        currentAirport = position;
        // The tab highlight moves at once, while the lounge list changes only when the request
        // below succeeds.
        tabsRecyclerViewAdapter.setCurrentPosition(position);
        Long airportId = airportDtoList.get(position).getId();
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        Call<AirportDto> call = token == null
                ? NetworkApi.getInstance(this).getLoungesByAirportId(airportId)
                : NetworkApi.getInstance(this).getLoungesByAirportIdWithToken(token, airportId);
        showLoading();
        call.enqueue(new Callback<AirportDto>() {
            @Override
            public void onResponse(Call<AirportDto> call, Response<AirportDto> response) {
                hideLoading();
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful() && response.body() != null) {
                    showAirport(response.body());
                }
            }

            @Override
            public void onFailure(Call<AirportDto> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    /**
     * All terminals' lounges sorted by orderPoint, as the adapter's "all terminals" choice does.
     */
    private void showAirport(AirportDto airportDto) {
        List<LoungeDto> lounges = new ArrayList<>();
        // Terminals and their lounge lists are read without null checks, so the response must
        // carry both.
        for (TerminalDto terminal : airportDto.getTerminals()) {
            lounges.addAll(terminal.getLounges());
        }
        // Sorts ascending; for example, order points 2.0, 0.5 and 1.0 become 0.5, 1.0, 2.0.
        // Collections.sort is stable, so lounges with equal points keep their terminal order.
        Collections.sort(lounges, (o1, o2) -> Double.compare(o1.getOrderPoint(), o2.getOrderPoint()));
        // Resets the adapter's terminal choice to position 0 to match the freshly built list of
        // all terminals.
        mainRecyclerViewAdapter.spinnerPos = 0;
        mainRecyclerViewAdapter.setAirportDto(airportDto);
        mainRecyclerViewAdapter.setLoungeDtoList(lounges);
        // The adapter is set only once; later airports just replace its data.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mainRecyclerViewAdapter);
        }
    }

    private void getAllAirports() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        Call<ArrayList<AirportDto>> call = token == null
                ? NetworkApi.getInstance(this).getAllAirportsAnon()
                : NetworkApi.getInstance(this).getAllAirports(token);
        call.enqueue(new Callback<ArrayList<AirportDto>>() {
            @Override
            public void onResponse(Call<ArrayList<AirportDto>> call, Response<ArrayList<AirportDto>> response) {
                if (response.isSuccessful()) {
                    // The cached file is what onSearchClicked checks before opening search. A
                    // failed or unsuccessful load writes nothing, so search stays blocked until
                    // one load succeeds.
                    Utils.writeToFile(getApplicationContext(), new Gson().toJson(response.body()), "airports.txt");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AirportDto>> call, Throwable t) {
            }
        });
    }

    private void getFavorites() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        // A logged-out user has no favourites, so no request is made and no file is written.
        if (token == null) {
            return;
        }
        NetworkApi.getInstance(this).getFavLounges(token).enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                if (response.isSuccessful()) {
                    Utils.writeToFile(getApplicationContext(), new Gson().toJson(response.body()), "favorites.txt");
                }
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {
            }
        });
    }

    private void getMyPasses() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            return;
        }
        NetworkApi.getInstance(this).getTicketsActive(token).enqueue(new Callback<List<UserTicketDto>>() {
            @Override
            public void onResponse(Call<List<UserTicketDto>> call, Response<List<UserTicketDto>> response) {
                if (response.isSuccessful()) {
                    List<UserTicketDto> list = response.body();
                    if (list != null) {
                        // Sorting before caching gives readers of mypasses.txt the
                        // UserTicketComparator order. A null body is written as the JSON text
                        // null.
                        Collections.sort(list, new Utils.UserTicketComparator());
                    }
                    Utils.writeToFile(getApplicationContext(), new Gson().toJson(list), "mypasses.txt");
                }
            }

            @Override
            public void onFailure(Call<List<UserTicketDto>> call, Throwable t) {
            }
        });
    }

    /**
     * A successful answer means an active membership, which hides the membership card.
     */
    private void controlActivePacket() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            return;
        }
        NetworkApi.getInstance(this).getActiveMembership(token).enqueue(new Callback<ActiverMembershipResponse>() {
            @Override
            public void onResponse(Call<ActiverMembershipResponse> call, Response<ActiverMembershipResponse> response) {
                // Any non-2xx answer sets the flag to false, while a network failure leaves the
                // previous value in place.
                hasPacket = response.isSuccessful();
                mainRecyclerViewAdapter.setHasPacket(hasPacket);
            }

            @Override
            public void onFailure(Call<ActiverMembershipResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The badge counts notifications not yet interacted with; none hides it.
     */
    private void getNotificationCount() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            // Logged-out users get no badge and no request.
            fm.setVisibility(View.GONE);
            return;
        }
        NetworkApi.getInstance(this).getNotifications(token).enqueue(new Callback<List<NotificationDto>>() {
            @Override
            public void onResponse(Call<List<NotificationDto>> call, Response<List<NotificationDto>> response) {
                // Counts entries not yet interacted with. For example, three notifications with
                // one interacted give 2 and a visible badge, while a failed response counts 0 and
                // hides the badge.
                int count = 0;
                if (response.isSuccessful() && response.body() != null) {
                    for (NotificationDto notificationDto : response.body()) {
                        if (!notificationDto.isInteracted()) {
                            count++;
                        }
                    }
                }
                fm.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                notifyCount.setText(String.valueOf(count));
            }

            @Override
            public void onFailure(Call<List<NotificationDto>> call, Throwable t) {
            }
        });
    }

    public void getProfileInfo() {
        String token = AppPreferencesHelper.getAuthToken(getApplicationContext());
        if (token == null) {
            return;
        }
        NetworkApi.getInstance(this).getProfile(token).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.isSuccessful() && response.body() != null) {
                    setProfile(response.body().getUser());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    /**
     * Header greeting and photo, and the gift icon: a user who already got the reward gets the
     * static icon opening NoGameDialog, others the animated one opening the game.
     */
    private void setProfile(UserDto userDto) {
        // The currency is stored only when the profile carries one, so a missing value does not
        // clear an earlier choice.
        if (userDto.getSelectedCurrency() != null) {
            AppPreferencesHelper.putSelectedCurrency(this, userDto.getSelectedCurrency());
        }
        String name = userDto.getName() != null ? userDto.getName().toUpperCase() : "";
        String surname = userDto.getSurname() != null ? userDto.getSurname().toUpperCase() : "";
        // Both parts are upper-cased and joined after the greeting. For example, name "ada" with
        // no surname shows "ADA " on the second line, while both empty leaves the header text
        // unchanged.
        if (!name.equals("") || !surname.equals("")) {
            tvNameSurname.setText(getString(R.string.hi) + " \n" + name + " " + surname);
        }

        if (userDto.isRewardHanded()) {
            gifContainer.setImageDrawable(getResources().getDrawable(R.drawable.gift_icon));
            // throttleFirst passes the first tap and drops the others within one second, so a
            // double tap opens one dialog.
            RxView.clicks(gifContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(view ->
                    new NoGameDialog().show(getSupportFragmentManager(), "NoGameDialog"));
        } else {
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.gift_icon_gif);
                gifContainer.setImageDrawable(gifDrawable);
                // A loop count of 0 makes the GIF repeat without end.
                gifDrawable.setLoopCount(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RxView.clicks(gifContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(view ->
                    GameActivity.newIntent(this));
        }

        if (userDto.getImageUrl() != null) {
            if (!userDto.getImageUrl().equals("")) {
                final String imageUrl = userDto.getImageUrl();
                // The download runs on a separate thread, and the bitmap is posted back with
                // runOnUiThread because views may only be changed on the UI thread;
                // scaleDownHeight is given 300.
                new Thread(() -> {
                    try {
                        final Bitmap bitmap = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);
                        runOnUiThread(() -> civProfilePic.setImageBitmap(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                // The URL is saved at once, without waiting for the download. An empty URL saves
                // nothing, while a null URL clears the stored one.
                AppPreferencesHelper.saveImageUrl(getApplicationContext(), imageUrl);
            }
        } else {
            AppPreferencesHelper.saveImageUrl(getApplicationContext(), null);
        }

        // The address is required because its country id and city name are read for the call
        // below.
        if (userDto.getAddress() != null) {
            Utils.saveUserDataSaleForce(userDto.getName(), userDto.getSurname() != null ? userDto.getSurname() : "",
                    userDto.getEmail(), userDto.getPhone(), userDto.getBirthday(), userDto.getGender(),
                    String.valueOf(userDto.getCountryId()), String.valueOf(userDto.getAddress().getAddressCountryId()),
                    userDto.getAddress().getAddressCityName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 687 && resultCode == RESULT_OK && data != null) {
            // The search screen hands back the airports to show as tabs.
            @SuppressWarnings("unchecked")
            List<AirportDto> airports = (List<AirportDto>) data.getSerializableExtra("INTENT_KEY_AIRPORT_DTO_LIST");
            // A search result replaces the tabs and hides the nearby header, and setAirports then
            // selects its first airport.
            llAirportNearby.setVisibility(View.GONE);
            setAirports(airports);
        } else if (requestCode == 51 && resultCode == RESULT_OK && data != null) {
            // The lounge detail reports the lounge's favourite state back.
            long loungeId = data.getLongExtra("LOUNGE_ID", -1);
            // Every loaded lounge with the returned id is updated. When IS_FAVORITED is missing
            // the lounge keeps its current value, and a missing LOUNGE_ID falls back to -1.
            for (LoungeDto loungeDto : mainRecyclerViewAdapter.getLoungeDtoList()) {
                if (loungeDto.getId() != null && loungeDto.getId() == loungeId) {
                    loungeDto.setFavourited(data.getBooleanExtra("IS_FAVORITED", loungeDto.isFavourited()));
                }
            }
            mainRecyclerViewAdapter.notifyItem();
        } else if (requestCode == 515) {
            // Request 515 reloads the selected airport's lounges whatever its result code, as long
            // as there are tabs.
            if (airportDtoList != null && !airportDtoList.isEmpty()) {
                selectAirport(currentAirport);
            }
        } else if (requestCode == 333 && resultCode == RESULT_CANCELED) {
            // Request 333 reloads the profile header only when that screen returns
            // RESULT_CANCELED.
            getProfileInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it returns as usual in the active-usage
        // flow, and in every other case shows the exit dialog instead of leaving.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isFromActiveUsage) {
            super.onBackPressed();
        } else {
            Utils.showExitDialog(this);
        }
    }

    @OnClick(R.id.iv_menu)
    public void onMenuClicked() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Search returns its pick here (request 687) instead of opening another home screen.
     */
    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        // The airports cache written by getAllAirports gates search: without that file, the
        // no-connection popup is shown instead.
        if (!new File(getApplicationContext().getFilesDir(), "airports.txt").exists()) {
            Utils.showNoConnectionPopup(this);
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("INTENT_KEY_IS_FROM_SEARCH", "INTENT_KEY_IS_FROM_SEARCH");
        intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
        if (activeTicketDto != null) {
            intent.putExtra("INTENT_KEY_ACTIVE_TICKET", activeTicketDto);
        }
        startActivityForResult(intent, 687);
    }

    @OnClick(R.id.tv_search_2)
    public void onSearchClicked2() {
        onSearchClicked();
    }

    /**
     * One handler serves the drawer and header items. The pass-code item only closes the drawer;
     * every other item first checks for a login through checkTokenForLeftMenu with a screen title.
     */
    @OnClick({R.id.ll_create_pass_code, R.id.ll_my_passes, R.id.ll_my_profile, R.id.ll_notifications, R.id.ll_favorites, R.id.ll_profile, R.id.gif_container})
    public void onMenuButton(View view) {
        switch (view.getId()) {
            case R.id.ll_create_pass_code:
                drawerLayout.closeDrawers();
                break;
            case R.id.ll_my_profile:
            case R.id.ll_profile:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.profile_uppercase))) {
                    startActivity(new Intent(this, ProfileActivity.class));
                }
                break;
            case R.id.ll_my_passes:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.enterence_codes_uppercase))) {
                    startActivity(new Intent(this, MyPassesActivity.class));
                }
                break;
            case R.id.ll_notifications:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.notifications_uppercase))) {
                    startActivity(new Intent(this, NotificationsActivity.class));
                }
                break;
            case R.id.ll_favorites:
                if (Utils.checkTokenForLeftMenu(this, getString(R.string.favorite_list))) {
                    FavoritesActivity.newIntent(this);
                }
                break;
            case R.id.gif_container:
                // For the gift icon only the login check runs here, with an empty title;
                // setProfile attaches its own click subscription to the same view.
                Utils.checkTokenForLeftMenu(this, "");
                break;
        }
    }
}
