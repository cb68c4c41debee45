/*
 * Confirms a completed packet purchase by playing a success GIF once. On first creation with
 * purchase extras, it logs analytics through firebaseHelper and Utils.sendAdjustEvent, adding a
 * per-name event for three known membership names. One button opens the membership detail screen.
 * The other asks the server for the active session and, comparing the returned ticket with the one
 * stored for that user, routes to a welcome, active-usage or main screen. Back always clears the
 * active-session flag and restarts at the main screen.
 */
package com.meltemex.loungeme.ui.packet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityWelcomeMembershipBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeMembershipActivity extends BaseActivity<ActivityWelcomeMembershipBinding> {

    @BindView(R.id.gif_container)
    ImageView gifContainer;

    GifDrawable gifDrawable;
    /**
     * The Z is quoted, so it is written as a literal letter rather than derived from any time
     * zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    Activity activity;

    @BindView(R.id.btn_go_membership_page)
    NexaBoldButton btnGoMembershipPage;

    @BindView(R.id.btn_go_mainpage)
    NexaBoldButton btnGoMainpage;

    private String membershipName;
    private String activationDate;
    private int period;
    private String price;
    private String type;
    private double priceToPay;

    /**
     * Becomes true only when purchase extras are read on a fresh creation. A recreated activity
     * leaves it false, so the analytics are not sent a second time.
     */
    private boolean isSent = false;

    @Override
    protected ActivityWelcomeMembershipBinding setupBinding() {
        return ActivityWelcomeMembershipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        activity = this;

        showGIF();
        // A null saved state and a present membership name together mark a first launch from
        // newIntent.
        if (savedInstanceState == null && getIntent().getStringExtra("membershipName") != null) {
            membershipName = getIntent().getStringExtra("membershipName");
            activationDate = getIntent().getStringExtra("activationDate");
            // When the extras are missing, period defaults to 1 and priceToPay to 0.
            period = getIntent().getIntExtra("period", 1);
            price = getIntent().getStringExtra("price");
            type = getIntent().getStringExtra("type");
            priceToPay = getIntent().getDoubleExtra("priceToPay", 0);
            isSent = true;
        }

        if (isSent) {
            Map<String, String> params = new HashMap<>();
            params.put("membershipName", membershipName);
            // These params are filled in but not passed on anywhere in the code shown.
            params.put("expireDate", createDate(activationDate, type, period));
            params.put("period", String.valueOf(period));
            params.put("price", price);

            Bundle bundle = new Bundle();
            bundle.putString("membershipInfo", "memberShip 1");
            bundle.putString("wonPoints - MembershipPurchase", "1");
            // Lower-casing with Locale.US makes the key the same whatever the device's language
            // is.
            bundle.putString(membershipName.toLowerCase(Locale.US), "_package_payment_done");
            firebaseHelper.logSelectContent(bundle);
            Utils.sendAdjustEvent("pw2e2z");
            // Names other than the three listed send only the general purchase event above.
            switch (membershipName) {
                case "EXPLORER":
                    Utils.sendAdjustEvent("32nr2p");
                    break;
                case "VOYAGER":
                    Utils.sendAdjustEvent("2ljekw");
                    break;
                case "TRAVELER":
                    Utils.sendAdjustEvent("jz2kke");
                    break;
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it clears the session flag and opens the
        // main screen through newClearIntent.
        AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
        MainActivity.newClearIntent( this );
    }

    private void showGIF() {
        try {
            // The loop count of 1 plays the animation once. If decoding throws IOException, the
            // trace is printed and the container stays empty.
            gifDrawable = new GifDrawable(getResources(), R.drawable.packet_success);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra keys here must match the ones onCreate reads, and the membership name must be
     * non-null for the analytics to run.
     */
    public static void newIntent(Activity activity, String membershipName, String activationDate, int period, String price, String type, double priceToPay) {
        Intent intent = new Intent(activity, WelcomeMembershipActivity.class);
        intent.putExtra("membershipName", membershipName);
        intent.putExtra("activationDate", activationDate);
        intent.putExtra("period", period);
        intent.putExtra("price", price);
        intent.putExtra("type", type);
        intent.putExtra("priceToPay", priceToPay);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_membership;
    }

    @OnClick({R.id.btn_go_mainpage, R.id.btn_go_membership_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_mainpage:
                goMain();
                break;
            case R.id.btn_go_membership_page:
                PacketDetailActivity.newIntent(this, "2");
                break;
        }
    }

    private void goMain() {
        // Without a token, no request is made: the flag is cleared and the main screen opens.
        if (AppPreferencesHelper.getAuthToken(getApplicationContext()) != null) {
            showLoading();
            NetworkApi.getInstance(activity).getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()), Utils.getDeviceName()).enqueue(new Callback<UserTicketDto>() {
                @Override
                public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), true);
                        // The stored map is read before it is overwritten with the current ticket,
                        // so the checks below compare against the previous ticket for this user.
                        Map<String, String> activeTicketMap = AppPreferencesHelper.getActiveTicketID(getApplicationContext());
                        AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), "" + response.body().getUserId(), "" + response.body().getId());
                        boolean ticketHasEntered = false;
                        if (response.body() != null) {
                            ticketHasEntered = Utils.isPaidMoneyForTicket(response.body());
                        }
                        // Example: the map holds "7"→"12" and the response has user 7, ticket 15.
                        // A paid ticket opens WelcomeActiveUsageActivity, and an unpaid one opens
                        // ActiveMainActivity with true. Ticket 12 opens ActiveMainActivity with
                        // false. A user with no stored entry counts as a new ticket.
                        if (ticketHasEntered && !("" + response.body().getId()).equals(activeTicketMap.get(
                                "" + response.body().getUserId()))) {
                            WelcomeActiveUsageActivity.newIntent(getApplicationContext(), response.body());
                        } else if (!ticketHasEntered && !("" + response.body().getId()).equals(activeTicketMap.get(
                                "" + response.body().getUserId()))) {
                            // New ticket for this user that has not been paid for
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), true);

                        } else {
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), false);
                        }
                    } else {
                        // Any non-success response, or one with an empty body, clears the session
                        // flag and restarts at the main screen.
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                        MainActivity.newClearIntent(activity);
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<UserTicketDto> call, Throwable t) {
                    // On a transport failure, only the loader is hidden and the user stays on this
                    // screen.
                    hideLoading();
                }
            });
        } else {
            AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
            MainActivity.newClearIntent(this);
        }
    }

    /**
     * Starts from the current time, not from activationDate. YEAR and MONTH add that many years or
     * months, and any other type adds days; for example, MONTH with period 3 gives a time three
     * months from now.
     */
    private String createDate(String activationDate, String type, int period) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        switch (type) {
            case "YEAR":
                cal.add(Calendar.YEAR, period);
                break;
            case "MONTH":
                cal.add(Calendar.MONTH, period);
                break;
            default:
                cal.add(Calendar.DAY_OF_MONTH, period);
                break;
        }

        Date date = cal.getTime();
        // The result is formatted with the shared sdf pattern.
        return sdf.format(date);
    }
}
