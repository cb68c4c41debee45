/*
 * Shows one guest-entrance price row. It inflates item_basic_guest_entrance and binds two label
 * views and a price view. setTvGuestEntrancePrice shows one of the two labels, depending on
 * whether the row is for a past usage or a pass detail. It also colours the price and fills it
 * with a currency-formatted amount.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;

public class BasicGuestEntranceView extends FrameLayout {

    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.tv_price_kind_past_usage)
    NexaBookTextView tvPriceKindPastUsage;
    @BindView(R.id.tv_price_kind_pass_detail)
    NexaBoldTextView tvPriceKindPassDetail;


    public BasicGuestEntranceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasicGuestEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasicGuestEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_basic_guest_entrance, this);
        ButterKnife.bind(this);
    }

    /**
     * Exactly one label stays visible. In past-usage mode the label gets a colon ("Adult" becomes
     * "Adult:") and the price is gray; otherwise the bold label holds the plain text and the price
     * is white.
     */
    public void setTvGuestEntrancePrice(String guestpassType, CurrencyTypeEnum currencyTypeEnum, double price, boolean isPastUsage) {
        int colorId;
        if (isPastUsage) {
            // concat throws on a null guestpassType, but only in this branch; setText in the other
            // branch accepts null.
            tvPriceKindPastUsage.setText(guestpassType.concat(":"));
            tvPriceKindPassDetail.setVisibility(GONE);
            tvPriceKindPastUsage.setVisibility(VISIBLE);
            colorId = R.color.text_gray;
        } else {
            tvPriceKindPassDetail.setText(guestpassType);
            tvPriceKindPassDetail.setVisibility(VISIBLE);
            tvPriceKindPastUsage.setVisibility(GONE);
            colorId = R.color.white;
        }
        // The colour resource is resolved against the price view's own context.
        tvPrice.setTextColor(ContextCompat.getColor(tvPrice.getContext(), colorId));
        // The amount goes through Utils.notRoundedCurrencyType with the given currency, so
        // formatting and the currency symbol come from that helper.
        String entrancePrice = Utils.notRoundedCurrencyType(tvPrice.getContext(), price, currencyTypeEnum, false);
        tvPrice.setText(entrancePrice);
    }

}
