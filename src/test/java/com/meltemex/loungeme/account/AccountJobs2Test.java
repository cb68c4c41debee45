/*
 * Drives the account screens end to end under Robolectric. Each test builds activities, types into
 * fields and clicks through the AccountJobsTest helpers, then checks started intents, toasts and
 * stored preferences. Outcomes are confirmed by calling NetworkApi against the backend that Host
 * serves. setUp reuses AccountJobsTest.prepare for a fresh backend and a virtual computation
 * clock, and tearDown removes that scheduler hook. Reset links come from the backend's outbox
 * through mailResetLinks, and loginType asks the backend whether a password works at that moment.
 */
package com.meltemex.loungeme.account;

import static com.meltemex.loungeme.account.AccountJobsTest.click;
import static com.meltemex.loungeme.account.AccountJobsTest.hasAccount;
import static com.meltemex.loungeme.account.AccountJobsTest.link;
import static com.meltemex.loungeme.account.AccountJobsTest.started;
import static com.meltemex.loungeme.account.AccountJobsTest.tv;
import static com.meltemex.loungeme.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.requestmodels.ForgotPasswordRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.LoginRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.LoginResponseType;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.ProfileActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.ui.resetpassword.ResetPasswordActivity;
import com.meltemex.loungeme.ui.resetpassword.UpdatePasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.plugins.RxJavaHooks;

@RunWith(RobolectricTestRunner.class)
public class AccountJobs2Test {

    /**
     * Used for string resources, preferences and NetworkApi in every test.
     */
    private final Context ctx = Host.context();

    @Before
    public void setUp() {
        AccountJobsTest.prepare();
    }

    @After
    public void tearDown() {
        // Puts RxJava's computation scheduler back to its default, so the shared virtual clock
        // does not carry over into other test classes.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** The mailed reset link sets a new password and logs in; a short, unchanged or used one is refused. */
    @Test
    public void resetPasswordFromLink() throws Exception {
        // With the permission screen marked as shown, a successful login is expected to reach
        // MainActivity rather than PermissionActivity.
        AppPreferencesHelper.savePermissionScreenShown(ctx);
        // links.get(0) belongs to the first account and links.get(1) to the second; each is the
        // text of the newest mail after that request.
        List<String> links = mailResetLinks("ayse@example.com", "mehmet@example.com");

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, links.get(0))).setup().get();
        // A five-character password is refused on the screen, as shown by the error label. The
        // eight-character one that follows is accepted.
        type(reset, R.id.et_password, "12345");
        click(reset, R.id.btn_submit);
        assertEquals(View.VISIBLE, tv(reset, R.id.tv_error_reset_password).getVisibility());
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.btn_submit);
        // Success starts MainActivity, shows the success toast and stores a token. loginType then
        // confirms with the backend that the new password works.
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        assertEquals(ctx.getString(R.string.update_password_succeed), ShadowToast.getTextOfLatestToast());
        assertNotNull(AppPreferencesHelper.getAuthToken(ctx));
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "newpass1"));

        // The second account's link with that account's current password. Setting an unchanged
        // password is refused with the old_password_wrong message.
        ResetPasswordActivity same = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, links.get(1))).setup().get();
        type(same, R.id.et_password, "secret123");
        click(same, R.id.btn_submit);
        // The check waits until the toast matches instead of asserting once right after the click.
        Host.waitFor(() -> ctx.getString(R.string.old_password_wrong).equals(ShadowToast.getTextOfLatestToast()));

        // The first link is opened again after it was used. It is refused with invalid_hash_text,
        // and the password set earlier still works.
        ResetPasswordActivity used = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, links.get(0))).setup().get();
        type(used, R.id.et_password, "another1");
        click(used, R.id.btn_submit);
        Host.waitFor(() -> ctx.getString(R.string.invalid_hash_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "newpass1"));
    }

    /** A short new password, a repeat that differs and a wrong old password are refused; then it changes. */
    @Test
    public void changePassword() throws Exception {
        // Host.logIn returns the token, as addSwitchAndLogOut shows; here only the stored session
        // matters.
        Host.logIn("ayse@example.com", "secret123");
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, new Intent(ctx, UpdatePasswordActivity.class)).setup().get();
        type(update, R.id.et_current_password, "secret123");
        // A five-character new password gives password_warning_text. Mismatched repeats then give
        // passwords_dont_match. Both toasts are checked right after the click.
        type(update, R.id.et_new_password, "12345");
        type(update, R.id.et_new_password_again, "12345");
        click(update, R.id.btn_update_password);
        assertEquals(ctx.getString(R.string.password_warning_text), ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_new_password, "newpass1");
        type(update, R.id.et_new_password_again, "newpass2");
        click(update, R.id.btn_update_password);
        assertEquals(ctx.getString(R.string.passwords_dont_match), ShadowToast.getTextOfLatestToast());

        // A wrong current password is refused, and the old password still logs in.
        type(update, R.id.et_current_password, "wrong12");
        type(update, R.id.et_new_password_again, "newpass1");
        click(update, R.id.btn_update_password);
        Host.waitFor(() -> ctx.getString(R.string.old_password_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "secret123"));

        // With all three fields right the screen finishes. Afterwards the new password works and
        // the old one gets INVALID_PASSWORD.
        type(update, R.id.et_current_password, "secret123");
        click(update, R.id.btn_update_password);
        Host.waitFor(update::isFinishing);
        assertEquals(ctx.getString(R.string.update_password_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "newpass1"));
        assertEquals(LoginResponseType.INVALID_PASSWORD, loginType("ayse@example.com", "secret123"));
        // the passwords travel in the request's body, not in its address
        assertNull(NetworkApi.getInstance(ctx).updatePassword(AppPreferencesHelper.getAuthToken(ctx), "newpass1", "newpass2").request().url().query());
    }

    /** Add a second account from the profile, switch back to the first, log it out. */
    @Test
    public void addSwitchAndLogOut() throws Exception {
        AppPreferencesHelper.savePermissionScreenShown(ctx);
        String ayse = Host.logIn("ayse@example.com", "secret123");
        // The first account is added to the multi-account list by hand. The test then waits until
        // hasAccount finds it through getMultiToken.
        AppPreferencesHelper.addMultiToken(ayse, ctx);
        Host.waitFor(() -> hasAccount(ctx, "ayse@example.com"));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(ctx, ProfileActivity.class)).setup().get();
        click(profile, R.id.btn_add_account);
        // The add-account button starts LoginSignupActivity; its intent is replayed into a newly
        // built activity.
        Intent addIntent = Host.nextStartedActivity();
        LoginSignupActivity add = Robolectric.buildActivity(LoginSignupActivity.class, addIntent).setup().get();
        // An upper-case variant of the address already logged in is refused with user_is_active,
        // so that match ignores case.
        type(add, R.id.et_email_for_login, "AYSE@example.com");
        type(add, R.id.et_password_for_login, "secret123");
        click(add, R.id.btn_login);
        assertEquals(ctx.getString(R.string.user_is_active), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_email_for_login, "mehmet@example.com");
        click(add, R.id.btn_login);
        // Adding the second account starts MainActivity with the multi-account start extra set.
        Intent home = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), started(home));
        assertTrue(home.getBooleanExtra("INTENT_KEY_MULTI_ACCOUNT_START", false));
        Host.waitFor(() -> hasAccount(ctx, "mehmet@example.com"));
        // The second account's token is now current; it is kept to check that logout falls back to
        // it.
        String mehmet = AppPreferencesHelper.getAuthToken(ctx);

        ProfileActivity switcher = Robolectric.buildActivity(ProfileActivity.class, new Intent(ctx, ProfileActivity.class)).setup().get();
        click(switcher, R.id.iv_change_account);
        assertEquals(View.VISIBLE, switcher.findViewById(R.id.sv_multi_login_container).getVisibility());
        ViewGroup rows = switcher.findViewById(R.id.ll_multi_login_container);
        // One row per stored account. The loop taps the row whose tv_email shows the first
        // account's address.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (tv(rows.getChildAt(i), R.id.tv_email).getText().toString().equals("ayse@example.com")) {
                rows.getChildAt(i).findViewById(R.id.rl_main).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        // Switching makes the first account's token current again.
        assertEquals(ayse, AppPreferencesHelper.getAuthToken(ctx));

        ProfileActivity current = Robolectric.buildActivity(ProfileActivity.class, new Intent(ctx, ProfileActivity.class)).setup().get();
        // Logging out the current first account makes the remaining one current and leaves one
        // stored account. The backend then answers 403 to the logged-out token.
        click(current, R.id.btn_logout);
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        assertEquals(mehmet, AppPreferencesHelper.getAuthToken(ctx));
        assertEquals(1, AppPreferencesHelper.getMultiToken(ctx).size());
        assertEquals(403, NetworkApi.getInstance(ctx).getProfile(ayse).execute().code());
    }

    /** A guest's left-menu items open the announcement screen, which leads to login, signup and membership info. */
    @Test
    public void guestGate() throws Exception {
        // No token is stored in this test, so the featured home acts as a guest screen.
        FeaturedMainActivity home = Robolectric.buildActivity(FeaturedMainActivity.class, new Intent(ctx, FeaturedMainActivity.class)).setup().get();
        Host.waitFor(() -> true);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen starts by itself is not the gate
        }
        // As a guest, the passes item opens AnnouncementsActivity with the pass title and text.
        // Its membership button leads to PacketInformationActivity.
        click(home, R.id.ll_my_passes);
        Intent passes = Host.nextStartedActivity();
        assertEquals(AnnouncementsActivity.class.getName(), started(passes));
        AnnouncementsActivity ann = Robolectric.buildActivity(AnnouncementsActivity.class, passes).setup().get();
        assertEquals(ctx.getString(R.string.enterence_codes_uppercase), tv(ann, R.id.tv_header_title).getText().toString());
        assertEquals(ctx.getString(R.string.announcement_pass_text), tv(ann, R.id.tv_announcement_text).getText().toString());
        click(ann, R.id.btn_get_info_about_membership);
        assertEquals(PacketInformationActivity.class.getName(), started(Host.nextStartedActivity()));

        // The gif container opens the announcement without a toolbar and with the game text. Its
        // signup button starts a screen with INTENT_KEY_LOGIN_SIGNUP set to true.
        click(home, R.id.gif_container);
        AnnouncementsActivity gift = Robolectric.buildActivity(AnnouncementsActivity.class, Host.nextStartedActivity()).setup().get();
        assertEquals(View.INVISIBLE, gift.findViewById(R.id.toolbar).getVisibility());
        assertEquals(ctx.getString(R.string.game_for_login_text), tv(gift, R.id.tv_announcement_text).getText().toString());
        click(gift, R.id.btn_signup);
        assertTrue(Host.nextStartedActivity().getBooleanExtra("INTENT_KEY_LOGIN_SIGNUP", false));

        // Logged in, the same item opens the screen itself.
        Host.logIn("ayse@example.com", "secret123");
        // The home screen built before login is reused, so the menu item checks the login state at
        // tap time.
        click(home, R.id.ll_my_profile);
        assertEquals(ProfileActivity.class.getName(), started(Host.nextStartedActivity()));
    }

    /** A reset link without a single "key=value" (or with no query) does nothing; a reset for an account already logged in stops at the notice. */
    @Test
    public void resetLinkRules() throws Exception {
        List<String> links = mailResetLinks("ayse@example.com");
        // Replacing "?x=" with "?x" leaves a query with no "=". The screen then submits nothing,
        // and the old password still works.
        ResetPasswordActivity broken = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, links.get(0).replace("?x=", "?x"))).setup().get();
        type(broken, R.id.et_password, "newpass1");
        click(broken, R.id.btn_submit);
        Host.waitFor(() -> true);
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "secret123"));
        // a link with no query part at all opens the screen, and its submit changes nothing
        ResetPasswordActivity bare = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, "http://app-links.local/reset-password")).setup().get();
        type(bare, R.id.et_password, "newpass1");
        click(bare, R.id.btn_submit);
        // The screen itself starts nothing.
        assertNull(shadowOf(bare).getNextStartedActivity());
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "secret123"));

        // The account is logged in and listed as a stored account before its reset link is used.
        AppPreferencesHelper.addMultiToken(Host.logIn("ayse@example.com", "secret123"), ctx);
        Host.waitFor(() -> hasAccount(ctx, "ayse@example.com"));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link(ResetPasswordActivity.class, links.get(0))).setup().get();
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.btn_submit);
        // The screen stops at the user_is_active notice. Yet loginType afterwards succeeds with
        // newpass1, so the backend took the new password, while the application starts no
        // activity.
        Host.waitFor(() -> ctx.getString(R.string.user_is_active).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginResponseType.SUCCESS, loginType("ayse@example.com", "newpass1"));
        assertNull(shadowOf((android.app.Application) ctx).getNextStartedActivity());
    }

    /**
     * For each address, sends a forgot-password request synchronously and takes the "text" of the
     * newest outbox entry. If a request adds no mail, the earlier mail's text is taken again; an
     * empty outbox makes get(-1) throw.
     */
    static List<String> mailResetLinks(String... emails) throws Exception {
        List<String> links = new ArrayList<>();
        for (String email : emails) {
            ForgotPasswordRequest request = new ForgotPasswordRequest();
            request.setEmail(email);
            NetworkApi.getInstance(Host.context()).forgotPassword(request).execute();
            List<Map<String, String>> outbox = Host.backend().getOutbox();
            links.add(outbox.get(outbox.size() - 1).get("text"));
        }
        return links;
    }

    /**
     * Asks the backend directly, without any screen, and returns the login response type. This
     * throws if the response has no body.
     */
    static LoginResponseType loginType(String email, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        return NetworkApi.getInstance(Host.context()).login(request).execute().body().getType();
    }
}
