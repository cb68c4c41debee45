/*
 * Drives the active-usage screens under Robolectric against a stubbed backend reached through Host
 * and NetworkApi: the active lounge detail with its guest QR pages and share popup, the share-code
 * dialog on the payment result screen, lounge rating, and the past usages list. Each test starts
 * from a reset backend with a logged-in user and the tutorial flag set. It builds tickets through
 * the API, opens a screen with an Intent carrying its extras, then clicks views and checks both
 * the UI and the backend state. The click, settle, text, row, ticket, paidTicket and start helpers
 * come from PassJobsTest, so both classes advance the main looper the same way.
 */
package com.meltemex.loungeme.passes;

import static com.meltemex.loungeme.passes.PassJobsTest.click;
import static com.meltemex.loungeme.passes.PassJobsTest.paidTicket;
import static com.meltemex.loungeme.passes.PassJobsTest.row;
import static com.meltemex.loungeme.passes.PassJobsTest.settle;
import static com.meltemex.loungeme.passes.PassJobsTest.start;
import static com.meltemex.loungeme.passes.PassJobsTest.text;
import static com.meltemex.loungeme.passes.PassJobsTest.ticket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.activeusage.ShowQrCodeFragmentDialog;
import com.meltemex.loungeme.ui.activeusage.SmallQrInfoFragment;
import com.meltemex.loungeme.ui.activeusage.activeloungedetail.ActiveLoungeDetailActivity;
import com.meltemex.loungeme.ui.activeusage.sendqr.ShareQrFragmentDialog;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.PastUsagesActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.PastUsageDetailActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.ratelounge.RateLoungeActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Active lounge detail, sharing a guest code, rating, past usages. */
@RunWith(RobolectricTestRunner.class)
public class ActivePassJobsTest {

    /**
     * Auth token of the user logged in by setUp, passed to every API call made by the tests and
     * helpers.
     */
    private String token;

    /**
     * The backend is reset before logIn, so the token stored in the field belongs to the fresh
     * backend and not to the previous test's.
     */
    @Before
    public void setUp() throws Exception {
        Host.resetBackend();
        AppPreferencesHelper.saveTutorialShownID(Host.context(), true);
        token = Host.logIn("ayse@example.com", "secret123");
    }

    /**
     * Marks the ticket as entered on the stub backend, then returns the body of the active-session
     * call. The ActiveLoungeDetailActivity tests pass this DTO to the screen as the
     * INTENT_TICKET_DTO extra. The entry must come first because the session is read right after
     * it.
     */
    private UserTicketDto inSession(long ticketId) throws Exception {
        Host.backend().enterLounge(ticketId);
        return NetworkApi.getInstance(Host.context()).getActiveSession(token, "robolectric").execute().body();
    }

    // The card's add-guest opens the detail with one QR; a free guest is added after are-you-sure, giving a second QR.
    @Test
    public void activeLoungeDetailAddsGuestAfterAreYouSure() throws Exception {
        // The free ticket at lounge 5001 is entered, so the detail opens as an active usage, with
        // add-guests requested through the two boolean extras.
        UserTicketDto active = inSession(Host.freeTicket(token, 5001));
        ActiveLoungeDetailActivity detail = start(ActiveLoungeDetailActivity.class,
                new Intent(Host.context(), ActiveLoungeDetailActivity.class).putExtra("LOUNGE_ID", 5001L)
                        .putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true).putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true)
                        .putExtra("INTENT_TICKET_DTO", active));
        ViewPager pager = detail.findViewById(R.id.vp_active_card);
        // Before any guest is added, the pager holds a single QR page.
        assertEquals(1, pager.getAdapter().getCount());
        // The click is held back until the button shows R.string.kod_uret, the label this flow has
        // with the membership in place; the next test expects R.string.odeme_yap once the
        // membership is cancelled.
        Host.waitFor(() -> text(detail, R.id.btn_code_generate).equals(detail.getString(R.string.kod_uret)));
        settle();
        click(detail, R.id.btn_code_generate);
        // The are-you-sure prompt is a plain Dialog, so it is taken from ShadowDialog rather than
        // from the fragment manager.
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.btn_continue_add_guest).performClick();
        // Adding the guest grows the pager from 1 to 2 pages and the server ticket from one adult
        // to two.
        Host.waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals(2, (int) ticket(token, active.getId()).getAdultCount());
        settle();
        // Clicks the small QR container of the page whose page number is 1, the page added for the
        // guest. This opens the full-size QR dialog, which is looked up next by its tag.
        for (Fragment page : detail.getSupportFragmentManager().getFragments())
            if (page instanceof SmallQrInfoFragment && ((SmallQrInfoFragment) page).getPageNumber() == 1)
                page.getView().findViewById(R.id.ll_small_qr_container).performClick();
        ShowQrCodeFragmentDialog qr = (ShowQrCodeFragmentDialog) detail.getSupportFragmentManager().findFragmentByTag("ShowQrCodeFragmentDialog");
        // The added guest is the first guest entrance of the ticket, and the big text must equal
        // its PNR after Utils.formatPnr.
        String guestPnr = ticket(token, active.getId()).getGuestEntrances().get(0).getPnr();
        assertEquals(Utils.formatPnr(guestPnr), ((TextView) qr.getView().findViewById(R.id.tv_pnr_big)).getText().toString());
        // The new guest's code by e-mail from the result popup's share tabs
        int sent = Host.backend().getOutbox().size();
        // Opens the share popup of the result; tab 1 holds the e-mail field filled next, and
        // sending must show ll_result_container before the outbox is read.
        click(detail, R.id.btn_share);
        ((TabLayout) detail.findViewById(R.id.tabs_share)).getTabAt(1).view.performClick();
        ((EditText) detail.findViewById(R.id.et_email)).setText("guest@example.com");
        click(detail, R.id.btn_share_send);
        Host.waitFor(() -> detail.findViewById(R.id.ll_result_container).getVisibility() == android.view.View.VISIBLE);
        // The outbox entry must hold both the address and the unformatted PNR of the new guest.
        assertTrue(Host.backend().getOutbox().get(sent).toString().contains("guest@example.com"));
        assertTrue(Host.backend().getOutbox().get(sent).toString().contains(guestPnr));
        // The heart removes the seeded favourite 5001 and adds it back.
        click(detail, R.id.iv_fav_2);
        // Each click is followed by a wait on the server's favourite flag, so the toggle is
        // checked on the backend and not only on the heart icon.
        Host.waitFor(() -> !favourited(5001L));
        click(detail, R.id.iv_fav_2);
        Host.waitFor(() -> favourited(5001L));
    }

    // Without a membership covering the lounge, taking an adult away keeps the added discounted child in the price.
    @Test
    public void activeAddGuestsKeepsDiscountedChildInPriceAfterAdultMinus() throws Exception {
        // Same start as the first test, but the membership is cancelled before the screen opens.
        // The screen is therefore expected to price the guests, with the button reading
        // R.string.odeme_yap, and to offer the discounted-child row.
        UserTicketDto active = inSession(Host.freeTicket(token, 5001));
        NetworkApi.getInstance(Host.context()).cancelMembership(token).execute();
        ActiveLoungeDetailActivity detail = start(ActiveLoungeDetailActivity.class,
                new Intent(Host.context(), ActiveLoungeDetailActivity.class).putExtra("LOUNGE_ID", 5001L)
                        .putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true).putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true)
                        .putExtra("INTENT_TICKET_DTO", active));
        Host.waitFor(() -> text(detail, R.id.btn_code_generate).equals(detail.getString(R.string.odeme_yap)));
        settle();
        assertTrue(detail.findViewById(R.id.ll_discounted_child).isShown());
        // Each price is read only after waiting for tv_paidPrice to change, so every captured
        // string belongs to the last click; settle then lets any delayed recalculation finish.
        String oneAdult = text(detail, R.id.tv_paidPrice);
        click(detail, R.id.civ_discounted_child_plus);
        Host.waitFor(() -> !text(detail, R.id.tv_paidPrice).equals(oneAdult));
        settle();
        String withChild = text(detail, R.id.tv_paidPrice);
        click(detail, R.id.civ_adult_plus);
        Host.waitFor(() -> !text(detail, R.id.tv_paidPrice).equals(withChild));
        settle();
        String twoAdults = text(detail, R.id.tv_paidPrice);
        // Trace: one adult, then child plus gives withChild, then adult plus gives twoAdults.
        // Adult minus must land back on withChild with the child count still 1, so the child stays
        // in the price.
        click(detail, R.id.civ_adult_minus);
        Host.waitFor(() -> !text(detail, R.id.tv_paidPrice).equals(twoAdults));
        assertEquals("1", text(detail, R.id.tv_discounted_child_count));
        assertEquals(withChild, text(detail, R.id.tv_paidPrice));
    }

    // A guest refused for lack of free usages is added back after another pass is cancelled from the dialog.
    @Test
    public void activeAddGuestsAddsAdultBackAfterCancellingAnotherPass() throws Exception {
        // Two more free tickets at 5002 and 5003 and a paid ticket for two at 5011 leave no free
        // usage for a guest when the detail opens.
        UserTicketDto active = inSession(Host.freeTicket(token, 5001));
        for (long lounge : new long[] {5002, 5003}) Host.freeTicket(token, lounge);
        paidTicket(token, 5011, 2); // the last free usage and a paid guest
        ActiveLoungeDetailActivity detail = start(ActiveLoungeDetailActivity.class,
                new Intent(Host.context(), ActiveLoungeDetailActivity.class).putExtra("LOUNGE_ID", 5001L)
                        .putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true).putExtra("INTENT_KEY_ACTIVE_ADD_GUESTS", true)
                        .putExtra("INTENT_TICKET_DTO", active));
        androidx.fragment.app.FragmentManager fm = detail.getSupportFragmentManager();
        // With no free usage left, the screen shows the fragment tagged NotEnoughFreeUsages and
        // keeps the adult count at "0".
        Host.waitFor(() -> fm.findFragmentByTag("NotEnoughFreeUsages") != null);
        assertEquals("0", text(detail, R.id.tv_adultCount));
        fm.findFragmentByTag("NotEnoughFreeUsages").getView().findViewById(R.id.btn_choose_pass).performClick();
        // The wait checks the view as well, because the fragment can be found by its tag before
        // its view exists.
        Host.waitFor(() -> fm.findFragmentByTag("ChoosePass") != null && fm.findFragmentByTag("ChoosePass").getView() != null);
        android.view.View choose = fm.findFragmentByTag("ChoosePass").getView();
        // a row that showed the paid pass, reused for a pass paid with free usages only, drops the price
        RecyclerView passes = choose.findViewById(R.id.rv_popup_mypasses);
        // The unchecked cast gives access to createViewHolder and bindViewHolder, so one holder
        // can be bound twice by hand, as a recycled row would be.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) passes.getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder(passes, 0);
        // Position 2 shows a price; rebinding the same holder to position 0 must hide tv_paidPrice
        // again, so a reused row keeps none of its previous visibility.
        adapter.bindViewHolder(reused, 2);
        assertEquals(android.view.View.VISIBLE, reused.itemView.findViewById(R.id.tv_paidPrice).getVisibility());
        adapter.bindViewHolder(reused, 0);
        assertEquals(android.view.View.GONE, reused.itemView.findViewById(R.id.tv_paidPrice).getVisibility());
        // Selects row 0 and cancels that pass from the dialog, freeing a usage.
        row(passes, 0).performClick();
        choose.findViewById(R.id.btn_cancel_pass).performClick();
        Host.waitFor(() -> fm.findFragmentByTag("CancelResult") != null && fm.findFragmentByTag("CancelResult").getView() != null);
        // After the cancel, the past tickets read for the active ticket number two.
        assertEquals(2, NetworkApi.getInstance(Host.context()).getPastTickets(token, active.getId()).execute().body().size());
        fm.findFragmentByTag("CancelResult").getView().findViewById(R.id.btn_okey).performClick();
        // Confirming the cancel result must add the refused adult back, turning tv_adultCount from
        // "0" to "1".
        Host.waitFor(() -> text(detail, R.id.tv_adultCount).equals("1"));
    }

    /**
     * Reads a lounge's favourite flag straight from the API for the waitFor conditions. The
     * checked IOException is rethrown as an AssertionError, so callers need no throws clause and a
     * failed request fails the test.
     */
    private boolean favourited(long loungeId) {
        try {
            return NetworkApi.getInstance(Host.context()).getLoungeDetail(token, loungeId).execute().body().isFavourited();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // A guest's code by SMS and by e-mail; missing country code, bad number and bad address are refused.
    @Test
    public void shareGuestCodeBySmsAndEmail() throws Exception {
        // Paid ticket for three adults at 5001; the guest entrance at index 1 is the one whose
        // code is shared.
        long paid = paidTicket(token, 5001, 3);
        GuestEntranceDto guest = ticket(token, paid).getGuestEntrances().get(1);
        // A bare Activity built only to supply the last argument of ModifiedPnrInfo.
        android.app.Activity any = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The PNR info extra, together with the active-usage flag, makes the result screen offer
        // btn_share, which opens the dialog tagged ShareQrDialogFragment.
        PaymentResultActivity result = start(PaymentResultActivity.class, new Intent(Host.context(), PaymentResultActivity.class)
                .putExtra("TICKET_ID", paid).putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true)
                .putExtra("INTENT_KEY_PNR_INFO", new ModifiedPnrInfo(1, 0, 0, guest.getPnr(), guest.getId(), guest.getCreated(), any)));
        click(result, R.id.btn_share);
        ShareQrFragmentDialog share = (ShareQrFragmentDialog) result.getSupportFragmentManager().findFragmentByTag("ShareQrDialogFragment");
        android.view.View view = share.getView();
        view.findViewById(R.id.rb_sms).performClick();
        ((EditText) view.findViewById(R.id.et_phone)).setText("5321234567");
        // A number sent without a chosen country code is refused with
        // R.string.please_select_country_code.
        view.findViewById(R.id.btn_gonder).performClick();
        settle();
        assertEquals(result.getString(R.string.please_select_country_code), ShadowToast.getTextOfLatestToast());
        int sent = Host.backend().getOutbox().size();
        Spinner codes = view.findViewById(R.id.spinnerPhoneCode);
        // Selects the entry whose phone code is "+90". The loop starts at position 1, so position
        // 0 is never chosen; if several entries matched, the last one would stay selected.
        for (int i = 1; i < codes.getCount(); i++) {
            if ("+90".equals(((Country) codes.getItemAtPosition(i)).getPhoneCode())) codes.setSelection(i);
        }
        settle();
        ((EditText) view.findViewById(R.id.et_phone)).setText("12");
        // With the country code set, "12" is refused with R.string.incorrect_phone_number_format.
        view.findViewById(R.id.btn_gonder).performClick();
        settle();
        assertEquals(result.getString(R.string.incorrect_phone_number_format), ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.et_phone)).setText("5321234567");
        view.findViewById(R.id.btn_gonder).performClick();
        settle();
        // The accepted number hides btn_gonder and shows ll_share_result. The outbox entry joins
        // code and number: "+90" and "5321234567" give "sms:+905321234567".
        Host.waitFor(() -> view.findViewById(R.id.ll_share_result).isShown());
        assertFalse(view.findViewById(R.id.btn_gonder).isShown());
        assertTrue(Host.backend().getOutbox().get(sent).toString().contains("sms:+905321234567"));

        // the e-mail goes from the share dialog opened again
        share.dismiss();
        // A new dialog is opened for the e-mail, because the first one now shows its result and no
        // longer shows btn_gonder.
        click(result, R.id.btn_share);
        android.view.View mail = ((ShareQrFragmentDialog) result.getSupportFragmentManager().findFragmentByTag("ShareQrDialogFragment")).getView();
        mail.findViewById(R.id.rb_email).performClick();
        settle();
        ((EditText) mail.findViewById(R.id.et_email)).setText("guest@example");
        // "guest@example" is refused with R.string.please_check_your_mail.
        mail.findViewById(R.id.btn_gonder).performClick();
        settle();
        assertEquals(result.getString(R.string.please_check_your_mail), ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.et_email)).setText("guest@example.com");
        mail.findViewById(R.id.btn_gonder).performClick();
        settle();
        // Two entries have been added since the size was taken: the SMS at index sent and this
        // e-mail at sent + 1.
        Host.waitFor(() -> Host.backend().getOutbox().size() == sent + 2);
        assertTrue(Host.backend().getOutbox().get(sent + 1).toString().contains("guest@example.com"));
        assertTrue(Host.backend().getOutbox().get(sent + 1).toString().contains(guest.getPnr()));

        // closed right after sending, with the server gone: the failure still reaches the user
        ((ShareQrFragmentDialog) result.getSupportFragmentManager().findFragmentByTag("ShareQrDialogFragment")).dismiss();
        click(result, R.id.btn_share);
        ShareQrFragmentDialog closed = (ShareQrFragmentDialog) result.getSupportFragmentManager().findFragmentByTag("ShareQrDialogFragment");
        closed.getView().findViewById(R.id.rb_email).performClick();
        ((EditText) closed.getView().findViewById(R.id.et_email)).setText("late@example.com");
        // The backend is stopped before the send, and the dialog is dismissed at once, as the back
        // key would do. executePendingTransactions completes the dismissal, so the wait below
        // starts with the dialog already gone.
        Host.backend().stop();
        closed.getView().findViewById(R.id.btn_gonder).performClick();
        closed.dismiss(); // the back key
        result.getSupportFragmentManager().executePendingTransactions();
        // The R.string.error toast must still appear, even though the dialog that sent the request
        // is closed.
        Host.waitFor(() -> result.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
    }

    // Rating needs a title or a comment, not stars (no stars sends 0); a rated visit shows the dialog and returns 105.
    @Test
    public void rateVisitNeedsTextNotStars() throws Exception {
        // A free ticket at 5003 is entered so that there is a visit to rate.
        UserTicketDto active = inSession(Host.freeTicket(token, 5003));
        RateLoungeActivity rate = start(RateLoungeActivity.class,
                new Intent(Host.context(), RateLoungeActivity.class).putExtra("TICKET_ID", active.getId()));
        // An empty form is refused: no RateLoungeDialog fragment appears and the server ticket
        // stays unrated.
        click(rate, R.id.btn_send);
        assertEquals(null, rate.getSupportFragmentManager().findFragmentByTag("RateLoungeDialog"));
        assertTrue(!ticket(token, active.getId()).isRated());
        ((EditText) rate.findViewById(R.id.et_ratingTitle)).setText("Quiet and clean");
        ((EditText) rate.findViewById(R.id.et_ratingMessage)).setText("Good coffee, friendly staff.");
        // A title and a message with no stars touched are accepted; the confirmation dialog is
        // awaited by its btn_ok, and the server marks the ticket rated.
        click(rate, R.id.btn_send);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        assertTrue(ticket(token, active.getId()).isRated());
        // OK on the confirmation dialog is pressed and settled before the result code is read;
        // PassJobsTest feeds this same result back to the active home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(105, shadowOf(rate).getResultCode());
    }

    // The seeded past visit and a used one are listed; a row opens its detail, which shows the visit.
    @Test
    public void pastUsagesListAndDetail() throws Exception {
        // The 5003 ticket is entered to make it a used visit; together with the one seeded visit,
        // the list must reach two rows.
        long used = Host.freeTicket(token, 5003);
        Host.backend().enterLounge(used);
        PastUsagesActivity past = start(PastUsagesActivity.class, new Intent(Host.context(), PastUsagesActivity.class));
        RecyclerView list = past.findViewById(R.id.rv_pastUsages);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The just-used Anatolia visit is expected first, above the seeded Galata visit.
        assertEquals("Anatolia Lounge", ((TextView) row(list, 0).findViewById(R.id.tv_loungeName)).getText().toString());
        assertEquals("Galata Lounge", ((TextView) row(list, 1).findViewById(R.id.tv_loungeName)).getText().toString());
        row(list, 0).performClick();
        // The row click's intent is taken through Host.nextStartedActivity and then started by
        // hand to check the screen it opens.
        Intent open = Host.nextStartedActivity();
        assertEquals(PastUsageDetailActivity.class.getName(), open.getComponent().getClassName());
        PastUsageDetailActivity detail = start(PastUsageDetailActivity.class, open);
        assertEquals("Anatolia Lounge", text(detail, R.id.tv_loungeName));
        // The state text of the used visit must be R.string.used_uppercase.
        assertEquals(detail.getString(R.string.used_uppercase), text(detail, R.id.tv_state));
    }
}
