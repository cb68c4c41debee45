/*
 * Contract for the app's analytics logging: it covers structured AnalyticsEvent objects, raw
 * name-plus-Bundle events, user properties, screen views and select-content events.
 */
package com.meltemex.loungeme.utils.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public interface IAnalyticsUtils {
    void logEvent(@NotNull AnalyticsEvent event);

    void singleLogEvent(@NotNull String itemId);

    void logToAnalytics(@NotNull AnalyticsEvent event);

    void logEvent(@NotNull String event, @Nullable Bundle params);

    void setUserProperty(@NonNull String property, @NonNull String value);

    void logScreenView(@NonNull String screenName);

    void logSubScreenView(@NotNull String screenName);

    void logSelectContent(@NonNull Bundle sources);
}
