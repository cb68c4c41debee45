/*
 * Text view that draws its text in the Cardo Bold font from the app's assets. All three
 * constructors call setTypeFace, so views created in code and views inflated from XML get the same
 * font.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CardoBoldTextView extends AppCompatTextView {
    public CardoBoldTextView(Context context) {
        super(context);
        setTypeFace();
    }

    public CardoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public CardoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }

    /**
     * Builds a new Typeface from the asset on every call; the path must match the asset's name
     * exactly, including case.
     */
    public void setTypeFace() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/CARDO-BOLD.TTF");
        setTypeface(tf);
    }
}
