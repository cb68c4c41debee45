/*
 * Text view set in the Raleway Black font from the assets folder, whatever its class name says.
 * Each constructor calls setTypeFace, so inflated and code-built views look the same.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaBlackTextView extends AppCompatTextView {
    public NexaBlackTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Loads the font file anew on each call; the string must match the asset's path and name
     * exactly.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Black.ttf");
        setTypeface(tf);
    }
}
