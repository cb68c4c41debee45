/*
 * Wraps a single process-wide FirebaseAnalytics instance behind IAnalyticsUtils. AnalyticsEvent
 * objects are flattened into a Bundle in logToAnalytics, while the string-named methods pass their
 * Bundles straight to Firebase.
 */
package com.meltemex.loungeme.utils.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AnalyticsUtils implements IAnalyticsUtils {

    private final FirebaseAnalytics firebaseAnalytics;
    private static AnalyticsUtils instance;

    private AnalyticsUtils(@NonNull Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The application
     * context is kept so that no Activity is retained by the singleton.
     */
    public static synchronized AnalyticsUtils getInstance(
            @NotNull Context context
    ) {
        if (instance == null) {
            instance = new AnalyticsUtils(context.getApplicationContext());
            return instance;
        } else {
            return instance;
        }
    }


    /**
     * The API level N requirement comes from List.forEach in logToAnalytics.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void logEvent(@NotNull AnalyticsEvent event) {
        logToAnalytics(event);
    }

    @Override
    public void singleLogEvent(@NotNull String itemId) {
        // The event has no params, so logToAnalytics sends a bundle holding only ITEM_ID.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder().name(itemId).build();
        logEvent(analyticsEvent);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void logToAnalytics(@NotNull AnalyticsEvent event) {
        Bundle data = new Bundle();
        // ITEM_ID always carries the event name, unless a param with the same key overwrites it
        // later.
        data.putString(FirebaseAnalytics.Param.ITEM_ID, event.getName());
        List<Pair<String, ?>> params = event.getParams();

        if (params != null) {
            params.forEach(pair -> {
                String key = pair.first;
                Object value = pair.second;

                // Only String, Long, Double and Bundle values are copied, and others such as
                // Integer or Boolean are skipped. For example, the name "buy" with the pair
                // ("price", 9.5) logs event "buy" with ITEM_ID "buy" and price 9.5.
                if (value instanceof String) {
                    data.putString(key, (String) value);
                } else if (value instanceof Long) {
                    data.putLong(key, (long) value);
                } else if (value instanceof Double) {
                    data.putDouble(key, (double) value);
                } else if (value instanceof Bundle) {
                    data.putBundle(key, (Bundle) value);
                }
            });
        }
        firebaseAnalytics.logEvent(event.getName(), data);
    }

    @Override
    public void logEvent(@NotNull String event, @Nullable Bundle params) {
        firebaseAnalytics.logEvent(event, params);
    }

    @Override
    public void setUserProperty(@NonNull String property, @NonNull String value) {
        firebaseAnalytics.setUserProperty(property, value);
    }

    @Override
    public void logScreenView(@NonNull String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void logSubScreenView(@NotNull String screenName) {
        // Builds the same SCREEN_VIEW bundle as logScreenView.
        Bundle data = new Bundle();
        data.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, data);
    }

    @Override
    public void logSelectContent(@NonNull Bundle sources) {
        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, sources);
    }
}
