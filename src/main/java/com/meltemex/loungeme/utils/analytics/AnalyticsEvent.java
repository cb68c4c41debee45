/*
 * Immutable-by-reference analytics event built through a fluent Builder: the builder collects a
 * name and a list of key/value pairs, and build copies both references into the event.
 */
package com.meltemex.loungeme.utils.analytics;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvent {

    private final String name;
    private final ArrayList<Pair<String, ?>> params;

    private AnalyticsEvent(
            final Builder builder
    ) {
        name = builder.name;
        // The list is shared with the caller rather than copied, and it stays null when params was
        // never set.
        params = builder.params;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public List<Pair<String, ?>> getParams() {
        return params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private ArrayList<Pair<String, ?>> params;

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder params(final ArrayList<Pair<String, ?>> params) {
            this.params = params;
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }

}
