/*
 * Drives the app's start flow under Robolectric: the splash launched as the launcher screen, its
 * forced-update gate, where it routes after the intro video, the tutorial pager, the
 * location-permission screen after a first sign-in, and the featured home both online and offline.
 * Each test resets the backend and uses the shared application context, so a preference written in
 * one step shapes where a later launch goes in the same test. Such preferences include tutorial
 * shown, stored place and permission screen shown. launchSplash waits, plays the intro video and
 * returns the intent the splash started; tests compare that intent by class name or build the next
 * screen from it. Offline cases are made by clearing the active network info on the
 * ConnectivityManager shadow.
 */
package com.meltemex.loungeme.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.gamification.GameActivity;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.splash.SplashXActivity;
import com.meltemex.loungeme.ui.tutorial.PermissionActivity;
import com.meltemex.loungeme.ui.tutorial.TutorialActivity;
import com.meltemex.loungeme.utils.AppKillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Splash, first-run tutorial, location-permission screen, featured home. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Application context from Host, through which preferences are written before launches and
     * read after them.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so each test starts from the backend's known users and settings.
        Host.resetBackend();
        context = Host.context();
    }

    /** The launcher starts the splash; it plays its intro video and hands back the screen it routes to. */
    private static Intent launchSplash() {
        // Built with the launcher action and category, like a start from the home screen.
        ActivityController<SplashXActivity> splash = Robolectric.buildActivity(SplashXActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The active-session answer is read when the video ends: let it arrive first.
        long until = System.currentTimeMillis() + 700;
        // Wall-clock time, not looper time, must pass: about 700 ms from the moment until was set.
        Host.waitFor(() -> System.currentTimeMillis() > until);
        Host.playIntroVideo(splash.get().findViewById(R.id.video_view_splash));
        Intent next = Host.nextStartedActivity();
        // Routing also finishes the splash, so it never stays behind the screen it started.
        assertTrue(splash.get().isFinishing());
        return next;
    }

    /**
     * Screens are compared by fully qualified class name.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void goOffline() {
        // A null active network info makes the device look offline to code that asks the
        // ConnectivityManager.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void splashAsksForUpdateWhenTheAppIsTooOld() {
        // The backend now demands a version newer than the app's.
        Host.backend().setMinAppVersion("1.9.0");
        ActivityController<SplashXActivity> splash = Robolectric.buildActivity(SplashXActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Setting up the splash starts AppKillingService.
        assertEquals(AppKillingService.class.getName(),
                shadowOf((Application) context).getNextStartedService().getComponent().getClassName());
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is available.", shadowOf(dialog).getMessage().toString());
        // Neither back nor a touch outside closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The positive button opens an ACTION_VIEW on the backend's base URL plus "pages/update",
        // and the splash finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Host.backend().getBaseUrl() + "pages/update", browser.getDataString());
        assertTrue(splash.get().isFinishing());
        // The video never got its source: the app does not go on past a required update.
        assertNull(shadowOf((android.widget.VideoView) splash.get().findViewById(R.id.video_view_splash)).getVideoURIString());

        // The same version as the app's own needs no update: the splash routes on.
        Host.backend().setMinAppVersion("1.8.11");
        // The tutorial flag is still unset in this test, so the route continues to the tutorial.
        assertEquals(TutorialActivity.class.getName(), screen(launchSplash()));
    }

    @Test
    public void splashRoutesFirstStartReturningOfflineAndKnownPlace() {
        // A fresh install with no tutorial flag goes to the tutorial.
        assertEquals(TutorialActivity.class.getName(), screen(launchSplash()));

        // Once the tutorial is marked shown, launches go to the featured home.
        AppPreferencesHelper.saveTutorialShownID(context, true);
        assertEquals(FeaturedMainActivity.class.getName(), screen(launchSplash()));

        // A stored place is not read by the splash: its position comes only from Play services,
        // which are absent, so it stays on the no-location route.
        AppPreferencesHelper.putLatitude(context, 41.26f);
        AppPreferencesHelper.putLongitude(context, 28.74f);
        assertEquals(FeaturedMainActivity.class.getName(), screen(launchSplash()));

        goOffline();
        // Offline, the splash still routes to the featured home and records a no-connection value
        // in preferences.
        assertEquals(FeaturedMainActivity.class.getName(), screen(launchSplash()));
        assertNotNull(AppPreferencesHelper.getNoConnection(context));
    }

    @Test
    public void splashRoutesToActiveUsageWhenASessionIsLive() throws Exception {
        // The tutorial flag is set so routing is decided by the session state alone.
        AppPreferencesHelper.saveTutorialShownID(context, true);
        String token = Host.logIn("ayse@example.com", "secret123");
        // A free ticket at lounge 5001 is bought but not scanned.
        long ticketId = Host.freeTicket(token, 5001);
        // A pass not yet scanned is no live session.
        assertEquals(FeaturedMainActivity.class.getName(), screen(launchSplash()));

        // Marks the ticket as entered in the backend, so the next launch finds a live session and
        // routes to active usage.
        Host.backend().enterLounge(ticketId);
        Intent next = launchSplash();
        assertEquals(ActiveMainActivity.class.getName(), screen(next));
    }

    /**
     * Depth-first, pre-order search: the root itself is tested first, then children in index
     * order; it returns the first view that is an instance of type, or null if none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with that id, then runs what the click posted to the main looper.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tutorialPagesSkipAndLeavingFromTheLastPage() {
        Intent fromSplash = launchSplash();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, fromSplash).setup().get();
        // The pager has no id lookup here and is found by type in the window's view tree.
        ViewPager pager = find(tutorial.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(context.getString(R.string.tutorial_1_text),
                ((TextView) tutorial.findViewById(R.id.tv_tutorial_text)).getText().toString());
        // From page 1, skip jumps to index 3, the last of the four pages (0 to 3).
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(tutorial, R.id.btn_skip_tutorial);
        assertEquals(3, pager.getCurrentItem());
        // On the last page of a first start the login, sign-up and continue buttons show, and
        // got-it does not.
        assertTrue(tutorial.findViewById(R.id.btn_login).isShown());
        assertTrue(tutorial.findViewById(R.id.btn_signup).isShown());
        assertTrue(tutorial.findViewById(R.id.btn_continue_without_login).isShown());
        assertFalse(tutorial.findViewById(R.id.btn_got_it).isShown());

        click(tutorial, R.id.btn_login);
        Intent login = Host.nextStartedActivity();
        assertEquals(LoginSignupActivity.class.getName(), screen(login));
        // The default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the check; login sends false and sign-up sends true.
        assertFalse(login.getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP", true));
        click(tutorial, R.id.btn_signup);
        assertTrue(Host.nextStartedActivity().getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP", false));
        click(tutorial, R.id.btn_continue_without_login);
        assertEquals(FeaturedMainActivity.class.getName(), screen(Host.nextStartedActivity()));
        // Continue finishes the tutorial after starting the home.
        assertTrue(tutorial.isFinishing());

        // Not shown again: the next start goes past it.
        assertEquals(FeaturedMainActivity.class.getName(), screen(launchSplash()));
    }

    /** A rotation brings the tutorial back with its pages, on the page it was on. */
    @Test
    public void tutorialComesBackWithItsPagesAfterARotation() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, launchSplash()).setup();
        find(controller.get().getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TutorialActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = find(rotated.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        click(rotated, R.id.btn_skip_tutorial);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(rotated.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void tutorialContinueGoesToTheLoungeListWithAPlaceAndFromProfileOnlyCloses() {
        // A stored place is set before the tutorial is built, which is what routes continue to
        // MainActivity instead of the featured home.
        AppPreferencesHelper.putLatitude(context, 41.26f);
        AppPreferencesHelper.putLongitude(context, 28.74f);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                new Intent(context, TutorialActivity.class).putExtra("INTENT_KEY_IS_FROM_PROFILE", false)).setup().get();
        find(tutorial.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(tutorial, R.id.btn_continue_without_login);
        assertEquals(MainActivity.class.getName(), screen(Host.nextStartedActivity()));

        // The flag is reset to false so the final assertion shows that got-it does not set it.
        AppPreferencesHelper.saveTutorialShownID(context, false);
        TutorialActivity howTo = Robolectric.buildActivity(TutorialActivity.class,
                new Intent(context, TutorialActivity.class).putExtra("INTENT_KEY_IS_FROM_PROFILE", true)).setup().get();
        // From the profile, skip reaches the last page with only got-it showing.
        click(howTo, R.id.btn_skip_tutorial);
        assertFalse(howTo.findViewById(R.id.btn_login).isShown());
        assertFalse(howTo.findViewById(R.id.btn_signup).isShown());
        assertFalse(howTo.findViewById(R.id.btn_continue_without_login).isShown());
        assertTrue(howTo.findViewById(R.id.btn_got_it).isShown());
        click(howTo, R.id.btn_got_it);
        assertTrue(howTo.isFinishing());
        // Got-it only finishes the screen: nothing is started and the tutorial flag stays false.
        assertNull(shadowOf(howTo).getNextStartedActivity());
        assertFalse(AppPreferencesHelper.getTutorialShownID(context));
    }

    /** Logs in on the login screen as the tutorial opens it; hands back the next screen. */
    private static Intent logInOnScreen(String email, String password) {
        // only what this login starts (a permission request before it stays queued otherwise)
        shadowOf((android.app.Application) Host.context()).clearNextStartedActivities();
        // Opened with INTENT_KEY_LOGIN_SIGNUP false for the login form and IS_FROM_TUTORIAL true.
        Activity login = Robolectric.buildActivity(LoginSignupActivity.class,
                new Intent(Host.context(), LoginSignupActivity.class).putExtra("INTENT_KEY_LOGIN_SIGNUP", false)
                        .putExtra("IS_FROM_TUTORIAL", true)).setup().get();
        ((EditText) login.findViewById(R.id.et_email_for_login)).setText(email);
        ((EditText) login.findViewById(R.id.et_password_for_login)).setText(password);
        click(login, R.id.btn_login);
        // The login's answer decides the next screen: the permission screen or the home.
        return Host.nextStartedActivity();
    }

    @Test
    public void permissionScreenAfterTheFirstSignInIsShownOnce() {
        // The first sign-in on this reset install leads to the permission screen.
        Intent next = logInOnScreen("ayse@example.com", "secret123");
        assertEquals(PermissionActivity.class.getName(), screen(next));
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        click(permission, R.id.btn_allow);
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // The request made by allow must include fine location.
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Denied: the screen still goes on to the home.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent home = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(home));
        // The home intent carries FLAG_ACTIVITY_CLEAR_TASK, tested by masking the flags.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(permission.isFinishing());
        // The screen records itself as shown, which is why a later sign-in goes straight home.
        assertTrue(AppPreferencesHelper.isPermissionScreenShown(context));

        // A second sign-in (another account) does not show it again.
        assertEquals(MainActivity.class.getName(), screen(logInOnScreen("mehmet@example.com", "secret123")));
    }

    @Test
    public void permissionScreenSkipGoesHome() {
        // Built without any login to check skip alone.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(context, PermissionActivity.class)).setup().get();
        click(permission, R.id.btn_skip);
        assertEquals(MainActivity.class.getName(), screen(Host.nextStartedActivity()));
        // Skip requests no permission, yet still marks the screen as shown.
        assertNull(shadowOf(permission).getLastRequestedPermission());
        assertTrue(AppPreferencesHelper.isPermissionScreenShown(context));
    }

    private static FeaturedMainActivity openFeaturedHome(Intent intent) {
        FeaturedMainActivity home = Robolectric.buildActivity(FeaturedMainActivity.class, intent).setup().get();
        // Waits only until the featured list has an adapter, not for any item count.
        Host.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rl_featured)).getAdapter() != null);
        return home;
    }

    /** Runs the drawer's slide to its end: nothing draws under Robolectric, so its frames are run here. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give one second of looper time, and each computeScroll advances
        // the drawer's scroller one frame.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void featuredHomeGreetsTheMemberAndReadsItsCachesBackOffline() throws Exception {
        // With the tutorial flag set and Ayse logged in, the splash routes to the featured home.
        AppPreferencesHelper.saveTutorialShownID(context, true);
        Host.logIn("ayse@example.com", "secret123");
        FeaturedMainActivity home = openFeaturedHome(launchSplash());
        File files = context.getFilesDir();
        // Waits for the greeting and for the three cache files in the files dir; the offline half
        // of the test reads them back.
        Host.waitFor(() -> ((TextView) home.findViewById(R.id.tv_name_surname)).length() > 0
                && new File(files, "airports.txt").exists() && new File(files, "favorites.txt").exists()
                && new File(files, "mypasses.txt").exists());
        // The featured count is kept so the offline screen can be compared against it; at least
        // two items are expected.
        int featured = ((RecyclerView) home.findViewById(R.id.rl_featured)).getAdapter().getItemCount();
        assertTrue(featured >= 2);
        // The greeting is the hi string, a space and a line break, then the full name upper-cased.
        assertEquals(context.getString(R.string.hi) + " \nAYSE YILMAZ",
                ((TextView) home.findViewById(R.id.tv_name_surname)).getText().toString());
        // A member gets no membership card; with no place the location card shows.
        assertEquals(View.GONE, visibility(home, R.id.cv_uyelik));
        assertFalse(home.findViewById(R.id.tv_packet_title).isShown());
        assertEquals(View.VISIBLE, visibility(home, R.id.cv_location));
        assertEquals(View.GONE, visibility(home, R.id.cv_internet));
        assertTrue(home.findViewById(R.id.btn_open_location).isShown());
        // Neither the settings button nor the second location button shows while online.
        assertFalse(home.findViewById(R.id.btn_open_settings).isShown() || home.findViewById(R.id.btn_open_location_2).isShown());

        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The menu icon opens the drawer, and back first closes the drawer instead of leaving the
        // screen.
        click(home, R.id.iv_menu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        click(home, R.id.gif_container);
        // For Ayse the gift icon opens the game screen.
        assertEquals(GameActivity.class.getName(), screen(Host.nextStartedActivity()));
        // With the drawer closed, back shows the exit dialog, whose positive button finishes the
        // home.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.exit_message), shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());

        goOffline();
        FeaturedMainActivity offline = openFeaturedHome(new Intent(context, FeaturedMainActivity.class));
        // Offline, the new home rebuilds the featured list from its cache with the same number of
        // items.
        assertEquals(featured, ((RecyclerView) offline.findViewById(R.id.rl_featured)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(offline, R.id.cv_internet));
        assertTrue(offline.findViewById(R.id.btn_open_settings).isShown());
        // Favourites and passes open offline because their caches were written above.
        click(offline, R.id.ll_favorites);
        assertEquals(FavoritesActivity.class.getName(), screen(Host.nextStartedActivity()));
        click(offline, R.id.ll_my_passes);
        assertEquals(MyPassesActivity.class.getName(), screen(Host.nextStartedActivity()));
        // Not cached: the no-connection popup instead.
        click(offline, R.id.ll_profile);
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog"));
    }

    @Test
    public void featuredHomeForANonMemberAndOfflineWithNothingCached() throws Exception {
        AppPreferencesHelper.saveTutorialShownID(context, true);
        // Mehmet has no membership, so the membership card appears once his data loads.
        Host.logIn("mehmet@example.com", "secret123");
        FeaturedMainActivity home = openFeaturedHome(launchSplash());
        Host.waitFor(() -> visibility(home, R.id.cv_uyelik) == View.VISIBLE);
        click(home, R.id.btn_go_packets);
        assertEquals(PacketInformationActivity.class.getName(), screen(Host.nextStartedActivity()));
        // A user whose reward was handed gets the no-game dialog from the gift icon.
        Host.waitFor(() -> ((TextView) home.findViewById(R.id.tv_name_surname)).length() > 0);
        click(home, R.id.gif_container);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("NoGameDialog"));
        // Closing the membership card hides it, and a freshly built home keeps it hidden, so the
        // dismissal outlasts the screen.
        click(home, R.id.iv_close_packet_info);
        assertEquals(View.GONE, visibility(home, R.id.cv_uyelik));
        assertFalse(home.findViewById(R.id.iv_close_packet_info).isShown());
        FeaturedMainActivity again = openFeaturedHome(new Intent(context, FeaturedMainActivity.class));
        Host.waitFor(() -> ((TextView) again.findViewById(R.id.tv_name_surname)).length() > 0);
        assertEquals(View.GONE, visibility(again, R.id.cv_uyelik));

        // With the featured and airport caches deleted and the device offline, the home has
        // nothing to show.
        context.deleteFile("featured.txt");
        context.deleteFile("airports.txt");
        goOffline();
        FeaturedMainActivity offline = Robolectric.buildActivity(FeaturedMainActivity.class,
                new Intent(context, FeaturedMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The connection was lost since the last screen: it has switched to the no-connection home.
        assertTrue(shadowOf(offline).getNextStartedActivity().getBooleanExtra("INTENT_KEY_NO_CONNECTION", false));
        // The featured section is gone and the no-connection dialog is up.
        assertEquals(View.GONE, visibility(offline, R.id.ll_featured));
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog"));
        // The dialog is removed with commitNow, so its return after the search tap proves that tap
        // showed it again without starting a screen.
        offline.getSupportFragmentManager().beginTransaction()
                .remove(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog")).commitNow();
        click(offline, R.id.tv_search);
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog"));
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
