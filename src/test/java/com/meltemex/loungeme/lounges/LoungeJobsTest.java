/*
 * Drives the app's screens end to end under Robolectric, against a stub backend that is reset
 * before each test. Each test logs in or stays a guest, stores coordinates as the user's place and
 * starts the home. It then follows the Intents the screens start into search, lounge detail, the
 * image pager and favourites. Helpers wait for asynchronous loads through Host.waitFor, force
 * RecyclerView layout so every row has a bound view holder, and read texts out of rows. Favourites
 * are checked on screen and also by calling the API directly with the login token.
 */
package com.meltemex.loungeme.lounges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.TerminalDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.leftmenu.favorites.FavoritesActivity;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.ui.loungedetail.imagePreview.ImageDetailActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.search.SearchActivity;
import com.meltemex.loungeme.utils.Utils;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Robolectric runner simulates the Android framework, the main looper and started activities
 * in the JVM; shadowOf exposes the Intents each activity started and the results it set.
 */
@RunWith(RobolectricTestRunner.class)
public class LoungeJobsTest {

    /**
     * Resetting the stub backend before every test means that changes one test makes, such as the
     * favourites toggled in c4, do not carry over into another test.
     */
    @Before
    public void setUp() {
        Host.resetBackend();
        // A selection is reported after layout, as on a device, not at once inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the property set in setUp so the real spinner selection mode does not leak into other
     * test classes that run in the same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Runs the tasks already due on the main looper, such as work posted by a click, without
     * moving the clock; delayed tasks stay queued, which is why the drawer step uses idleFor
     * instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tests expect these coordinates to give the home exactly one airport tab, Istanbul
     * Airport.
     */
    private static void atIstanbul() {
        AppPreferencesHelper.putLatitude(Host.context(), 41.2753f);
        AppPreferencesHelper.putLongitude(Host.context(), 28.7519f);
    }

    /**
     * Measures at a fixed 1080-pixel width with an unbounded height, then lays out at the measured
     * height, so rows below a screen's height are bound too and every position can get a view
     * holder.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    /** The row at an adapter position, once the list is laid out. */
    private static View row(RecyclerView rv, int position) {
        // A one-element array lets the lambda write its result out, since a lambda may only
        // capture effectively final locals.
        View[] found = new View[1];
        Host.waitFor(() -> {
            layout(rv);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : found[0];
    }

    /**
     * Walks the tree depth first. A TextView, EditText included, gives its own text; a group joins
     * its children's texts, each followed by a newline; any other view gives an empty string.
     * Callers only use contains or startsWith on the result, so the separators never matter.
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(allText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    /**
     * Returns -1 while the list has no adapter yet, so conditions such as count(list) > 2 stay
     * false until data arrives instead of throwing on null.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * An id missing from root makes getText throw NullPointerException; a view that is not a
     * TextView makes the cast throw ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home at the airports near the stored place, its list loaded. */
    private static MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible. The wait for more
        // than two items holds until lounges arrive, because lounge rows begin at position 2,
        // after two leading rows, and the second of those holds the terminal spinner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.context(), MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Host.waitFor(() -> count(list) > 2);
        return main;
    }

    /** The next screen the activity starts, built from the Intent it started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the oldest started Intent that has not been read yet, including one started for a
        // result as in c3. A second call after one click therefore gets null and fails on
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same Intent hands its extras, such as the lounge, to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Makes a synchronous call on the test thread with the given token, and flattens the airport,
     * terminal and lounge nesting into lounge ids in response order; c4 compares that order
     * exactly. An error response has a null body in Retrofit, so the loop then throws.
     */
    private static List<Long> favouriteIds(String token) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (AirportDto airport : NetworkApi.getInstance(Host.context()).getFavLounges(token).execute().body()) {
            for (TerminalDto terminal : airport.getTerminals()) {
                for (LoungeDto lounge : terminal.getLounges()) {
                    ids.add(lounge.getId());
                }
            }
        }
        return ids;
    }

    @Test
    public void c1LoungeListAtNearbyAirport() throws Exception {
        // Logging in before the home starts makes every screen in this test a member's view.
        Host.logIn("ayse@example.com", "secret123");
        atIstanbul();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        RecyclerView tabs = main.findViewById(R.id.rv_tabs);
        assertEquals(1, count(tabs));
        assertEquals("Istanbul", text(row(tabs, 0), R.id.text1));
        assertEquals("Istanbul Airport", text(row(tabs, 0), R.id.text2));

        // All terminals, by order point, each with its payment label.
        assertEquals(5, count(list));
        // The loop reads positions i + 2, that is 2, 3 and 4, where the three lounges sit. Labels
        // come from string resources so the check holds in any locale.
        String[][] shown = {{"Bosphorus Lounge", main.getString(R.string.free)},
                {"Galata Lounge", main.getString(R.string.single_bite)},
                {"Anatolia Lounge", main.getString(R.string.special_price)}};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], text(row(list, i + 2), R.id.tv_name));
            assertEquals(shown[i][1], text(row(list, i + 2), R.id.btn_direction));
        }
        // A lounge in the membership hides its price; the others show it.
        assertFalse(row(list, 2).findViewById(R.id.tv_price).isShown());
        assertTrue(row(list, 3).findViewById(R.id.tv_price).isShown());
        assertEquals("Domestic Terminal - Airside, domestic gates", text(row(list, 4), R.id.tv_terminal));

        // One notification not yet seen.
        Host.waitFor(() -> main.findViewById(R.id.itemCountCircle).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main.findViewById(R.id.drawerLayout), R.id.itemCount));

        // The terminal filter: "all terminals" and the two terminals; Domestic keeps one lounge.
        Spinner spinner = row(list, 1).findViewById(R.id.spinner);
        assertEquals(3, spinner.getCount());
        // In real selection mode the listener fires only after a layout pass, which is why the
        // wait lays the list out before each check.
        spinner.setSelection(2);
        Host.waitFor(() -> {
            layout(list);
            return count(list) == 3;
        });
        assertEquals("Anatolia Lounge", text(row(list, 2), R.id.tv_name));

        // A tap on the lounge opens its detail for a result.
        row(list, 2).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        // The lounge travels as a serialized LoungeDto extra; 5003 is the same id that c4 adds as
        // Anatolia.
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoungeDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(51, detail.requestCode);
        assertEquals(5003L, (long) ((LoungeDto) detail.intent.getSerializableExtra("INTENT_KEY_LOUNGE_DTO")).getId());

        // The drawer opens from the menu and leads to the favourites.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        main.findViewById(R.id.iv_menu).performClick();
        // The drawer opens by animation: advancing the clock one second and calling computeScroll
        // lets the drag helper settle before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        main.findViewById(R.id.ll_favorites).performClick();
        // Runs whatever the click posted before the started Intent is read.
        idle();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c2SearchAirportsAndOpenTheChosenOne() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        atIstanbul();
        MainActivity main = startMain();
        // Search starts only once the home has written airports.txt to its files directory,
        // because each result count below is read right after setText with no wait.
        Host.waitFor(() -> new File(main.getFilesDir(), "airports.txt").exists());
        main.findViewById(R.id.tv_search).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The request Intent is kept so the result can be fed back to the home later.
        assertEquals(687, started.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_searchResults);
        View clear = search.findViewById(R.id.iv_clearSearchTextButton);

        field.setText("a");
        assertEquals(3, count(results));
        field.setText("İST");
        assertEquals(1, count(results));
        assertEquals("IST", text(row(results, 0), R.id.tv_airportCode));
        field.setText("fra");
        assertEquals("Frankfurt Airport", text(row(results, 0), R.id.tv_airport));
        field.setText("xyz");
        assertEquals(0, count(results));

        field.setText("ANTALYA");
        assertEquals(1, count(results));
        clear.performClick();
        idle();
        assertEquals("", field.getText().toString());
        assertEquals(0, count(results));
        // INVISIBLE rather than GONE keeps the clear button's space in the layout.
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // The pick goes back to the home, which shows that airport's lounges.
        field.setText("antalya");
        // The tap finishes search with RESULT_OK, but Robolectric does not deliver that result to
        // the home by itself, so receiveResult passes it on with the original request Intent.
        row(results, 0).findViewById(R.id.rl_search_item).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Antalya has one lounge, so the list holds 2 leading rows plus 1.
        Host.waitFor(() -> count(list) == 3);
        assertEquals("Antalya Airport", text(row(main.findViewById(R.id.rv_tabs), 0), R.id.text2));
        assertEquals("Riviera Lounge", text(row(list, 2), R.id.tv_name));
    }

    @Test
    public void c3LoungeDetailWithHoursFeaturesAndImages() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        atIstanbul();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // Position 2 is Bosphorus Lounge in the unfiltered list.
        row(list, 2).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        LoungeDetailActivity detail = next(main, LoungeDetailActivity.class);
        // One child in the opening-hours container marks the detail as loaded; every check on this
        // screen runs after that wait.
        Host.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_opening_hour_container)).getChildCount() == 1);
        assertEquals("Bosphorus Lounge", text(detail.findViewById(android.R.id.content), R.id.tv_loungeName));
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("Istanbul\t|\tIstanbul Airport", text(screen, R.id.tv_city_airport_name));
        assertEquals("International Terminal\t|\tAirside, gate area A", text(screen, R.id.tv_terminal_and_departure));
        assertEquals("After passport control, take the escalator up near gate A5.", text(screen, R.id.tv_loungeDescription));
        // The child policy string is formatted with 2.
        assertEquals(detail.getString(R.string.child_policy, 2), text(screen, R.id.tv_childPolicy));
        assertEquals(detail.getString(R.string.all_day_text), text(screen, R.id.tv_hour1));
        assertTrue(text(screen, R.id.tv_additional_info).startsWith("Quiet lounge with views over the apron."));

        // Wi-Fi and hot meals are amenities, showers an extra; a tap shows the feature's note.
        ViewGroup regular = detail.findViewById(R.id.gl_regularFeatures);
        assertEquals("Wi-Fi", text(regular.getChildAt(0), R.id.tv_featureName));
        assertEquals("Hot meals", text(regular.getChildAt(1), R.id.tv_featureName));
        // A third cell is present in the grid but hidden, with only two amenities to show.
        assertEquals(View.INVISIBLE, regular.getChildAt(2).getVisibility());
        assertEquals("Showers", text(((ViewGroup) detail.findViewById(R.id.gl_extraFeatures)).getChildAt(0), R.id.tv_featureName));
        regular.getChildAt(0).findViewById(R.id.ll_main).performClick();
        idle();
        // The feature note opens in a popup window, reached through the application shadow's
        // latest popup.
        assertTrue(allText(shadowOf((android.app.Application) Host.context()).getLatestPopupWindow().getContentView()).contains("Free, no password"));

        // The second cell opens the full-screen pager at the second of the four images.
        detail.findViewById(R.id.two).performClick();
        ImageDetailActivity images = next(detail, ImageDetailActivity.class);
        ViewPager pager = images.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A lounge with a closed season and weekend hours.
        row(list, 3).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        LoungeDetailActivity galata = next(main, LoungeDetailActivity.class);
        Host.waitFor(() -> ((ViewGroup) galata.findViewById(R.id.ll_opening_hour_container)).getChildCount() == 1);
        View galataScreen = galata.findViewById(android.R.id.content);
        String hours = allText(galata.findViewById(R.id.ll_opening_hour_container));
        // The message argument prints the whole hours text if either time range is missing.
        assertTrue(hours, hours.contains("06:00 - 22:00") && hours.contains("08:00 - 20:00"));
        String info = text(galataScreen, R.id.tv_additional_info);
        assertTrue(info, info.contains(galata.getString(R.string.closed_for_service_between)) && info.contains("Closed for renovation"));

        // An unknown lounge shows the error dialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // A LOUNGE_ID extra that matches no lounge, with no LoungeDto extra.
        LoungeDetailActivity unknown = Robolectric.buildActivity(LoungeDetailActivity.class,
                new Intent(Host.context(), LoungeDetailActivity.class).putExtra("LOUNGE_ID", 9999L)).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(unknown.getString(R.string.deeplink_error)));
    }

    @Test
    public void c4FavouritesToggleAndList() throws Exception {
        // logIn returns the token used below to query the server's favourites directly.
        String token = Host.logIn("ayse@example.com", "secret123");
        atIstanbul();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // On the list: Galata added, Bosphorus (already a favourite) removed.
        row(list, 3).findViewById(R.id.fab_like2).performClick();
        Host.waitFor(() -> favouriteIdsQuietly(token).contains(5002L));
        // Bosphorus starts as a favourite, so the same kind of click removes it.
        row(list, 2).findViewById(R.id.fab_like2).performClick();
        Host.waitFor(() -> !favouriteIdsQuietly(token).contains(5001L));

        // On the detail: Anatolia added.
        row(list, 4).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        LoungeDetailActivity detail = next(main, LoungeDetailActivity.class);
        Host.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_opening_hour_container)).getChildCount() == 1);
        detail.findViewById(R.id.iv_fav2).performClick();
        Host.waitFor(() -> favouriteIdsQuietly(token).contains(5003L));
        // After the three changes the server holds 5002 and 5003, in that order.
        assertEquals(Arrays.asList(5002L, 5003L), favouriteIds(token));

        // The favourites screen: one airport with its two lounges; the heart removes one.
        main.findViewById(R.id.ll_favorites).performClick();
        idle();
        FavoritesActivity favourites = next(main, FavoritesActivity.class);
        ViewGroup airports = favourites.findViewById(R.id.ll_container);
        Host.waitFor(() -> airports.getChildCount() == 1);
        assertEquals("ISTANBUL - ISTANBUL AIRPORT", text(airports.getChildAt(0), R.id.tv_city_airport));
        // The lounge container sits inside the airport view under the same id as the outer
        // container, so the lookup starts from that airport view.
        ViewGroup lounges = airports.getChildAt(0).findViewById(R.id.ll_container);
        assertEquals(2, lounges.getChildCount());
        assertEquals("Galata Lounge", text(lounges.getChildAt(0), R.id.tv_name));
        lounges.getChildAt(0).findViewById(R.id.fab_like2).performClick();
        Host.waitFor(() -> !favouriteIdsQuietly(token).contains(5002L));
        // The file must be rewritten without Galata; the length check keeps the read from running
        // before the file has content.
        Host.waitFor(() -> new File(favourites.getFilesDir(), "favorites.txt").length() > 0
                && !Utils.readFromFile(favourites, "favorites.txt").contains("Galata"));

        // Offline, the screen shows the cached list, and the heart only tells the user so.
        shadowOf((ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppPreferencesHelper.setNoConnection(Host.context());
        // The new screen is built while offline; its list holds only Anatolia, left after the
        // removals above.
        FavoritesActivity offline = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(Host.context(), FavoritesActivity.class)).setup().get();
        ViewGroup cached = ((ViewGroup) offline.findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.ll_container);
        assertEquals(1, cached.getChildCount());
        assertEquals("Anatolia Lounge", text(cached.getChildAt(0), R.id.tv_name));
        cached.getChildAt(0).findViewById(R.id.cv_fab_like).performClick();
        idle();
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("NoConnectionDialog"));
        // The server list is unchanged at 5003, so the offline heart sent nothing.
        assertEquals(Arrays.asList(5003L), favouriteIds(token));
    }

    /**
     * Wraps checked exceptions in AssertionError so the call fits inside a waitFor condition.
     */
    private static List<Long> favouriteIdsQuietly(String token) {
        try {
            return favouriteIds(token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void guestsAndPlacesWithoutAirports() throws Exception {
        // No stored place and no airports: the featured home takes over.
        MainActivity noPlace = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.context(), MainActivity.class)).setup().get();
        // With no login and no stored place, the home finishes itself and starts the featured home
        // instead.
        assertTrue(noPlace.isFinishing());
        assertEquals(FeaturedMainActivity.class.getName(), shadowOf(noPlace).getNextStartedActivity().getComponent().getClassName());

        // A place with no airport near it shows the empty view.
        AppPreferencesHelper.putLatitude(Host.context(), 51.5f);
        AppPreferencesHelper.putLongitude(Host.context(), -0.12f);
        // This home is built with the place stored just above.
        MainActivity far = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.context(), MainActivity.class)).setup().get();
        // The empty state hides the list as GONE and shows ll_gif in its place.
        Host.waitFor(() -> far.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, far.findViewById(R.id.ll_gif).getVisibility());

        // A guest sees the lounges, but the heart and the favourites menu lead to the announcement.
        atIstanbul();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(5, count(list));
        View heart = row(list, 3).findViewById(R.id.fab_like2);
        heart.performClick();
        // The click starts the announcement at once, with no looper run, and the heart stays
        // unchecked.
        assertEquals(AnnouncementsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((ShineButton) heart).isChecked());
        main.findViewById(R.id.ll_favorites).performClick();
        idle();
        assertEquals(AnnouncementsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A guest gets no unread badge; this is checked after the looper has run.
        assertEquals(View.GONE, main.findViewById(R.id.itemCountCircle).getVisibility());
    }

    @Test
    public void heartStateFromDetailAndRejectedToken() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        atIstanbul();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // A heart changed on the detail shows on the list row when the user comes back.
        row(list, 3).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        // The request is captured so the detail's result can be handed back to the home.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        LoungeDetailActivity detail = Robolectric.buildActivity(LoungeDetailActivity.class, started.intent).setup().get();
        Host.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_opening_hour_container)).getChildCount() == 1);
        detail.findViewById(R.id.iv_fav2).performClick();
        // Back press finishes the detail with its result; receiveResult then delivers it, because
        // Robolectric does not return results on its own.
        detail.onBackPressed();
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // row() lays the list out again, so the row is read after the returned result has been
        // applied.
        assertTrue(((ShineButton) row(list, 3).findViewById(R.id.fab_like2)).isChecked());

        // A token the server no longer accepts logs the user out and restarts the home.
        AppPreferencesHelper.saveAuthToken("revoked", Host.context());
        MainActivity rejected = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.context(), MainActivity.class)).setup().get();
        // Waits first for the stored token to be cleared, then keeps popping started Intents until
        // one restarts MainActivity; other Intents in between are skipped.
        Host.waitFor(() -> AppPreferencesHelper.getAuthToken(Host.context()) == null);
        Host.waitFor(() -> {
            Intent next = shadowOf(rejected).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }
}
