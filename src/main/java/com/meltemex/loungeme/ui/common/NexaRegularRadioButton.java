/*
 * Radio button whose label uses Raleway Regular from assets, the same font as NexaRegularButton
 * and NexaRegularTextView. Every constructor calls setTypeFace, so the font holds for XML-inflated
 * and code-built buttons alike.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class NexaRegularRadioButton extends AppCompatRadioButton {
    public NexaRegularRadioButton(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaRegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaRegularRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Only the label text takes this font; the path is relative to the assets folder.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Regular.ttf");
        setTypeface(tf);
    }
}
