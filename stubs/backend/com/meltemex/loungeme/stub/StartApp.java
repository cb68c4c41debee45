package com.meltemex.loungeme.stub;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the backend stand-in and launches the app's launcher screen under Robolectric
 * (SplashLaunch), printing the screen the splash routed to. -Dstart=first (default) is a first
 * start, returning has the tutorial seen, active has a logged-in user inside a lounge.
 */
public class StartApp {

    public static void main(String[] args) {
        BackendStub backend = Host.backend();
        System.out.println("Backend stand-in on " + backend.getBaseUrl());
        Result result = new JUnitCore().run(SplashLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start failed: " + failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
