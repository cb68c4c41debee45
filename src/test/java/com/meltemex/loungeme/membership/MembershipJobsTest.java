/*
 * Robolectric tests that drive the membership screens end to end against the backend behind Host:
 * browsing the package carousel, opening a package's detail, buying through the profile form or
 * the photo and payment steps, viewing and cancelling a membership, and a limitless package. Each
 * test builds activities with Robolectric and runs the paused main looper through idle(). Results
 * are read from the next started activity, the latest toast, dialogs found by fragment tag, and
 * the backend's state fetched back through NetworkService calls. waitFor runs the looper before
 * each check, so UI work posted by network callbacks is seen. setUp resets the backend and turns
 * on real spinner selection before each test, and tearDown clears that property again.
 */
package com.meltemex.loungeme.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.NetworkService;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.ui.buymembership.UpdatePhotoActivity;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.stub.BackendStub;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.packet.PacketBuyDetail;
import com.meltemex.loungeme.ui.packet.PacketDetailActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.widget.MembershipDetailCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest {

    @Before
    public void setUp() {
        // Tests log in, reserve tickets and subscribe, so the backend is reset first to keep one
        // test's changes out of the next.
        Host.resetBackend();
        // spinners report a selection after layout with the selected view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // The system property would otherwise stay set for any later test class run in the same
        // JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper with the clock moved on, so layout frames and short animations run. */
    private static void idle() {
        // Moves the paused looper's clock 200 ms forward and runs everything that falls due in
        // that time, not only tasks already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Host.waitFor gets a condition that first runs the looper, so each check sees UI updates
        // posted by callbacks since the previous check.
        Host.waitFor(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    private static void click(View v) {
        // Running the looper first lets pending layout finish before the click.
        idle();
        // performClick returns true only when a click listener is set, so clicking a view that has
        // no handler fails the test here.
        assertTrue(v.performClick());
        idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the looper runs once.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of every TextView with the given id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // The root itself counts when it matches, so asking a TextView for its own id returns its
        // text.
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            // Depth-first, in child index order; a logged-out pager gives one name per page, with
            // "" for the login page.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The carousel page (pager child) whose package name is the given one. */
    private static View page(ViewPager pager, String name) {
        // Searches the pager's attached children and not adapter positions, so a page must already
        // be laid out to be found; carousel() waits for that.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i), R.id.tv_packet_name).contains(name)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + name);
    }

    private static PacketInformationActivity carousel(Intent intent) {
        PacketInformationActivity a = start(PacketInformationActivity.class, intent);
        ViewPager pager = a.findViewById(R.id.vp_packet_list);
        // Waits until every adapter page is attached as a pager child, which page() and
        // texts(pager, ...) depend on.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == pager.getAdapter().getCount());
        return a;
    }

    private static Intent detailIntent(String token, String name) throws Exception {
        NetworkService api = NetworkApi.getInstance(Host.context());
        // A null token asks for the anonymous package list and any other token asks for the member
        // list; the call runs synchronously on the test thread.
        for (MembershipDto m : (token == null ? api.getAnonMemberships() : api.getMemberships(token)).execute().body()) {
            // The name match is exact and case-sensitive, so the DTO is "Gold" even though the
            // carousel card reads "GOLD".
            if (m.getName().equals(name)) return new Intent(Host.context(), PacketBuyDetail.class).putExtra("INTENT_KEY_MEMBERSHIP_DTO", m);
        }
        throw new AssertionError(name);
    }

    /** A network check run from a wait. */
    private static boolean call(Callable<Boolean> c) {
        try {
            // Checked exceptions become AssertionError, which lets a network call run inside a
            // BooleanSupplier lambda.
            return c.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<View> cards(ViewGroup container) {
        List<View> out = new ArrayList<>();
        // Only direct children are checked; a card nested deeper in the container is not counted.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof MembershipDetailCard) out.add(container.getChildAt(i));
        }
        return out;
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // Running the looper commits the pending show transaction; a tag with no fragment gives
        // null.
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The carousel logged out (login page first) and for a member (buy asks first, change mode says so). */
    @Test
    public void browsePackages() throws Exception {
        Intent intent = new Intent(Host.context(), PacketInformationActivity.class);
        PacketInformationActivity out = carousel(intent);
        // The single-package continue button stays hidden while the carousel lists several
        // packages.
        assertFalse(out.findViewById(R.id.btn_continue_singlebite).isShown());
        ViewPager pager = out.findViewById(R.id.vp_packet_list);
        // Logged out the adapter holds 4 pages: the login page plus three packages.
        assertEquals(4, pager.getAdapter().getCount());
        // logged out, the first page asks to log in, then come the three packages
        assertEquals(List.of("", "GOLD", "PLATINUM", "STARTER"), texts(pager, R.id.tv_packet_name));
        click(pager.getChildAt(0).findViewById(R.id.btn_login_single_item));
        assertEquals(LoginSignupActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        // After login the same intent builds a carousel without the login page, 3 pages in all.
        Host.logIn("ayse@example.com", "secret123");
        PacketInformationActivity member = carousel(intent);
        pager = member.findViewById(R.id.vp_packet_list);
        assertEquals(3, pager.getAdapter().getCount());
        click(page(pager, "PLATINUM").findViewById(R.id.btn_buy));
        DialogFragment ask = dialog(member, "PacketChangeFragmentDialog");
        // A member's buy asks for confirmation with the buy text; closing it must start nothing.
        assertEquals(member.getString(R.string.buy_packet_text), ((TextView) ask.getView().findViewById(R.id.tv_message)).getText().toString());
        click(ask.getView().findViewById(R.id.btn_close));
        assertFalse(ask.isAdded());
        assertNull(shadowOf(member).getNextStartedActivity());

        // renewing from my membership opens the carousel in change mode
        Intent change = new Intent(Host.context(), PacketInformationActivity.class).putExtra("INTENT_KEY_CHANGE_PACKET", "1");
        // The "1" extra is the same value the renew button of my membership sends.
        PacketInformationActivity changing = carousel(change);
        pager = changing.findViewById(R.id.vp_packet_list);
        click(page(pager, "STARTER").findViewById(R.id.btn_buy));
        ask = dialog(changing, "PacketChangeFragmentDialog");
        // In change mode the same dialog shows the change text instead of the buy text.
        assertEquals(changing.getString(R.string.change_packet_text), ((TextView) ask.getView().findViewById(R.id.tv_message)).getText().toString());
    }

    /** Logged out, a rotation on a package page rebuilds the carousel with the login page first. */
    @Test
    public void rotationOnAPackagePage() {
        ActivityController<PacketInformationActivity> controller = Robolectric.buildActivity(PacketInformationActivity.class,
                new Intent(Host.context(), PacketInformationActivity.class)).setup();
        ViewPager before = controller.get().findViewById(R.id.vp_packet_list);
        // The rotated instance is compared with this state, so all pages must be laid out before
        // moving to page 2.
        waitFor(() -> before.getAdapter() != null && before.getChildCount() == before.getAdapter().getCount());
        before.setCurrentItem(2);
        idle();
        PacketInformationActivity rotated = controller.recreate().get();
        ViewPager pager = rotated.findViewById(R.id.vp_packet_list);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == pager.getAdapter().getCount());
        // The current page survives recreate().
        assertEquals(2, pager.getCurrentItem());
        View first = pager.getChildAt(0);
        // Child order need not follow page order after recreation, so the leftmost child is taken
        // as page 0, which must be the login page.
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() < first.getLeft()) first = pager.getChildAt(i);
        }
        click(first.findViewById(R.id.btn_login_single_item));
        assertEquals(LoginSignupActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    /** A card opens the package's detail: period, free usages, price, group cards, a group's lounges (logged out too). */
    @Test
    public void packageDetail() throws Exception {
        PacketInformationActivity info = carousel(new Intent(Host.context(), PacketInformationActivity.class));
        ViewPager pager = info.findViewById(R.id.vp_packet_list);
        click(page(pager, "GOLD").findViewById(R.id.cv_item));
        // Clicking the card starts the detail screen; that intent is fed straight to start().
        Intent detailIntent = Host.nextStartedActivity();
        PacketBuyDetail detail = start(PacketBuyDetail.class, detailIntent);
        assertEquals("Gold", ((TextView) detail.findViewById(R.id.tv_packet_name)).getText().toString());
        assertEquals("1 year", ((TextView) detail.findViewById(R.id.tv_packet_validity_period)).getText().toString());
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_packet_free_usages)).getText().toString());
        assertEquals("Buy for €199", ((TextView) detail.findViewById(R.id.btn_buy_package)).getText().toString());
        List<View> cards = cards(detail.findViewById(R.id.rl_container));
        // Gold has two lounge group cards, Turkey first and Europe second.
        assertEquals(2, cards.size());
        View turkey = cards.get(0);
        assertEquals(List.of("Turkey lounges"), texts(turkey, R.id.tv_loungeName));
        assertEquals(List.of("Entry fee Free"), texts(turkey, R.id.tv_price));
        assertEquals(List.of("Same as ticket owner"), texts(turkey, R.id.tv_first_guest));
        // The Turkey group lets the first guest in like the ticket owner and charges the second
        // guest a fee.
        assertEquals(List.of("Entry fee €20.0"), texts(turkey, R.id.tv_second_guest));
        View europe = cards.get(1);
        assertEquals(List.of("Discount rate: %30"), texts(europe, R.id.tv_price));
        assertEquals(List.of("No free entries in Europe lounges"), texts(europe, R.id.tv_membership_info));
        assertEquals(List.of("%30 discount"), texts(europe, R.id.tv_first_guest));

        // the group's lounge list comes from the backend
        click(turkey.findViewById(R.id.tv_loungeName));
        // Tapping a group's name opens the lounge list dialog under the tag "dialog".
        DialogFragment lounges = dialog(detail, "dialog");
        RecyclerView list = lounges.getView().findViewById(R.id.rv_packet_lounges);
        // The adapter is set only once the backend's lounge list arrives.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());

        Host.logIn("mehmet@example.com", "secret123");
        // This user's profile check still fails, so the buy goes to the full form and not to the
        // photo step.
        AppPreferencesHelper.saveImageUrl(Host.context(), Host.backend().getBaseUrl() + "images/user-2.png");
        // an incomplete profile (417 from the check) leads to the membership form
        click(detail.findViewById(R.id.btn_buy_package));
        Intent form = Host.nextStartedActivity();
        assertEquals(BuyMembershipActivity.class.getName(), form.getComponent().getClassName());
    }

    /**
     * An incomplete profile buys the free package through the profile form: a missing field
     * and paying before saving are refused; then profile saved, subscribed, welcome screen.
     */
    @Test
    public void buyFreeMembershipWithProfileForm() throws Exception {
        String token = Host.logIn("mehmet@example.com", "secret123");
        // Starter is taken from the member list because the detail needs the DTO the backend
        // returns for this token.
        PacketBuyDetail detail = start(PacketBuyDetail.class, detailIntent(token, "Starter"));
        click(detail.findViewById(R.id.btn_buy_package));
        Intent formIntent = Host.nextStartedActivity();
        assertEquals(BuyMembershipActivity.class.getName(), formIntent.getComponent().getClassName());
        BuyMembershipActivity form = start(BuyMembershipActivity.class, formIntent);
        Spinner nationality = form.findViewById(R.id.spinnerNationality);
        // The nationality adapter fills from the backend; selecting before it arrives would find
        // no items.
        waitFor(() -> nationality.getAdapter() != null);
        // the payment step opens once the address is saved
        assertFalse(form.findViewById(R.id.cb_agreement).isShown());
        // Passes the photo step so the address step's buttons can be clicked.
        click(form.findViewById(R.id.btn_photo_continue));

        // With the fields empty the address step refuses with fill_required, and paying before the
        // profile is saved gives please_fill_profile.
        click(form.findViewById(R.id.btn_adress_continue));
        assertEquals(form.getString(R.string.fill_required), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.btn_payment_continue));
        assertEquals(form.getString(R.string.please_fill_profile), ShadowToast.getTextOfLatestToast());

        Spinner phoneCode = form.findViewById(R.id.spinnerPhoneCode);
        // The phone code is found by its country code and not by index, because the order comes
        // from the loaded adapter; the last match wins.
        for (int i = 0; i < phoneCode.getAdapter().getCount(); i++) {
            if ("TR".equals(((Country) phoneCode.getAdapter().getItem(i)).getCode())) phoneCode.setSelection(i);
        }
        nationality.setSelection(1);
        // With real spinner selection on, the looper run is what makes the spinners report the new
        // selections.
        idle();
        ((EditText) form.findViewById(R.id.et_phone)).setText("5321234567");
        ((EditText) form.findViewById(R.id.et_tckn)).setText("U7654321");
        ((EditText) form.findViewById(R.id.et_city)).setText("Ankara");
        ((CheckBox) form.findViewById(R.id.cb_isBillingAddressSameAddress)).setChecked(true);
        click(form.findViewById(R.id.btn_adress_continue));
        NetworkService api = NetworkApi.getInstance(form);
        // The profile counts as saved once the check call succeeds, and only then does the payment
        // step show.
        waitFor(() -> call(() -> api.checkUserInfo(token).execute().isSuccessful()));
        waitFor(() -> form.findViewById(R.id.cb_agreement).isShown());

        click(form.findViewById(R.id.btn_payment_continue));
        Intent welcome = Host.nextStartedActivity();
        assertEquals(WelcomeMembershipActivity.class.getName(), welcome.getComponent().getClassName());
        // The backend must now hold Starter as the active membership, not only the app screen.
        assertEquals("Starter", api.getActiveMembership(token).execute().body().getMembership().getName());
        WelcomeMembershipActivity w = start(WelcomeMembershipActivity.class, welcome);
        click(w.findViewById(R.id.btn_go_membership_page));
        // The welcome screen's button leads to the member's own membership page.
        assertEquals(PacketDetailActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A complete profile goes through the photo step to payment; with the gateway unpaid the
     * paid package ends at the failure screen and the member keeps the old membership.
     */
    @Test
    public void paidPackageWithUnpaidGatewayFails() throws Exception {
        String token = Host.logIn("ayse@example.com", "secret123");
        // This user passes the profile check, so buying goes to the photo step instead of the
        // form.
        AppPreferencesHelper.saveImageUrl(Host.context(), Host.backend().getBaseUrl() + "images/user-1.png");
        PacketBuyDetail detail = start(PacketBuyDetail.class, detailIntent(token, "Platinum"));
        click(detail.findViewById(R.id.btn_buy_package));
        Intent photoIntent = Host.nextStartedActivity();
        assertEquals(UpdatePhotoActivity.class.getName(), photoIntent.getComponent().getClassName());
        UpdatePhotoActivity photo = start(UpdatePhotoActivity.class, photoIntent);
        click(photo.findViewById(R.id.btn_photo_continue));
        OnlyPaymentActivity pay = start(OnlyPaymentActivity.class, shadowOf(photo).getNextStartedActivity());
        TextView card = pay.findViewById(R.id.tv_base_credit_card_number);
        // The saved card number is filled in from the backend; paying before it loads would test
        // nothing.
        waitFor(() -> card.getText().length() > 0);

        click(pay.findViewById(R.id.btn_pay));
        // Paying before choosing a payment method only shows the choose-payment toast.
        assertEquals(pay.getString(R.string.choose_payment_choice_toast), ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.expll_credit_card));
        ((CheckBox) pay.findViewById(R.id.cb_agreement)).setChecked(true);
        click(pay.findViewById(R.id.btn_pay));
        // the photo step's start of the payment screen is still queued before the bank page's
        Intent[] started = new Intent[1];
        // Intents started for result are drained in order until the bank page's; the one-element
        // array carries the match out of the lambda.
        waitFor(() -> { ShadowActivity.IntentForResult next = shadowOf(pay).getNextStartedActivityForResult();
            return next != null && (started[0] = next.intent).getComponent().getClassName().equals(ThreeDPayActivity.class.getName()); });
        Intent threeD = started[0];
        ThreeDPayActivity bank = start(ThreeDPayActivity.class, threeD);
        WebView web = bank.findViewById(R.id.wv_3dpay);
        // the bank page redirects to the URL the app watches for
        HttpURLConnection page = (HttpURLConnection) new URL(threeD.getStringExtra("url")).openConnection();
        // Redirects are not followed so the Location header of the bank page's reply can be read.
        page.setInstanceFollowRedirects(false);
        String target = page.getHeaderField("Location");
        // Returning true means the app's WebViewClient takes the watched URL itself and ends the
        // bank page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, target));
        assertTrue(bank.isFinishing());
        // Robolectric does not deliver results between activities, so the bank page's result code
        // and intent are handed to the payment screen here.
        shadowOf(pay).receiveResult(threeD, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals(PaymentFailureActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // With the gateway unpaid the backend keeps the earlier Gold membership.
        assertEquals("Gold", NetworkApi.getInstance(pay).getActiveMembership(token).execute().body().getMembership().getName());
    }

    /** My membership: dates, free-usage boxes (1 used, 1 reserved by a code), groups, renew; cancel only after confirming. */
    @Test
    public void myMembership() throws Exception {
        String token = Host.logIn("ayse@example.com", "secret123");
        // Reserving one free ticket by code takes a usage box besides the one already used.
        Host.freeTicket(token, 5001);
        PacketDetailActivity a = start(PacketDetailActivity.class, new Intent(Host.context(), PacketDetailActivity.class));
        TextView usages = a.findViewById(R.id.tv_usages);
        waitFor(() -> usages.getText().length() > 0);
        // 5 free usages minus 1 used and 1 reserved leaves 3, shown as "3/5".
        assertEquals("3/5", usages.getText().toString());
        assertFalse(a.findViewById(R.id.tv_unlimited_enterence).isShown());
        assertEquals("Gold", ((TextView) a.findViewById(R.id.tv_packet_name)).getText().toString());
        android.widget.GridView boxes = a.findViewById(R.id.gv_boxes);
        // One box per free usage, 5 for Gold.
        assertEquals(5, boxes.getAdapter().getCount());
        // The second box is drawn with the box_pink drawable.
        assertEquals(R.drawable.box_pink, shadowOf(boxes.getAdapter().getView(1, null, boxes).getBackground()).getCreatedFromResId());
        assertFalse(((TextView) a.findViewById(R.id.tv_packet_start_date)).getText().toString().isEmpty());
        assertFalse(((TextView) a.findViewById(R.id.tv_packet_end_date)).getText().toString().isEmpty());
        assertEquals(2, cards(a.findViewById(R.id.ll_membership_container)).size());

        click(a.findViewById(R.id.rl_renew_packet));
        Intent renew = shadowOf(a).getNextStartedActivity();
        assertEquals(PacketInformationActivity.class.getName(), renew.getComponent().getClassName());
        // The renew intent carries the change flag, which makes the carousel open in change mode.
        assertEquals("1", renew.getStringExtra("INTENT_KEY_CHANGE_PACKET"));

        // closing the are-you-sure dialog keeps the membership
        click(a.findViewById(R.id.rl_cancel_packet));
        DialogFragment sure = dialog(a, "AreYouSureFragmentDialog");
        click(sure.getView().findViewById(R.id.btn_close));
        // Closing the dialog must leave the backend's active membership in place.
        assertTrue(NetworkApi.getInstance(a).getActiveMembership(token).execute().isSuccessful());

        click(a.findViewById(R.id.rl_cancel_packet));
        sure = dialog(a, "AreYouSureFragmentDialog");
        click(sure.getView().findViewById(R.id.btn_cancel_membership));
        // The cancel call runs in the background, so the test waits for its success toast.
        Host.waitFor(() -> a.getString(R.string.membership_cancelled_toast).equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling the backend has no active membership and answers 404.
        assertEquals(404, NetworkApi.getInstance(a).getActiveMembership(token).execute().code());
        assertEquals(MainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules

    /** Buying routes: a member's change confirms the package picked (not the first); an expired token leads to log in. */
    @Test
    public void buyRoutes() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        AppPreferencesHelper.saveImageUrl(Host.context(), Host.backend().getBaseUrl() + "images/user-1.png");
        PacketInformationActivity changing = carousel(new Intent(Host.context(), PacketInformationActivity.class).putExtra("INTENT_KEY_CHANGE_PACKET", "1"));
        // STARTER is not the first page, so this checks that the confirmed package is the one
        // picked.
        click(page(changing.findViewById(R.id.vp_packet_list), "STARTER").findViewById(R.id.btn_buy));
        click(dialog(changing, "PacketChangeFragmentDialog").getView().findViewById(R.id.btn_change_packet));
        Intent photo = Host.nextStartedActivity();
        assertEquals(UpdatePhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The photo step receives the picked package's DTO under the same extra key detailIntent
        // uses.
        assertEquals("Starter", ((MembershipDto) photo.getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO")).getName());

        AppPreferencesHelper.saveAuthToken("expired-token", Host.context());
        // The anonymous list is used because the stored token is no longer valid for member calls.
        PacketBuyDetail detail = start(PacketBuyDetail.class, detailIntent(null, "Gold"));
        click(detail.findViewById(R.id.btn_buy_package));
        // With the expired token the buy goes to login instead of the form or photo step.
        assertEquals(LoginSignupActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    /** A limitless package: "Unlimited" and numbered guests in its detail; no usage boxes on my membership. */
    @Test
    public void limitlessPackage() throws Exception {
        String token = Host.logIn("ayse@example.com", "secret123");
        PacketBuyDetail detail = start(PacketBuyDetail.class, detailIntent(token, "Platinum"));
        assertEquals("Unlimited", ((TextView) detail.findViewById(R.id.tv_packet_free_usages)).getText().toString());
        View group = cards(detail.findViewById(R.id.rl_container)).get(0);
        assertEquals(List.of("Unlimited entries"), texts(group, R.id.tv_membership_info));
        assertEquals(List.of("Same as ticket owner"), texts(group, R.id.tv_second_guest));
        // In a limitless package the second guest enters like the ticket owner and the third pays
        // a fee.
        assertEquals(List.of("Entry fee €15.0"), texts(group, R.id.tv_third_guest));

        // With the gateway marked paid the subscription below goes through without a bank page.
        BackendStub.setGatewayPaid(true);
        PaymentRequest card = new PaymentRequest();
        card.setSavedCardLabel("552879******0008");
        card.setType(PaymentRequestEnum.DIRECT_SAVED_CARD);
        // Subscribes to package id 2 with a saved card directly through the API, skipping the buy
        // screens.
        assertTrue(NetworkApi.getInstance(detail).subscribeMembership(token, 2L, new MembershipSubscriptionRequest(null, card)).execute().isSuccessful());
        PacketDetailActivity mine = start(PacketDetailActivity.class, new Intent(Host.context(), PacketDetailActivity.class));
        TextView name = mine.findViewById(R.id.tv_packet_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Platinum", name.getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_unlimited_enterence).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_free_usage).getVisibility());
        // A limitless membership shows the unlimited text and gets no box adapter at all.
        assertNull(((android.widget.GridView) mine.findViewById(R.id.gv_boxes)).getAdapter());
    }
}
