/*
 * Button whose label uses Raleway Bold, the same font as NexaBoldTextView, so buttons match bold
 * titles. All three constructors call setTypeFace, so XML and code both get it.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NexaBoldButton extends AppCompatButton {
    public NexaBoldButton(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Reads the asset into a fresh Typeface every time; the path is relative to the assets folder.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Bold.ttf");
        setTypeface(tf);
    }
}
