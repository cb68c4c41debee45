/*
 * Button whose label is set in Raleway Regular from the assets folder, matching
 * NexaRegularTextView. Each constructor calls setTypeFace, so XML-inflated buttons and ones built
 * in code share the font.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NexaRegularButton extends AppCompatButton {
    public NexaRegularButton(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaRegularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Loads a new Typeface from fonts/Raleway-Regular.ttf each time; the file name is
     * case-sensitive.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Regular.ttf");
        setTypeface(tf);
    }
}
