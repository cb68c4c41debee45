/*
 * Shows two guest names with their labels, set by getParams from two prefixed strings.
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
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class TwoGuestCard extends FrameLayout {

    @BindView(R.id.tv_first_guest)
    NexaBoldTextView tvFirstGuest;
    @BindView(R.id.tv_second_guest)
    NexaBoldTextView tvSecondGuest;
    @BindView(R.id.guest1)
    NexaBookTextView guest1;
    @BindView(R.id.guest2)
    NexaBookTextView guest2;
    Context context;

    public TwoGuestCard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TwoGuestCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoGuestCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.card_two_guest, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Both strings need at least two characters, and those two are dropped before display.
     */
    public void getParams(String first, String second){

        // If first starts with "2", the labels become second guest and third guest; otherwise, if
        // second starts with "3", only the second label changes. For ("1:Ann", "3:Bob"), the first
        // label stays as laid out and the second becomes the third-guest string.
        if(first.startsWith("2")){
            guest1.setText(R.string.second_guest);
            guest2.setText(R.string.third_guest);
        }else if(second.startsWith("3")){
            guest2.setText(R.string.third_guest);
        }
        tvFirstGuest.setText(first.substring(2));
        tvSecondGuest.setText(second.substring(2));
    }
}
