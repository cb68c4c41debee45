package com.meltemex.loungeme.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A square cell of a grid: its height follows the width the grid gives it.
 */
public class GridImageView extends AppCompatImageView {
    public GridImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
