// Stand-in for the unpublished-here Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud):
// the SDK entry point. It hands itself to requestSdk callers once configure(Context) has run, and
// keeps the profile id and attributes in SharedPreferences. Written from the app's calls only.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFMCSdk {

    /** SharedPreferences file that holds the push token, profile id and attributes. */
    public static final String PREFS_NAME = "sfmc_sdk";

    public interface SdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    public interface PushModuleReadyListener {
        void ready(PushModuleInterface pushModule);
    }

    public interface PushModuleInterface {
        PushMessageManager getPushMessageManager();
    }

    private static SFMCSdk instance;
    private static final List<SdkReadyListener> pending = new ArrayList<>();

    private final Identity identity;
    private final PushMessageManager pushMessageManager;

    private SFMCSdk(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        identity = new Identity(prefs);
        pushMessageManager = new PushMessageManager(context, prefs);
    }

    /** Starts the SDK (once) and runs the listeners that asked for it before. */
    public static synchronized void configure(Context context) {
        if (instance != null) {
            return;
        }
        instance = new SFMCSdk(context.getApplicationContext());
        for (SdkReadyListener listener : pending) {
            listener.ready(instance);
        }
        pending.clear();
    }

    /** Runs the listener now if the SDK is configured, otherwise once it is. */
    public static synchronized void requestSdk(SdkReadyListener listener) {
        if (instance != null) {
            listener.ready(instance);
        } else {
            pending.add(listener);
        }
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Hands the push module to the listener. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready(() -> pushMessageManager);
    }

    /** Contact profile: the id and attributes Marketing Cloud knows this user by. */
    public static class Identity {
        private static final String KEY_PROFILE_ID = "profile_id";
        private static final String ATTRIBUTE_PREFIX = "attribute.";

        private final SharedPreferences prefs;

        Identity(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void setProfileId(String profileId) {
            prefs.edit().putString(KEY_PROFILE_ID, profileId).apply();
        }

        public String getProfileId() {
            return prefs.getString(KEY_PROFILE_ID, null);
        }

        /** Adds or replaces the given attributes; the others are kept. */
        public void setProfileAttributes(Map<String, String> attributes) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                editor.putString(ATTRIBUTE_PREFIX + entry.getKey(), entry.getValue());
            }
            editor.apply();
        }

        public Map<String, String> getProfileAttributes() {
            Map<String, String> attributes = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getKey().startsWith(ATTRIBUTE_PREFIX)) {
                    attributes.put(entry.getKey().substring(ATTRIBUTE_PREFIX.length()), (String) entry.getValue());
                }
            }
            return attributes;
        }
    }
}
