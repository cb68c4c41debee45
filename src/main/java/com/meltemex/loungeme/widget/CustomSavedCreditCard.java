/*
 * Inflates and fills one saved payment-card row, with the card number text, a brand icon, a check
 * mark for the chosen card and a bottom divider. The type given at construction chooses which
 * activity gets the click: 1 sends it to OnlyPaymentActivity, 2 to SingleBuyActivity and 3 to
 * BuyMembershipActivity. The context is cast to that activity, so the two must agree. getParams
 * sets the row's text, icon, styling and divider and installs the listener. changeTick restyles
 * only the selection state.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.OnlyPaymentActivity;
import com.meltemex.loungeme.ui.singlebuy.SingleBuyActivity;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;

public class CustomSavedCreditCard extends FrameLayout {

    @BindView(R.id.iv_check)
    ImageView        ivCheck;
    @BindView(R.id.tv_credit_card_number)
    NexaBookTextView tvCreditCardNumber;
    @BindView(R.id.iv_card_icon)
    ImageView        ivCardIcon;
    @BindView(R.id.rl_main)
    RelativeLayout   rlMain;
    @BindView(R.id.view_bottom_line)
    View             viewBottomLine;
    Context          context;
    String           cardNumber;
    /**
     * Values other than 1, 2 or 3 leave the click with no effect.
     */
    int type;

    public CustomSavedCreditCard(@NonNull Context context, int type) {
        super(context);
        init(context);
        // Setting type after init is enough, because the listener that reads it is installed later
        // by getParams.
        this.type = type;
    }

    public CustomSavedCreditCard(@NonNull Context context, @Nullable AttributeSet attrs, int type) {
        super(context, attrs);
        init(context);
        this.type = type;
    }

    public CustomSavedCreditCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.type = type;
    }

    private void init(Context context1) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_saved_credit_card, this);
        ButterKnife.bind(this);
        context = context1;
    }

    /**
     * The card number is read when the click happens, so the value from the latest getParams call
     * goes to the activity.
     */
    private void onClick() {
        // The host activity depends on the type passed at construction
        rlMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    ((OnlyPaymentActivity) context).changeSavedCard(cardNumber);
                }else if (type == 2){
                    ((SingleBuyActivity) context).changeSavedCard(cardNumber);
                }else if (type == 3){
                    ((BuyMembershipActivity) context).changeSavedCard(cardNumber);
                }
            }
        });
    }

    /**
     * Same styling as in getParams. INVISIBLE keeps the space the check mark takes, and only the
     * colour of the number changes.
     */
    public void changeTick(boolean isSelected) {
        if (!isSelected) {
            ivCheck.setVisibility(View.INVISIBLE);
            tvCreditCardNumber.setTextColor(context.getResources().getColor(R.color.text_gray));
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            tvCreditCardNumber.setTextColor(context.getResources().getColor(R.color.purple));
        }
    }

    public void getParams(String userId , String cardNumber, boolean isSelected , boolean isLast) {
        this.cardNumber = cardNumber;
        // Only the row passed with isLast true shows the divider. Every other row hides it with
        // GONE.
        if (isLast) {
            viewBottomLine.setVisibility(View.VISIBLE);
        }else{
            viewBottomLine.setVisibility(View.GONE);
        }
        if (!isSelected) {
            ivCheck.setVisibility(View.INVISIBLE);
            tvCreditCardNumber.setTextColor(context.getResources().getColor(R.color.text_gray));
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            tvCreditCardNumber.setTextColor(context.getResources().getColor(R.color.purple));
        }
        tvCreditCardNumber.setText(cardNumber);

        // The icon comes from matching the start of the number. A null result leaves the icon the
        // layout already had.
        CreditCardWrapper card = CreditCardChecker.checkCardStartForType(cardNumber);
        if (card != null) {
            ivCardIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), card.getCreditCardIconId()));
        }
        // Called on each getParams, so the listener is replaced every time and is set whether or
        // not the row is selected.
        onClick();
    }
}
