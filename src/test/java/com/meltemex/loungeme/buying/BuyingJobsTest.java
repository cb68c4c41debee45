/*
 * Drives the app's buying screens end to end under Robolectric against a backend that
 * Host.resetBackend resets before each test. Each test logs in, builds the lounge detail, payment,
 * 3-D Secure or alternative-pay activity from the intent the previous screen started, taps views,
 * and checks both the screens and what the backend reports through NetworkApi. Clicks, waits and
 * spinner selections all go through the main looper's shadow, so the virtual clock moves only when
 * a helper idles it. Child screens' results are handed back by hand with receiveResult.
 * BackendStub.setGatewayPaid sets the gateway outcome before the payment page's redirect is
 * followed.
 */
package com.meltemex.loungeme.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserAddressDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.stub.BackendStub;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.singlebuy.SingleBuyActivity;
import com.meltemex.loungeme.ui.payment.AlternativePayActivity;
import com.meltemex.loungeme.ui.payment.EditBillingAddressActivity;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class BuyingJobsTest {

    /**
     * Set by each test, or by paymentForThreeAdults, before any helper that reads it. loungeDetail
     * and activeTickets send it to the backend, so calling them before a login sends a null token.
     */
    private String token;

    @Before
    public void setUp() {
        // Tests assert exact ticket counts, such as one active ticket after a single code, so each
        // depends on starting from this reset.
        Host.resetBackend();
        // spinners report a selection after layout with the selected view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared so the property set in setUp does not stay in the JVM's system properties for
        // other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Host.waitFor, with the clock moving so that the screens' animations end. */
    private static void await(BooleanSupplier condition) {
        // Each time Host.waitFor evaluates the supplier, the clock first moves 200 ms. A wait that
        // needs five checks therefore lets the screens see one second pass.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** A user's tap, half a second after the last (the screens drop taps closer than 400 ms). */
    private static void click(View v) {
        // 500 ms is past the 400 ms gap, so two calls in a row both register; with a smaller step
        // the second tap would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // performClick returns false when the view has no click listener, so a tap that does
        // nothing fails the test at once.
        assertTrue(v.performClick());
        // Drains the work the click posted before the caller reads the screen.
        idle();
    }

    private static String text(Activity a, int id) {
        // The cast needs the id to name a TextView or a subclass such as EditText; an id missing
        // from the layout gives a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // Idles first because a committed DialogFragment is only added once the main looper runs.
        // The lookup returns null when no fragment has the tag, which the await conditions use to
        // wait for a dialog.
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The lounge detail screen as the lounge list opens it, with the lounge's DTO. */
    private LoungeDetailActivity loungeDetail(long loungeId) throws Exception {
        // execute runs the call synchronously; Retrofit's body is null on an unsuccessful
        // response, which would put a null extra in the intent.
        LoungeDto lounge = NetworkApi.getInstance(Host.context()).getLoungeDetail(token, loungeId).execute().body();
        Intent intent = new Intent(Host.context(), LoungeDetailActivity.class);
        // The offline test uses the same key when it builds this screen by hand.
        intent.putExtra("INTENT_KEY_LOUNGE_DTO", lounge);
        // setup runs create, start, resume and the first layout, so the screen is visible before
        // any tap.
        LoungeDetailActivity a = Robolectric.buildActivity(LoungeDetailActivity.class, intent).setup().get();
        // The points-to-earn text fills in only after the screen's own loading; returning earlier
        // would let tests tap a half-loaded screen.
        await(() -> !text(a, R.id.tv_points_to_earn).isEmpty());
        return a;
    }

    /**
     * Robolectric's window reports itself GONE, so LayoutTransition runs no animation: end the
     * hide transition of the view for its listeners, as the device does when the animation ends.
     */
    private static void endLayoutTransition(ViewGroup parent, View child) {
        // Assumes the parent has a LayoutTransition; getLayoutTransition returns null otherwise,
        // and the loop would throw.
        LayoutTransition lt = parent.getLayoutTransition();
        // Iterates over a copy so that a listener removing itself during endTransition cannot
        // break the iteration.
        for (LayoutTransition.TransitionListener l : new ArrayList<>(lt.getTransitionListeners())) {
            // DISAPPEARING is the transition type for a view being hidden, which matches the popup
            // that turns GONE in entranceCode.
            l.endTransition(lt, parent, child, LayoutTransition.DISAPPEARING);
        }
        idle();
    }

    /** The text the QR code an ImageView shows holds, read back with zxing. */
    private static String qr(ImageView view) throws Exception {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row; a 64 by 64 bitmap would need 4096 entries.
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        // The stride equals the width, so rows are packed with no padding, which is the layout
        // RGBLuminanceSource reads.
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // HybridBinarizer turns the luminance into black and white. decode throws when no QR code
        // is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
    }

    /**
     * Returns the response body, which is null on an unsuccessful response. The checked
     * IOException is wrapped so that lambdas and assertions can call this without a throws clause.
     */
    private List<UserTicketDto> activeTickets() {
        try {
            return NetworkApi.getInstance(Host.context()).getTicketsActive(token).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Counters priced by the backend, a free code for two adults with its QR, then "already a ticket". */
    @Test
    public void entranceCode() throws Exception {
        // The login must come first: loungeDetail uses the token for its lounge request.
        token = Host.logIn("ayse@example.com", "secret123");
        LoungeDetailActivity a = loungeDetail(5001);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        // The wait holds until the popup is visible and its usage count reads one.
        await(() -> a.findViewById(R.id.rl_popup).getVisibility() == View.VISIBLE && text(a, R.id.tv_usageCount).equals("1"));
        assertEquals("1", text(a, R.id.tv_adultCount));
        assertTrue(text(a, R.id.tv_membershipInfo).startsWith("Gold"));
        // the adult count never goes under one
        click(a.findViewById(R.id.civ_adult_minus));
        assertEquals("1", text(a, R.id.tv_adultCount));
        click(a.findViewById(R.id.civ_adult_plus));
        // A second adult still fits the free usages, so only the usage count moves, from 1 to 2.
        await(() -> text(a, R.id.tv_usageCount).equals("2"));
        click(a.findViewById(R.id.civ_adult_plus));
        // A third adult goes past the usages, so the count stays 2 and the third adult costs €20.
        await(() -> text(a, R.id.tv_paidPrice).equals("€20"));
        assertEquals("2", text(a, R.id.tv_usageCount));
        click(a.findViewById(R.id.civ_adult_minus));
        // Back at two adults the price returns to €0, because both are covered by usages.
        await(() -> text(a, R.id.tv_paidPrice).equals("€0"));
        click(a.findViewById(R.id.civ_child_plus));
        // Checked straight after the tap with no await, so the child counter changes without
        // waiting on the backend.
        assertEquals("1", text(a, R.id.tv_child_count));
        click(a.findViewById(R.id.btn_payment));
        // A non-empty PNR marks the server's answer. Hiding the counter popup is animated, so its
        // end is forced next.
        await(() -> !text(a, R.id.tv_pnr_popup).isEmpty());
        endLayoutTransition(a.findViewById(R.id.rl_lounge_detail), a.findViewById(R.id.rl_popup));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_popup_result).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup).getVisibility());
        List<UserTicketDto> tickets = activeTickets();
        // Exactly one active ticket, created by the code rather than a payment, with two adults
        // and one child.
        assertEquals(1, tickets.size());
        assertEquals(2, (int) tickets.get(0).getAdultCount());
        assertEquals(1, (int) tickets.get(0).getChildCount());
        assertEquals("2 " + a.getString(R.string.adults) + " & 1 " + a.getString(R.string.child), text(a, R.id.tv_personCountPopup));
        // The screen spaces the PNR out, so the spaces are removed before it is compared with the
        // server's PNR.
        assertEquals(tickets.get(0).getPnr(), text(a, R.id.tv_pnr_popup).replace(" ", ""));
        // The QR code holds the PNR without spaces.
        assertEquals(tickets.get(0).getPnr(), qr(a.findViewById(R.id.iv_qrCodePopup)));

        // Use later only hides the result popup; the ticket stays active for the next visit.
        click(a.findViewById(R.id.btn_use_later));
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup_result).getVisibility());
        // back at the lounge later: the code is there already
        LoungeDetailActivity again = loungeDetail(5001);
        // With an active ticket at this lounge, the button opens a dialog instead of the counter
        // popup, which stays GONE.
        click(again.findViewById(R.id.btn_generate_entrance_code));
        click(dialog(again, "HaveAlreadyTicketFragmentDialog").getView().findViewById(R.id.btn_go_my_passes));
        // Host.nextStartedActivity returns the intent the dialog started, and the test checks it
        // by class name.
        assertEquals(MyPassesActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, again.findViewById(R.id.rl_popup).getVisibility());
    }

    /** Free usages short (402): choose a pass to cancel, reprice; or pay for the extra adult. */
    @Test
    public void notEnoughFreeUsages() throws Exception {
        token = Host.logIn("ayse@example.com", "secret123");
        // Three free tickets at other lounges use up usages before this visit; the membership line
        // then ends with 4 entries left.
        for (long lounge : new long[] {5002, 5003, 5011}) Host.freeTicket(token, lounge);
        LoungeDetailActivity a = loungeDetail(5001);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> text(a, R.id.tv_usageCount).equals("1"));
        assertTrue(text(a, R.id.tv_membershipInfo).endsWith("4 " + a.getString(R.string.entries_left)));
        // pay for the second adult
        click(a.findViewById(R.id.civ_adult_plus));
        // A second adult is more than the free usages allow, so the dialog with this tag opens.
        await(() -> dialog(a, "NotEnoughFreeUsages") != null);
        click(dialog(a, "NotEnoughFreeUsages").getDialog().findViewById(R.id.btn_buy_single));
        // the refused adult comes back, repriced with payment forced
        await(() -> text(a, R.id.tv_paidPrice).equals("€40"));
        // Two adults on one usage: the second adult is the one paid for.
        assertEquals("2", text(a, R.id.tv_adultCount));
        assertEquals("1", text(a, R.id.tv_usageCount));
        // Cancel hides the popup, so the same button can open it again for the second path.
        click(a.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup).getVisibility());

        // or cancel another pass to free a usage
        click(a.findViewById(R.id.btn_generate_entrance_code));
        // Reopening starts again from one adult and €0, so nothing of the paid path is kept.
        await(() -> text(a, R.id.tv_adultCount).equals("1") && text(a, R.id.tv_paidPrice).equals("€0"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> dialog(a, "NotEnoughFreeUsages") != null);
        // The refused adult is not counted while the dialog is shown.
        assertEquals("1", text(a, R.id.tv_adultCount));
        click(dialog(a, "NotEnoughFreeUsages").getDialog().findViewById(R.id.btn_choose_pass));
        await(() -> dialog(a, "ChoosePass") != null);
        RecyclerView passes = dialog(a, "ChoosePass").getDialog().findViewById(R.id.rv_popup_mypasses);
        // Three passes to choose from: the three free tickets made at the start.
        assertEquals(3, passes.getAdapter().getItemCount());
        // The RecyclerView lays out its rows only after the dialog is measured, so the test waits
        // for a row before tapping it.
        await(() -> passes.getChildCount() > 0);
        // Selects the first pass in the list.
        click(passes.getChildAt(0));
        click(dialog(a, "ChoosePass").getDialog().findViewById(R.id.btn_cancel_pass));
        await(() -> dialog(a, "CancelResult") != null);
        // The three tickets less the cancelled one leave two active.
        assertEquals(2, activeTickets().size());
        click(dialog(a, "CancelResult").getDialog().findViewById(R.id.btn_okey));
        // After OK the refused adult is asked for again on the freed usage: two usages, two
        // adults, €0.
        await(() -> text(a, R.id.tv_usageCount).equals("2"));
        assertEquals("2", text(a, R.id.tv_adultCount));
        assertEquals("€0", text(a, R.id.tv_paidPrice));
    }

    /** With no connection the code for two adults and two children is made on the phone. */
    @Test
    public void offlineEntranceCode() throws Exception {
        token = Host.logIn("ayse@example.com", "secret123");
        // The stored token list must be non-empty before going offline; the wait confirms the
        // store took it.
        AppPreferencesHelper.addMultiToken(token, Host.context());
        await(() -> !AppPreferencesHelper.getMultiToken(Host.context()).isEmpty());
        // Fetched while still online, because the offline screen below is built from this DTO.
        LoungeDto lounge = NetworkApi.getInstance(Host.context()).getLoungeDetail(token, 5002L).execute().body();
        ConnectivityManager cm = (ConnectivityManager) Host.context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Kept so that the connection can be restored near the end of the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The shadow ConnectivityManager reports no connection when the active network info is
        // null.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The app's own no-connection flag is set as well; the screen is built only after both.
        AppPreferencesHelper.setNoConnection(Host.context());

        Intent intent = new Intent(Host.context(), LoungeDetailActivity.class);
        intent.putExtra("INTENT_KEY_LOUNGE_DTO", lounge);
        LoungeDetailActivity a = Robolectric.buildActivity(LoungeDetailActivity.class, intent).setup().get();
        // With the flag set, the button opens the offline popup, which has its own counters and
        // ids.
        click(a.findViewById(R.id.btn_generate_entrance_code));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_popup_offline).getVisibility());
        assertEquals("1", text(a, R.id.tv_adultCount_offline));
        // never under one adult or no children
        click(a.findViewById(R.id.civ_adult_minus_offline));
        click(a.findViewById(R.id.civ_child_minus_offline));
        assertEquals("1", text(a, R.id.tv_adultCount_offline));
        assertEquals("0", text(a, R.id.tv_child_count_offline));
        // Two adults and two children, which the person-count text checks below.
        click(a.findViewById(R.id.civ_adult_plus_offline));
        click(a.findViewById(R.id.civ_child_plus_offline));
        click(a.findViewById(R.id.civ_child_plus_offline));
        click(a.findViewById(R.id.btn_take_code_offline));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_popup_result_offline).getVisibility());
        String code = text(a, R.id.tv_pnr_offline);
        // The message argument shows the actual code when the pattern does not match.
        assertTrue(code, code.matches("LME [A-Z]{2}1[A-Z]{2}2[A-Z]{2}2[A-Z]{2}"));
        // substring(4) drops the four-character prefix, space included, so the QR code holds only
        // the rest.
        assertEquals(code.substring(4), qr(a.findViewById(R.id.iv_qrCode_offline)));
        assertEquals("2 " + a.getString(R.string.adults) + " & 2 " + a.getString(R.string.children), text(a, R.id.tv_personCount_offline));

        // the connection is back while the screen still thinks it is offline: the app restarts online
        shadowOf(cm).setActiveNetworkInfo(network);
        // The flag still says offline but the network is back, so the button starts MainActivity
        // instead of the popup.
        click(a.findViewById(R.id.btn_generate_entrance_code));
        assertEquals(MainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    /** Types key by key, as the card fields format what is typed. */
    private static void type(EditText field, String keys) {
        // Appending one character at a time fires the field's text watchers once per key, so
        // formatting sees each step as typing would.
        for (char c : keys.toCharArray()) {
            field.append(String.valueOf(c));
            // Puts the cursor at the end, as after a real keystroke.
            field.setSelection(field.length());
        }
        idle();
    }

    /**
     * Picks the first row the predicate accepts. Rows are whatever the adapter holds, such as
     * Country objects or strings, so predicates check the type before reading the row.
     */
    private static void select(Spinner spinner, Predicate<Object> which) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (which.test(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // the spinner reports its selection at its next layout
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        // Fails the test when no row matches, for example a country name spelled differently.
        throw new AssertionError("no such row");
    }

    /** Mehmet (profile incomplete) buys a single pass: photo, address with its checks, card; 3-D Secure. */
    @Test
    public void singlePass() throws Exception {
        token = Host.logIn("mehmet@example.com", "secret123");
        // This lounge costs €30 per adult here: €30 for one, then €60 for two.
        LoungeDetailActivity a = loungeDetail(5002);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> text(a, R.id.tv_paidPrice).equals("€30"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> text(a, R.id.tv_paidPrice).equals("€60"));
        click(a.findViewById(R.id.btn_payment));
        Intent packets = Host.nextStartedActivity();
        // Paying opens the packages page before any payment screen.
        assertEquals(PacketInformationActivity.class.getName(), packets.getComponent().getClassName());
        // "continue with a single pass" on the packages page; the profile is incomplete (417)
        shadowOf(a).receiveResult(packets, Activity.RESULT_OK, new Intent());
        Intent single = Host.nextStartedActivity();
        assertEquals(SingleBuyActivity.class.getName(), single.getComponent().getClassName());

        SingleBuyActivity s = Robolectric.buildActivity(SingleBuyActivity.class, single).setup().get();
        // The name comes from the saved profile, so once it appears the profile has loaded.
        await(() -> text(s, R.id.et_name).equals("Mehmet"));
        assertEquals("2 " + s.getString(R.string.adults), text(s, R.id.tv_header_info));
        // no points to show; the card fields wait for the payment step and the card choice
        assertEquals(View.GONE, s.findViewById(R.id.tv_points_used).getVisibility());
        // isShown is false while an ancestor is hidden, which is how the card fields stay unseen
        // until their section opens.
        assertFalse(s.findViewById(R.id.et_card_number).isShown());
        click(s.findViewById(R.id.btn_payment_continue));
        // Continuing with no photo or address is refused with this toast.
        assertEquals(s.getString(R.string.please_fill_profile), ShadowToast.getTextOfLatestToast());
        // photo from the gallery
        File photo = new File(s.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 64 PNG is enough for the photo path.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the screen's gallery-result handler directly with the file's URI, so no system
        // picker is involved; the ActivityResult carries no data intent.
        s.imagePickFromGallery(Uri.fromFile(photo), new ActivityResult(Activity.RESULT_OK, null));
        // Waits until the image URL is saved in preferences.
        await(() -> AppPreferencesHelper.getImageUrl(s) != null);
        click(s.findViewById(R.id.btn_photo_continue));
        // address: a one-letter name is refused
        ((EditText) s.findViewById(R.id.et_name)).setText("M");
        // Phone codes are Country rows, while the nationality and country spinners are matched by
        // their text.
        select(s.findViewById(R.id.spinnerPhoneCode), o -> o instanceof Country && "+90".equals(((Country) o).getPhoneCode()));
        ((EditText) s.findViewById(R.id.et_phone)).setText("5321234567");
        select(s.findViewById(R.id.spinnerNationality), o -> o.toString().equals("Türkiye"));
        ((EditText) s.findViewById(R.id.et_tckn)).setText("12345678901");
        select(s.findViewById(R.id.spinnerCountry), o -> o.toString().equals("Türkiye"));
        ((EditText) s.findViewById(R.id.et_city)).setText("Izmir");
        ((EditText) s.findViewById(R.id.et_address)).setText("Kordon 1");
        ((CheckBox) s.findViewById(R.id.cb_isBillingAddressSameAddress)).setChecked(true);
        // Lets the checkbox and spinner changes settle before the tap.
        idle();
        click(s.findViewById(R.id.btn_adress_continue));
        // Every other field is valid, so the name length is the only check that fails.
        assertEquals(s.getString(R.string.name_must_be_two_char_at_least), ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_name)).setText("Mehmet");
        click(s.findViewById(R.id.btn_adress_continue));
        // saved (the address step ticks on the server's answer): the backend finds the profile complete
        await(() -> s.findViewById(R.id.iv_address_tick).getVisibility() == View.VISIBLE);
        // checkUserInfo succeeding is the backend's own view that the profile is now complete.
        assertTrue(NetworkApi.getInstance(Host.context()).checkUserInfo(token).execute().isSuccessful());
        // payment: a method must be chosen, the card filled in, the terms accepted
        click(s.findViewById(R.id.btn_payment_continue));
        // No method is chosen yet, so the method check fails before any card check.
        assertEquals(s.getString(R.string.choose_payment_choice_toast), ShadowToast.getTextOfLatestToast());
        // Expanding the card section is what shows the card fields.
        click(s.findViewById(R.id.expll_add_credit_card));
        assertTrue(s.findViewById(R.id.et_card_number).isShown());
        ((CheckBox) s.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) s.findViewById(R.id.et_card_name_surname)).setText("Mehmet Demir");
        type(s.findViewById(R.id.et_card_number), "4111111111111111");
        // Typed key by key like the card number, so the expiry field's formatting runs.
        type(s.findViewById(R.id.et_skt), "1230");
        click(s.findViewById(R.id.btn_payment_continue));
        // The CVV is still empty, so the card check fails.
        assertEquals(s.getString(R.string.all_credit_card_information_needs_to_be_filled), ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_cvv)).setText("123");
        click(s.findViewById(R.id.btn_payment_continue));
        Intent threeD = Host.nextStartedActivity();
        // With follow set, the gateway's redirect is handed to the page's WebViewClient.
        ThreeDPayActivity page = threeDPage(threeD, true);
        // The typed expiry 1230 reaches the gateway split into month 12 and year 2030.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_3dpay)).getLastLoadedUrl().endsWith("&number=4111111111111111&expireMonth=12&expireYear=2030"));
        // the gateway does not pay: the failure screen
        shadowOf(s).receiveResult(threeD, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(PaymentFailureActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // A failed payment leaves no active ticket.
        assertTrue(activeTickets().isEmpty());
    }

    /** Ayse asks for three adults at lounge 5001 (the third pays 20); the payment screen opens. */
    private OnlyPaymentActivity paymentForThreeAdults() throws Exception {
        // Sets the shared token, which callers use afterwards for activeTickets.
        token = Host.logIn("ayse@example.com", "secret123");
        LoungeDetailActivity a = loungeDetail(5001);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> text(a, R.id.tv_usageCount).equals("1"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> text(a, R.id.tv_usageCount).equals("2"));
        click(a.findViewById(R.id.civ_adult_plus));
        // Three adults on two usages leaves €20 to pay, and the payment button then starts the
        // payment screen.
        await(() -> text(a, R.id.tv_paidPrice).equals("€20"));
        click(a.findViewById(R.id.btn_payment));
        Intent intent = Host.nextStartedActivity();
        assertEquals(OnlyPaymentActivity.class.getName(), intent.getComponent().getClassName());
        OnlyPaymentActivity p = Robolectric.buildActivity(OnlyPaymentActivity.class, intent).setup().get();
        // The masked saved card number appearing marks that the saved cards have loaded.
        await(() -> text(p, R.id.tv_base_credit_card_number).equals("552879******0008"));
        return p;
    }

    /** Pays on the payment screen with the saved card; hands back the 3-D Secure page's intent. */
    private static Intent payWithSavedCard(OnlyPaymentActivity p) {
        // Taps the section only while its state is 0, so a section already tapped is not tapped
        // again.
        if (((ExpandableLinearLayout) p.findViewById(R.id.expll_credit_card)).getCurrentState() == 0) {
            click(p.findViewById(R.id.expll_credit_card));
        }
        ((CheckBox) p.findViewById(R.id.cb_agreement)).setChecked(true);
        // The card is chosen and the agreement ticked, so this tap starts the 3-D Secure page.
        click(p.findViewById(R.id.btn_pay));
        Intent threeD = Host.nextStartedActivity();
        assertEquals(ThreeDPayActivity.class.getName(), threeD.getComponent().getClassName());
        return threeD;
    }

    /** A pass paid with the saved card, 100 points and its checks (coupon, method, agreement). */
    @Test
    public void payForPass() throws Exception {
        OnlyPaymentActivity p = paymentForThreeAdults();
        assertEquals("3 " + p.getString(R.string.adults), text(p, R.id.tv_header_adult_child_count));
        // The membership description stays hidden on this screen.
        assertFalse(p.findViewById(R.id.tv_membership_description).isShown());
        // With no method chosen, paying is refused first.
        click(p.findViewById(R.id.btn_pay));
        assertEquals(p.getString(R.string.choose_payment_choice_toast), ShadowToast.getTextOfLatestToast());
        // 100 points are worth 1 euro
        ((EditText) p.findViewById(R.id.et_points_used)).setText("100");
        click(p.findViewById(R.id.btn_use_points));
        // The used-points text is formatted with the count, 100 here.
        await(() -> text(p, R.id.tv_points_used).equals(p.getString(R.string.used_points, 100)));
        // €20 less the 100 points gives a total starting €19; the total is the failure message.
        assertTrue(text(p, R.id.tv_price_total), text(p, R.id.tv_price_total).startsWith("€19"));
        // coupons: an expired one, then one for two people at most
        ((EditText) p.findViewById(R.id.et_coupon_code)).setText("OLD5");
        click(p.findViewById(R.id.btn_add_coupon));
        // An expired coupon only changes the discount text.
        await(() -> text(p, R.id.tv_discount_used).equals(p.getString(R.string.code_expired)));
        ((EditText) p.findViewById(R.id.et_coupon_code)).setText("WELCOME10");
        click(p.findViewById(R.id.btn_add_coupon));
        // The second coupon allows two people at most, so it is refused for three adults; the
        // message embeds "2 " and the people string.
        await(() -> text(p, R.id.tv_discount_used).equals(p.getString(R.string.too_many_people_message, "2 " + p.getString(R.string.people))));
        // the saved card is Turkish: the amount in lira shows
        click(p.findViewById(R.id.expll_credit_card));
        // The lira amount shows only after the section opens, so the test waits for it.
        await(() -> text(p, R.id.tv_currency_amount).contains("665"));
        assertTrue(p.findViewById(R.id.rl_currency_difference).isShown());
        click(p.findViewById(R.id.btn_pay));
        // A method is chosen but the agreement is unchecked, so the toast names the terms.
        assertEquals(p.getString(R.string.accept_terms, p.getString(R.string.single_accept_terms)), ShadowToast.getTextOfLatestToast());
        // payWithSavedCard taps the section only if its state is still 0 after the tap above.
        Intent threeD = payWithSavedCard(p);
        // The 3-D Secure page opens on the order's URL, and no ticket exists until the gateway
        // answers.
        assertTrue(threeD.getStringExtra("url").contains("/payment/3d?orderId="));
        // The request passed to the page names the card by its masked label.
        assertEquals("552879******0008", ((PaymentRequest) threeD.getSerializableExtra("paymentRequest")).getSavedCardLabel());
        assertTrue(activeTickets().isEmpty());
    }

    /** Opens the 3-D Secure page; the gateway's page ends in the URL it redirects to, handed to the page's WebViewClient. */
    private static ThreeDPayActivity threeDPage(Intent intent, boolean follow) throws Exception {
        // setup loads the gateway URL in the WebView; the shadow records the URL without fetching
        // it.
        ThreeDPayActivity page = Robolectric.buildActivity(ThreeDPayActivity.class, intent).setup().get();
        // Without follow the page stays open, as a payment the user has not finished.
        if (follow) follow(page.findViewById(R.id.wv_3dpay));
        return page;
    }

    /** Hands the URL the page loaded in the WebView redirects to to the WebView's client. */
    private static void follow(WebView web) throws Exception {
        // Robolectric's WebView loads nothing, so the recorded URL is fetched here over HTTP to
        // learn where the gateway sends the browser.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are turned off so that the Location header of the first answer is read, not
        // the final page.
        c.setInstanceFollowRedirects(false);
        // null when the answer is not a redirect, which would reach the client as a null URL.
        String end = c.getHeaderField("Location");
        c.disconnect();
        // true means the client took the URL itself; handling it is what finishes the page with a
        // result.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, end));
    }

    /** Unpaid gateway ends at the failure screen; its retry pays once the gateway pays: the result screen. */
    @Test
    public void threeDSecureFailureRetry() throws Exception {
        OnlyPaymentActivity p = paymentForThreeAdults();
        Intent threeD = payWithSavedCard(p);
        ThreeDPayActivity page = threeDPage(threeD, true);
        // The saved card reaches the gateway by its label, not its number.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_3dpay)).getLastLoadedUrl().endsWith("&savedCardLabel=552879******0008"));
        assertEquals("Payment declined by the bank.", ShadowToast.getTextOfLatestToast());
        // After a decline the page shows the toast and finishes by itself.
        assertTrue(page.isFinishing());
        shadowOf(p).receiveResult(threeD, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent failure = Host.nextStartedActivity();
        assertEquals(PaymentFailureActivity.class.getName(), failure.getComponent().getClassName());
        assertTrue(activeTickets().isEmpty());

        PaymentFailureActivity f = Robolectric.buildActivity(PaymentFailureActivity.class, failure).setup().get();
        // Try again starts a new payment screen carrying the same request under this extra key,
        // three adults included.
        click(f.findViewById(R.id.btn_try_again));
        Intent retry = Host.nextStartedActivity();
        assertEquals(3, (int) ((BuyTicketRequest) retry.getSerializableExtra("INTENT_BUY_TICKET_REQUEST")).getAdultCount());
        OnlyPaymentActivity p2 = Robolectric.buildActivity(OnlyPaymentActivity.class, retry).setup().get();
        await(() -> text(p2, R.id.tv_base_credit_card_number).equals("552879******0008"));
        // The gateway now pays, so the same steps end on the result screen.
        BackendStub.setGatewayPaid(true);
        threeD = payWithSavedCard(p2);
        page = threeDPage(threeD, true);
        // A paid gateway finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(p2).receiveResult(threeD, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        Intent result = Host.nextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        List<UserTicketDto> tickets = activeTickets();
        assertEquals(1, tickets.size());
        assertEquals(3, (int) tickets.get(0).getAdultCount());
        // The result screen is handed the new ticket's id.
        assertEquals(tickets.get(0).getId(), result.getSerializableExtra("TICKET_ID"));
    }

    /** Pays on the payment screen through an alternative section (the general list's Giropay needs an e-mail); hands back the alternative page's intent. */
    private static Intent payAlternative(OnlyPaymentActivity p, int section, String email) {
        Spinner methods = p.findViewById(R.id.spinner_alternative_payment_choice);
        await(() -> methods.getCount() == 2); // "choose", Giropay: Alipay, iDEAL and Sofort have their own sections
        if (((ExpandableLinearLayout) p.findViewById(section)).getCurrentState() == 0) {
            click(p.findViewById(section));
        }
        ((CheckBox) p.findViewById(R.id.cb_agreement)).setChecked(true);
        // Only the general section has the method spinner and the e-mail field; the other sections
        // need no extra input.
        if (section == R.id.expll_alternative_payment) {
            // Method rows here are plain strings, so equals picks the row.
            select(methods, "Giropay"::equals);
            ((EditText) p.findViewById(R.id.et_email)).setText(email);
        }
        // This tap starts the alternative-pay page rather than the 3-D Secure one.
        click(p.findViewById(R.id.btn_pay));
        Intent alt = Host.nextStartedActivity();
        assertEquals(AlternativePayActivity.class.getName(), alt.getComponent().getClassName());
        return alt;
    }

    /** The Alipay, iDEAL and Sofort sections and a general method with its checks; the gateway's page unpaid: the failure screen; paid: the result. */
    @Test
    public void alternativePayment() throws Exception {
        OnlyPaymentActivity p = paymentForThreeAdults();
        // Opening the general section and ticking the agreement without picking a method gives the
        // empty-field toast.
        click(p.findViewById(R.id.expll_alternative_payment));
        ((CheckBox) p.findViewById(R.id.cb_agreement)).setChecked(true);
        click(p.findViewById(R.id.btn_pay));
        assertEquals(p.getString(R.string.alternative_payment_empty_field_warning), ShadowToast.getTextOfLatestToast());
        int[] sections = {R.id.expll_alipay, R.id.expll_ideal_payment, R.id.expll_sofort_payment, R.id.expll_alternative_payment};
        // Each section sends its own paymentType and country code; only the general one adds the
        // e-mail.
        String[] sent = {"GIROGATE_ALIPAY&countryCode=CN", "GIROGATE_IDEAL&countryCode=NL", "GIROGATE_SOFORT&countryCode=DE",
                "GIROGATE_GIROPAY&countryCode=DE&girogateEmail=ayse@example.com"};
        for (int i = 0; i < sections.length; i++) {
            // Only the last round is paid, so the first three each end on the failure screen.
            boolean paid = i == sections.length - 1;
            BackendStub.setGatewayPaid(paid);
            Intent alt = payAlternative(p, sections[i], "ayse@example.com");
            AlternativePayActivity page = Robolectric.buildActivity(AlternativePayActivity.class, alt).setup().get();
            WebView web = page.findViewById(R.id.wv_3dpay);
            // The URL is the message, so a mismatch shows what was sent.
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("&paymentType=" + sent[i]));
            follow(web);
            assertTrue(page.isFinishing());
            // The page's result goes back to the payment screen, which starts the failure or
            // result screen.
            shadowOf(p).receiveResult(alt, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            Intent next = Host.nextStartedActivity();
            assertEquals((paid ? PaymentResultActivity.class : PaymentFailureActivity.class).getName(), next.getComponent().getClassName());
            List<UserTicketDto> tickets = activeTickets();
            if (paid) {
                assertEquals(3, (int) tickets.get(0).getAdultCount());
                assertEquals(tickets.get(0).getId(), next.getSerializableExtra("TICKET_ID"));
            } else {
                assertTrue(tickets.isEmpty());
                assertEquals("Payment declined by the bank.", ShadowToast.getTextOfLatestToast());
                // A new payment screen built from the same intent runs the next round.
                p = Robolectric.buildActivity(OnlyPaymentActivity.class, p.getIntent()).setup().get();
            }
        }
    }

    /** A plus in the e-mail reaches the payment page encoded, so it does not turn into a space. */
    @Test
    public void alternativePaymentEmailWithAPlus() throws Exception {
        Intent alt = payAlternative(paymentForThreeAdults(), R.id.expll_alternative_payment, "ayse+pay@example.com");
        AlternativePayActivity page = Robolectric.buildActivity(AlternativePayActivity.class, alt).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.wv_3dpay)).getLastLoadedUrl();
        // %2B is the percent-encoding of +; a bare plus in a query string reads as a space.
        assertTrue(url, url.endsWith("&girogateEmail=ayse%2Bpay@example.com"));
    }

    /** Leaving the payment page unfinished shows the ongoing-payment notice at home; back cancels it. */
    @Test
    public void leavingThePaymentPage() throws Exception {
        Intent threeD = payWithSavedCard(paymentForThreeAdults());
        // The redirect is not followed, so the page stays open as an unfinished payment.
        ThreeDPayActivity page = threeDPage(threeD, false);
        // The home screen built while the page is open shows the ongoing-payment dialog.
        FeaturedMainActivity home = Robolectric.buildActivity(FeaturedMainActivity.class, new Intent(Host.context(), FeaturedMainActivity.class)).setup().get();
        DialogFragment notice = dialog(home, "AlternativePaymentOnGoing");
        click(notice.getView().findViewById(R.id.btn_okey));
        // OK removes the notice from its fragment manager.
        assertFalse(notice.isAdded());

        // Back on the open page cancels the payment and finishes it with RESULT_CANCELED.
        page.onBackPressed();
        await(page::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals("The payment was cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, AppPreferencesHelper.getCancelAlternativePaymentTime(Host.context()));
    }

    /** The invoice address made corporate from the payment screen, with its checks. */
    @Test
    public void editInvoiceAddress() throws Exception {
        OnlyPaymentActivity p = paymentForThreeAdults();
        click(p.findViewById(R.id.cv_edit_invoice_address));
        Intent edit = Host.nextStartedActivity();
        EditBillingAddressActivity e = Robolectric.buildActivity(EditBillingAddressActivity.class, edit).setup().get();
        // Waits for the country spinner to move past its first row, which marks that the saved
        // billing address has loaded.
        await(() -> ((Spinner) e.findViewById(R.id.spinnerBillingCountry)).getSelectedItemPosition() > 0);
        assertEquals("Istanbul", text(e, R.id.et_city_billing));
        assertFalse(e.findViewById(R.id.et_company_name).isShown());
        // Choosing corporate billing is what shows the company fields.
        e.findViewById(R.id.rb_corporate_billing).performClick();
        assertTrue(e.findViewById(R.id.et_company_name).isShown());
        ((EditText) e.findViewById(R.id.et_city_billing)).setText("");
        click(e.findViewById(R.id.btn_save_changes));
        // The city is emptied, so the city check fails before the company checks.
        assertEquals(e.getString(R.string.please_fill_in_the_city_information_for_the_invoice), ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_city_billing)).setText("Ankara");
        ((EditText) e.findViewById(R.id.et_company_name)).setText("Acme Ltd");
        ((EditText) e.findViewById(R.id.et_tax_admin)).setText("Cankaya");
        click(e.findViewById(R.id.btn_save_changes));
        // City, company and tax office are filled, so the tax number is the one field missing.
        assertEquals(e.getString(R.string.please_fill_in_the_corporate_invoice_tax_number), ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_tax_no)).setText("1234567890");
        click(e.findViewById(R.id.btn_save_changes));
        // Saving finishes the screen; its result is then fed to the payment screen.
        await(e::isFinishing);
        shadowOf(p).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals(p.getString(R.string.corporate_billing), text(p, R.id.tv_edit_invoice_billing_type));
        // The street comes from the saved address, since this test never types one.
        assertEquals("Barbaros Bulvari 1", text(p, R.id.tv_edit_invoice_billing_address));
        UserAddressDto address = NetworkApi.getInstance(Host.context()).getProfile(token).execute().body().getUser().getAddress();
        assertEquals("Acme Ltd", address.getBillingCompanyName());
        assertEquals("Ankara", address.getBillingCityName());
        // The backend stores corporate billing as COOPERATIVE.
        assertEquals(BillingTypeEnum.COOPERATIVE, address.getBillingType());
    }
}
