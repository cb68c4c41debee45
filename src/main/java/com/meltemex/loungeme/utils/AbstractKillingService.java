/*
 * Maps the service lifecycle onto subclass hooks. Each start command calls onStartService and
 * returns START_NOT_STICKY, so the system does not recreate the service after killing it.
 * onDestroy calls onStopService before the platform teardown.
 */
package com.meltemex.loungeme.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started, unbound service whose subclass is told when it starts and stops.
 */
public abstract class AbstractKillingService extends Service {

    public abstract void onStartService();

    public abstract void onStopService();

    public abstract void onReceiveMessage(String message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, not only the first.
        onStartService();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        onStopService();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind.
        return null;
    }
}
