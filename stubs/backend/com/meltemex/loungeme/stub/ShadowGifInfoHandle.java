package com.meltemex.loungeme.stub;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's GIF decoder under Robolectric, where android-gif-drawable's native library can't load:
 * every GIF opens as one still 48x48 frame (robolectric.properties instruments pl.droidsonroids.gif).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static int getWidth(long gifFileInPtr) {
        return 48;
    }

    @Implementation
    protected static int getHeight(long gifFileInPtr) {
        return 48;
    }

    @Implementation
    protected static int getNumberOfFrames(long gifFileInPtr) {
        return 1;
    }

    /** One frame only: no next frame is scheduled. */
    @Implementation
    protected static long renderFrame(long gifFileInPtr, Bitmap frameBuffer) {
        return -1;
    }
}
