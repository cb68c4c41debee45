/*
 * Common base for the app's screens: it caps the font scale, inflates the subclass's view binding,
 * prepares a loading dialog, and records the screen width and network state at creation. While a
 * screen is resumed, it registers itself as the application's current activity and polls the
 * server every five seconds for an active session. When a session appears, it opens the matching
 * usage screen, and when the session ends it falls back to the main screen. onPause stops the
 * polling and clears the registration. It also offers a one-button info dialog and a logout that
 * clears local tokens and restarts at the main screen.
 */
package com.meltemex.loungeme.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.LoginManager;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.InfoLayoutBinding;
import com.meltemex.loungeme.databinding.ProgressLayoutBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.activeusage.welcomeactiveusage.WelcomeActiveUsageActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.utils.DialogCallback;
import com.meltemex.loungeme.utils.PermissionUtil;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.analytics.AnalyticsUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements MvpView, PermissionUtil.PermissionListener {

    /**
     * Created by setupBinding in onCreate; its root becomes the content view and is also the view
     * PermissionUtil is given.
     */
    protected T binding;
    protected ViewGroup content;
    protected Activity activity;
    protected PermissionUtil permissionUtil;
    protected BaseApplication baseApplication;
    protected InfoLayoutBinding infoLayoutBinding;
    protected ProgressLayoutBinding progressLayoutBinding;
    private Dialog infoDialog;
    private Dialog loadingDialog;
    protected AnalyticsUtils firebaseHelper;

    /**
     * Network state now and as left by the previous check; controlNetwork compares the two to
     * detect a change.
     */
    boolean isNetworkConnected;
    boolean isPreviousNetworkConnected;

    /**
     * Drives the session poll; the runnable reposts itself, so polling continues until onPause
     * removes it.
     */
    Handler h = new Handler();
    int delay = 5000; //milisecond
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The font scale is capped before the binding is inflated, so the layout is built with the
        // capped scale.
        adjustFontScale(getResources().getConfiguration());
        binding = setupBinding();
        setContentView(binding.getRoot());
        permissionUtil = new PermissionUtil(this, this, binding.getRoot());
        setupLoadingDialog();
        // This can start MainActivity or FeaturedMainActivity, and it runs before the application
        // and analytics fields below are set.
        controlNetwork();
        getScreenDimension();
        Log.d("whichActivity", "onCreate: "+ binding.getClass().getSimpleName());
        baseApplication = (BaseApplication) getApplication();
        firebaseHelper = baseApplication.getFirebaseHelper();

    }

    /**
     * Called once in onCreate before setContentView; it must return a binding whose root becomes
     * the screen's content.
     */
    protected abstract T setupBinding();

    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult result) {
    }

    @Override
    public void onError(String error) {
    }

    public void showInfoDialog(final DialogCallback dialogCallback) {
        // Each call builds a fresh dialog and replaces the infoDialog reference; since the dialog
        // isn't cancelable, only its button closes it.
        infoLayoutBinding = InfoLayoutBinding.inflate(getLayoutInflater());
        infoDialog = new Dialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        infoDialog.setContentView(infoLayoutBinding.getRoot());
        infoDialog.setCancelable(false);
        infoLayoutBinding.tvInfo.setText(getString(R.string.info_text));

        if (infoDialog.getWindow() != null) {
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        infoLayoutBinding.btnUnderstandInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and only while the dialog is showing, so a tap
                // after dismissal does nothing.
                if (infoDialog != null && infoDialog.isShowing()) {
                    dialogCallback.onSuccess();
                    infoDialog.dismiss();
                }
            }
        });
        infoDialog.show();
    }

    private void setupLoadingDialog() {
        progressLayoutBinding = ProgressLayoutBinding.inflate(getLayoutInflater());
        loadingDialog = new Dialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        loadingDialog.setContentView(progressLayoutBinding.getRoot());
        loadingDialog.setCancelable(false);

        //Loading anim gif (for pl.droidsonroids.gif.GifImageView)
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable( getResources(), R.drawable.tav_loading );
            // A loop count of zero makes the animation repeat forever; if the resource can't be
            // read, the dialog is still built without it.
            gifFromResource.setLoopCount(0);
            progressLayoutBinding.gifContainer2.setImageDrawable( gifFromResource );
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (loadingDialog.getWindow() != null) {
            // Full screen with a transparent background, so only the animation is drawn.
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void controlNetwork() {
        // A stored no-connection marker means the last check found no network; no marker counts as
        // previously connected.
        if (AppPreferencesHelper.getNoConnection(getApplicationContext()) == null) {
            isPreviousNetworkConnected = true;
        } else {
            isPreviousNetworkConnected = false;
        }

        // Assigns and tests in one step; the marker is cleared when online and set when offline,
        // so the next check compares against this result.
        if (isNetworkConnected = Utils.isNetworkAvailable(getApplicationContext())) {
            AppPreferencesHelper.deleteNoConnection(getApplicationContext());
        } else {
            AppPreferencesHelper.setNoConnection(getApplicationContext());
        }

        // Acts only on a change. Example: if the marker is present and the network is now up, the
        // session flag is reset and the app restarts at MainActivity. If the marker is absent and
        // the network is down, the offline featured screen opens. An unchanged state does nothing.
        if (isNetworkConnected && !isPreviousNetworkConnected) {
            AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
            MainActivity.newClearIntent(activity);
        } else if (isPreviousNetworkConnected && !isNetworkConnected) {
            FeaturedMainActivity.newClearIntentNoConnection(activity, true);
        }
    }

    @Override
    protected void onResume() {

        // The first request runs after delay (5000 ms), not at once, and each run posts the next.
        // Every resume stores a new runnable, so onPause removes the current chain.
        h.postDelayed( runnable = new Runnable() {
            public void run() {
                // request
                sendRequest();

                h.postDelayed(runnable, delay);
            }
        }, delay);

        super.onResume();
        // clearReferences undoes this registration on pause or destroy.
        baseApplication.setCurrentActivity(this);

    }

    private void getScreenDimension() {

        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;

        // Stored in pixels and recomputed each time a screen is created.
        AppPreferencesHelper.saveScreenWidth(getApplicationContext(), screenWidth);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // dismiss throws IllegalArgumentException when the dialog's window is no longer
            // attached, as after the activity has gone; that case is only logged.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    // Logout the active user
    public void logoutAndGoToLogin() {

        // After the Facebook logout and the server call with the current token, goToLogin runs on
        // both success and failure, so local logout happens even when the request fails.
        firebaseHelper.singleLogEvent( "account_deletion" );
        LoginManager.getInstance().logOut();
        Call<ResponseBody> call = NetworkApi.getInstance(activity).logout(AppPreferencesHelper.getAuthToken(getApplicationContext()));
        showLoading();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                goToLogin();
                hideLoading();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onError(t.getMessage());
                hideLoading();
                goToLogin();
            }
        });
    }

    private void goToLogin() {
        // The current token is passed to removeMultiToken and then cleared. If the multi-token
        // list is still non-empty, its first entry's token becomes the auth token. Either way, the
        // task is cleared and MainActivity starts fresh.
        AppPreferencesHelper.removeImageUrl(getApplicationContext());
        AppPreferencesHelper.removeMultiToken(AppPreferencesHelper.getAuthToken(getApplicationContext()), getApplicationContext());
        AppPreferencesHelper.saveAuthToken(null, getApplicationContext());
        if (AppPreferencesHelper.getMultiToken(getApplicationContext()) != null && AppPreferencesHelper.getMultiToken(getApplicationContext()).size() > 0) {
            AppPreferencesHelper.saveAuthToken(((MultiLoginDto) AppPreferencesHelper.getMultiToken(getApplicationContext()).get(0)).getToken(), getApplicationContext());
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        // Stops the session poll while the screen is not in the foreground; the next onResume
        // starts a new one.
        h.removeCallbacks(runnable); //stop handler when activity not visible
        this.clearReferences();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.clearReferences();
        super.onDestroy();
    }

    private void clearReferences(){
        Activity currActivity = baseApplication.getCurrentActivity();
        // Clears the registration only while it still points at this screen, so a screen
        // registered since then keeps its entry.
        if (this.equals(currActivity))
            baseApplication.setCurrentActivity(null);
    }

    private void sendRequest() {
        // control if auth token is not null
        if (AppPreferencesHelper.getAuthToken(getApplicationContext()) != null) {
            // Polls the active-session endpoint with the stored token and device name; this is
            // skipped when no auth token is stored.
            NetworkApi.getInstance(this).getActiveSession(AppPreferencesHelper.getAuthToken(this), Utils.getDeviceName()).enqueue(new Callback<UserTicketDto>() {
                @Override
                public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                    // A new session is handled once: this branch needs the stored active flag to
                    // be false and the app in the foreground, and it then sets the flag, so later
                    // successful polls skip it.
                    if (response.isSuccessful() && response.body() != null && !AppPreferencesHelper.getActiveSession(getApplicationContext()) && !isAppIsInBackground()) {
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), true);
                        // The previous ticket map is read before the new ticket is saved, so the
                        // comparison below sees the old ticket id for this user.
                        Map activeTicketId = AppPreferencesHelper.getActiveTicketID(getApplicationContext());
                        AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), "" + response.body().getUserId(), "" + response.body().getId());

                        boolean isHasBalance = false;
                        if (response.body() != null) {
                            isHasBalance = Utils.isPaidMoneyForTicket(response.body());
                        }

                        // Ids are compared as strings. Example: with a stored map of {"12": "40"},
                        // a response for user 12 with ticket 41 and a balance opens the welcome
                        // screen. Without a balance, ActiveMainActivity gets true. If ticket 40
                        // comes back again, it gets false.
                        if (isHasBalance && !("" + response.body().getId()).equals(activeTicketId.get("" + response.body().getUserId()))) {
                            WelcomeActiveUsageActivity.newIntent(getApplicationContext(), response.body());
                        } else if (!isHasBalance && !("" + response.body().getId()).equals(activeTicketId.get("" + response.body().getUserId()))) {
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), true);
                        } else {
                            ActiveMainActivity.newIntent(getApplicationContext(), response.body(), false);
                        }
                    } else if (AppPreferencesHelper.getActiveSession(getApplicationContext()) && !response.isSuccessful() & !isAppIsInBackground()) {
                        AppPreferencesHelper.saveActiveSession(getApplicationContext(), false);
                        MainActivity.newIntent(BaseActivity.this);
                    }
                    if (!response.isSuccessful()) {

                        // A 403 keeps the stored ticket. Any other failed response stores "-1" for
                        // the current user, so the next ticket returned differs from the stored
                        // one.
                        if (response.code() == 403) {
                            return;
                        }

                        String userId = AppPreferencesHelper.getUserID(activity, AppPreferencesHelper.getAuthToken(activity));
                        AppPreferencesHelper.saveActiveTicketID(getApplicationContext(), userId, "-1");
                    }
                }

                @Override
                public void onFailure(Call<UserTicketDto> call, Throwable t) {
                }
            });
        }

    }

    private boolean isAppIsInBackground() {
        // Starts as background and becomes foreground only if a process of foreground importance
        // lists this package.
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(activity.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // treated as foreground when the process list can't be read
            isInBackground = false;
        }

        return isInBackground;
    }

    public abstract int getLayoutId();

    private void adjustFontScale(Configuration configuration) {

        // Only scales above 1 are capped. Example: fontScale 1.3 with density 2.0 becomes 1.0,
        // giving a scaledDensity of 2.0 instead of 2.6; scales of 1 or below are left unchanged.
        if (configuration.fontScale > 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Applied to the base context's resources, so text inflated after this call uses the
            // capped scale.
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

}
