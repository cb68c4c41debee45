/*
 * Editable text field in the Raleway Medium asset font and the base class of CardEditText. Its
 * three constructors all call setTypeFace, so XML inflation and direct construction give the same
 * look.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NexaBookEditText extends AppCompatEditText {
    public NexaBookEditText(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaBookEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaBookEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Builds a new Typeface from the asset each time it runs, which here means once per
     * constructed field.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Medium.ttf");
        setTypeface(tf);
    }
}
