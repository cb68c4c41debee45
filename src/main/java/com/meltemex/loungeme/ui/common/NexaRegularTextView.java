/*
 * Text view in Raleway Regular loaded from the assets folder, the font shared with the regular
 * button and radio button. Each constructor calls setTypeFace, so the font does not depend on how
 * the view is created.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaRegularTextView extends AppCompatTextView {
    public NexaRegularTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Creates a Typeface from the asset on every call, so each view instance loads the file once.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Regular.ttf");
        setTypeface(tf);
    }
}
