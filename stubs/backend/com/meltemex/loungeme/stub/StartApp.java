package com.meltemex.loungeme.stub;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: launches the app's launcher screen under Robolectric
 * (SplashLaunch) against the backend stand-in, printing the screen the splash routed to. -Dstart=first (default) is a first
 * start, returning has the tutorial seen, active has a logged-in user inside a lounge.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(SplashLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
