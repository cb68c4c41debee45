// Stand-in for the support-library class the tooltip library (com.github.vihtarb:tooltip, built
// against the old support library) calls; with no Jetifier in this build it hands on to AndroidX.
package android.support.v4.widget;

import android.widget.TextView;

public final class TextViewCompat {

    private TextViewCompat() {
    }

    public static void setTextAppearance(TextView textView, int resId) {
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, resId);
    }
}
