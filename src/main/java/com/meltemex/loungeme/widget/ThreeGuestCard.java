/*
 * Shows three guest names in a fixed layout, filled by getParams from prefixed strings.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;

public class ThreeGuestCard extends FrameLayout {

    @BindView(R.id.tv_first_guest)
    NexaBoldTextView tvFirstGuest;
    @BindView(R.id.tv_second_guest)
    NexaBoldTextView tvSecondGuest;
    @BindView(R.id.tv_third_guest)
    NexaBoldTextView tvThirdGuest;
    Context context;

    public ThreeGuestCard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ThreeGuestCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeGuestCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.card_three_guest, this);
        // Binding must follow the inflate call, because the three ids live in the inflated layout.
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Each argument must have at least two characters, and the first two are dropped before
     * display, so "3:Cem" shows "Cem". No labels are changed here.
     */
    public void getParams(String first, String second, String third){
        tvFirstGuest.setText(first.substring(2));
        tvSecondGuest.setText(second.substring(2));
        tvThirdGuest.setText(third.substring(2));
    }
}
