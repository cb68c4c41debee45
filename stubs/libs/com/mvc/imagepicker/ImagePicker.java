// Stand-in for the unpublished-here library com.mvc.imagepicker: opens a chooser offering the
// gallery or the camera, and decodes the picked image from the result. Written from the app's
// calls only.
package com.mvc.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

public class ImagePicker {

    /** Request code the chooser is started with. */
    public static final int PICK_IMAGE_ID = 234;

    private static int minWidth = 0;
    private static int minHeight = 0;

    private ImagePicker() {
    }

    /** Decoded images are scaled down by powers of two while they stay at least this large. */
    public static void setMinQuality(int width, int height) {
        minWidth = width;
        minHeight = height;
    }

    public static void pickImage(Activity activity, String chooserTitle) {
        activity.startActivityForResult(getPickImageIntent(chooserTitle), PICK_IMAGE_ID);
    }

    public static void pickImage(Fragment fragment, String chooserTitle) {
        fragment.startActivityForResult(getPickImageIntent(chooserTitle), PICK_IMAGE_ID);
    }

    private static Intent getPickImageIntent(String chooserTitle) {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        // Without EXTRA_OUTPUT the camera returns its picture as the "data" extra.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    /**
     * The picked image of a PICK_IMAGE_ID result, or null for another request, a cancelled pick
     * or an image that cannot be read.
     */
    public static Bitmap getImageFromResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_ID || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null) {
            Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
            return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= minWidth
                    && bounds.outHeight / (options.inSampleSize * 2) >= minHeight
                    && options.inSampleSize < 64 && (minWidth > 0 || minHeight > 0)) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
