// Stand-in for the support-library class the tooltip library (com.github.vihtarb:tooltip, built
// against the old support library) calls; with no Jetifier in this build it hands on to AndroidX.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
