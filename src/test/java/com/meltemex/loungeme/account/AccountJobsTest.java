/*
 * Holds the shared helpers for the account tests and exercises the login, sign-up, Facebook login,
 * e-mail confirmation and forgot-password screens. prepare resets Host's backend and routes
 * RxJava's computation scheduler to the shared TestScheduler CLOCK. click idles the main looper
 * and then advances that clock past the buttons' throttle. Screens are reached as a user reaches
 * them: from the announcement screen, from mailed links taken from the backend's outbox, or from a
 * view intent resolved through the manifest. Each activity is built separately, so results between
 * screens are handed back with receiveResult.
 */
package com.meltemex.loungeme.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.material.tabs.TabLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.FacebookStub;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.facebookrequiredmail.RequiredMailActivity;
import com.meltemex.loungeme.ui.forgotpassword.ForgotPasswordActivity;
import com.meltemex.loungeme.ui.loginsignup.ConfirmTypeEnum;
import com.meltemex.loungeme.ui.loginsignup.ConfirmationActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.tutorial.PermissionActivity;
import com.meltemex.loungeme.ui.webview.SignupWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Static so the helpers and AccountJobs2Test share one virtual clock. It moves only when
     * advanceTimeBy is called.
     */
    static final TestScheduler CLOCK = new TestScheduler();
    private final Context ctx = Host.context();

    @Before
    public void setUp() {
        prepare();
    }

    @After
    public void tearDown() {
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** A fresh backend and preferences (Host.resetBackend); the buttons' throttleFirst windows run on CLOCK, so a test's clicks are not dropped. */
    static void prepare() {
        Host.resetBackend();
        // Every computation scheduler RxJava asks for becomes CLOCK until tearDown clears the
        // hook.
        RxJavaHooks.setOnComputationScheduler(s -> CLOCK);
    }

    static void click(Activity a, int id) {
        // The order matters. performClick runs the handler, idle runs the main-thread work it
        // posted, and the two-second advance comes last so the next click starts a new throttle
        // window.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
    }

    /**
     * setText goes through the field's TextWatchers; signUp relies on this for the password
     * success icon.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The View overload serves rows inside a container, as in addSwitchAndLogOut. The generic
     * findViewById gives the result the TextView type.
     */
    static TextView tv(View a, int id) {
        return a.findViewById(id);
    }

    static TextView tv(Activity a, int id) {
        return a.findViewById(id);
    }

    static String started(Intent intent) {
        // Returns the class name of the intent's explicit component. An intent without a component
        // throws NullPointerException here.
        return intent.getComponent().getClassName();
    }

    /** The announcement screen's login or signup button, as a guest's left-menu item leads there. */
    static LoginSignupActivity openFromAnnouncement(int button) {
        AnnouncementsActivity ann = Robolectric.buildActivity(AnnouncementsActivity.class,
                new Intent(Host.context(), AnnouncementsActivity.class)).setup().get();
        click(ann, button);
        // The button's started intent is replayed into a newly built LoginSignupActivity.
        return Robolectric.buildActivity(LoginSignupActivity.class, Host.nextStartedActivity()).setup().get();
    }

    /** The seeded invitation's mailed link, opened as the device opens it (the manifest's link filter); the app reports it opened. */
    static LoginSignupActivity openInvitation() {
        String url = null;
        // The last outbox mail containing "/invitation?" wins. If there is none, url stays null
        // and Uri.parse throws.
        for (Map<String, String> mail : Host.backend().getOutbox()) if (mail.get("text").contains("/invitation?")) url = mail.get("text");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Resolving through the package manager checks that the manifest sends this link to
        // LoginSignupActivity.
        assertEquals(LoginSignupActivity.class.getName(), Host.context().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        LoginSignupActivity login = Robolectric.buildActivity(LoginSignupActivity.class, view).setup().get();
        // Returns only after the backend records that the invitation was opened.
        Host.waitFor(() -> Host.backend().invitationInteracted("invite-1"));
        return login;
    }

    /** The newest mail the backend sent. */
    static Map<String, String> lastMail() {
        List<Map<String, String>> outbox = Host.backend().getOutbox();
        // Throws when the outbox is empty.
        return outbox.get(outbox.size() - 1);
    }

    static boolean hasAccount(Context ctx, String email) {
        for (MultiLoginDto d : AppPreferencesHelper.getMultiToken(ctx)) {
            // Compared ignoring case, so an address stored in another case still counts.
            if (email.equalsIgnoreCase(d.geteMail())) return true;
        }
        return false;
    }

    /** Empty fields shake, a wrong password shows the error, and each account routes by its active session. */
    @Test
    public void logIn() throws Exception {
        AppPreferencesHelper.savePermissionScreenShown(ctx);
        // The first account gets a free ticket and enters the lounge, which gives it an active
        // session. Clearing the token then logs out only on the device.
        long ticket = Host.freeTicket(Host.logIn("ayse@example.com", "secret123"), 5001);
        Host.backend().enterLounge(ticket);
        AppPreferencesHelper.saveAuthToken(null, ctx);

        LoginSignupActivity login = openFromAnnouncement(R.id.bnt_login);
        // Clicked without the click helper, so the shake animations can be checked before the
        // looper runs. CLOCK is then advanced by hand.
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(login.findViewById(R.id.til_email_for_login).getAnimation());
        assertNotNull(login.findViewById(R.id.til_password_for_login).getAnimation());
        CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);

        type(login, R.id.et_email_for_login, "ayse@example.com");
        type(login, R.id.et_password_for_login, "wrong1");
        // A wrong password shows the error label with wrong_e_mail_or_password.
        click(login, R.id.btn_login);
        Host.waitFor(() -> tv(login, R.id.tv_wrong_mail_or_password).getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.wrong_e_mail_or_password), tv(login, R.id.tv_wrong_mail_or_password).getText().toString());

        type(login, R.id.et_password_for_login, "secret123");
        // An account with an active session goes to ActiveMainActivity with the popup extra, and
        // its token is stored.
        click(login, R.id.btn_login);
        Intent next = Host.nextStartedActivity();
        assertEquals(ActiveMainActivity.class.getName(), started(next));
        assertTrue(next.getBooleanExtra("INTENT_KEY_SHOW_POPUP", false));
        assertNotNull(AppPreferencesHelper.getAuthToken(ctx));
        Host.waitFor(() -> hasAccount(ctx, "ayse@example.com"));

        // A second account with no active session goes home.
        LoginSignupActivity second = openFromAnnouncement(R.id.bnt_login);
        type(second, R.id.et_email_for_login, "mehmet@example.com");
        type(second, R.id.et_password_for_login, "secret123");
        ((TextView) second.findViewById(R.id.et_password_for_login)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        Host.waitFor(() -> hasAccount(ctx, "mehmet@example.com"));
        // Both accounts are now stored.
        assertEquals(2, AppPreferencesHelper.getMultiToken(ctx).size());
    }

    /** Sign-up from an invitation's link: each bad field is refused as the code says; a new account waits for its e-mail to be confirmed. */
    @Test
    public void signUp() throws Exception {
        LoginSignupActivity signup = openInvitation();
        ((TabLayout) signup.findViewById(R.id.tabs)).getTabAt(1).select();
        // A one-letter name, an address without a top-level part and a five-character password
        // each show their error, while the surname passes.
        type(signup, R.id.et_name, "A");
        type(signup, R.id.et_surname, "Demir");
        type(signup, R.id.et_email_for_signup, "zeynep@example");
        type(signup, R.id.et_password_for_signup, "12345");
        click(signup, R.id.btn_signup);
        assertEquals(ctx.getString(R.string.name_must_be_two_char_at_least), tv(signup, R.id.tv_error_signup_name).getText().toString());
        assertEquals(View.VISIBLE, tv(signup, R.id.tv_error_signup_name).getVisibility());
        assertEquals(View.VISIBLE, tv(signup, R.id.tv_error_signup_email).getVisibility());
        assertEquals(View.VISIBLE, tv(signup, R.id.tv_error_signup_password).getVisibility());
        assertEquals(View.GONE, tv(signup, R.id.tv_error_signup_surname).getVisibility());

        type(signup, R.id.et_name, "Zeynep");
        type(signup, R.id.et_email_for_signup, "zeynep@example.com");
        type(signup, R.id.et_password_for_signup, "123456");
        assertEquals(View.VISIBLE, signup.findViewById(R.id.iv_success_signup_password).getVisibility());
        // With valid fields but the agreement unchecked, a toast names the terms and the e-mail
        // error is hidden again.
        click(signup, R.id.btn_signup);
        assertEquals(ctx.getString(R.string.accept_terms, ctx.getString(R.string.single_general_information)), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tv(signup, R.id.tv_error_signup_email).getVisibility());

        ((CheckBox) signup.findViewById(R.id.cb_agreement_address)).setChecked(true);
        // With the agreement checked, sign-up starts ConfirmationActivity with the address and
        // mails it, and no token is stored.
        click(signup, R.id.btn_signup);
        Intent confirm = Host.nextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), started(confirm));
        assertEquals("zeynep@example.com", confirm.getStringExtra("INTENT_KEY_CONFIRMATION_MAIL"));
        assertEquals("zeynep@example.com", lastMail().get("to"));
        assertNull(AppPreferencesHelper.getAuthToken(ctx));

        // The same address again is already registered.
        click(signup, R.id.btn_signup);
        Host.waitFor(() -> ctx.getString(R.string.mail_already_registered).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Facebook login without a shared e-mail asks for one, then for the contract, then logs the new account in. */
    @Test
    public void facebookLogin() throws Exception {
        AppPreferencesHelper.savePermissionScreenShown(ctx);
        // As on a device without the Facebook app: the manifest's INTERNET permission is granted,
        // and an activity no installed app declares can't be started.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.INTERNET);
        shadowOf((Application) ctx).checkActivities(true);
        LoginSignupActivity login = openFromAnnouncement(R.id.btn_signup);
        // Approving with a null e-mail sends the flow to RequiredMailActivity.
        approveOnFacebook(login, R.id.btn_signup_with_fb, "fb-1001", null);

        Intent mailIntent = Host.nextStartedActivity();
        assertEquals(RequiredMailActivity.class.getName(), started(mailIntent));
        RequiredMailActivity mail = Robolectric.buildActivity(RequiredMailActivity.class, mailIntent).setup().get();
        // A malformed address is refused by a toast. A valid one finishes the screen, whose result
        // is handed back to the login screen.
        type(mail, R.id.et_email, "deniz@example");
        click(mail, R.id.btn_send);
        assertEquals(ctx.getString(R.string.please_check_your_mail), ShadowToast.getTextOfLatestToast());
        type(mail, R.id.et_email, "deniz@example.com");
        click(mail, R.id.btn_send);
        assertTrue(mail.isFinishing());
        shadowOf(login).receiveResult(mailIntent, Activity.RESULT_OK, shadowOf(mail).getResultIntent());

        Intent contractIntent = Host.nextStartedActivity();
        assertEquals(SignupWebViewActivity.class.getName(), started(contractIntent));
        SignupWebViewActivity contract = Robolectric.buildActivity(SignupWebViewActivity.class, contractIntent).setup().get();
        // Confirming the contract returns its result code to the login screen, which then logs the
        // new account in.
        click(contract, R.id.btn_confirm);
        shadowOf(login).receiveResult(contractIntent, shadowOf(contract).getResultCode(), null);

        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        Host.waitFor(() -> hasAccount(ctx, "deniz@example.com"));

        // Another Facebook account shares an e-mail that already has an account here.
        LoginSignupActivity other = openFromAnnouncement(R.id.bnt_login);
        // The second Facebook account's e-mail already belongs to an account here, so it is
        // refused with mail_already_registered.
        approveOnFacebook(other, R.id.btn_login_with_fb, "fb-1002", "ayse@example.com");
        Host.waitFor(() -> ctx.getString(R.string.mail_already_registered).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An unconfirmed login opens the confirmation screen; resend mails a link that confirms and logs in. */
    @Test
    public void confirmEmail() throws Exception {
        AppPreferencesHelper.savePermissionScreenShown(ctx);
        LoginSignupActivity login = openFromAnnouncement(R.id.bnt_login);
        type(login, R.id.et_email_for_login, "pending@example.com");
        type(login, R.id.et_password_for_login, "secret123");
        // An unconfirmed account opens the confirmation screen and no token is stored.
        click(login, R.id.btn_login);
        Intent confirmIntent = Host.nextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), started(confirmIntent));
        assertNull(AppPreferencesHelper.getAuthToken(ctx));

        ConfirmationActivity confirm = Robolectric.buildActivity(ConfirmationActivity.class, confirmIntent).setup().get();
        assertEquals(ctx.getString(R.string.confirmation_login_text), tv(confirm, R.id.tv_confirmation_description).getText().toString());
        // Resend mails the account a confirmation link; lastMail reads it.
        click(confirm, R.id.btn_resend);
        Host.waitFor(() -> ctx.getString(R.string.confirmation_success_message).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = lastMail();
        assertEquals("pending@example.com", sent.get("to"));

        // A link with a wrong hash is refused; the mailed link confirms the address and logs in.
        Robolectric.buildActivity(LoginSignupActivity.class, link(LoginSignupActivity.class, Host.backend().getBaseUrl() + "validate-email?hash=nope")).setup();
        Host.waitFor(() -> ctx.getString(R.string.invalid_hash_text).equals(ShadowToast.getTextOfLatestToast()));
        Robolectric.buildActivity(LoginSignupActivity.class, link(LoginSignupActivity.class, sent.get("text"))).setup();
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
        Host.waitFor(() -> hasAccount(ctx, "pending@example.com"));

        // "Confirmed" on the first screen checks the session again, now confirmed.
        click(confirm, R.id.btn_confirmed);
        // The confirmation screen's result is handed back to the first login screen.
        shadowOf(login).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), started(Host.nextStartedActivity()));
    }

    /** The forgot-password form refuses empty, malformed and unknown addresses and mails a known one. */
    @Test
    public void forgotPassword() throws Exception {
        LoginSignupActivity login = openFromAnnouncement(R.id.bnt_login);
        click(login, R.id.tv_forgot_password);
        // Opening forgot-password finishes the login screen.
        assertTrue(login.isFinishing());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, Host.nextStartedActivity()).setup().get();
        TabLayout tabs = forgot.findViewById(R.id.tabs);
        // The Facebook tab hides the e-mail field, and the e-mail button returns to tab 0 with the
        // result button hidden.
        click(forgot, R.id.btn_facebook);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertFalse(forgot.findViewById(R.id.til_email).isShown());
        click(forgot, R.id.btn_email);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(forgot.findViewById(R.id.btn_result_ok).isShown());

        // An empty address shakes the field. The looper is idled by hand because the click helper
        // was not used.
        forgot.findViewById(R.id.btn_send_link).performClick();
        assertNotNull(forgot.findViewById(R.id.til_email).getAnimation());
        shadowOf(Looper.getMainLooper()).idle();
        // A malformed address shows please_check_your_mail in the label. An unknown address shows
        // error once the backend answers.
        type(forgot, R.id.et_email, "ayse@example");
        click(forgot, R.id.btn_send_link);
        assertEquals(ctx.getString(R.string.please_check_your_mail), tv(forgot, R.id.tv_error_forgot_password).getText().toString());
        type(forgot, R.id.et_email, "nobody@example.com");
        click(forgot, R.id.btn_send_link);
        Host.waitFor(() -> ctx.getString(R.string.error).equals(tv(forgot, R.id.tv_error_forgot_password).getText().toString()));

        // A known address shows the result view with that address, hides the form and mails a
        // reset link.
        type(forgot, R.id.et_email, "ayse@example.com");
        click(forgot, R.id.btn_send_link);
        Host.waitFor(() -> forgot.findViewById(R.id.ll_result_container).getVisibility() == View.VISIBLE);
        assertEquals("ayse@example.com", tv(forgot, R.id.tv_result_email).getText().toString());
        assertEquals(View.GONE, forgot.findViewById(R.id.ll_mail_container).getVisibility());
        assertTrue(forgot.findViewById(R.id.tv_result_email).isShown());
        assertFalse(forgot.findViewById(R.id.til_email).isShown());
        assertTrue(lastMail().get("text").contains("reset-password?x="));
        click(forgot, R.id.btn_result_ok);
        // The result button leads back to LoginSignupActivity.
        assertEquals(LoginSignupActivity.class.getName(), started(Host.nextStartedActivity()));
    }

    /** Links into the login screen, the first-time route and the confirmation screen's edges. */
    @Test
    public void loginLinksFirstRouteAndConfirmationRules() throws Exception {
        String base = Host.backend().getBaseUrl();
        // A query that is not one "key=value" is ignored; an unknown invitation hash goes with the next login, refused.
        Robolectric.buildActivity(LoginSignupActivity.class, link(LoginSignupActivity.class, base + "validate-email?a=1&b=2")).setup();
        // An unknown invitation hash travels with the next login. The refusal shows in the label,
        // not as a toast.
        LoginSignupActivity invited = Robolectric.buildActivity(LoginSignupActivity.class, link(LoginSignupActivity.class, base + "invitation?h=INV1")).setup().get();
        type(invited, R.id.et_email_for_login, "mehmet@example.com");
        type(invited, R.id.et_password_for_login, "secret123");
        click(invited, R.id.btn_login);
        Host.waitFor(() -> tv(invited, R.id.tv_wrong_mail_or_password).getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.invalid_hash_text), tv(invited, R.id.tv_wrong_mail_or_password).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // From a known invitation and before the permission screen was ever shown, a login goes there and keeps the token.
        LoginSignupActivity first = openInvitation();
        type(first, R.id.et_email_for_login, "mehmet@example.com");
        type(first, R.id.et_password_for_login, "secret123");
        click(first, R.id.btn_login);
        assertEquals(PermissionActivity.class.getName(), started(Host.nextStartedActivity()));
        assertTrue(first.isFinishing());
        assertNotNull(AppPreferencesHelper.getAuthToken(ctx));

        // A sign-up confirmation without an e-mail resends nothing; leaving it closes the login screen.
        Intent noMail = new Intent(ctx, ConfirmationActivity.class).putExtra("INTENT_KEY_CONFIRMATION_TYPE", ConfirmTypeEnum.SIGNUP);
        ConfirmationActivity confirm = Robolectric.buildActivity(ConfirmationActivity.class, noMail).setup().get();
        assertEquals(ctx.getString(R.string.confirmation_signup_text), tv(confirm, R.id.tv_confirmation_description).getText().toString());
        click(confirm, R.id.btn_resend);
        Host.waitFor(() -> true);
        // One mail means resend sent nothing, because the only mail is the seeded invitation.
        assertEquals(1, Host.backend().getOutbox().size()); // the seeded invitation only
        LoginSignupActivity waiting = openFromAnnouncement(R.id.bnt_login);
        // Any request code works here: a cancelled result from the confirmation screen finishes
        // the login screen.
        waiting.startActivityForResult(noMail, 222);
        shadowOf(waiting).receiveResult(noMail, Activity.RESULT_CANCELED, null);
        assertTrue(waiting.isFinishing());
    }

    static Intent link(Class<?> screen, String url) {
        // An explicit class with ACTION_VIEW data hands the URL to the screen without manifest
        // resolution.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(Host.context(), screen);
    }

    /** The user taps a Facebook button and approves on the SDK's login screen, whose result goes back to the screen. */
    static void approveOnFacebook(LoginSignupActivity login, int button, String userId, String email) {
        click(login, button);
        Intent facebook = Host.nextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), started(facebook));
        ActivityController<FacebookActivity> started = Robolectric.buildActivity(FacebookActivity.class, facebook);
        // The calling activity is set before setup, so FacebookActivity has a caller for its
        // result.
        shadowOf(started.get()).setCallingActivity(login.getComponentName());
        FacebookActivity page = started.setup().get();
        // FacebookStub.approve completes the SDK screen with the given user id and e-mail; null
        // stands for no shared e-mail.
        FacebookStub.approve(page, userId, email);
        shadowOf(login).receiveResult(facebook, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }
}
