/*
 * Draws a grid with one box cell per unit of total, colored by position. Used boxes come first in
 * purple, reserved ones next in pink, and the rest use the box_alpha drawable. The counts are
 * passed to the constructor and never change afterwards.
 */
package com.meltemex.loungeme.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.widget.GridImageView;

public class BoxGridViewAdapter extends BaseAdapter {

    private Context context;
    private int total, remained,reserved, usedCount, remain_reservedCount;

    public BoxGridViewAdapter(Context context,int total, int remained,int reserved) {
        this.context = context;
        this.total = total;
        this.remained = remained;
        this.reserved = reserved;
        // Used boxes are the ones not remaining. For example, total 10, remained 6 and reserved 2
        // give usedCount 4, so cells 0–3 are purple, 4–5 are pink and 6–9 are alpha.
        usedCount = total - remained;
        remain_reservedCount = remained - reserved;
    }

    @Override
    public int getCount() {
        return total;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is built on every call, and the recycled view argument is ignored.
        GridImageView imageView = new GridImageView(context);

        if(i < usedCount) {
            imageView.setBackground(context.getDrawable(R.drawable.box_purple));
            return imageView;
        }

        if(i >= usedCount && i < usedCount + reserved){
            imageView.setBackground(context.getDrawable(R.drawable.box_pink));
            return imageView;
        }
        if (i >= usedCount + reserved)
        {
            imageView.setBackground(context.getDrawable(R.drawable.box_alpha));
            return imageView;
        }

        return imageView;
    }
}
