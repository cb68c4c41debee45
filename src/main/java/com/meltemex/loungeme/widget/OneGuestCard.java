/*
 * Shows a single guest's name with a label, both filled by getParams from one prefixed string.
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

public class OneGuestCard extends FrameLayout {

    @BindView(R.id.tv_first_guest)
    NexaBoldTextView tvFirstGuest;
    @BindView(R.id.guest1)
    NexaBookTextView guest1;
    Context context;

    public OneGuestCard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OneGuestCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneGuestCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.card_one_guest, this);
        // Binding needs the views inflated on the line above.
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * firstGuest must have at least two characters. A leading "2" or "3" swaps the label for the
     * second-guest or third-guest string, and any other start keeps the layout's label. The name
     * shown drops the first two characters, so "2:Ann" shows the second-guest label and "Ann".
     */
    public void getParams(String firstGuest){

        if(firstGuest.startsWith("2")){
            guest1.setText(R.string.second_guest);
        }else if(firstGuest.startsWith("3")){
            guest1.setText(R.string.third_guest);
        }
        tvFirstGuest.setText(firstGuest.substring(2));
    }
}
