/*
 * Routes both outcomes of the location permission screen to a single exit. Allow asks the system
 * for fine and coarse location under request code 101, and the result callback leads to goMain.
 * Skip calls goMain directly. goMain saves a preference, opens MainActivity through newClearIntent
 * and finishes this activity.
 */
package com.meltemex.loungeme.ui.tutorial;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityPermissionBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.main.MainActivity;

/**
 * Shown once after the first sign-in: asks for the location permission. Allow opens the system
 * request, skip does not; either way the screen is marked as shown and MainActivity opens.
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {

    /**
     * Tags this screen's request so onRequestPermissionsResult can tell its answer apart from the
     * answers to other requests.
     */
    private static final int MY_PERMISSON_REQUEST_LOCATION = 101;

    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPermissionBinding setupBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is inherited from BaseActivity; setting it here gives the click lambdas and
        // goMain this activity to pass on.
        activity = this;
        // Asks for both location permissions in one call; the answer comes back later through
        // onRequestPermissionsResult with code 101.
        binding.btnAllow.setOnClickListener(v -> ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSON_REQUEST_LOCATION));
        binding.btnSkip.setOnClickListener(v -> goMain());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the answer ends this screen.
        if (requestCode == MY_PERMISSON_REQUEST_LOCATION) {
            goMain();
        }
    }

    private void goMain() {
        // Written before MainActivity starts, so the flag is stored even though this activity
        // finishes right after.
        AppPreferencesHelper.savePermissionScreenShown(getApplicationContext());
        MainActivity.newClearIntent(activity);
        // Removes this screen from the back stack so back navigation does not return to it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }
}
