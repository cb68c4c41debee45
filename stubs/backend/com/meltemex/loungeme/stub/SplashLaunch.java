package com.meltemex.loungeme.stub;

import android.content.Intent;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.splash.SplashXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The host launching the app: SplashXActivity as the launcher starts it, then the screen it routes to. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunch {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in on " + Host.backend().getBaseUrl());
        String start = System.getProperty("start", "first");
        if (!start.equals("first")) {
            AppPreferencesHelper.saveTutorialShownID(Host.context(), true);
        }
        if (start.equals("active")) {
            String token = Host.logIn("ayse@example.com", "secret123");
            long ticketId = Host.freeTicket(token, 5001);
            Host.backend().enterLounge(ticketId);
        }
        ActivityController<SplashXActivity> splash = Robolectric.buildActivity(SplashXActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        System.out.println("Started " + splash.get().getClass().getSimpleName());
        Host.waitFor(() -> true);
        Host.playIntroVideo(splash.get().findViewById(R.id.video_view_splash));
        Intent next = Host.nextStartedActivity();
        Class<? extends android.app.Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        Robolectric.buildActivity(screen, next).setup();
        Host.waitFor(() -> true);
        System.out.println("The splash routed to " + screen.getSimpleName());
    }
}
