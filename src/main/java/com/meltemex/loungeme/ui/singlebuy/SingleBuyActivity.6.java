package com.meltemex.loungeme.ui.singlebuy;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.payment.EditBillingAddressActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

/**
 * Single-purchase payment screen. The six expandable payment panels behave as a radio group:
 * opening one collapses the others, and whichever panel is expanded decides the payment type used
 * by the continue button.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    @BindView(R.id.btn_payment_continue)
    NexaBoldButton btnPaymentContinue;

    @BindView(R.id.cb_save_card_info)
    NexaRegularCheckBox cbSaveCardInfo;

    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;

    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;

    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;

    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;

    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;

    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;

    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;

    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;

    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;

    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;

    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;

    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;

    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;

    @BindView(R.id.iv_paymeny_tick)
    ImageView ivPaymenyTick;

    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;

    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;

    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;

    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;

    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;

    @BindView(R.id.cb_agreement)
    NexaRegularCheckBox cbAgreement;
    /**
     * Null means no saved card is available for the BIN check.
     */
    String currentSavedCreditCardNumber;
    boolean isPaymentOpen;
    boolean isProfileFilled;
    /**
     * Exactly 0 sends the purchase through payFree and skips the payment-method checks.
     */
    double priceToPay;
    private int usablePoint;
    Activity activity;

    /**
     * Zero means no points have been applied. It is shown in gray instead of purple.
     */
    int usedPoints;

    UserDto userDto;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The checks run in a fixed order: profile first, then the free-price shortcut, then payment
     * choice, then the agreement box. Only after all of these pass do the tick and the loading
     * indicator appear.
     */
    private void setDebouncingClickListenersForPayment() {
        btnPaymentContinue.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!isProfileFilled) {
                    String message = getString(R.string.please_fill_profile);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    int paymentType = getPaymentType();
                    // Only an exact zero takes the free path. That path needs neither a chosen
                    // payment panel nor the agreement checkbox.
                    if (priceToPay == 0) {
                        showLoading();
                        payFree();
                    } else {
                        if (paymentType == -1) {
                            Toast.makeText(activity, R.string.choose_payment_choice_toast, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if(!cbAgreement.isChecked()){
                            Toast.makeText(activity, getResources().getString(R.string.accept_terms, getResources().getString(R.string.single_accept_terms)), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The tick and the loading indicator are shown before the card fields are
                        // checked. Any later early return must call hideLoading, as the card-field
                        // branch does.
                        ivPaymenyTick.setVisibility(View.VISIBLE);
                        showLoading();
                        if (paymentType == 2) {
                            boolean areThereEmptyFields = controlCardInfos();

                            // A false result from controlCardInfos is treated as incomplete card
                            // data. The purchase stops and loading is hidden.
                            if (!areThereEmptyFields) {
                                Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                                hideLoading();
                                return;
                            }
                            // The card is saved only when the box is ticked, and before the 3D URL
                            // request starts.
                            if (cbSaveCardInfo.isChecked()) {
                                saveCard();
                            }
                            get3DUrl();
                        } else if (paymentType == 3) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 4) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 5) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 6) {
                            getAlternativeUrl(paymentType);
                        } else {
                            // Only type 1 (saved card) can reach here, because -1 has already
                            // returned and 2 to 6 are handled above.
                            buyTicket(paymentType);
                        }
                    }
                }
            }
        });
        cvEditInvoiceAddress.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The billing address editor receives the current userDto. It is null until it has
                // been assigned.
                EditBillingAddressActivity.newIntent(activity, userDto);
            }
        });

    }
    /**
     * isPaymentOpen is updated before the animation starts, so it reflects the target state while
     * the animation is still running.
     */
    private void paymentCollapse() {
        isPaymentOpen = false;
        // The collapse is timed at 300 against 1000 for the expand.
        Utils.addCollapseAnimation(llPaymentCollapsingPart, 300);
    }

    private void paymentUncollapse() {
        isPaymentOpen = true;
        Utils.addExpandAnimation(llPaymentCollapsingPart, 1000);
    }


    private void expLLClickListeners() {
        paymentChoiceClickListener();
        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus icon when collapsed (state 0), minus icon otherwise.
                if (expllDiscountCoupon.getCurrentState() == 0) {
                    ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                } else {
                    ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                }
            }
        });
        expllPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed: show the points used in purple if any were used, otherwise the usable
                // points in gray. Expanded: always show the usable points in gray.
                if (expllPoints.getCurrentState() == 0) {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                    // Zero is the "no points used" marker.
                    if (usedPoints == 0) {
                        tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                    } else {
                        tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                    }
                } else {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });
    }

    /**
     * Each handler treats state 0 as collapsed and anything else as expanded. On expand, every
     * other panel that is open gets its collapsed styling and is then collapsed, so at most one
     * panel stays open.
     */
    private void paymentChoiceClickListener() {
        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expllCreditCard.getCurrentState() == 0) {
                    savedCreditCardCollapsed();
                } else {
                    // The saved-card panel checks the BIN after expanding and before collapsing
                    // iDEAL and Sofort. The card panels leave rlCurrencyDifference untouched here.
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
                    savedCreditCardExpand();
                    // A null saved number skips the BIN check. When it is set, it must be at least
                    // six characters long, or substring throws.
                    if (currentSavedCreditCardNumber != null)
                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                }
            }
        });
        expllAddCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    newCreditCardExpand();
                    // A length above 8 guarantees index 8 exists for substring(7, 9). The BIN
                    // passed on is the first four characters plus characters 7 and 8, six
                    // characters in all.
                    if (etCardNumber.getText().toString().length() > 8)
                        checkTurkishBin(etCardNumber.getText().toString().substring(0, 4) + etCardNumber.getText().toString().substring(7, 9));
                    if (expllIdealPayment.getCurrentState() == 1) {
                        idealPaymentCollapsed();
                        expllIdealPayment.collapse();
                    }
                    if (expllSofortPayment.getCurrentState() == 1) {
                        sofortPaymentCollapsed();
                        expllSofortPayment.collapse();
                    }
                }
            }
        });

        expllAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // The non-card methods always hide the currency-difference row when their
                    // panel opens.
                    rlCurrencyDifference.setVisibility(View.GONE);
                }
            }
        });
        expllAlternativePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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


    // 1 saved card, 2 new card, 3 Alipay, 4 alternative methods, 5 iDEAL, 6 Sofort, -1 none chosen
    private int getPaymentType() {
        // Panels are tested in a fixed order, so if more than one reports state 1, the lowest
        // number wins.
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
     * Hides the collapsed-state card summary and icon, and marks the saved-card panel as selected
     * with the blue frame and the filled radio button.
     */
    private void savedCreditCardExpand() {
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }


}
