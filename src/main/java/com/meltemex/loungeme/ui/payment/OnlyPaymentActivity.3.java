package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment screen with six expandable payment options. The header shows either lounge and passenger
 * details (getLoungeInfo, setAdultChildText) or a membership (setMembershipInfo).
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.et_card_number)
    NexaBookEditText etCardNumber;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_adult_child_count)
    NexaBookTextView tvHeaderAdultChildCount;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    @BindView(R.id.tv_header_lounge)
    NexaBookTextView tvHeaderLounge;
    @BindView(R.id.tv_membership_description)
    NexaBookTextView tvMembershipDescription;

    /**
     * Used as the Context for network calls and for hiding the keyboard, so it must be assigned
     * before any listener or request runs.
     */
    OnlyPaymentActivity activity;

    String currentSavedCreditCardNumber;

    /**
     * Set only by setAdultChildText, so it keeps the adult count that was last shown in the
     * header.
     */
    private int adultCountForCouponRequest;

    double priceToPay;
    /**
     * setMembershipInfo sets this to the same price as priceToPay. It is stored separately so
     * priceToPay can change later without losing the starting amount.
     */
    double priceToPayForFailure;

    Long loungeId;

    MembershipDto membershipDto;

    // Only one payment option is expanded at a time: opening one collapses the others.
    // Layout state 0 is collapsed, 1 is expanded.
    private void paymentChoiceClickListener() {


        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 0 only resets this section's selected styling. Any other state first
                // collapses every other open section and resets its styling, so at most one option
                // stays selected.
                if (expllCreditCard.getCurrentState() == 0) {
                    savedCreditCardCollapsed();
                } else {
                    if (expllAddCreditCard.getCurrentState() == 1) {
                        newCreditCardCollapsed();
                        expllAddCreditCard.collapse();
                    }
                    if (expllAlipay.getCurrentState() == 1) {
                        alipayCollapsed();
                        expllAlipay.collapse();
                    }
                    if (expllAlternativePayment.getCurrentState() == 1) {
                        alternativePaymentMehtodsCollapsed();
                        expllAlternativePayment.collapse();
                    }
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                    savedCreditCardExpand();
                    if (currentSavedCreditCardNumber != null) {
                        // Passes the first six characters of the saved number. Only null is
                        // guarded, so a stored number shorter than six characters throws
                        // StringIndexOutOfBoundsException.
                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                    }

                }
            }
        });
        expllAddCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expllAddCreditCard.getCurrentState() == 0) {
                    newCreditCardCollapsed();
                } else {
                    if (expllCreditCard.getCurrentState() == 1) {
                        savedCreditCardCollapsed();
                        expllCreditCard.collapse();

                    }
                    if (expllAlipay.getCurrentState() == 1) {
                        alipayCollapsed();
                        expllAlipay.collapse();

                    }
                    if (expllAlternativePayment.getCurrentState() == 1) {
                        alternativePaymentMehtodsCollapsed();
                        expllAlternativePayment.collapse();
                    }
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                    newCreditCardExpand();
                    // BIN check on the digits taken from the entered (formatted) card number
                    if (etCardNumber.getText().toString().length()>8){
                        // The length check guarantees index 9 exists for substring(7,9). For the
                        // text "1234 5678 9012" this passes "1234" + "78" = "123478".
                        checkTurkishBin(etCardNumber.getText().toString().substring(0,4)+etCardNumber.getText().toString().substring(7,9));
                    }


                }
            }
        });
        expllAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expllAlipay.getCurrentState() == 0) {
                    alipayCollapsed();

                } else {
                    if (expllCreditCard.getCurrentState() == 1) {
                        savedCreditCardCollapsed();
                        expllCreditCard.collapse();

                    }
                    if (expllAddCreditCard.getCurrentState() == 1) {
                        newCreditCardCollapsed();
                        expllAddCreditCard.collapse();

                    }
                    if (expllAlternativePayment.getCurrentState() == 1) {
                        alternativePaymentMehtodsCollapsed();
                        expllAlternativePayment.collapse();
                    }
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                    alipayExpand();
                    // The non-card options hide the currency-difference row. The card branches do
                    // not change its visibility here.
                    rlCurrencyDifference.setVisibility(View.GONE);


                }
            }
        });
        expllAlternativePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expllAlternativePayment.getCurrentState() == 0) {
                    alternativePaymentMehtodsCollapsed();

                } else {
                    if (expllCreditCard.getCurrentState() == 1) {
                        savedCreditCardCollapsed();
                        expllCreditCard.collapse();
                    }
                    if (expllAddCreditCard.getCurrentState() == 1) {
                        newCreditCardCollapsed();
                        expllAddCreditCard.collapse();

                    }
                    if (expllAlipay.getCurrentState() == 1) {
                        alipayCollapsed();
                        expllAlipay.collapse();

                    }
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();

                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                    alternativePaymentMehtodsExpand();
                    rlCurrencyDifference.setVisibility(View.GONE);

                }
            }
        });
        expllIdealPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expllIdealPayment.getCurrentState() == 0) {
                    idealPaymentCollapsed();

                } else {
                    if (expllCreditCard.getCurrentState() == 1) {
                        savedCreditCardCollapsed();

                        expllCreditCard.collapse();
                    }
                    if (expllAddCreditCard.getCurrentState() == 1) {
                        newCreditCardCollapsed();
                        expllAddCreditCard.collapse();
                    }
                    if (expllAlipay.getCurrentState() == 1) {
                        alipayCollapsed();
                        expllAlipay.collapse();
                    }
                    if (expllAlternativePayment.getCurrentState() == 1) {
                        alternativePaymentMehtodsCollapsed();
                        expllAlternativePayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                    idealPaymentExpand();
                    rlCurrencyDifference.setVisibility(View.GONE);


                }
            }
        });
        expllSofortPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expllSofortPayment.getCurrentState() == 0) {
                    sofortPaymentCollapsed();

                } else {
                    if (expllCreditCard.getCurrentState() == 1) {
                        savedCreditCardCollapsed();
                        expllCreditCard.collapse();


                    }
                    if (expllAddCreditCard.getCurrentState() == 1) {
                        newCreditCardCollapsed();
                        expllAddCreditCard.collapse();
                    }
                    if (expllAlipay.getCurrentState() == 1) {
                        alipayCollapsed();
                        expllAlipay.collapse();
                    }
                    if (expllAlternativePayment.getCurrentState() == 1) {
                        alternativePaymentMehtodsCollapsed();
                        expllAlternativePayment.collapse();
                    }
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    sofortPaymentExpand();
                    rlCurrencyDifference.setVisibility(View.GONE);


                }
            }
        });

    }

    /**
     * Returns 1 for saved card, 2 for new card, 3 for Alipay, 4 for alternative, 5 for iDEAL and 6
     * for Sofort. It returns -1 when nothing is expanded. The first expanded section in this order
     * wins, which only matters if the one-open rule above is broken. Callers depend on these
     * numbers, so do not renumber them.
     */
    private int getPaymentType() {
        if (expllCreditCard.getCurrentState() == 1) {
            return 1;
        }
        if (expllAddCreditCard.getCurrentState() == 1) {
            return 2;
        }
        if (expllAlipay.getCurrentState() == 1) {
            return 3;
        }
        if (expllAlternativePayment.getCurrentState() == 1) {
            return 4;
        }
        if (expllIdealPayment.getCurrentState() == 1) {
            return 5;
        }
        if (expllSofortPayment.getCurrentState() == 1) {
            return 6;
        }
        return -1;
    }

    /**
     * While the saved-card section is open, the summary number and icon are hidden.
     * savedCreditCardCollapsed shows them again, so the two methods must stay paired.
     */
    private void savedCreditCardExpand() {
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));

    }

    private void savedCreditCardCollapsed() {
        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
        ivBaseCardIcon.setVisibility(View.VISIBLE);
        // Collapsed sections get a plain white background in place of the rounded selected
        // drawable.
        expllCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void newCreditCardExpand() {
        expllAddCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void newCreditCardCollapsed() {
        // The new-card section holds the card-number input, so the keyboard is hidden when it
        // closes. Hiding uses whatever view currently has focus.
        Utils.hideSoftKeyboard(activity, getCurrentFocus());
        expllAddCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void alipayExpand() {
        expllAlipay.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAlipayRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void alipayCollapsed() {
        expllAlipay.setBackgroundColor(getResources().getColor(R.color.white));
        ivAlipayRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void alternativePaymentMehtodsExpand() {
        expllAlternativePayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAlternativePaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void alternativePaymentMehtodsCollapsed() {
        expllAlternativePayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivAlternativePaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void idealPaymentExpand() {
        expllIdealPayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivIdealPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));

    }

    private void idealPaymentCollapsed() {
        expllIdealPayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivIdealPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void sofortPaymentExpand() {
        expllSofortPayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSofortPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void sofortPaymentCollapsed() {
        expllSofortPayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivSofortPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    /**
     * Uses the plural string for a count above 1 and leaves out a child group whose count is 0.
     * Example: (2, 1, 0) gives "2 " + adults + " & 1 " + free_child. An adult count of 0 still
     * prints "0" with the singular adult string.
     */
    private void setAdultChildText(int adultCount, int freeChildCount, int discountedChildCount) {
        // Kept for a later coupon request, separately from the header text.
        adultCountForCouponRequest = adultCount;
        String adultText = getString(R.string.adult);
        String freeChildText = getString(R.string.free_child);
        String discountedChildText = getString(R.string.discounted_child);

        if (adultCount > 1) {
            adultText = getString(R.string.adults);
        }
        if (freeChildCount > 1) {
            freeChildText = getString(R.string.free_children);
        }
        if (discountedChildCount > 1) {
            discountedChildText = getString(R.string.discounted_children);
        }
        String passengerText = adultCount + " " + adultText;
        if (freeChildCount > 0) {
            passengerText = passengerText + " & " + freeChildCount + " " + freeChildText;

        }
        if (discountedChildCount > 0) {
            passengerText = passengerText + " & " + discountedChildCount + " " + discountedChildText;
        }
        tvHeaderAdultChildCount
                .setText(passengerText);
    }

    private void getLoungeInfo() {
        showLoading();
        // Needs loungeId to be set and sends the stored auth token. The loading indicator is
        // hidden on both success and failure.
        NetworkApi.getInstance(activity).getLoungeDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId).enqueue(new Callback<LoungeDto>() {
            @Override
            public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {

                // A non-successful response leaves the header unchanged and skips the price setup.
                if (response.isSuccessful()) {
                    // Assumes the body, terminal, airport and city are all non-null. Any missing
                    // link throws inside the callback.
                    tvHeaderAirport.setText(response.body().getTerminal().getAirport().getCity().getName() + " - " + response.body().getTerminal().getAirport().getName());
                    tvHeaderLounge.setText(response.body().getName());
                    // Price information is filled only after a successful detail response, using
                    // the lounge name.
                    putPriceInfoForTicket(response.body().getName());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<LoungeDto> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Membership mode: the passenger, airport and lounge rows are hidden and the description is
     * shown instead. membershipDto must be non-null.
     */
    private void setMembershipInfo() {
        tvHeaderAdultChildCount.setVisibility(View.GONE);
        tvHeaderAirport.setVisibility(View.GONE);
        tvHeaderLounge.setVisibility(View.GONE);
        tvMembershipDescription.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(membershipDto.getName());
        tvMembershipDescription.setText(getString(R.string.buymembership_info));
        // getPrice returns a boxed number, so a null price throws NullPointerException when
        // unboxed here.
        priceToPay = membershipDto.getPrice();
        priceToPayForFailure = membershipDto.getPrice();
        // The displayed price is formatted by Utils.roundedIntValue, while priceToPay keeps the
        // unrounded value.
        tvPrice.setText(Utils.roundedIntValue(activity,membershipDto.getPrice().doubleValue()));

    }

}
