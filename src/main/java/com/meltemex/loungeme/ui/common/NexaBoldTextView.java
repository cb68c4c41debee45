/*
 * Text view set in Raleway Bold loaded from the assets folder; UpdatePhotoActivity's title uses
 * it. Every constructor calls setTypeFace, so inflated and code-built views match.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaBoldTextView extends AppCompatTextView {
    public NexaBoldTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Creates a Typeface from fonts/Raleway-Bold.ttf on every call; a renamed asset file needs
     * this path changed too.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Bold.ttf");
        setTypeface(tf);
    }
}
