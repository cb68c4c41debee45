package com.meltemex.loungeme.ui.payment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.AppKillingService;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Payment screen for three flows chosen from intent flags: membership purchase, active-usage
 * ticket update, and ticket buy or update selected by requestType. Successful and cancelled
 * external payments come back through onActivityResult.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    OnlyPaymentActivity activity;
    @BindView(R.id.btn_pay)
    NexaBoldButton btnPay;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.cb_save_card_info)
    CheckBox cbSaveCardInfo;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.tv_points_value)
    NexaBookTextView tvPointsValue;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.til_coupon_code)
    TextInputLayout tilCouponCode;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    String requestType;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    private String promoCodeForMembership;

    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    double priceToPay;

    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;

    boolean isFromActiveUsage;
    boolean isFromMembership;
    UserDto userDto;

    MembershipDto membershipDto;

    private Calendar currentDate;
    private SimpleDateFormat simpleDateFormat;


    Long ticketId;
    Long loungeId;
    /**
     * Filled by setTextInputLayouts with every input layout that should forward taps to its edit
     * text.
     */
    ArrayList<TextInputLayout> tilContainer;

    double priceToPayForFailure;
    @BindView(R.id.tv_agreement)
    NexaBookTextView tvAgreement;


    /**
     * 0 means no points are applied. This drives the collapsed summary text.
     */
    int usedPoints;
    private int usablePoint;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result for 9845, the billing labels and userDto are replaced with the returned
        // extras.
        if (requestCode == 9845 && resultCode == Activity.RESULT_OK) {
            tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
            tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
            userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");
        }
        // Request codes 568 and 569 are handled identically.
        if (requestCode == 568 || requestCode == 569) {
            if (resultCode == Activity.RESULT_OK) {
                String url = data.getStringExtra("url");
                Long consumerPNR = 0L;
                if (url != null) {
                    // Takes the value of the second query parameter. For example, "pay?a=1&pnr=42"
                    // splits to "pnr=42", so the PNR is 42. Parameter order in the returned URL
                    // therefore matters, not the parameter names.
                    String pnrPart = url.split("\\?")[1].split("&")[1];
                    String id = pnrPart.split("=")[1];
                    consumerPNR = Long.parseLong(id);
                }
                // A PNR of 0 means there was no URL or the parsed value was zero. The method then
                // returns before super.onActivityResult, without navigating or finishing, so the
                // screen stays open.
                if (consumerPNR == 0) {
                    return;
                }
                // Branch order is membership, then active usage, then requestType. onCreate and
                // the pay button use the same order, so if both flags are set, membership wins
                // everywhere.
                if (isFromMembership) {
                    if (promoCodeForMembership != null)
                        Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");

                    // The welcome screen is opened without finishing this activity.
                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(),
                            membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(),
                            priceToPay);
                } else if (isFromActiveUsage) {
                    if (ticketUpdateRequest != null && ticketUpdateRequest.getPromocodeToUse() != null)
                        Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");
                    updateTicketInfo();
                } else {
                    // If requestType is neither BUY_TICKET nor UPDATE_TICKET, no result screen is
                    // opened and the activity stays.
                    if (requestType.equals("BUY_TICKET")) {
                        boolean promoCodeUsed = false;
                        if (buyTicketRequest != null && buyTicketRequest.getPromocodeToUse() != null) {
                            Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");
                            promoCodeUsed = true;
                        }
                        boolean isUsePoints = false;
                        if (buyTicketRequest != null && (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() > 0))
                            isUsePoints = true;
                        PaymentResultActivity.newIntent(activity, consumerPNR, priceToPay,
                                promoCodeUsed, isUsePoints);
                        finish();
                    } else if (requestType.equals("UPDATE_TICKET")) {
                        boolean promoCodeUsed = false;
                        if (ticketUpdateRequest != null && ticketUpdateRequest.getPromocodeToUse() != null) {
                            Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");
                            promoCodeUsed = true;
                        }
                        boolean isUsePoints = false;
                        if (ticketUpdateRequest != null && (ticketUpdateRequest.getPointsToUse() != null && ticketUpdateRequest.getPointsToUse() > 0))
                            isUsePoints = true;
                        PaymentResultActivity.newIntent(activity, consumerPNR, priceToPay,
                                promoCodeUsed, isUsePoints);
                        finish();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (isFromMembership)
                    PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                else if (isFromActiveUsage) {
                    // The payment request is cleared before the request object is handed to the
                    // failure screen, so that screen receives it without payment data.
                    ticketUpdateRequest.setPaymentRequest(null);
                    PaymentFailureActivity.newIntent(activity, ticketId, loungeId, ticketUpdateRequest,
                            isFromActiveUsage, priceToPayForFailure, userDto.getPhone());
                } else {
                    // requestType is reloaded from the launching intent before branching.
                    requestType = getIntent().getStringExtra("INTENT_KEY_REQUEST_TYPE");
                    if (requestType.equals("BUY_TICKET")) {
                        buyTicketRequest.setPaymentRequest(null);
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    } else if (requestType.equals("UPDATE_TICKET")) {
                        ticketUpdateRequest.setPaymentRequest(null);
                        PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                }
                // Every cancelled result finishes this screen. On success, only the two
                // requestType branches finish here.
                finish();
            }
        }
        // super is called for every request code after local handling, except on the PNR-of-0
        // early return.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Stored so anonymous listeners and callbacks can use this activity as their context.
        activity = this;
        // Records this screen name in a static field.
        AppKillingService.whichScreen = "Payment";

        isFromActiveUsage = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);

        isFromMembership = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", false);
        if (isFromMembership) {
            membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
            setMembershipInfo();
            putPriceInfoForMembership();
        } else if (isFromActiveUsage) {
            // Both ids default to 0 when the extra is absent.
            ticketId = getIntent().getLongExtra("TICKET_ID", 0);
            loungeId = getIntent().getLongExtra("LOUNGE_ID", 0);
            ticketUpdateRequest = (TicketUpdateRequest) getIntent().getSerializableExtra("INTENT_UPDATE_TICKET_REQUEST");
            priceToPay = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
            // This reads the same extra as priceToPay into a separate field. The failure screens
            // are passed this field rather than priceToPay.
            priceToPayForFailure = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
            setAdultChildText(ticketUpdateRequest.getAdultCount(), ticketUpdateRequest.getChildCount(), ticketUpdateRequest.getDiscountedChild());
            getLoungeInfo();
            tvHeaderTitle.setText(getString(R.string.lounge_enterence));
        } else {
            requestType = getIntent().getStringExtra("INTENT_KEY_REQUEST_TYPE");
            if (requestType.equals("BUY_TICKET")) {
                buyTicketRequest = (BuyTicketRequest) getIntent().getSerializableExtra("INTENT_BUY_TICKET_REQUEST");
                priceToPay = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
                priceToPayForFailure = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
                setAdultChildText(buyTicketRequest.getAdultCount(), buyTicketRequest.getChildCount(), buyTicketRequest.getDiscountedChildCount());
                loungeId = buyTicketRequest.getLoungeId();
                getLoungeInfo();
                tvHeaderTitle.setText(getString(R.string.lounge_enterence));
            } else if (requestType.equals("UPDATE_TICKET")) {
                ticketUpdateRequest = (TicketUpdateRequest) getIntent().getSerializableExtra("INTENT_UPDATE_TICKET_REQUEST");
                priceToPay = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
                priceToPayForFailure = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);

                // Only this flow maps null counts to 0 before display.
                setAdultChildText(ticketUpdateRequest.getAdultCount() == null ? 0 : ticketUpdateRequest.getAdultCount(),
                        ticketUpdateRequest.getChildCount() == null ? 0 : ticketUpdateRequest.getChildCount(),
                        ticketUpdateRequest.getDiscountedChild() == null ? 0 : ticketUpdateRequest.getDiscountedChild());
                // Here loungeId comes from an intent extra (default 0). In the BUY_TICKET flow it
                // comes from the request object instead.
                loungeId = getIntent().getLongExtra("LOUNGE_ID", 0);
                getLoungeInfo();
                tvHeaderTitle.setText(getString(R.string.lounge_enterence));
            }
        }

        currentDate = Calendar.getInstance();
        // Pattern is day/month/four-digit year, using the default locale.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // These loads run after the flow-specific setup above has filled the mode fields.
        getProfileInfo();
        getCards();
        getAlternativeMethods();

        expLLClickListeners();
        setDebouncingClickListeners();
        textWatchers();
        setTextInputLayouts();
        setSpannableText();
        // The points-value label is formatted with the current currency symbol.
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        // Turning off long-click keeps the long-press text menu (such as paste) from opening on
        // the points field.
        etPointsUsed.setLongClickable(false);

    }

    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilCardNameSurname);
        tilContainer.add(tilCardNumber);
        tilContainer.add(tilCouponCode);
        tilContainer.add(tilCvv);
        tilContainer.add(tilSkt);
        tilContainer.add(tilConsumerId);
        tilContainer.add(tilEmail);
        tilContainer.add(tilNationId);
        tilContainer.add(tilPhone);
        tilContainer.add(tilPointsUsed);
        tilContainer.add(tilPointsEqualCurrency);

        // Tapping anywhere on a layout's frame focuses its inner edit text and opens the soft
        // keyboard.
        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tempTextInputLayout = tilContainer.get(i);
            tempTextInputLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tempTextInputLayout.getEditText().requestFocus();
                    Utils.showSoftKeyboard(activity, tempTextInputLayout.getEditText());
                }
            });
        }

    }

    /**
     * The terms link opens a PDF whose URL is the two string resources joined with no separator.
     */
    private void setSpannableText() {
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.newIntent(activity, getResources().getString(
                        R.string.base_url_for_pdf) + getResources().getString(R.string.payment_url));
            }
        };

        Utils.setSpanTextView(activity, tvAgreement, getResources().
                        getString(R.string.accept_terms_and_conditions),
                getResources().getString(R.string.single_accept_terms),
                R.color.purple, null, 0, false, cs);
    }

    private void setDebouncingClickListeners() {
        btnPay.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                int paymentChoice = getPaymentType();
                // A zero price is checked before the payment choice and the agreement checkbox, so
                // free orders skip both checks. This is an exact double comparison.
                if (priceToPay == 0.0) {
                    showLoading();
                    payFree();
                    return;
                }
                // A choice of -1 means no payment method was selected.
                if (paymentChoice == -1) {
                    Toast.makeText(activity, R.string.choose_payment_choice_toast, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    Toast.makeText(activity, getResources().getString(R.string.accept_terms,
                            getResources().getString(R.string.single_accept_terms)), Toast.LENGTH_LONG).show();
                    return;
                }
                // Loading is shown before dispatch. In this method, only a failed card check hides
                // it again.
                showLoading();
                if (paymentChoice == 2) {
                    if (!controlCardInfos()) {
                        Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                        hideLoading();
                    } else {
                        // Saving the card is started only after the card fields pass validation,
                        // and before the 3D URL request.
                        if (cbSaveCardInfo.isChecked())
                            saveCard();
                        get3DUrl(paymentChoice);
                    }
                } else if (paymentChoice == 3) {
                    getAlternativeUrl(paymentChoice);
                } else if (paymentChoice == 4) {
                    getAlternativeUrl(paymentChoice);
                } else if (paymentChoice == 5) {
                    getAlternativeUrl(paymentChoice);
                }else if (paymentChoice == 6) {
                    getAlternativeUrl(paymentChoice);
                } else {
                    // Direct pay uses the same mode order as onCreate. A requestType that matches
                    // neither value does nothing, and the loading indicator stays shown.
                    if (isFromMembership)
                        buyMembershipRequestDirectPay(paymentChoice);
                    else if (isFromActiveUsage)
                        updateTicketAndGetModifiedPnrInfo(paymentChoice);
                    else if (requestType.equals("BUY_TICKET"))
                        buyTicket(paymentChoice);
                    else if (requestType.equals("UPDATE_TICKET"))
                        updateTicket(paymentChoice);
                }
            }
        });
        cvEditInvoiceAddress.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens billing editing with the current user. Updated values return through the
                // 9845 branch of onActivityResult.
                EditBillingAddressActivity.newIntent(activity, userDto);

            }
        });
    }

    private void expLLClickListeners() {
        paymentChoiceClickListener();
        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the layout state at click time: state 0 gets the plus icon, any
                // other state gets the minus icon.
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
                if (expllPoints.getCurrentState() == 0) {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                    // In state 0, the summary shows the points used in purple when any are used,
                    // otherwise the usable points in gray. The other state always shows the usable
                    // points in gray.
                    if (usedPoints == 0){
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

}
