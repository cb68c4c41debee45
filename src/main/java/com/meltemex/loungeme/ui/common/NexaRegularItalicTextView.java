/*
 * Text view set in Raleway Medium Italic from the assets folder, a medium-weight italic whatever
 * its class name says. All three constructors apply it through setTypeFace, so inflated and
 * code-built views agree.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaRegularItalicTextView extends AppCompatTextView {
    public NexaRegularItalicTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public NexaRegularItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public NexaRegularItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Reads the italic asset into a new Typeface each time; the path must match the file name
     * exactly.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-MediumItalic.ttf");
        setTypeface(tf);
    }
}
