package com.meltemex.loungeme.stub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Under Robolectric the GIF library's native code is the host's (ShadowGifInfoHandle): nothing to load. */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowGifLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
    }
}
