/*
 * Draws a bitmap shifted vertically by half its own height minus a quarter of the canvas height.
 */
package com.meltemex.loungeme.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public
class TopGravityDrawable extends BitmapDrawable {

    public TopGravityDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override public void draw(@NonNull Canvas canvas) {
        final int cHeight = canvas.getHeight() / 4;
        final int iHeight = getIntrinsicHeight() / 2;
        canvas.save();
        // For a 400 px canvas and a 100 px bitmap this is translate(0, -100 + 50), which moves the
        // bitmap up 50. Restore removes the shift again.
        canvas.translate(0, -cHeight + iHeight);
        super.draw(canvas);
        canvas.restore();
    }
}
