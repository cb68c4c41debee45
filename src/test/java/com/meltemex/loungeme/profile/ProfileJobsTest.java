/*
 * Drives the profile section of the app under Robolectric against a backend reset before each
 * test. Each test logs in as a known user, builds ProfileActivity, and follows its links into the
 * edit-profile, credit-card, invoice, FAQ and contact screens. It checks both the views and what
 * the backend holds afterwards. The login token and the NetworkService handle set in setUp are
 * shared by every call in a test, and some tests log in as another user, which replaces the token.
 * Some data is seeded straight through the API (tickets, favourites, cards, payments) before a
 * screen opens, and the result of a UI action is read back through the same API.
 */
package com.meltemex.loungeme.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.NetworkService;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.stub.BackendStub;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.contactus.ContactUsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.editprofile.EditProfileActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.faq.FAQActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards.CreditCardEditActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards.MyCreditCardsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.myinvoices.InvoicesDetailActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.myinvoices.MyInvoicesActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Auth token of the user logged in for the current test, passed to every api call here; tests
     * that switch user overwrite it, so later calls in that test act as the new user.
     */
    private String token;
    /**
     * Network client from the host context, used both to seed data before a screen opens and to
     * read server state after the UI has acted.
     */
    private NetworkService api;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so each test starts from the backend's known data, not from what
        // an earlier test bought, cancelled or deleted.
        Host.resetBackend();
        token = Host.logIn("ayse@example.com", "secret123");
        api = NetworkApi.getInstance(Host.context());
    }

    /**
     * Runs the tasks due on the main looper, so work a click or callback posted has finished
     * before the next assertion reads a view.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick only runs the listener; the idle afterwards lets anything that listener posted
     * run too.
     */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText; a wrong id
     * fails with a cast or null-pointer error.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Appends one character at a time instead of setting the whole text, so text watchers see each
     * keystroke the way typing produces it; the card-number and expiry formatters below depend on
     * this. The looper is idled once, after the last character.
     */
    private static void type(EditText field, String chars) {
        for (char c : chars.toCharArray()) {
            field.append(String.valueOf(c));
        }
        idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets exactly the expected class before building it, so a click
        // that started the wrong screen fails here; setup() then takes the activity through
        // create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view of the screen and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each follow reads the screen its own
        // click started; if the click started nothing the null intent makes open fail.
        click(from.findViewById(id));
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The list's rows once the answer has arrived and the list is laid out. */
    private static RecyclerView rows(Activity a, int id, int count) {
        // First waits until the adapter reports exactly count items, so a partly loaded list keeps
        // it waiting.
        RecyclerView rv = a.findViewById(id);
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Nothing is attached to a real window, so the list is measured (1080 wide exactly, up to
        // 4000 high) and laid out by hand; rows only become child views after layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        // All rows must fit within the 4000 pixels, otherwise fewer children exist than items and
        // this check fails.
        assertEquals(count, rv.getChildCount());
        return rv;
    }

    /** The dialog now showing that holds the view, once it shows. */
    private static View inDialog(int id) {
        // The latest dialog must be showing and must contain the id, so an older dialog that is
        // still the latest, or one without that view, keeps the wait going.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Selects the first adapter item the predicate accepts. Items are whatever the spinner's
     * adapter holds, so callers match Country objects or plain strings.
     */
    private static void select(Spinner spinner, Function<Object, Boolean> which) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (which.apply(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        // No match fails the test instead of leaving the spinner on its previous selection.
        throw new AssertionError("no such row");
    }

    private static Function<Object, Boolean> phoneCode(String code) {
        // The instanceof test rejects non-Country rows before the cast; phoneCode("+90") accepts
        // only a Country whose getPhoneCode() equals "+90".
        return o -> o instanceof Country && code.equals(((Country) o).getPhoneCode());
    }

    private ProfileActivity profile() {
        // Read through ReflectionHelpers, so renaming the private countries field in
        // ProfileActivity breaks this wait.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(Host.context(), ProfileActivity.class)).setup().get();
        // both answers in: the profile, and the country list that the edit link hands on
        Host.waitFor(() -> text(profile, R.id.tv_full_name).length() > 0
                && ReflectionHelpers.getField(profile, "countries") != null);
        return profile;
    }

    /** A pass paid with the saved card through the payment gateway, which makes a receipt. */
    private void paidPass(long loungeId, int adults) throws Exception {
        PaymentRequest pay = new PaymentRequest();
        pay.setType(PaymentRequestEnum.DIRECT_SAVED_CARD);
        // Only HTTP success is asserted; whether the pass produces a receipt depends on the
        // gateway state the caller sets first, as invoices() does.
        assertTrue(api.buyTicket(token, new BuyTicketRequest(loungeId, adults, 0, pay)).execute().isSuccessful());
    }

    /** The overview shows passes, membership, points and favourites, and opens each linked screen. */
    @Test
    public void profileScreen() throws Exception {
        // One free ticket at lounge 5001, then cancelled, plus a favourite for lounge 5003; the
        // counts asserted below combine this setup with what the backend already holds for this
        // user.
        long ticket = Host.freeTicket(token, 5001);
        api.cancelTicket(token, ticket, new TicketCancelRequest("plans changed")).execute();
        api.favLounge(token, 5003L).execute();

        ProfileActivity profile = profile();
        assertEquals("Ayse Yilmaz", text(profile, R.id.tv_full_name));
        assertEquals("1", text(profile, R.id.tv_usedCount));
        assertEquals("1", text(profile, R.id.tv_cancelledCount));
        assertEquals("0", text(profile, R.id.tv_expiredCount));
        assertEquals("Gold", text(profile, R.id.tv_membership_name));
        // The remaining-usages line is the number, a space, then the localized entries_left
        // string.
        assertEquals("4 " + profile.getString(R.string.entries_left), text(profile, R.id.tv_remaining_usages));
        assertEquals("1200", text(profile, R.id.tv_puan));
        assertEquals("2", text(profile, R.id.tv_fav_count));

        // links and screens are parallel arrays: index i clicks links[i] and expects a started
        // activity whose class name ends in "." plus screens[i]. Both arrays must keep the same
        // length and order.
        int[] links = {R.id.cv_points, R.id.cv_rewards, R.id.ll_past_usages, R.id.ll_favorites, R.id.ll_credit_card,
                R.id.ll_my_invoices, R.id.ll_faqs, R.id.ll_contact_us, R.id.ll_edit_profile};
        String[] screens = {"PointsActivity", "RewardsActivity", "PastUsagesActivity", "FavoritesActivity", "MyCreditCardsActivity",
                "MyInvoicesActivity", "FAQActivity", "ContactUsActivity", "EditProfileActivity"};
        for (int i = 0; i < links.length; i++) {
            click(profile.findViewById(links[i]));
            // Each intent is consumed here, so every click is matched against its own screen and
            // not an earlier one.
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertTrue(screens[i], next.getComponent().getClassName().endsWith("." + screens[i]));
        }

        // Without a membership the no-membership card shows instead of the membership's rows.
        token = Host.logIn("mehmet@example.com", "secret123");
        ProfileActivity none = profile();
        // isShown is false when the view or any ancestor is not visible, so hiding the membership
        // block's container is enough to pass.
        assertFalse(none.findViewById(R.id.tv_membership_name).isShown());
        // The no-membership card is checked through the container's first child, so it must stay
        // that container's first child.
        assertTrue(((android.view.ViewGroup) none.findViewById(R.id.ll_no_membership)).getChildAt(0).isShown());

        // A token the server no longer knows: the overview logs out and goes home.
        api.logout(token).execute();
        // Built without waiting for content, since after logout no profile answer arrives.
        ProfileActivity stale = Robolectric.buildActivity(ProfileActivity.class, new Intent(Host.context(), ProfileActivity.class)).setup().get();
        // Other screens may be started before the home one, so intents are skipped until
        // MainActivity's appears.
        Intent home = Host.nextStartedActivity();
        while (!home.getComponent().getClassName().equals(MainActivity.class.getName())) {
            home = Host.nextStartedActivity();
        }
        // The stored auth token has been cleared as part of that forced logout.
        assertNull(AppPreferencesHelper.getAuthToken(stale));
    }

    /** Mehmet, who has no photo yet, opens his edit-profile screen with the camera allowed. */
    private Intent mehmetsEditProfile() throws Exception {
        token = Host.logIn("mehmet@example.com", "secret123");
        // Camera and audio are granted on the application so the photo flow can run without a
        // permission prompt.
        shadowOf((android.app.Application) Host.context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ProfileActivity profile = profile();
        // The click is repeated inside the wait until a screen has been started; peek leaves that
        // intent queued, so the getNext call below returns it.
        Host.waitFor(() -> {
            click(profile.findViewById(R.id.ll_edit_profile));
            Intent next = shadowOf(profile).peekNextStartedActivity();
            return next != null;
        });
        return shadowOf(profile).getNextStartedActivity();
    }

    /** A user without a photo, phone, ID or address fills them in; a bad phone number is refused. */
    @Test
    public void editProfile() throws Exception {
        EditProfileActivity edit = open(EditProfileActivity.class, mehmetsEditProfile());
        // Mehmet has no photo yet, so the area for adding one is visible.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_update_photo).getVisibility());

        // Photo: the chooser opens and hands back a picture from the gallery, which is uploaded.
        click(edit.findViewById(R.id.btn_add_photo));
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 40x40 PNG is written to the cache dir so the URI handed back points at a real,
        // decodable image.
        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the chooser's answer as if the user picked that file; the upload
        // is done once an image URL is stored in preferences.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.waitFor(() -> AppPreferencesHelper.getImageUrl(edit) != null);

        // With +90 selected, "12345" is refused by the phone format check, so the save stops at a
        // toast and the screen stays open.
        select(edit.findViewById(R.id.spinnerPhoneCode), phoneCode("+90"));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("12345");
        click(edit.findViewById(R.id.btn_save_changes));
        assertEquals(edit.getString(R.string.incorrect_phone_number_format), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("5321112233");
        // The birthday field is driven with a raw ACTION_UP touch at (0,0), which is what opens
        // its date picker here.
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
        edit.findViewById(R.id.tv_birthday).dispatchTouchEvent(up);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based: (1985, 2, 9) is 9 March 1985, which comes back from
        // the server below as "1985-03-09".
        picker.getDatePicker().updateDate(1985, 2, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(edit.findViewById(R.id.rb_man));
        // The nationality and billing-country spinners hold plain strings, matched with equals.
        select(edit.findViewById(R.id.spinnerNationality), "Türkiye"::equals);
        ((EditText) edit.findViewById(R.id.et_tckn)).setText("12345678901");
        select(edit.findViewById(R.id.spinnerCurrency), "USD"::equals);
        ((EditText) edit.findViewById(R.id.et_city)).setText("Ankara");
        ((EditText) edit.findViewById(R.id.et_address)).setText("Ataturk Bulvari 5");
        select(edit.findViewById(R.id.spinnerBillingCountry), "Deutschland"::equals);
        ((EditText) edit.findViewById(R.id.et_city_billing)).setText("Berlin");
        ((EditText) edit.findViewById(R.id.et_BillingAddress)).setText("Unter den Linden 1");
        // The company field appears only once corporate billing is chosen.
        assertFalse(edit.findViewById(R.id.et_company_name).isShown());
        click(edit.findViewById(R.id.rb_corporate_billing));
        assertTrue(edit.findViewById(R.id.et_company_name).isShown());
        ((EditText) edit.findViewById(R.id.et_company_name)).setText("Demir GmbH");
        ((EditText) edit.findViewById(R.id.et_tax_admin)).setText("Mitte");
        ((EditText) edit.findViewById(R.id.et_tax_no)).setText("DE123");
        click(edit.findViewById(R.id.btn_save_changes));
        // The screen finishing is the sign that validation passed and the save was accepted.
        Host.waitFor(edit::isFinishing);
        // the server has the currency too, so the next home load keeps it
        Host.waitFor(() -> {
            // The lambda cannot throw checked exceptions, so an IOException becomes an
            // AssertionError that fails the test.
            try {
                return "USD".equals(api.getProfile(token).execute().body().getUser().getSelectedCurrency());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        UserDto user = api.getProfile(token).execute().body().getUser();
        // The stored phone is the chosen code "+90" followed by the typed "5321112233".
        assertEquals("+905321112233", user.getPhone());
        assertEquals("1985-03-09", user.getBirthday());
        assertEquals("MALE", user.getGender().name());
        // The number typed into the et_tckn field comes back as the user's passport number.
        assertEquals("12345678901", user.getPassportNo());
        assertTrue(user.getImageUrl().contains("/uploads/"));
        assertEquals("Ankara", user.getAddress().getAddressCityName());
        assertEquals("Berlin", user.getAddress().getBillingCityName());
        assertEquals("Demir GmbH", user.getAddress().getBillingCompanyName());
        assertEquals("USD", AppPreferencesHelper.getSelectedCurrency(edit));
        assertTrue(api.checkUserInfo(token).execute().isSuccessful());
    }

    /** A photo taken with the camera is uploaded even when the screen was rebuilt while the camera was open. */
    @Test
    public void cameraPhotoAfterRotation() throws Exception {
        // The controller is kept so the same screen can be recreated, as after a rotation.
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, mehmetsEditProfile()).setup();
        click(screen.get().findViewById(R.id.btn_add_photo));
        // The request code is read before the rebuild so the result can be delivered to the new
        // instance's registry.
        int requestCode = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;
        // Starting the camera creates exactly one "JPEG_" file in the external cache; the test
        // writes a 40x40 JPEG into it as the taken picture.
        File[] taken = screen.get().getExternalCacheDir().listFiles((dir, name) -> name.startsWith("JPEG_"));
        assertEquals(1, taken.length);
        try (FileOutputStream out = new FileOutputStream(taken[0])) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        EditProfileActivity edit = screen.recreate().get();
        // The result carries null data: the picture exists only in the file written above, and the
        // rebuilt screen must still find that file.
        edit.getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, null);
        Host.waitFor(() -> AppPreferencesHelper.getImageUrl(edit) != null);
        assertTrue(AppPreferencesHelper.getImageUrl(edit).contains("/uploads/"));
    }

    /** Edit-profile rules: each field the user had before is required again, first failing message first. */
    @Test
    public void editProfileRequiresWhatWasSet() throws Exception {
        // Uses Ayse from setUp, who already has a phone, birthday, ID and photo.
        ProfileActivity profile = profile();
        // The click is repeated until a screen starts, as in mehmetsEditProfile.
        Host.waitFor(() -> {
            click(profile.findViewById(R.id.ll_edit_profile));
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        EditProfileActivity edit = open(EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("5321234567", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        // The birthday shows as day/month/year with two-digit day and month.
        assertEquals("17/05/1990", text(edit, R.id.tv_birthday));
        // she has a photo: no upload button
        assertFalse(edit.findViewById(R.id.btn_add_photo).isShown());

        EditText phone = edit.findViewById(R.id.et_phone);
        EditText passport = edit.findViewById(R.id.et_tckn);
        EditText city = edit.findViewById(R.id.et_city);
        phone.setText("");
        passport.setText("");
        city.setText("");
        String[] expected = {edit.getString(R.string.please_fill_in_your_telephone_number),
                edit.getString(R.string.please_fill_your_turkish_identification_or_passport_no),
                edit.getString(R.string.you_forgot_to_fill_in_your_city_information)};
        EditText[] fix = {phone, passport, city};
        String[] value = {"5321234567", "U7654321", "Izmir"};
        // expected, fix and value are parallel. Each save reports only the first empty field in
        // the order phone, ID, city. That field is then refilled, so the next save reports the
        // next one, and the fourth save gets past all three.
        for (int i = 0; i < expected.length; i++) {
            click(edit.findViewById(R.id.btn_save_changes));
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fix[i].setText(value[i]);
        }
        // A name of one letter is refused too.
        ((EditText) edit.findViewById(R.id.et_name)).setText("A");
        click(edit.findViewById(R.id.btn_save_changes));
        assertEquals(edit.getString(R.string.name_must_be_two_char_at_least), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("Ayse");
        click(edit.findViewById(R.id.btn_save_changes));
        Host.waitFor(edit::isFinishing);
        UserDto user = api.getProfile(token).execute().body().getUser();
        assertEquals("U7654321", user.getPassportNo());
        assertEquals("Izmir", user.getAddress().getAddressCityName());
        // The billing city also reads Izmir, though only et_city was edited in this test.
        assertEquals("Izmir", user.getAddress().getBillingCityName());
    }

    /** A new card is added (after a past expiry and a missing holder are refused), made default, and the old one deleted. */
    @Test
    public void creditCards() throws Exception {
        ProfileActivity profile = profile();
        MyCreditCardsActivity cards = follow(profile, R.id.ll_credit_card, MyCreditCardsActivity.class);
        // Ayse starts with exactly one saved card.
        rows(cards, R.id.rv_my_cards, 1);

        click(cards.findViewById(R.id.btn_add_new_card));
        // The intent is kept so the editor's result can later be delivered back to the list as a
        // reply to it.
        Intent addIntent = shadowOf(cards).getNextStartedActivity();
        CreditCardEditActivity add = open(CreditCardEditActivity.class, addIntent);
        EditText number = add.findViewById(R.id.et_card_number);
        EditText expiry = add.findViewById(R.id.et_skt);
        type(number, "4111111111111111");
        // Sixteen digits are grouped in fours joined by " - ".
        assertEquals("4111 - 1111 - 1111 - 1111", number.getText().toString());
        // a past year drops the year; the month before this one empties the field (January has none in this year)
        Calendar now = Calendar.getInstance();
        // January is skipped because no earlier month exists in the current year; Calendar.MONTH
        // is zero-based, so formatting it with two digits names the previous month (in May, MONTH
        // is 4 and earlier is "04").
        if (now.get(Calendar.MONTH) > 0) {
            String earlier = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.MONTH));
            // With "25" typed as the year, the year part is refused: the field keeps only the
            // month and slash, and a warning toast shows.
            type(expiry, earlier + "25");
            assertEquals(earlier + "/", expiry.getText().toString());
            assertEquals(add.getString(R.string.valid_date_warning), ShadowToast.getTextOfLatestToast());
            // YEAR % 100 gives the current year's last two digits; last month in this year is
            // already past, so the whole field empties.
            type(expiry, String.format(Locale.ENGLISH, "%02d", now.get(Calendar.YEAR) % 100));
            assertEquals("", expiry.getText().toString());
        }
        // months 13 and 00 are refused and each empties the field; the month typed next is read afresh
        type(expiry, "13");
        assertEquals("", expiry.getText().toString());
        type(expiry, "00");
        assertEquals("", expiry.getText().toString());
        // then a later year: the slash comes again, and a sixth character is not taken
        String later = String.format(Locale.ENGLISH, "%02d", (now.get(Calendar.YEAR) + 3) % 100);
        // Five digits are typed: the slash is inserted after "08", the two year digits follow, and
        // the trailing "5" is dropped, leaving "08/" plus the year.
        type(expiry, "08" + later + "5");
        assertEquals("08/" + later, expiry.getText().toString());
        // The holder name is still empty, so save is refused with the all-fields toast.
        click(add.findViewById(R.id.btn_save_changes));
        assertEquals(add.getString(R.string.all_credit_card_information_needs_to_be_filled), ShadowToast.getTextOfLatestToast());
        type(add.findViewById(R.id.et_card_name_surname), "Ayse Yilmaz");
        // The card preview shows the holder's name upper-cased.
        assertEquals("AYSE YILMAZ", text(add, R.id.tv_name_surname));
        Thread.sleep(1100); // the save button lets one tap a second through (real time)
        click(add.findViewById(R.id.btn_save_changes));
        // Confirming the success dialog finishes the editor with RESULT_OK.
        click(inDialog(R.id.btn_okey));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The list screen reopens itself on the editor's result.
        shadowOf(cards).receiveResult(addIntent, Activity.RESULT_OK, null);
        MyCreditCardsActivity reloaded = open(MyCreditCardsActivity.class, shadowOf(cards).getNextStartedActivity());
        RecyclerView list = rows(reloaded, R.id.rv_my_cards, 2);
        // Row order is not assumed: the new card's index is found by its "4111" prefix, and with
        // two rows the other one is 1 - added.
        int added = ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString().startsWith("4111") ? 0 : 1;
        click(list.getChildAt(added).findViewById(R.id.cb_default));
        // Polls the server until the new card carries the default flag.
        Host.waitFor(() -> defaultCard().getNumber().startsWith("4111"));

        click(list.getChildAt(1 - added).findViewById(R.id.rl_delete));
        click(inDialog(R.id.btn_delete_card));
        // Deleting the old card finishes the list screen.
        Host.waitFor(reloaded::isFinishing);
        List<CardDto> left = api.getCreditCards(token).execute().body();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getNumber().startsWith("4111"));
    }

    /** The delete dialog, still open after the device turns, deletes the card of the row it was opened from. */
    @Test
    public void deleteCardAfterRotation() throws Exception {
        // Added through the API before the screen opens, so the list has two rows with this card
        // second; its year is three ahead of the current year, so it is not expired.
        CardDto visa = new CardDto();
        visa.setNumber("4111111111111111");
        visa.setExpirationMonth("08");
        visa.setExpirationYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3));
        assertTrue(api.addCreditCard(token, visa).execute().isSuccessful());
        ProfileActivity profile = profile();
        click(profile.findViewById(R.id.ll_credit_card));
        ActivityController<MyCreditCardsActivity> cards = Robolectric.buildActivity(MyCreditCardsActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        RecyclerView list = rows(cards.get(), R.id.rv_my_cards, 2);
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_card_number)).getText().toString().startsWith("4111"));
        click(list.getChildAt(1).findViewById(R.id.rl_delete));
        // Only waits for the delete dialog to show; it is left open across the rebuild.
        inDialog(R.id.btn_delete_card);

        // recreate rebuilds the activity while the dialog is open; the new list must reload both
        // rows before the dialog is used.
        cards.recreate();
        rows(cards.get(), R.id.rv_my_cards, 2);
        click(inDialog(R.id.btn_delete_card));
        Host.waitFor(cards.get()::isFinishing);
        List<CardDto> left = api.getCreditCards(token).execute().body();
        assertEquals(1, left.size());
        // The remaining masked card is the one the account started with, so the card deleted was
        // the Visa from row 1.
        assertEquals("552879******0008", left.get(0).getNumber());
    }

    /**
     * Reads the cards fresh from the server and returns the first flagged as default; an
     * IOException and a list with no default both become an AssertionError.
     */
    private CardDto defaultCard() {
        try {
            for (CardDto c : api.getCreditCards(token).execute().body()) {
                if (c.getDefault()) {
                    return c;
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no default card");
    }

    /** Receipts newest first; a Turkish lounge's receipt shows the VAT, a German one does not; a membership's is named by it. */
    @Test
    public void invoices() throws Exception {
        // The gateway is set to paid before any purchase so each payment below yields a receipt.
        BackendStub.setGatewayPaid(true);
        // Receipts come newest first, so the expected order is the Platinum membership, then
        // lounge 5021's "Main Lounge", then lounge 5001's "Bosphorus Lounge".
        paidPass(5001, 3);
        paidPass(5021, 1);
        PaymentRequest card = new PaymentRequest();
        card.setType(PaymentRequestEnum.DIRECT_SAVED_CARD);
        // Subscribes to membership 2, paid with the saved card; the asserted name below is
        // Platinum.
        assertTrue(api.subscribeMembership(token, 2L, new MembershipSubscriptionRequest(null, card)).execute().isSuccessful());
        ProfileActivity profile = profile();
        MyInvoicesActivity invoices = follow(profile, R.id.ll_my_invoices, MyInvoicesActivity.class);
        RecyclerView list = rows(invoices, R.id.rv_my_invoices, 3);
        assertEquals("Platinum", ((TextView) list.getChildAt(0).findViewById(R.id.tv_loungeName)).getText().toString());
        // the membership's receipt does not look cancelled
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_shadow).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_card_indicator).getVisibility());
        assertEquals("Main Lounge", ((TextView) list.getChildAt(1).findViewById(R.id.tv_loungeName)).getText().toString());
        assertEquals("Bosphorus Lounge", ((TextView) list.getChildAt(2).findViewById(R.id.tv_loungeName)).getText().toString());

        // Row 2 is the oldest receipt, the Turkish lounge's pass, whose detail shows the VAT
        // block.
        click(list.getChildAt(2));
        InvoicesDetailActivity turkish = open(InvoicesDetailActivity.class, shadowOf(invoices).getNextStartedActivity());
        assertEquals("Ayse Yilmaz", text(turkish, R.id.tv_name));
        assertEquals(View.VISIBLE, turkish.findViewById(R.id.ll_kdv).getVisibility());
        assertEquals(View.GONE, turkish.findViewById(R.id.tv_vkn_no).getVisibility());
        click(list.getChildAt(1));
        InvoicesDetailActivity german = open(InvoicesDetailActivity.class, shadowOf(invoices).getNextStartedActivity());
        assertEquals("Main Lounge", text(german, R.id.tv_loungeName));
        assertEquals(View.GONE, german.findViewById(R.id.ll_kdv).getVisibility());
        assertFalse(german.findViewById(R.id.tv_price_kdv).isShown());
        click(list.getChildAt(0));
        assertEquals("Platinum", text(open(InvoicesDetailActivity.class, shadowOf(invoices).getNextStartedActivity()), R.id.tv_loungeName));

        // A user who never paid sees the empty view.
        token = Host.logIn("mehmet@example.com", "secret123");
        MyInvoicesActivity none = follow(profile(), R.id.ll_my_invoices, MyInvoicesActivity.class);
        Host.waitFor(() -> none.findViewById(R.id.ll_gif).getVisibility() == View.VISIBLE);
    }

    /** The questions come from the backend in order; tapping one opens its answer, tapping again closes it. */
    @Test
    public void faq() {
        ProfileActivity profile = profile();
        FAQActivity faq = follow(profile, R.id.ll_faqs, FAQActivity.class);
        // The backend serves three questions, and their order in the list is checked through the
        // first header.
        RecyclerView list = rows(faq, R.id.rv_faq, 3);
        assertEquals("How do I enter a lounge?", ((TextView) list.getChildAt(0).findViewById(R.id.tv_faq_header)).getText().toString());
        // Tapping row 1 opens only its answer; row 2's answer stays hidden.
        View answer = list.getChildAt(1).findViewById(R.id.tv_faq_text);
        assertEquals(View.GONE, answer.getVisibility());
        click(list.getChildAt(1));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Yes, add guests when you create the code or later from the pass.", ((TextView) answer).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_faq_text).getVisibility());
        click(list.getChildAt(1));
        // Closing is animated, so 400 ms of looper time pass before the answer is read again from
        // the list and checked as gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the closing animation
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_faq_text).getVisibility());
    }

    /** A bad e-mail is refused; the message with its phone goes to the backend and the sent dialog closes the screen. */
    @Test
    public void contactUs() {
        ProfileActivity profile = profile();
        ContactUsActivity contact = follow(profile, R.id.ll_contact_us, ContactUsActivity.class);
        ((EditText) contact.findViewById(R.id.et_name_surname)).setText("Ayse Yilmaz");
        ((EditText) contact.findViewById(R.id.et_email)).setText("ayse@example");
        select(contact.findViewById(R.id.spinnerPhoneCode), phoneCode("+90"));
        ((EditText) contact.findViewById(R.id.et_phone)).setText("5321234567");
        ((EditText) contact.findViewById(R.id.et_message)).setText("The lounge wifi was down.");
        click(contact.findViewById(R.id.btn_send_message));
        assertEquals(contact.getString(R.string.please_check_your_mail), ((TextInputLayout) contact.findViewById(R.id.til_email)).getError().toString());
        // The outbox size is recorded before the valid send, so the new mail sits at index mails.
        int mails = Host.backend().getOutbox().size();

        ((EditText) contact.findViewById(R.id.et_email)).setText("ayse@example.com");
        click(contact.findViewById(R.id.btn_send_message));
        View okey = inDialog(R.id.btn_okey);
        String sent = Host.backend().getOutbox().get(mails).get("text");
        // The mail must include the message, the phone as "90" followed by the number without a
        // plus, and the sender's address.
        assertTrue(sent, sent.contains("The lounge wifi was down.") && sent.contains("905321234567") && sent.contains("ayse@example.com"));
        click(okey);
        assertTrue(contact.isFinishing());
    }
}
