/*
 * Inflates R.layout.item_how_to_win into a FrameLayout and shows a single line of text. Its one
 * text view is bound during construction, so getParams can set it at any time afterwards.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class CustomHowToWinItem extends FrameLayout {

    @BindView(R.id.tv_how_to_win)
    NexaBoldTextView tvHowToWin;

    Context context;

    public CustomHowToWinItem(Context context) {
        super(context);
        init(context);
    }

    public CustomHowToWinItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomHowToWinItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.item_how_to_win, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Passes the string straight to the view, so a null or empty string shows an empty label.
     */
    public void getParams(String string) {
        tvHowToWin.setText(string);
    }
}
