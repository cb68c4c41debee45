/*
 * Robolectric tests for the in-app notification list, Marketing Cloud push handling, the switch to
 * the featured home when the connection drops, logout on an expired session with its analytics
 * events, and the agreement web pages. setUp resets the backend and keeps the active NetworkInfo
 * so setOnline can take the connection away and later put the same one back. Screens open from
 * intents read with Host.nextStartedActivity and built with Robolectric; list rows are reached by
 * forcing a layout pass on the RecyclerView. The RecordingAnalytics shadow takes the place of
 * FirebaseAnalytics.logEvent in the one test configured with it.
 */
package com.meltemex.loungeme.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.SFMCSdkFirebaseMessagingService;
import com.meltemex.loungeme.data.network.model.responsemodels.NotificationDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.leftmenu.notifications.NotificationsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.PastUsageDetailActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.passdetail.PassDetailActivity;
import com.meltemex.loungeme.ui.webview.SignupWebViewActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.analytics.AnalyticsEvent;
import com.meltemex.loungeme.utils.analytics.AnalyticsUtils;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** In-app notifications, Marketing Cloud push and the background connectivity switch. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private Context context;
    /**
     * The network that was active at setup, kept so setOnline(true) can restore it.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        Host.resetBackend();
        context = Host.context();
        network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    /** Opens the notifications screen from the featured home's drawer, as users do. */
    private static NotificationsActivity openNotifications() {
        FeaturedMainActivity home = Robolectric.buildActivity(FeaturedMainActivity.class,
                new Intent(Host.context(), FeaturedMainActivity.class)).setup().get();
        // The notifications screen is reached through the drawer item, and the looper run lets the
        // click's start land.
        home.findViewById(R.id.ll_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Host.nextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), screen(intent));
        return Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without a layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; the fixed 1080 by 4000 size makes it lay
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void clickAction(RecyclerView list, int position) {
        row(list, position).itemView.findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsAreListedMarkedReadAndOpenTheirLoungeOrPass() throws Exception {
        String token = Host.logIn("ayse@example.com", "secret123");
        // One ticket stays active and the other is marked entered, which gives one pass
        // notification of each kind.
        long active = Host.freeTicket(token, 5001);
        long used = Host.freeTicket(token, 5003);
        Host.backend().enterLounge(used);

        NotificationsActivity screen = openNotifications();
        RecyclerView list = screen.findViewById(R.id.rv_notifications);
        // Four notifications: two about passes, one new lounge and one welcome.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Your entrance code is ready", ((TextView) row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("New lounge", ((TextView) row(list, 2).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Welcome", ((TextView) row(list, 3).itemView.findViewById(R.id.tv_title)).getText().toString());
        // A plain notification has no action.
        assertEquals(View.GONE, row(list, 3).itemView.findViewById(R.id.btn_action).getVisibility());

        // All are marked read on the server.
        Host.waitFor(() -> {
            try {
                List<NotificationDto> all = NetworkApi.getInstance(Host.context()).getNotifications(token).execute().body();
                // Every notification on the server must be marked interacted after the screen has
                // shown them.
                return all.stream().allMatch(NotificationDto::isInteracted);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        clickAction(list, 2);
        Intent lounge = Host.nextStartedActivity();
        assertEquals(LoungeDetailActivity.class.getName(), screen(lounge));
        // The new-lounge action opens that lounge by its id.
        assertEquals(5011L, lounge.getLongExtra("LOUNGE_ID", -1));

        // The newest pass notification is the used one; the older one is still active.
        long firstTicket = NetworkApi.getInstance(context).getNotifications(token).execute().body().get(0).getTicketId();
        clickAction(list, 0);
        Intent first = Host.nextStartedActivity();
        clickAction(list, 1);
        Intent second = Host.nextStartedActivity();
        // Which row holds the active pass depends on server order, so the intents are paired by
        // the ticket id of the first notification.
        Intent passIntent = firstTicket == active ? first : second;
        Intent pastIntent = firstTicket == active ? second : first;
        assertEquals(PassDetailActivity.class.getName(), screen(passIntent));
        assertEquals(active, passIntent.getLongExtra("TICKET_ID", -1));
        assertEquals(PastUsageDetailActivity.class.getName(), screen(pastIntent));
    }

    @Test
    public void noNotificationsShowsTheEmptyView() throws Exception {
        Host.logIn("mehmet@example.com", "secret123");
        NotificationsActivity screen = openNotifications();
        // The empty view appears only after the backend answers with no notifications, so the test
        // waits for it.
        Host.waitFor(() -> screen.findViewById(R.id.ll_gif).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_notifications).getVisibility());
    }

    @Test
    public void marketingCloudPushIsShownAndOtherPushesAreNot() {
        SFMCSdkFirebaseMessagingService service = Robolectric.setupService(SFMCSdkFirebaseMessagingService.class);
        service.onNewToken("fcm-token-1");
        // A second token replaces the first; the SDK must hold the newest.
        service.onNewToken("fcm-token-2");
        String[] token = new String[1];
        // The SDK hands the token back in a callback, so a one-element array carries it out.
        SFMCSdk.requestSdk(sdk -> sdk.mp(push -> token[0] = push.getPushMessageManager().getPushToken()));
        assertEquals("fcm-token-2", token[0]);

        // This message carries the "_m" key and is shown as a notification; the second one lacks
        // it and must not be.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("_m", "m-1")
                .addData("title", "Autumn offer").addData("alert", "20% off day passes").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("type", "other")
                .addData("alert", "not for Marketing Cloud").build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Autumn offer", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("20% off day passes", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void losingTheConnectionSwitchesToTheFeaturedHomeAndBack() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        Activity online = openNotifications();
        setOnline(false);
        // The next screen opened finds the connection gone.
        Robolectric.buildActivity(NotificationsActivity.class, new Intent(context, NotificationsActivity.class)).setup();
        Intent noConnection = Host.nextStartedActivity();
        assertEquals(FeaturedMainActivity.class.getName(), screen(noConnection));
        // The featured home starts with CLEAR_TASK, so it replaces the whole back stack.
        assertTrue((noConnection.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        FeaturedMainActivity offline = Robolectric.buildActivity(FeaturedMainActivity.class, noConnection).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog"));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.cv_internet).getVisibility());

        // Back from the Wi-Fi settings with the connection up: the screen restarts and goes home.
        offline.findViewById(R.id.btn_open_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen opens for a result, and that result is what brings the app back.
        Intent wifi = shadowOf(offline).getNextStartedActivityForResult().intent;
        // The connection is restored before the result arrives so the restart sees it up.
        setOnline(true);
        shadowOf(offline).receiveResult(wifi, Activity.RESULT_CANCELED, null);
        // Two seconds of looper time let delayed restart work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent restart = Host.nextStartedActivity();
        // Building the restarted featured home is what starts MainActivity.
        Robolectric.buildActivity(FeaturedMainActivity.class, restart).setup();
        Intent home = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(home));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Once online again the stored no-connection flag is cleared.
        assertEquals(null, AppPreferencesHelper.getNoConnection(context));
        online.finish();
    }

    /** Records what the app hands Firebase Analytics (its servers can't be reached). */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        /**
         * Static and shared by every instance, so the test clears it before logging anything.
         */
        static final List<Bundle> logged = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // The event name is written into the caller's bundle so the test can read name and
            // parameters from one place.
            params.putString("event", name);
            logged.add(params);
        }
    }

    @Test
    @Config(shadows = RecordingAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void anExpiredSessionLogsOutAndAnalyticsEventsAreLogged() {
        RecordingAnalytics.logged.clear();
        // An expired session logs the user out and says so.
        AppPreferencesHelper.saveAuthToken("expired-token", context);
        Robolectric.buildActivity(NotificationsActivity.class, new Intent(context, NotificationsActivity.class)).setup();
        assertEquals(MainActivity.class.getName(), screen(Host.nextStartedActivity()));
        // The expired session also removes the stored token.
        assertEquals(null, AppPreferencesHelper.getAuthToken(context));
        // The logout event is the first one recorded after the list was cleared.
        Bundle logout = RecordingAnalytics.logged.get(0);
        assertEquals("account_deletion", logout.getString("event"));
        assertEquals("account_deletion", logout.getString(FirebaseAnalytics.Param.ITEM_ID));

        // Only String, Long, Double and Bundle values go along; an Integer is dropped.
        ArrayList<Pair<String, ?>> params = new ArrayList<>();
        params.add(new Pair<>("lounge", "Sky Lounge"));
        params.add(new Pair<>("guests", 2L));
        params.add(new Pair<>("children", 1));
        AnalyticsUtils.getInstance(context).logEvent(AnalyticsEvent.builder().name("lounge_visited").params(params).build());
        Bundle visit = RecordingAnalytics.logged.get(RecordingAnalytics.logged.size() - 1);
        assertEquals("Sky Lounge", visit.getString("lounge"));
        // The Long goes through unchanged, and the Integer child count is left out of the bundle.
        assertEquals(2L, visit.getLong("guests"));
        assertFalse(visit.containsKey("children"));
    }

    @Test
    public void agreementAndContractPagesOpen() {
        String url = context.getString(R.string.base_url_for_pdf) + context.getString(R.string.address_info_url);
        // Opened from the login screen's agreement link.
        WebViewActivity.newIntent(Robolectric.buildActivity(LoginSignupActivity.class).setup().get(), url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, Host.nextStartedActivity()).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        SignupWebViewActivity.newIntent(page, url);
        // The contract page is started for a result, which its buttons set.
        Intent contractIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        SignupWebViewActivity contract = Robolectric.buildActivity(SignupWebViewActivity.class, contractIntent).setup().get();
        assertEquals(url, shadowOf((WebView) contract.findViewById(R.id.webview)).getLastLoadedUrl());
        contract.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming finishes the contract page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(contract).getResultCode());
        assertTrue(contract.isFinishing());

        // A fresh instance from the same intent checks that the close icon finishes with
        // RESULT_CANCELED.
        SignupWebViewActivity closed = Robolectric.buildActivity(SignupWebViewActivity.class, contractIntent).setup().get();
        closed.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertTrue(closed.isFinishing());
    }
}
