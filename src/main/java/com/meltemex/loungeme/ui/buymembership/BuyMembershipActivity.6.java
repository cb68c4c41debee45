package com.meltemex.loungeme.ui.buymembership;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.payment.EditBillingAddressActivity;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

/**
 * Membership purchase screen. The user picks one of several expandable payment panels, can open
 * the coupon and points sections, and pays with the continue button.
 */
public class BuyMembershipActivity extends BaseActivity {

    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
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
    @BindView(R.id.cb_agreement)
    NexaRegularCheckBox cbAgreement;
    @BindView(R.id.btn_payment_continue)
    NexaBoldButton btnPaymentContinue;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.iv_paymeny_tick)
    ImageView ivPaymenyTick;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;

    @BindView(R.id.cb_save_card_info)
    CheckBox cbSaveCardInfo;
    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;

    /**
     * A value of exactly zero makes the continue button take the free-payment path.
     */
    private double priceToPay;
    String currentSavedCreditCardNumber;
    Activity activity;
    /**
     * Zero means no points are applied; the points summary text and color depend on it.
     */
    int usedPoints;
    private int usablePoint;
    UserDto userDto;
    boolean isProfileFilled;


    /**
     * Wires the payment-choice panels first, then the coupon and points toggles.
     */
    private void expLLClickListeners() {
        paymentChoiceClickListener();

        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the coupon icon to match the panel: plus when the state is 0, minus
                // otherwise.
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
                // While the points panel is closed, the summary shows the usable points in gray
                // when none are used, and the used points in purple otherwise. While it is open,
                // it always shows the usable points in gray.
                if (expllPoints.getCurrentState() == 0) {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                    if (usedPoints == 0) {
                        tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                    } else {
                        tvPointsUsed.setText(getResources().getString(R.string.used_points,
                                usedPoints));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                    }
                } else {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });

    }

    private void paymentChoiceClickListener() {
        // Every payment panel gets a handler of the same shape. A new panel has to be added to the
        // close-others block of each handler and to getPaymentType, or two choices can stay open
        // at once.
        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 here is treated as the panel having just closed, so only its own
                // collapsed look is restored. Any other state is treated as just opened: every
                // other open panel is closed together with its visuals, which keeps at most one
                // payment choice expanded.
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

                    savedCreditCardExpand();
                    if (currentSavedCreditCardNumber != null) {

                        // Takes the first six characters of the saved number, so a non-null saved
                        // number must be at least six characters long or substring throws.
                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                    }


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
                // Opening a new-card panel closes the saved-card, Alipay and alternative panels
                // before its own expanded look is applied. iDEAL and Sofort are closed after the
                // BIN check.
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
                    // The length check guarantees that index 8 exists before substring(7, 9) is
                    // taken. The six characters are built from positions 0-3 and 7-8 of the field
                    // text, so "123456789" gives "1234" + "89" = "123489".
                    if (etCardNumber.getText().toString().length() > 8) {
                        checkTurkishBin(etCardNumber.getText().toString().substring(0, 4)
                                + etCardNumber.getText().toString().substring(7, 9));
                    }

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

                    // Alipay, the alternative methods, iDEAL and Sofort always hide the
                    // currency-difference row. Only the two card panels leave it as it is and call
                    // checkTurkishBin instead.
                    rlCurrencyDifference.setVisibility(View.GONE);
                    alipayExpand();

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
                    rlCurrencyDifference.setVisibility(View.GONE);

                    alternativePaymentMehtodsExpand();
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

    /**
     * Wires the continue button and the invoice-address card. The continue button handles the free
     * path, validates the choice and agreement, and then dispatches on the payment code.
     */
    private void setDebouncingClickListenersForPayment() {
        btnPaymentContinue.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isProfileFilled) {
                    // An exact zero price takes the free path, which skips the payment-choice
                    // check, the agreement check and the card checks.
                    if (priceToPay == 0) {
                        showLoading();
                        payFree();
                    } else {
                        int paymentType = getPaymentType();

                        // The payment choice is checked before the agreement, so with neither set
                        // the user is only told to pick a payment method.
                        if (paymentType == -1) {
                            Toast.makeText(activity, R.string.choose_payment_choice_toast, Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (!cbAgreement.isChecked()) {
                            Toast.makeText(activity, getResources()
                                    .getString(R.string.accept_terms, getResources()
                                            .getString(R.string.single_accept_terms)), Toast.LENGTH_LONG).show();

                            return;
                        }

                        // Loading and the tick are shown before the card fields are validated, so
                        // the invalid-card branch has to hide loading again.
                        showLoading();
                        ivPaymenyTick.setVisibility(View.VISIBLE);

                        if (paymentType == 2) {
                            boolean isCardInfosCorrect = controlCardInfos();

                            if (!isCardInfosCorrect) {
                                Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                                hideLoading();
                            } else {
                                // The card is saved before the 3D URL is requested, and only when
                                // card validation has passed.
                                if (cbSaveCardInfo.isChecked()) {
                                    saveCard();
                                }
                                get3DUrl();
                            }
                        } else if (paymentType == 3) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 4) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 5) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 6) {
                            getAlternativeUrl(paymentType);
                        } else { //1 is for savedcreditcards
                            buyMembershipRequestDirectPay(paymentType);
                        }
                    }
                } else if (!isProfileFilled) {
                    // Shown when the profile is not filled; no payment path is started.
                    Toast.makeText(activity, getString(R.string.please_fill_profile), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, getString(R.string.restart_app), Toast.LENGTH_SHORT).show();
                }

            }
        });
        cvEditInvoiceAddress.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the billing address editor with the current userDto.
                EditBillingAddressActivity.newIntent(activity, userDto);
            }
        });
    }

    /**
     * Maps the expanded payment panel to the code used by the continue button: 1 saved card, 2 new
     * card, 3 Alipay, 4 alternative methods, 5 iDEAL, 6 Sofort, -1 when none is open. The checks
     * run in this order and the first expanded panel wins, so reordering them changes the result
     * if more than one panel is ever open.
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
     * Expanded saved-card look: hides the summary number and icon, applies the highlighted
     * background and fills the radio button.
     */
    private void savedCreditCardExpand() {
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    /**
     * Collapsed saved-card look: the inverse of savedCreditCardExpand, with the summary number and
     * icon shown again, a white background and an empty radio button.
     */
    private void savedCreditCardCollapsed() {
        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
        ivBaseCardIcon.setVisibility(View.VISIBLE);
        expllCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

}
