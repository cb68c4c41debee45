/*
 * Lets a grid whose height is wrap_content measure to the full height of all its rows rather than
 * a scrolling window; other heights measure as usual.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec = heightMeasureSpec;

        //This is needed if you want the height of gridview wrap its content
        if(getLayoutParams().height == LayoutParams.WRAP_CONTENT){
            // MAX_VALUE >> 2 still fits in the 30 size bits of a MeasureSpec, and AT_MOST with
            // this bound lets GridView size itself to its content.
            expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
