/*
 * Text field in NexaBookEditText's Raleway Medium font that keeps the cursor at the end of the
 * text and ignores context-menu actions; each constructor applies the font again after the
 * superclass has.
 */
package com.meltemex.loungeme.ui.common;

import android.content.Context;
import android.util.AttributeSet;

public class CardEditText extends NexaBookEditText {
    public CardEditText(Context context) {
        super(context);
        setTypeFace();
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
    }

    public CardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace();
    }
    /**
     * Every cursor move or range selection becomes a caret after the last character.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        setSelection(length());
    }
    /**
     * Returning false for every id, without calling super, skips actions such as cut, copy and
     * paste.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }
}
