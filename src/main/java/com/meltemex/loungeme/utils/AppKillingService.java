/*
 * A service whose start, stop and message hooks do nothing. Its one active step is stopping itself
 * once the app's task is removed, and it exposes a mutable static whichScreen holder.
 */
package com.meltemex.loungeme.utils;

import android.content.ComponentName;
import android.content.Intent;

public class AppKillingService extends AbstractKillingService {

    /**
     * Starts as the four-letter text "null", not a null reference, so checks for the initial state
     * must compare strings.
     */
    public static String whichScreen = "null";

    @Override
    public void onStopService() {
    }

    @Override
    public void onStartService() {
    }

    @Override
    public void onReceiveMessage(String message) {
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // app is removed from task stack
        this.stopSelf(); // stop service
    }
}
