/*
 * Asks for camera and microphone permissions, then opens a chooser that offers both the system
 * gallery picker and camera capture, and hands the chosen image URI to a listener. The constructor
 * registers two result launchers and a saved-state provider, so it must run while the activity is
 * being created. The flow runs from requestPermissions to the permission callback, which opens
 * startCamera or a settings snackbar. startCamera prepares photoURI through createImageFile and
 * launches the chooser, whose callback passes either the picked URI or photoURI to the listener.
 * photoURI is the shared state, and it is saved and restored with the activity.
 */
package com.meltemex.loungeme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PermissionUtil {
    private static final String TAG = "PermissionUtilNew";

    private AppCompatActivity activity;
    private final View view;
    private PermissionListener listener;

    private final ActivityResultLauncher<String[]> activityResultLauncher;
    private final ActivityResultLauncher<Intent> galleryAndCameraLauncher;
    /**
     * Content URI of the file the camera writes into; it is read back in the chooser callback when
     * the result carries no data URI.
     */
    private Uri photoURI;

    /**
     * Only these keys are checked in the permission result map, and any other keys returned are
     * ignored.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Must be called after super.onCreate and before the activity is STARTED:
     * consumeRestoredStateForKey and registerForActivityResult both throw outside that window.
     * Registering a second provider under the same key also throws, so one instance per activity.
     */
    public PermissionUtil(AppCompatActivity activity, PermissionListener listener, View view) {
        this.activity = activity;
        this.listener = listener;
        this.view = view;

        // photoURI is kept across a rebuild of the activity while the camera is open.
        activity.getSavedStateRegistry().registerSavedStateProvider(TAG, () -> {
            Bundle state = new Bundle();
            state.putParcelable("photoURI", photoURI);
            return state;
        });
        // Null on a fresh start; after recreation it holds the URI saved by the provider above.
        Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey(TAG);
        if (restored != null) {
            photoURI = restored.getParcelable("photoURI");
        }

        this.activityResultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback< Map<String, Boolean> >() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        boolean areAllGranted = true;
                        // The inner break leaves only the scan of REQUIRED_PERMISSIONS for that
                        // entry. An empty result map leaves areAllGranted true, so the chooser
                        // opens.
                        for (final Map.Entry<String, Boolean> entry : result.entrySet()) {
                            for (String requiredPermission : REQUIRED_PERMISSIONS) {
                                if (entry.getKey().equals(requiredPermission)) {
                                    if (!entry.getValue()) {
                                        areAllGranted = false;
                                        break;
                                    }
                                }
                            }

                        }

                        // A denial only shows the snackbar and does not retry the request.
                        if (!areAllGranted) {
                            Log.d(TAG, "From Gallery: " + "Permission request denied");
                            showSettingsAlert();
                        } else {
                            startCamera();
                        }
                    }
                }
        );

        this.galleryAndCameraLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled or failed results are dropped without calling the listener.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri finalUri;
                        // A gallery pick returns its URI in the data intent. A camera capture with
                        // EXTRA_OUTPUT usually returns none, so photoURI is used, which is null if
                        // file creation failed.
                        if (result.getData() != null && result.getData().getData() != null) {
                            finalUri = result.getData().getData();
                            Log.d(TAG, "From Gallery: " + finalUri);
                        } else {
                            finalUri = photoURI;
                            Log.d(TAG, "From Camera: " + finalUri);
                        }
                        listener.imagePickFromGallery(finalUri, result);
                    }
                }
        );
    }

    private void showSettingsAlert() {
        Snackbar snackbar = Snackbar.make(view, "Permission to read media images is required. Please grant it in settings.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", v -> {
            // Navigate the user to the app settings
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
        snackbar.show();
    }

    /**
     * The callback registered in the constructor decides between the settings snackbar and
     * startCamera.
     */
    public void requestPermissions() {
        activityResultLauncher.launch(REQUIRED_PERMISSIONS);
    }

    public void startCamera() {
        // Runs first so EXTRA_OUTPUT points at a new file instead of the one from an earlier
        // capture.
        createImageFile();

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoURI != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }

        // The gallery pick is the main intent, and the camera capture is added as an extra choice.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an action");
        Intent[] intentArray = {cameraIntent};
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        galleryAndCameraLauncher.launch(chooserIntent);
    }

    private void createImageFile() {
        // Cleared first so that a failure leaves null rather than the previous file's URI.
        photoURI = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            // createTempFile inserts random digits between the prefix and ".jpg", so two captures
            // within the same second still get distinct files.
            File imageFile = File.createTempFile(imageFileName, ".jpg", activity.getExternalCacheDir());
            // The authority must match a FileProvider declaration. getUriForFile throws
            // IllegalArgumentException, which is not caught here, when the file is outside that
            // provider's configured paths.
            photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("Error", "Error occurred while creating the file");
        }
    }

    /**
     * Returns null when opening fails, when any exception is thrown, or when the data cannot be
     * decoded. The stream is closed in the finally block.
     */
    public Bitmap getBitmapFromUri(Uri uri, Context context) {
        Bitmap bitmap = null;

        try {
            InputStream imageStream = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(imageStream);
            } finally {
                if (imageStream != null) {
                    imageStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Called only for RESULT_OK, and the URI may be null.
     */
    public interface PermissionListener {
        void imagePickFromGallery(Uri uri, ActivityResult result);
    }

}
