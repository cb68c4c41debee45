/*
 * Makes a check box that loads the Raleway regular font from assets in every constructor.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Every constructor applies fonts/Raleway-Regular.ttf, so check boxes built from XML and from code
 * share the font.
 */
public class NexaRegularCheckBox extends AppCompatCheckBox {
    public NexaRegularCheckBox(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaRegularCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaRegularCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    public void setTypeFace() {
        // The font is loaded from assets again for every new check box. Typeface.createFromAsset
        // throws if the asset path does not exist.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Regular.ttf");
        setTypeface(tf);
    }
}
