package com.meltemex.loungeme;

import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.meltemex.loungeme.utils.analytics.AnalyticsUtils;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

/**
 * The application class the manifest names. It starts the SDKs the screens rely on and keeps the
 * activity in the foreground.
 */
public class BaseApplication extends Application {

    /**
     * Set when the profile changed on another screen, so the profile is loaded again.
     */
    public static boolean isProfileUpdated;

    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        FirebaseApp.initializeApp(this);
        SFMCSdk.configure(this);
        Adjust.onCreate(new AdjustConfig(this, "adjustapp000", AdjustConfig.ENVIRONMENT_SANDBOX));
    }

    public AnalyticsUtils getFirebaseHelper() {
        return AnalyticsUtils.getInstance(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
