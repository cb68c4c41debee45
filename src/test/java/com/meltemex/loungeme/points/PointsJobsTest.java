/*
 * Drives the points, rewards and gift-game screens end to end under Robolectric, with
 * Host.resetBackend and a fresh login before every test. Screens are reached the way a user
 * reaches them: an activity is built, a view is clicked, and the intent it started is checked for
 * its target class before that activity is built in turn. Network answers arrive asynchronously,
 * so lists, dialogs and images are awaited through Host.waitFor before any assertion. The shared
 * token is replaced when a test logs in as another user, and buyReward and the direct API calls
 * use whichever token is current.
 */
package com.meltemex.loungeme.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.gamification.GameActivity;
import com.meltemex.loungeme.ui.gamification.GamificationResultActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.points.HowToWinActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.points.PointsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.rewards.RewardsActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /**
     * Token from the latest login; a test that switches user overwrites it, so every later request
     * acts for that user.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Host.resetBackend();
        // Every amount and count asserted below is for this user unless a test logs in again.
        token = Host.logIn("ayse@example.com", "secret123");
    }

    private static void click(View v) {
        v.performClick();
        // A click may post its work to the main looper; idling runs that work so started
        // activities, toasts and dialogs are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails before building anything if the click started a different screen; the intent must
        // name an explicit component, or getComponent returns null and this line throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T fromProfile(int link, Class<T> type) {
        // A new ProfileActivity is built on each call, so every test opens the profile with the
        // current token.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(Host.context(), ProfileActivity.class)).setup().get();
        click(profile.findViewById(link));
        return open(type, shadowOf(profile).getNextStartedActivity());
    }

    /** The list's rows once the answer has arrived and the list is laid out. */
    private static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waiting for the exact count, not just a non-null adapter, keeps the test from laying out
        // a list whose data has not yet arrived.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Robolectric lays nothing out on its own, so the list has no children until it is
        // measured and laid out by hand; 1080 wide and up to 4000 tall leaves room for every row,
        // which the child-count check and the getChildAt calls rely on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        assertEquals(count, rv.getChildCount());
        return rv;
    }

    private void buyReward(long kind) throws Exception {
        // Buys through the API rather than the UI, so the reward is in place before any screen
        // opens.
        assertTrue(NetworkApi.getInstance(Host.context()).buyReward(token, kind).execute().isSuccessful());
    }

    /** Usable points and their history (points spent on a reward carry no action), then how to earn them. */
    @Test
    public void points() throws Exception {
        // Spending on kind 3 creates the -500 entry that the history must show.
        buyReward(3);
        PointsActivity points = fromProfile(R.id.cv_points, PointsActivity.class);
        RecyclerView history = rows(points, R.id.rv_point_history, 3);
        // The balance is the sum of the history: 1160 + 40 - 500 = 700.
        assertEquals("700", text(points.findViewById(R.id.tv_points)));
        // The purchase made above comes first, and its name is the app's gift_points string, not
        // text taken from the server.
        String[] names = {points.getString(R.string.gift_points), "Lounge visit", "Membership purchase"};
        String[] amounts = {"-500", "40", "1160"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(history.getChildAt(i).findViewById(R.id.tv_point_name)));
            assertEquals(amounts[i] + " " + points.getString(R.string.point), text(history.getChildAt(i).findViewById(R.id.tv_point_amount)));
        }

        click(points.findViewById(R.id.tv_how_to_win));
        HowToWinActivity howTo = open(HowToWinActivity.class, shadowOf(points).getNextStartedActivity());
        LinearLayout ways = howTo.findViewById(R.id.ll_how_to_win_container);
        // Ways to win are added as plain children of a LinearLayout, so the child count is awaited
        // instead of calling rows(); only the first two of the four are checked, and only by
        // prefix.
        Host.waitFor(() -> ways.getChildCount() == 4);
        assertTrue(text(ways.getChildAt(0).findViewById(R.id.tv_how_to_win)).startsWith("Lounge visit - 40 "));
        assertTrue(text(ways.getChildAt(1).findViewById(R.id.tv_how_to_win)).startsWith("Membership purchase - %5 "));
    }

    /** A point reward and a promo code; only the code is copied; a user without rewards sees the empty view. */
    @Test
    public void rewards() throws Exception {
        // Kind 1 yields a point reward and kind 2 a promo code, appearing in that row order.
        buyReward(1);
        buyReward(2);
        RewardsActivity rewards = fromProfile(R.id.cv_rewards, RewardsActivity.class);
        RecyclerView list = rows(rewards, R.id.rv_rewards, 2);
        TextView pointCode = list.getChildAt(0).findViewById(R.id.tv_reward_code);
        TextView promoCode = list.getChildAt(1).findViewById(R.id.tv_reward_code);
        assertEquals("50", pointCode.getText().toString());
        assertTrue(promoCode.getText().toString().startsWith("GIFT"));
        assertEquals("10% off", text(list.getChildAt(1).findViewById(R.id.tv_reward_title)));

        ClipboardManager clipboard = (ClipboardManager) Host.context().getSystemService(Context.CLIPBOARD_SERVICE);
        click(pointCode);
        // Clicking the point value must leave the clipboard without a primary clip.
        assertFalse(clipboard.hasPrimaryClip());
        click(promoCode);
        // The promo code's own text is what lands on the clipboard, and a toast confirms the copy.
        assertEquals(promoCode.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(rewards.getString(R.string.code_copied), ShadowToast.getTextOfLatestToast());

        // The second user holds no rewards, so the empty view shows and the list is hidden.
        token = Host.logIn("mehmet@example.com", "secret123");
        RewardsActivity none = fromProfile(R.id.cv_rewards, RewardsActivity.class);
        Host.waitFor(() -> none.findViewById(R.id.rl_no_awards).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rv_rewards).getVisibility());
    }

    private static FeaturedMainActivity home() {
        FeaturedMainActivity home = Robolectric.buildActivity(FeaturedMainActivity.class, new Intent(Host.context(), FeaturedMainActivity.class)).setup().get();
        // The gift image having a drawable marks that the home screen is ready for the click the
        // tests make next.
        Host.waitFor(() -> ((android.widget.ImageView) home.findViewById(R.id.gif_container)).getDrawable() != null);
        return home;
    }

    /** Turns the device to landscape; GameActivity handles the change itself. */
    private static void turnToLandscape(ActivityController<GameActivity> game) {
        // Changing qualifiers alters the resource configuration, and configurationChange passes it
        // to the same controller, so assertions keep using the same GameActivity instance.
        RuntimeEnvironment.setQualifiers("+land");
        game.configurationChange(Host.context().getResources().getConfiguration());
    }

    /** The gift opens the game, landscape plays it, the backend hands a reward and the result shows it; then the gift offers no game; another player gets another kind. */
    @Test
    public void giftGame() throws Exception {
        // The second player's account is confirmed before the loop logs into it.
        Host.backend().confirmUser("pending@example.com");
        List<String> won = new ArrayList<>();
        for (String player : new String[] {"ayse@example.com", "pending@example.com"}) {
            token = Host.logIn(player, "secret123");
            // Each round starts in portrait, since the round before it ended in landscape.
            RuntimeEnvironment.setQualifiers("+port");
            FeaturedMainActivity home = home();
            click(home.findViewById(R.id.gif_container));
            Intent gameIntent = shadowOf(home).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), gameIntent.getComponent().getClassName());
            ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, gameIntent).setup();
            GameActivity game = controller.get();
            assertEquals(View.VISIBLE, game.findViewById(R.id.ll_start_container).getVisibility());
            View plane = game.findViewById(R.id.iv_tap_plane);
            // In portrait only the start prompt shows; neither the gift nor the plane may be
            // visible yet.
            assertFalse(game.findViewById(R.id.gif_container).isShown() || plane.isShown());
            turnToLandscape(controller);
            assertEquals(View.GONE, game.findViewById(R.id.ll_start_container).getVisibility());
            assertTrue(game.findViewById(R.id.gif_container).isShown());
            // Two seconds of fake time covers the plane's one-second delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the plane sets off after 1 s
            assertTrue(plane.isShown());
            // The tap is repeated on each poll until one of them starts the result screen, so the
            // test does not hinge on which tap counts.
            Host.waitFor(() -> {
                click(game.findViewById(R.id.gif_container));
                return shadowOf(game).peekNextStartedActivity() != null;
            });
            Intent resultIntent = shadowOf(game).getNextStartedActivity();
            GamificationResultActivity result = open(GamificationResultActivity.class, resultIntent);
            // The reward is read straight from the API; the game must have handed exactly one, and
            // the result screen must show its title and content.
            List<UserRewardDto> held = NetworkApi.getInstance(Host.context()).getAllRewards(token).execute().body();
            assertEquals(1, held.size());
            won.add(held.get(0).getReward().getTitle());
            assertEquals(result.getString(R.string.game_result_title, held.get(0).getReward().getTitle()),
                    text(result.findViewById(R.id.tv_game_result_title)));
            assertEquals(held.get(0).getReward().getContent(), text(result.findViewById(R.id.tv_game_result_content)));

            click(result.findViewById(R.id.btn_go_mainpage));
            assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
            // Robolectric does not pass the result back on its own; feeding it to the game here is
            // what must make the game finish.
            shadowOf(game).receiveResult(resultIntent, Activity.RESULT_OK, null);
            assertTrue(game.isFinishing());

            // The reward is handed: the gift now tells the user there is no game.
            FeaturedMainActivity again = home();
            click(again.findViewById(R.id.gif_container));
            // No started activity means the gift offered no game, and the dialog shows instead.
            assertNull(shadowOf(again).getNextStartedActivity());
            Dialog noGame = ShadowDialog.getLatestDialog();
            assertTrue(noGame.isShowing());
            click(noGame.findViewById(R.id.btn_okey));
            assertFalse(noGame.isShowing());
        }
        // The two players must have won different rewards.
        assertNotEquals(won.get(0), won.get(1));
    }

    /** A game opened from a home loaded before the reward was handed: the server refuses, the no-game dialog shows and its OK ends the game. */
    @Test
    public void giftGameAfterRewardHanded() throws Exception {
        FeaturedMainActivity home = home();
        // The home screen is loaded before the reward is created, so it still offers the game, but
        // the request the game makes once in landscape is refused.
        assertTrue(NetworkApi.getInstance(Host.context()).createReward(token).execute().isSuccessful());
        click(home.findViewById(R.id.gif_container));
        Intent gameIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), gameIntent.getComponent().getClassName());
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, gameIntent).setup();
        turnToLandscape(controller);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_okey));
        assertTrue(controller.get().isFinishing());
    }

    /** The game's error path: the reward request fails (server gone), so the no-game dialog shows and closing it ends the game. */
    @Test
    public void giftGameWithoutServer() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, new Intent(Host.context(), GameActivity.class)).setup();
        // The game is set up while the server runs and stopped afterwards, so only the reward
        // request made after turning fails.
        Host.backend().stop();
        turnToLandscape(controller);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_okey));
        assertTrue(controller.get().isFinishing());
    }
}
