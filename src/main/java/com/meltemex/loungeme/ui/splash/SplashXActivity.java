/*
 * Runs the startup splash. It first asks a server whether a forced update is needed, and then
 * either shows a blocking update dialog or continues startup. Continuing stores network
 * availability in preferences and, when an auth token is stored, requests the active session. If
 * the tutorial was already shown, it also looks for a location fix before playing the bundled
 * intro video; otherwise it plays the video at once. When the video ends, fields filled by those
 * asynchronous callbacks (stateType, isInActiveUsage, userTicketDto, latitude and longitude)
 * choose the next screen, so the route depends on which responses have arrived by then.
 */
package com.meltemex.loungeme.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplicationUpdateInfoResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.leftmenu.profile.pastusages.pastusagedetail.PastUsageDetailActivity;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.ui.main.MainActivity;
import com.meltemex.loungeme.ui.passdetail.PassDetailActivity;
import com.meltemex.loungeme.ui.tutorial.TutorialActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.AppKillingService;
import com.meltemex.loungeme.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashXActivity extends AppCompatActivity {

    @BindView(R.id.video_view_splash)
    MutedVideoView videoViewSplash;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSON_REQUEST_LOCATION = 101;
    GoogleApiClient googleApiClient;
    /**
     * 0 means no location fix; when both are still 0 at video end, a user who is online and not in
     * active usage goes to FeaturedMainActivity.
     */
    double latitude = 0;
    double longitude = 0;
    /**
     * Set only by the active-session callback in sendRequest.
     */
    boolean isInActiveUsage = false;
    /**
     * Filled by getTicketDetail; when it is non-null at video end, it overrides every other
     * routing choice.
     */
    StateTypeEnum stateType;
    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    Dialog dialog;
    Activity activity;

    boolean isTutorialShown;
    @BindView(R.id.fl_placeholder)
    FrameLayout flPlaceholder;
    UserTicketDto userTicketDto;
    Long ticketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        // Must be assigned before askForceUpdate, which passes activity to NetworkApi.getInstance
        // straight away.
        activity = SplashXActivity.this;
        askForceUpdate();
        startService(new Intent(getBaseContext(), AppKillingService.class));

    }

    /**
     * Runs only from askForceUpdate's callbacks, once the check answers without requiring an
     * update or fails. sendRequest is fired without waiting for its reply, so its result counts
     * only if it arrives before the video ends.
     */
    private void continueApp() {
        if (!Utils.isNetworkAvailable(this)) {
            AppPreferencesHelper.setNoConnection(getApplicationContext());
        } else {
            AppPreferencesHelper.deleteNoConnection(getApplicationContext());
        }
        // Read here once; onCompletion uses this value to decide whether to open the tutorial.
        isTutorialShown = AppPreferencesHelper.getTutorialShownID(activity);

        sendRequest();

        if (isTutorialShown) {
            getGeoLocation();
        } else {
            initVideoView();
        }
    }

    /**
     * Any exception from setting the URI is swallowed, and the listeners are still attached.
     */
    private void initVideoView() {
        try {
            videoViewSplash.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.lounge_intro_video));
        } catch (Exception e) {
        }

        videoViewSplash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // video started; hide the placeholder.
                            flPlaceholder.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }
                });
                // Playback starts only once the player is prepared.
                videoViewSplash.start();
            }
        });

        videoViewSplash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // ACTIVE opens the pass detail and USED the past-usage detail; any other state
                // opens nothing, and the splash just closes.
                if (stateType != null) {
                    if (stateType == StateTypeEnum.ACTIVE) {
                        PassDetailActivity.newIntent(activity, ticketId, true);
                    } else if (stateType == StateTypeEnum.USED) {
                        PastUsageDetailActivity.newIntent(activity, ticketId, true);
                    }
                    finish();
                } else {
                    // Checks run in order: tutorial not yet shown, then offline, then active
                    // session, then no fix. For example, with the tutorial shown, the device
                    // online, no active session and latitude 12.5, MainActivity opens.
                    if (!isTutorialShown) {
                        TutorialActivity.newIntent(activity, false);
                    } else if (!Utils.isNetworkAvailable(activity)) {
                        FeaturedMainActivity.newIntent(activity);
                    } else if (isInActiveUsage) {
                        ActiveMainActivity.newIntent(activity, userTicketDto);
                    } else if (latitude == 0 && longitude == 0) {
                        FeaturedMainActivity.newIntent(activity);
                    } else {
                        MainActivity.newIntent(activity);
                    }
                }
                finish();
            }

        });
    }

    /**
     * With no stored token no request is made, and isInActiveUsage stays false.
     */
    private void sendRequest() {
        if (AppPreferencesHelper.getAuthToken(getApplicationContext()) != null) {
            NetworkApi.getInstance(activity).getActiveSession(AppPreferencesHelper.getAuthToken(getApplicationContext()), Utils.getDeviceName()).enqueue(new Callback<UserTicketDto>() {
                @Override
                public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                    // A successful response with a body marks active usage; an empty body, error
                    // codes and failures leave the flag false.
                    if (response.isSuccessful() && response.body() != null) {
                        isInActiveUsage = true;
                        userTicketDto = response.body();
                    }
                }

                @Override
                public void onFailure(Call<UserTicketDto> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the location request code is handled; any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSON_REQUEST_LOCATION: {
                // An empty grantResults, as when the request is cancelled, is handled like a
                // denial and plays the video without a fix. If the first result is granted but
                // fine location is not, neither branch below starts anything.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Waits 1000 ms before getGeoLocation; the 100 ms ticks do nothing.
                        new CountDownTimer(1000, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                getGeoLocation();
                            }
                        }.start();
                    }

                } else {
                    initVideoView();
                }
                return;
            }

        }
    }

    private void getGeoLocation() {

        // Builds a location client; connect() at the end leads to exactly one of onConnected or
        // onConnectionFailed, and each path ends in initVideoView.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                        // With neither fine nor coarse location granted, the video plays with
                        // latitude and longitude still 0.
                        if (ActivityCompat.checkSelfPermission(SplashXActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(
                                SplashXActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            initVideoView();
                            return;
                        }
                        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        // A last location with latitude or longitude exactly 0 is treated as no
                        // fix. A valid fix is also saved to preferences as floats.
                        if (mLastLocation != null && mLastLocation.getLatitude() != 0 && mLastLocation.getLongitude() != 0) {
                            latitude = mLastLocation.getLatitude();
                            longitude = mLastLocation.getLongitude();

                            AppPreferencesHelper.putLatitude(activity, (float) latitude);
                            AppPreferencesHelper.putLongitude(activity, (float) longitude);
                            initVideoView();
                        } else {
                            if (!googleApiClient.isConnected()) {
                                googleApiClient.connect();
                            }
                            // Requests high-accuracy updates at a 1 ms interval. The listener
                            // leaves latitude and longitude untouched, so this path plays the
                            // video with both still 0.
                            LocationRequest mLocationRequest = LocationRequest.create();
                            mLocationRequest.setInterval(1);
                            mLocationRequest.setFastestInterval(1);
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                                    mLocationRequest,
                                    new LocationListener() {
                                        @Override
                                        public void onLocationChanged(Location location) {

                                        }
                                    });
                            initVideoView();
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        // Without Play services there is no fix: the video plays with 0/0.
                        initVideoView();
                    }
                })
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }


    /**
     * Saves the token of the first stored account whose user id equals id as the auth token; no
     * match leaves the token unchanged.
     */
    public void changeAccountWithId(String id) {
        ArrayList<MultiLoginDto> l = AppPreferencesHelper.getMultiToken(getApplicationContext());
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getUserID().equals(id)) {
                AppPreferencesHelper.saveAuthToken(l.get(i).getToken(), getApplicationContext());
                return;
            }
        }
    }

    /**
     * On success stores the ticket's state for onCompletion; an error or failure leaves stateType
     * null, so normal routing applies.
     */
    private void getTicketDetail(Long id) {
        NetworkApi.getInstance(activity).getTicketsDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), id).enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    stateType = response.body().getState();
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {


            }
        });
    }

    private static final String INSIDER_DEEPLINK_KEY_NOTIFICATION = "notification";
    private static final String INSIDER_DEEPLINK_KEY_PACKET_ID = "packetId";
    private static final String INSIDER_DEEPLINK_KEY_PACKET_INFO = "packet_info";
    private static final String INSIDER_DEEPLINK_KEY_LOUNGE_ID = "loungeId";
    private static final String INSIDER_DEEPLINK_KEY_AIRPORT_ID = "airportId";
    private static final String INSIDER_DEEPLINK_KEY_PROFILE = "profile";

    /**
     * Sends the language postfix from resources, the platform name and a hard-coded version
     * string. Only a successful reply whose body says an update is needed shows the dialog; every
     * other outcome continues startup.
     */
    private void askForceUpdate() {
        NetworkApi.getInstance(activity).needForceUpdate(getResources().getString(R.string.lang_postfix), "ANDROID", "1.8.11").enqueue(new Callback<ApplicationUpdateInfoResponse>() {
            @Override
            public void onResponse(Call<ApplicationUpdateInfoResponse> call, Response<ApplicationUpdateInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isUpdateNeeded()) {
                    forceUpdateDialog(response.body().getMessage(), response.body().getUrl());
                } else
                    continueApp();
            }

            @Override
            public void onFailure(Call<ApplicationUpdateInfoResponse> call, Throwable t) {
                continueApp();
            }
        });
    }

    /**
     * The dialog cannot be cancelled and has only the update button, so the user cannot get past
     * it into the app.
     */
    private void forceUpdateDialog(String desc, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        builder.setMessage(desc)
                .setPositiveButton(getResources().getString(R.string.update_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the URL with ACTION_VIEW; if starting that throws, for example
                        // when no app can handle it, WebViewActivity shows the URL instead. The
                        // splash closes either way.
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            WebViewActivity.newIntent(activity, url);
                        }
                        finish();
                    }
                }).setCancelable(false);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // The reply can arrive after the activity began closing; showing a dialog on a finishing
        // activity can fail, so it is skipped.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismissing avoids leaking the dialog window, and disconnecting stops the location client
     * started in getGeoLocation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
