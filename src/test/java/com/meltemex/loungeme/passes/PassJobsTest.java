/*
 * Covers the pass screens under Robolectric against the stubbed backend: the My passes list and
 * its offline cache, the pass detail with QR, cancel, change and add-guest flows, the payment
 * result screen, and the active-session poll that opens the active home or the welcome screen. It
 * also holds the static helpers that ActivePassJobsTest imports. start builds an activity, settle
 * and click advance the main looper, text and row read views, and ticket and paidTicket fetch or
 * create tickets through NetworkApi. Each test resets the backend and logs in first, then drives
 * the UI and checks server state through the same API.
 */
package com.meltemex.loungeme.passes;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.activeloungedetail.ActiveLoungeDetailActivity;
import com.meltemex.loungeme.ui.activeusage.sendqr.ShareQrFragmentDialog;
import com.meltemex.loungeme.ui.activeusage.sharelounge.ShareLoungeDialogFragment;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.BackendStub;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge.RateLoungeActivity;
import com.meltemex.loungeme.ui.passdetail.PassDetailActivity;
import com.meltemex.loungeme.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** My passes, pass detail, the result screen, the active-usage home. */
@RunWith(RobolectricTestRunner.class)
public class PassJobsTest {

    /**
     * Token of the user logged in by setUp; the poll test replaces it after resetting the backend
     * partway through.
     */
    private String token;

    /**
     * The backend reset comes before logIn, so the stored token belongs to the fresh backend.
     */
    @Before
    public void setUp() throws Exception {
        Host.resetBackend();
        AppPreferencesHelper.saveTutorialShownID(Host.context(), true);
        token = Host.logIn("ayse@example.com", "secret123");
    }

    /**
     * setup() runs the activity through create, start, resume and visible. Host.waitFor is then
     * called with an always-true condition before the activity is returned.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.waitFor(() -> true);
        return activity;
    }

    /** Lets animations and debounces run out (less than the 5-second active-session poll). */
    static void settle() {
        // Under Robolectric's paused looper, this moves the main looper's clock 1.5 s ahead and
        // runs every task that falls due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /**
     * Every click is followed by settle, so the views read next already reflect the work the click
     * posted up to 1.5 s ahead.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 480 by 1600 px so its rows exist as child views.
     * findViewByPosition returns null for a position that is not laid out, for example one beyond
     * what fits in 1600 px.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads tv_passLoungeName from the row given by row, so the same forced layout applies.
     */
    static String loungeName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_passLoungeName)).getText().toString();
    }

    /**
     * Fetches the server's current copy of a ticket, used to compare what a screen shows with the
     * backend; Retrofit's body() is null when the response is not successful.
     */
    static UserTicketDto ticket(String token, long id) throws Exception {
        return NetworkApi.getInstance(Host.context()).getTicketsDetail(token, id).execute().body();
    }

    /** A ticket whose extra guests are paid by saved card, the gateway set to paid. */
    static long paidTicket(String token, long loungeId, int adults) throws Exception {
        // The gateway flag is set statically on BackendStub on every call. The purchase pays with
        // a saved card label, and the new ticket's id is read from getUserTicket of the response.
        BackendStub.setGatewayPaid(true);
        PaymentRequest card = new PaymentRequest();
        card.setType(PaymentRequestEnum.DIRECT_SAVED_CARD);
        card.setSavedCardLabel("552879******0008");
        return NetworkApi.getInstance(Host.context()).buyTicket(token, new BuyTicketRequest(loungeId, adults, 0, card))
                .execute().body().getUserTicket().getId();
    }

    // The active passes from the server, a row opens its detail; offline the list comes from the cache.
    @Test
    public void myPassesListsActivePassesAndOpensDetailThenShowsCacheOffline() throws Exception {
        // Two free tickets, at 5001 and 5003, give the two rows awaited below.
        long bosphorus = Host.freeTicket(token, 5001);
        Host.freeTicket(token, 5003);
        MyPassesActivity passes = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        RecyclerView list = passes.findViewById(R.id.rv_myPasses);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row order is not relied on: names are compared as sets, and at is the index of the row
        // showing Bosphorus Lounge.
        assertEquals(new HashSet<>(Arrays.asList("Bosphorus Lounge", "Anatolia Lounge")),
                new HashSet<>(Arrays.asList(loungeName(list, 0), loungeName(list, 1))));
        int at = loungeName(list, 0).equals("Bosphorus Lounge") ? 0 : 1;
        View first = row(list, at);
        assertEquals("Istanbul - Istanbul Airport", ((TextView) first.findViewById(R.id.tv_passTitle)).getText().toString());
        first.performClick();
        // The row click starts PassDetailActivity with the clicked ticket's id in TICKET_ID; if
        // the extra were missing, the default 0 would fail the check.
        Intent detail = shadowOf(passes).getNextStartedActivity();
        assertEquals(PassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bosphorus, detail.getLongExtra("TICKET_ID", 0));

        // the home screens keep the list in mypasses.txt; offline it is read from there
        List<UserTicketDto> active = NetworkApi.getInstance(Host.context()).getTicketsActive(token).execute().body();
        // The test writes the active list as JSON to mypasses.txt itself, in the form the offline
        // list reads.
        Utils.writeToFile(Host.context(), new Gson().toJson(active), "mypasses.txt");
        // A third ticket is bought after writing the file. Two offline rows therefore show the
        // list came from the file, while the server now holds three.
        Host.freeTicket(token, 5002);
        AppPreferencesHelper.setNoConnection(Host.context());
        // Offline is set both in the app preferences and on the shadow ConnectivityManager, whose
        // null active network means no connection.
        shadowOf((ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyPassesActivity offline = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        RecyclerView cached = offline.findViewById(R.id.rv_myPasses);
        assertEquals(2, cached.getAdapter().getItemCount());
        assertEquals(new HashSet<>(Arrays.asList("Bosphorus Lounge", "Anatolia Lounge")),
                new HashSet<>(Arrays.asList(loungeName(cached, 0), loungeName(cached, 1))));
        // offline the pass detail shows the cached pass without cancel or change
        row(cached, 0).performClick();
        // The offline detail is started from the intent the cached row fired; neither cancel nor
        // change may be shown.
        PassDetailActivity offlineDetail = start(PassDetailActivity.class, shadowOf(offline).getNextStartedActivity());
        assertFalse(offlineDetail.findViewById(R.id.btn_cancel).isShown());
        assertFalse(offlineDetail.findViewById(R.id.btn_change).isShown());
    }

    // QR and guests of a pass; cancel needs a reason, then the cancelled dialog reports back.
    @Test
    public void passDetailShowsQrAndCancelsWithReason() throws Exception {
        // A ticket for two adults at 5001, bought with no payment argument; the detail must show
        // its name, formatted PNR, a QR drawable and a person count containing "2".
        long id = NetworkApi.getInstance(Host.context()).buyTicket(token, new BuyTicketRequest(5001L, 2, 0))
                .execute().body().getUserTicket().getId();
        PassDetailActivity detail = start(PassDetailActivity.class,
                new Intent(Host.context(), PassDetailActivity.class).putExtra("TICKET_ID", id));
        Host.waitFor(() -> text(detail, R.id.tv_loungeName).equals("Bosphorus Lounge"));
        assertEquals(Utils.formatPnr(ticket(token, id).getPnr()), text(detail, R.id.tv_pnr));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_qrCode)).getDrawable());
        assertTrue(text(detail, R.id.tv_personCount).contains("2"));
        assertFalse(detail.findViewById(R.id.tv_anonymous_desc).isShown());
        // The cancel-ticket button stays hidden until the are-you-sure popup's btn_cancel_progress
        // is clicked.
        assertFalse(detail.findViewById(R.id.btn_cancel_ticket).isShown());

        click(detail, R.id.btn_cancel);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_areYouSurePopup).getVisibility());
        click(detail, R.id.btn_cancel_progress);
        assertTrue(detail.findViewById(R.id.btn_cancel_ticket).isShown());
        // Without a reason, the literal toast is shown and the server still reports ACTIVE.
        click(detail, R.id.btn_cancel_ticket);
        assertEquals("Please choose a reason for cancellation !", ShadowToast.getTextOfLatestToast());
        assertEquals("ACTIVE", ticket(token, id).getState().name());

        // Clicking rb1 and then rb2 leaves only rb2 checked, so the reasons act as a single
        // choice.
        click(detail, R.id.reason_rb1);
        click(detail, R.id.reason_rb2);
        assertFalse(((RadioButton) detail.findViewById(R.id.reason_rb1)).isChecked());
        click(detail, R.id.btn_cancel_ticket);
        // The cancelled dialog is awaited by its btn_okey, and by then the server state must
        // already be CANCELLED.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_okey) != null);
        assertEquals("CANCELLED", ticket(token, id).getState().name());
        // OK finishes the detail with RESULT_OK and with isCancelled true in the result intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okey).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isCancelled", false));
    }
    // A free pass is changed to two adults for free; a paid pass adds a guest through payment.
    @Test
    public void passDetailChangesFreePassAndAddsGuestToPaidPass() throws Exception {
        // A free pass at 5003 offers btn_change and hides btn_make_addition.
        long free = Host.freeTicket(token, 5003);
        PassDetailActivity detail = start(PassDetailActivity.class,
                new Intent(Host.context(), PassDetailActivity.class).putExtra("TICKET_ID", free));
        Host.waitFor(() -> text(detail, R.id.tv_loungeName).equals("Anatolia Lounge"));
        assertTrue(detail.findViewById(R.id.btn_change).isShown());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_make_addition).getVisibility());
        click(detail, R.id.btn_change);
        // The change flow must raise the adult count to "2" and label btn_payment before the
        // click; after it, the result popup shows and the server reports two adults.
        Host.waitFor(() -> text(detail, R.id.tv_adultCount).equals("2") && text(detail, R.id.btn_payment).length() > 0);
        settle();
        click(detail, R.id.btn_payment);
        Host.waitFor(() -> detail.findViewById(R.id.rl_popup_result).getVisibility() == View.VISIBLE);
        assertEquals(2, (int) ticket(token, free).getAdultCount());

        // A paid ticket for three adults offers btn_make_addition. Its guest container is awaited
        // until it holds a child view, and then it must hold exactly one.
        long paid = paidTicket(token, 5001, 3);
        PassDetailActivity paidDetail = start(PassDetailActivity.class,
                new Intent(Host.context(), PassDetailActivity.class).putExtra("TICKET_ID", paid));
        Host.waitFor(() -> paidDetail.findViewById(R.id.btn_make_addition).getVisibility() == View.VISIBLE
                && ((android.view.ViewGroup) paidDetail.findViewById(R.id.ll_guest_container)).getChildCount() > 0);
        assertEquals(1, ((android.view.ViewGroup) paidDetail.findViewById(R.id.ll_guest_container)).getChildCount());
        click(paidDetail, R.id.btn_make_addition);
        // The addition prices the guest, so btn_payment reads R.string.odeme_yap and opens
        // OnlyPaymentActivity.
        Host.waitFor(() -> text(paidDetail, R.id.btn_payment).equals(paidDetail.getString(R.string.odeme_yap)));
        settle();
        click(paidDetail, R.id.btn_payment);
        Intent payment = shadowOf(paidDetail).getNextStartedActivity();
        assertEquals(OnlyPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The server still reports three adults once the payment screen starts, so the extra guest
        // is not added before paying.
        assertEquals(3, (int) ticket(token, paid).getAdultCount());
    }

    // A pass the server no longer has shows the error dialog instead of crashing; its OK closes the screen.
    @Test
    public void passDetailOfRemovedPassShowsErrorDialog() throws Exception {
        // The ticket is created and then wiped by resetting the backend; logging in again gives a
        // session in which TICKET_ID points at no ticket.
        long removed = Host.freeTicket(token, 5003);
        Host.resetBackend();
        Host.logIn("ayse@example.com", "secret123");
        PassDetailActivity detail = start(PassDetailActivity.class,
                new Intent(Host.context(), PassDetailActivity.class).putExtra("TICKET_ID", removed));
        // The detail shows an AlertDialog with R.string.deeplink_error, and its neutral button
        // finishes the screen.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(detail.getString(R.string.deeplink_error), shadowOf(error).getMessage().toString());
        error.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(detail.isFinishing());
    }

    // The new code after a purchase; add guests goes to payment, use later goes home, share only from active usage.
    @Test
    public void paymentResultShowsCodeAddsGuestsUsesLaterAndShares() throws Exception {
        // Paid ticket for three adults at 5001; the intent also carries an amount of 20.0 under
        // INTENT_KEY_AMOUNT_PAID_TO_EVENTS.
        long paid = paidTicket(token, 5001, 3);
        Intent intent = new Intent(Host.context(), PaymentResultActivity.class).putExtra("TICKET_ID", paid)
                .putExtra("INTENT_KEY_AMOUNT_PAID_TO_EVENTS", 20.0);
        PaymentResultActivity result = start(PaymentResultActivity.class, intent);
        Host.waitFor(() -> text(result, R.id.tv_loungeName).equals("Bosphorus Lounge"));
        assertEquals(Utils.formatPnr(ticket(token, paid).getPnr()), text(result, R.id.tv_pnr));
        assertNotNull(((ImageView) result.findViewById(R.id.iv_qrCode)).getDrawable());
        // Without the active-usage flag, the result screen hides btn_share.
        assertEquals(View.GONE, result.findViewById(R.id.btn_share).getVisibility());
        click(result, R.id.btn_add_guest);
        Host.waitFor(() -> text(result, R.id.btn_payment).equals(result.getString(R.string.odeme_yap)));
        settle();
        click(result, R.id.btn_payment);
        assertEquals(OnlyPaymentActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Each further screen gets a copy made by new Intent(intent), so extras put on one copy
        // leave the original unchanged for the next.
        PaymentResultActivity later = start(PaymentResultActivity.class, new Intent(intent));
        Host.waitFor(() -> text(later, R.id.tv_loungeName).length() > 0);
        assertTrue(later.findViewById(R.id.btn_use_later).isShown());
        click(later, R.id.btn_use_later);
        // Use later on a plain purchase result goes to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        UserTicketDto shown = ticket(token, paid);
        GuestEntranceDto guest = shown.getGuestEntrances().get(1);
        // With the active-usage flag and the PNR info of guest 1, the same screen shows btn_share,
        // and use later goes to ActiveMainActivity instead.
        PaymentResultActivity active = start(PaymentResultActivity.class, new Intent(intent)
                .putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true)
                .putExtra("INTENT_KEY_PNR_INFO", new ModifiedPnrInfo(1, 0, 0, guest.getPnr(), guest.getId(), guest.getCreated(), later)));
        Host.waitFor(() -> text(active, R.id.tv_loungeName).length() > 0);
        click(active, R.id.btn_share);
        assertTrue(active.getSupportFragmentManager().findFragmentByTag("ShareQrDialogFragment") instanceof ShareQrFragmentDialog);
        click(active, R.id.btn_use_later);
        assertEquals(ActiveMainActivity.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
    }

    // The 5-second poll opens the active home for a free ticket (card, welcome popup, detail, share)
    // and the welcome screen for a new paid ticket.
    @Test
    public void activeSessionPollOpensActiveHomeAndWelcomeForPaidTicket() throws Exception {
        // The ticket is entered before any screen opens, so the poll finds an active session.
        long ticketId = Host.freeTicket(token, 5001);
        Host.backend().enterLounge(ticketId);
        MyPassesActivity anyScreen = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        // Nothing is started when the screen is created; the screen change waits for the poll.
        assertEquals(null, shadowOf(anyScreen).getNextStartedActivity());
        // Idling 5 s lets the active-session poll run; the resulting start is read through
        // Host.nextStartedActivity rather than from this screen's shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = Host.nextStartedActivity();
        assertEquals(ActiveMainActivity.class.getName(), home.getComponent().getClassName());
        ActiveMainActivity main = start(ActiveMainActivity.class, home);
        // The home shows the lounge name in upper case and opens with the welcome popup visible.
        assertEquals("BOSPHORUS LOUNGE", text(main, R.id.tv_loungeName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_welcome_popup).getVisibility());
        click(main, R.id.cv_main);
        // peek leaves the intent queued, so the following getNextStartedActivity can take it.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveLoungeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5001L, detail.getLongExtra("LOUNGE_ID", 0));
        // The share icon opens a ShareLoungeDialogFragment, found under the tag
        // NotEnoughFreeUsages.
        click(main, R.id.iv_share);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("NotEnoughFreeUsages") instanceof ShareLoungeDialogFragment);

        // rated from the card, the home keeps only add guest; so does the detail of the rated visit
        click(main, R.id.btn_evaluate);
        Intent rateIntent = shadowOf(main).getNextStartedActivity();
        // The rating screen is started from the intent the evaluate button fired, so its result
        // can be delivered back for that same intent.
        RateLoungeActivity rate = start(RateLoungeActivity.class, rateIntent);
        ((SimpleRatingBar) rate.findViewById(R.id.ratingBar)).setRating(3.5f);
        ((EditText) rate.findViewById(R.id.et_ratingTitle)).setText("Calm");
        click(rate, R.id.btn_send);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        assertEquals(4, Host.backend().ratingOf(ticketId)); // three and a half stars round to four
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        // receiveResult hands the rating screen's result code to the home as an activity result;
        // after that, evaluate must be hidden and add guest shown.
        shadowOf(main).receiveResult(rateIntent, shadowOf(rate).getResultCode(), null);
        settle();
        assertFalse(main.findViewById(R.id.btn_evaluate).isShown());
        assertTrue(main.findViewById(R.id.btn_add_guest).isShown());
        click(main, R.id.cv_main);
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The detail is opened from the card again after rating and must show the same buttons as
        // the home.
        ActiveLoungeDetailActivity rated = start(ActiveLoungeDetailActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
        assertFalse(rated.findViewById(R.id.btn_evaluate).isShown());
        assertTrue(rated.findViewById(R.id.btn_add_guest).isShown());

        // a new paid ticket first opens the welcome screen, whose button goes on to the active home
        main.finish();
        // Clearing the saved active-session flag and resetting the backend before a new login
        // starts the second part with no active session; the new token replaces the field for the
        // calls that follow.
        AppPreferencesHelper.saveActiveSession(Host.context(), false);
        Host.resetBackend();
        token = Host.logIn("ayse@example.com", "secret123");
        // A paid ticket for three adults at 5002 is entered; this time the poll opens
        // WelcomeActiveUsageActivity, whose header names the Galata lounge.
        long paid = paidTicket(token, 5002, 3);
        Host.backend().enterLounge(paid);
        MyPassesActivity another = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent welcome = Host.nextStartedActivity();
        assertEquals(WelcomeActiveUsageActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeActiveUsageActivity screen = start(WelcomeActiveUsageActivity.class, welcome);
        assertEquals("Galata Lounge", text(screen, R.id.tv_header));
        // The welcome screen's homepage button goes on to ActiveMainActivity.
        click(screen, R.id.btn_homepage);
        assertEquals(ActiveMainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }
    // Rules: no passes shows the GIF; a refused token logs out; an ended session sends the active home back to the main screen.
    @Test
    public void emptyPassesRefusedTokenAndEndedSession() throws Exception {
        // With no tickets, the GIF container becomes VISIBLE and the list is GONE.
        MyPassesActivity none = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        Host.waitFor(() -> none.findViewById(R.id.ll_gif).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rv_myPasses).getVisibility());

        // A token the backend refuses is saved in preferences; the screen must clear it to null
        // and start MainActivity.
        AppPreferencesHelper.saveAuthToken("refused-token", Host.context());
        MyPassesActivity refused = start(MyPassesActivity.class, new Intent(Host.context(), MyPassesActivity.class));
        Host.waitFor(() -> AppPreferencesHelper.getAuthToken(Host.context()) == null);
        assertEquals(MainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        // The field token still belongs to the logged-in user, since only the preferences held the
        // refused token.
        long used = Host.freeTicket(token, 5001);
        Host.backend().enterLounge(used);
        // The ticket is fetched while entered and then the backend is reset, so the DTO given to
        // ActiveMainActivity describes a session the server no longer has.
        UserTicketDto ended = ticket(token, used);
        Host.resetBackend();
        Host.logIn("ayse@example.com", "secret123");
        ActiveMainActivity main = start(ActiveMainActivity.class, new Intent(Host.context(), ActiveMainActivity.class)
                .putExtra("INTENT_TICKET_DTO", ended));
        // The active home must send the user back to MainActivity.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
