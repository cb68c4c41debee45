/*
 * Builds a membership summary card. It inflates a fixed layout and binds its views, and getParams
 * then fills in the lounge name, price, info text and a guest section chosen by guest count.
 * Tapping the lounge name opens a lounge list dialog for the given id, which needs the card's
 * context to be a FragmentActivity.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.passdetail.LoungeListDialogFragment;

import java.util.ArrayList;

public class MembershipDetailCard extends FrameLayout {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_loungeName)
    NexaBoldButton tvLoungeName;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_your_guests)
    NexaBookTextView tvYourGuests;
    @BindView(R.id.tv_membership_info)
    NexaBookTextView tvMembershipInfo;
    Context context;

    public MembershipDetailCard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MembershipDetailCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MembershipDetailCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.card_membership_detail, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * guestNames must hold at least count entries, each long enough for the guest cards to strip
     * two characters. Each call adds a new guest card to llContainer without removing earlier
     * ones.
     */
    public void getParams(int count, ArrayList<String> guestNames, String loungeName, String price, Long id, String membershipInfo){

        // A null lounge name falls back to the uppercase all-lounges string.
        if(loungeName != null)
            tvLoungeName.setText(loungeName);
        else
            tvLoungeName.setText(context.getResources().getString(R.string.all_lounges_uppercase));
        tvPrice.setText(price);

        // A count of 0 hides the divider and the guest heading, and counts 1 to 3 add the matching
        // card. Any other count adds no card and leaves the heading visible.
        if(count == 0){
            line.setVisibility(View.GONE);
            tvYourGuests.setVisibility(View.GONE);
        }else if(count == 1){
            OneGuestCard oneCard = new OneGuestCard(context);
            oneCard.getParams(guestNames.get(0));
            llContainer.addView(oneCard);

        }else if(count == 2){
            TwoGuestCard twoCard = new TwoGuestCard(context);
            twoCard.getParams(guestNames.get(0), guestNames.get(1));
            llContainer.addView(twoCard);

        }else if(count == 3){
            ThreeGuestCard threeCard = new ThreeGuestCard(context);
            threeCard.getParams(guestNames.get(0), guestNames.get(1), guestNames.get(2));
            llContainer.addView(threeCard);
        }

        tvMembershipInfo.setText(membershipInfo);
        tvLoungeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting the context throws ClassCastException unless the card was created with a
                // FragmentActivity.
                FragmentManager fm = ((FragmentActivity)(context)).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // id is the Long given to getParams; this listener captures it and passes it to
                // newInstance when the name is tapped, not when getParams runs.
                DialogFragment dialogFragment = LoungeListDialogFragment.newInstance(id);
                dialogFragment.show(fragmentTransaction, "dialog");
            }
        });
    }
}
