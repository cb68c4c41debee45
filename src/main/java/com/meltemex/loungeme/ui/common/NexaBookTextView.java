/*
 * Text view in Raleway Medium, the same font as NexaBookEditText, loaded from assets. All three
 * constructors call setTypeFace, so the font is applied however the view is created.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaBookTextView extends AppCompatTextView {
    public NexaBookTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaBookTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Each call reads the asset again; the path is relative to the assets folder and must match
     * exactly.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Medium.ttf");
        setTypeface(tf);
    }
}
