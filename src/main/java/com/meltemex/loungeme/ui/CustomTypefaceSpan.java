/*
 * Makes a span that draws and measures its text in one typeface, and it can be used with any
 * Spannable. Both paint callbacks go through applyTypeface. Before the typeface is replaced,
 * applyTypeface works out which style bits the old typeface had that the new one lacks. It then
 * imitates those bits on the paint.
 */
package com.meltemex.loungeme.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface, keeping the text's other styling.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // The fake bits are the style bits the old typeface had and the new one lacks. For
        // example, old BOLD_ITALIC (3) and new ITALIC (2) give 3 & ~2 = 1, which is BOLD, so only
        // bold is faked. A null span typeface counts as style 0, so every old style bit is faked.
        int fake = oldStyle & ~(typeface == null ? 0 : typeface.getStyle());
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, which imitates italic when the
            // typeface has no italic of its own.
            paint.setTextSkewX(-0.25f);
        }
        // The typeface is replaced last because the fake style was computed from the old one.
        paint.setTypeface(typeface);
    }
}
