/*
 * Takes payment for one of four purchases chosen from the launching intent: a membership plan, a
 * new lounge ticket, a ticket update, or guests added to an active ticket. onCreate fills the
 * header and price for that purchase and starts requests for the profile, saved cards, alternative
 * methods and lounge; their Retrofit callbacks fill in the rest of the screen. The user opens one
 * of six expandable payment sections, and getPaymentType turns the open one into a code. The pay
 * button uses that code to choose payFree, a card request that leads to ThreeDPayActivity, or
 * getAlternativeUrl, which leads to AlternativePayActivity. Coupon and points buttons ask the
 * server to recompute the cost, then store the accepted code, points and new priceToPay in fields
 * and request objects that the later payment call sends. Outcomes arrive in onActivityResult or in
 * the request callbacks and lead to the result, welcome or failure screen.
 */
package com.meltemex.loungeme.ui.payment;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.cardview.widget.CardView;
import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.AlternativePaymentMethodDto;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.widget.CustomSavedCreditCard;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.AppKillingService;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;
import okhttp3.ResponseBody;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import android.content.DialogInterface;
import android.view.MotionEvent;
import butterknife.OnTouch;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import java.util.GregorianCalendar;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import java.io.IOException;
import java.lang.reflect.Type;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplyPointAndPromocodeDiscountsResponse;

/**
 * Later steps branch on three values, tested in the same order each time: isFromMembership, then
 * isFromActiveUsage, then requestType. requestType is read from the intent only outside the first
 * two flows, so it is null inside them, and the flag tests must come before any requestType.equals
 * call. Retrofit delivers callbacks on the main thread, where they read and write the same fields
 * as the click handlers. Whatever the last response stored is what the pay step sends.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    /**
     * Lets the phone-code spinner listener skip its first onItemSelected call, the one that
     * follows setting the adapter. Only later choices then clear the typed phone number.
     */
    private boolean phoneFlag = false;

    /**
     * Watches the points field. On each change it either asks the server what the entered points
     * are worth or, when the entry exceeds usablePoint, dims and disables btnUsePoints and skips
     * the request. With usablePoint 500, typing 600 leaves the button at alpha 0.4 and disabled.
     * Going back to 300 restores alpha 1, enables the button and requests the value of 300 points.
     */
    TextWatcher twPoints = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is not a whole number throws NumberFormatException, as does a number that
            // fits a long but not an int in the comparison below. The exception is caught and
            // printed, and the button keeps its state from the previous edit.
            try {
                // Clearing the field requests the value of 0 points, so the converted amount is
                // refreshed instead of keeping the last entry's value.
                if (s.toString().length() == 0) {
                    calculatePointsValue(Long.valueOf("0"));
                }

                if (s.toString().length() > 0) {
                    if (Long.valueOf(s.toString()) < 0) {
                        return;
                    }
                    // The limit test runs before the request, so an entry above usablePoint never
                    // reaches calculatePointsValue and the converted amount keeps its previous
                    // value.
                    if (usablePoint < Integer.valueOf(s.toString())) {
                        btnUsePoints.setAlpha(0.4f);
                        btnUsePoints.setEnabled(false);
                        return;
                    } else {
                        // Once the entry is back within the limit, the button is restored before
                        // the value is requested.
                        btnUsePoints.setAlpha(1f);
                        btnUsePoints.setEnabled(true);
                    }
                    calculatePointsValue(Long.valueOf(s.toString()));
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Runs on every card-number edit but acts only at length 9, when the formatted text holds the
     * first six digits. Typing past nine characters does not check again. Deleting back to nine
     * does, and so does pasting text of exactly that length. The check's result shows or hides the
     * currency row.
     */
    TextWatcher twBinNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Input is formatted as "1234 - 56", the BIN is its six digits
                if (editable.toString().length() == 9) {
                    checkTurkishBin(editable.toString().substring(0, 4) + editable.toString().substring(7, 9));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Keeps the expiry field in MM/yy form through formatCardExpiringDate. A NumberFormatException
     * there comes from text that cannot be read as a month number; the field is then emptied so
     * the user starts over.
     */
    TextWatcher twSkt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                formatCardExpiringDate(s);
            } catch (NumberFormatException ex) {
                s.clear();
            }
        }
    };

    // Inserts and removes " - " separators between the four-digit groups of the card number
    TextWatcher twCardNumber = new TextWatcher() {
        // Field length at the end of the previous pass. A longer text means typing and a shorter
        // one means deleting, and each case uses its own rules below.
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing rules. The groups end at lengths 4, 11 and 18; on reaching one of them " - "
            // is appended and the cursor moved to the end. Typing 1234 gives "1234 - " (length 7).
            // The complete form is "1234 - 5678 - 9012 - 3456", 25 characters.
            if (etCardNumber.getText().toString().length() > past_length) {
                if (etCardNumber.getText().toString().length() == 4 || etCardNumber.getText().toString().length() == 11 || etCardNumber.getText().toString().length() == 18) {
                    // setText runs this watcher again before the current pass finishes. The nested
                    // pass sees a length with no rule, such as 7, and only records past_length.
                    // The outer pass then records the same value.
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
                // A character that lands right after a group end without a separator, as in
                // "12345" at length 5, gets the separator inserted before it: "1234 - 5".
                if (etCardNumber.getText().toString().length() == 5 || etCardNumber.getText().toString().length() == 12 || etCardNumber.getText().toString().length() == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 1) + " - " + etCardNumber.getText().toString().substring(etCardNumber.getText().toString().length() - 1, etCardNumber.getText().toString().length()));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
            } else if (etCardNumber.getText().toString().length() < past_length) {
                int l = etCardNumber.getText().toString().length();
                // At 6, 13 or 20 the user has just removed the trailing space of a separator.
                // "1234 -" loses two more characters and becomes "1234".
                if (l == 6 || l == 13 || l == 20) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 2));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
                // At 7, 14 or 21 the user has just removed the first digit of a group. "1234 - 5"
                // became "1234 - ", which is cut by three to "1234".
                if (l == 7 || l == 14 || l == 21) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 3));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
            }
            etCardNumber.getText().toString().replaceAll("- ", "");

            // Recorded after any setText above, so the next edit is compared against the
            // reformatted text.
            past_length = etCardNumber.getText().toString().length();
        }
    };
    /**
     * Pattern dd/MM/yyyy. prepareDatePicker formats the chosen birthday with it, and
     * onBirthdayClicked splits that same text on "/".
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Taken once in onCreate. It is the picker's starting date until a birthday is chosen, and the
     * latest date the picker allows.
     */
    private Calendar currentDate;
    /**
     * Created by prepareDatePicker, which runs only after the alternative methods load;
     * showBirthdayDate hands it to the picker as the callback.
     */
    private DatePickerDialog.OnDateSetListener birthdayListener;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    @BindView(R.id.tv_header_lounge)
    NexaBookTextView tvHeaderLounge;
    @BindView(R.id.tv_header_adult_child_count)
    NexaBookTextView tvHeaderAdultChildCount;
    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    @BindView(R.id.cv_add_credit_card)
    CardView cvAddCreditCard;
    @BindView(R.id.cv_alipay)
    CardView cvAlipay;
    @BindView(R.id.cv_ideal_payment)
    CardView cvIdealPayment;
    @BindView(R.id.cv_sofort_payment)
    CardView cvSofortPayment;
    /**
     * The six ExpandableLinearLayout payment sections share one rule: the listeners in
     * paymentChoiceClickListener keep at most one of them in state 1 (expanded). getPaymentType
     * reads those states to pick the payment route.
     */
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
    /**
     * Phone country codes from Utils.getCountryList. Position 0 counts as no code in
     * getCountryCode.
     */
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    /**
     * Picker for the generic alternative methods. Position 0 is the placeholder that
     * setAlternativePaymentSpinner adds, and getAlternativeUrl refuses to continue while it is
     * selected.
     */
    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_points_name)
    NexaBookTextView tvPointsName;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    /**
     * Holds the number grouped as "1234 - 5678 - 9012 - 3456" by twCardNumber. getCardNumber and
     * both BIN checks cut this text at fixed offsets that depend on that layout.
     */
    @BindView(R.id.et_card_number)
    NexaBookEditText etCardNumber;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    /**
     * Holds the expiry as MM/yy, built up by formatCardExpiringDate. controlCardInfos requires all
     * five characters, and getExpireMonth and getExpireYear slice them.
     */
    @BindView(R.id.et_skt)
    NexaBookEditText etSkt;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    /**
     * Checked at pay time with the new-card choice: saveCard sends the card before the 3D request
     * starts.
     */
    @BindView(R.id.cb_save_card_info)
    CheckBox cbSaveCardInfo;
    @BindView(R.id.rl_discount_coupon)
    RelativeLayout rlDiscountCoupon;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_agreement)
    NexaBookTextView tvAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.btn_pay)
    NexaBoldButton btnPay;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    @BindView(R.id.ll_alternative_payment_country)
    LinearLayout llAlternativePaymentCountry;
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;
    /**
     * Its label switches between add and delete as a coupon is applied or removed, driven by
     * isCouponUsed in the discount callbacks.
     */
    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.til_coupon_code)
    TextInputLayout tilCouponCode;
    @BindView(R.id.btn_edit_invoice)
    NexaBoldTextView btnEditInvoice;
    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;
    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;
    @BindView(R.id.tv_points_value)
    NexaBookTextView tvPointsValue;
    /**
     * Points the user enters. twPoints prices them live, and addPointClicked sends them as
     * entryPoints.
     */
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
    /**
     * Enabled or dimmed by twPoints depending on whether the entry is within usablePoint.
     */
    @BindView(R.id.btn_use_points)
    NexaBoldButton btnUsePoints;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    /**
     * Filled with the server's value for the entered points, formatted to two decimals.
     */
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    /**
     * Points summary in the points header: usable points in gray until a point discount is
     * applied, then used points in purple.
     */
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.tv_discount_name)
    NexaBookTextView tvDiscountName;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    /**
     * Shows the coupon outcome: used, invalid, not valid for this purchase, expired, or the people
     * limit from a 429 reply.
     */
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.tv_membership_description)
    NexaBookTextView tvMembershipDescription;
    @BindView(R.id.fl_fab_price)
    CardView flFabPrice;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;
    /**
     * Row showing the sellPrice returned by the currency-difference request for "EUR" and the
     * current price. It appears after a successful BIN check or after a discount recalculation
     * made while a section is open. The non-card sections hide it when opened.
     */
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.tv_currency_difference)
    NexaBookTextView tvCurrencyDifference;
    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;

    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;

    @BindView(R.id.cv_alternative_payment)
    CardView cvAlternativePayment;
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.iv_alipay_icon)
    ImageView ivAlipayIcon;

    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;

    /**
     * Rebuilt from the ticket detail by createModifiedPnrInfoList after an active-usage payment.
     * Its first element after sorting goes to the result screen.
     */
    ArrayList<ModifiedPnrInfo> modifiedPnrInfos;
    /**
     * Saved cards from getCards. customSavedCreditCards gets one view per card in the same loop,
     * so index i in both lists is the same card; changeSavedCard relies on that pairing.
     */
    ArrayList<CardDto> cardDtos;
    /**
     * Set by addCouponClicked and cleared once a reply with a promocode discount is applied. It
     * stops the coupon display and the add/delete toggle from changing when the recalculation was
     * started by the points button.
     */
    boolean isFromCouponButton;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    ModifiedPnrInfo modifiedPnrInfo;
    /**
     * Number of the default saved card from getCards, later of whichever card changeSavedCard
     * selected. It is sent as the saved card label for choice 1, and its first six characters feed
     * the BIN check. It stays null when the user has no saved card.
     */
    String currentSavedCreditCardNumber;
    UserTicketDto userTicketDto;
    /**
     * Points sent with every discount recalculation, set by addPointClicked. It is 0 until the
     * points button is used, so a coupon request on its own sends no points.
     */
    long entryPoints;
    /**
     * BUY_TICKET or UPDATE_TICKET, taken from the intent. It stays null in the membership and
     * active-usage flows, which is why the flags are tested before requestType.equals.
     */
    String requestType;
    /**
     * Set only in the active-usage flow. After payment it is used to fetch the ticket detail, and
     * it is passed to the failure screen.
     */
    Long ticketId;
    /**
     * Lounge whose details fill the header; the update, guest and cost requests also send it. For
     * BUY_TICKET it comes from the request object, otherwise from the LOUNGE_ID extra, which
     * defaults to 0.
     */
    Long loungeId;

    /**
     * The server's list minus the three methods that have their own sections. Position i in
     * spinnerAlternativePaymentChoice maps to index i - 1 here, because position 0 is the
     * placeholder.
     */
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    ArrayList<String> alternativePaymentNames;
    /**
     * sofortMethod, idealMethod and alipayMethod are taken out of the list by
     * getAlternativeMethods and stay null if the server does not return them. getAlternativeUrl
     * reads their method names for choices 6, 5 and 3.
     */
    AlternativePaymentMethodDto sofortMethod;
    AlternativePaymentMethodDto idealMethod;


    /**
     * Extra values handed to AlternativePayActivity. setOtherRequiredInformationsForAlternative
     * empties them on each method change, and getAlternativeUrl fills only those whose inputs are
     * visible. Choices 3, 5 and 6 leave them as they were.
     */
    String countryCode = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";
    AlternativePaymentMethodDto alipayMethod;
    /**
     * Plan being bought in the membership flow. It supplies the id, the price and the texts for
     * the welcome and failure screens.
     */
    MembershipDto membershipDto;
    boolean isFromMembership;
    /**
     * Profile from getProfileInfo, replaced by the edit-invoice result. Failure screens read its
     * phone, so those paths expect the profile to have loaded.
     */
    UserDto userDto;

    /**
     * The same strings that requestType is compared against as literals throughout the class.
     */
    public static final String UPDATE_TICKET = "UPDATE_TICKET";
    public static final String BUY_TICKET = "BUY_TICKET";

    /**
     * One view per saved card, in cardDtos order.
     */
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();

    /**
     * Chosen birthday as dd/MM/yyyy. It is null until the first pick; after that the picker
     * reopens on it.
     */
    private String birthday;
    /**
     * Coupon accepted by the last membership discount reply; the paid membership requests send it.
     * A removal round sets it back to null, because discountCouponUsed is null at that point.
     */
    private String promoCodeForMembership;
    /**
     * Points the profile says can be used. It is the limit twPoints enforces and the count shown
     * in the points header.
     */
    private int usablePoint;
    /**
     * Set from the INTENT_KEY_IS_FROM_ACTIVE_USAGE extra. When true, payments go through
     * addTicketGuests, and success leads through updateTicketInfo to the result screen.
     */
    boolean isFromActiveUsage;


    /**
     * Inflates the view binding for BaseActivity.
     */
    @Override
    protected ActivityOnlyPaymentBinding setupBinding() {
        return ActivityOnlyPaymentBinding.inflate(getLayoutInflater());
    }

    /**
     * Membership entry. No request type is passed, so onCreate takes the membership branch from
     * the flag alone.
     */
    public static void newIntent(Activity activity, MembershipDto membershipDto, boolean isFromMembership) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", isFromMembership);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", membershipDto);
        activity.startActivity(intent);
    }

    /**
     * Ticket purchase entry. onCreate reads the request only when requestType is BUY_TICKET.
     */
    public static void newIntent(Activity activity, BuyTicketRequest buyTicketRequest, String requestType, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_BUY_TICKET_REQUEST", buyTicketRequest);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the two paid flags as extras.
     */
    public static void newIntent(Activity activity, BuyTicketRequest buyTicketRequest, String requestType, double priceToPay, boolean isMemberPaid, boolean isSinglePaid) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_BUY_TICKET_REQUEST", buyTicketRequest);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        intent.putExtra("INTENT_KEY_IS_MEMBER_PAID", isMemberPaid);
        intent.putExtra("INTENT_KEY_IS_SINGLE_PAID", isSinglePaid);
        activity.startActivity(intent);
    }


    /**
     * Ticket update entry. onCreate reads the update request and LOUNGE_ID when requestType is
     * UPDATE_TICKET.
     */
    public static void newIntent(Activity activity, TicketUpdateRequest ticketUpdateRequest, Long loungeId, String requestType, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }

    public static void newIntent(Activity activity, TicketUpdateRequest ticketUpdateRequest, Long loungeId, String requestType, double priceToPay, boolean isMemberPaid, boolean isSinglePaid) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        intent.putExtra("INTENT_KEY_IS_MEMBER_PAID", isMemberPaid);
        intent.putExtra("INTENT_KEY_IS_SINGLE_PAID", isSinglePaid);
        activity.startActivity(intent);
    }


    /**
     * Active-usage entry. It carries the ticket id and sets no request type, so onCreate takes the
     * active-usage branch.
     */
    public static void newIntent(Activity activity, Long ticketId, Long loungeId, TicketUpdateRequest ticketUpdateRequest, boolean isFromActiveUsage, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }









    /**
     * Every TextInputLayout whose frame should focus its field when tapped; filled by
     * setTextInputLayouts.
     */
    ArrayList<TextInputLayout> tilContainer;



    /**
     * Points the last discount reply confirmed through getPointsToUse. It is sent with the payment
     * requests and written into the ticket requests; 0 means no point discount is applied.
     */
    int usedPoints;

    /**
     * Handles three request codes: edit invoice, 3D payment and alternative payment. A payment
     * outcome leads to the welcome, result or failure screen for the active flow. A missing result
     * URL leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result for TO_EDIT_INVOICE, the billing labels and userDto are replaced with the
        // returned extras.
        if (requestCode == IntentKeys.TO_EDIT_INVOICE && resultCode == Activity.RESULT_OK) {
            tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
            tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
            // The returned user replaces the profile, so later failure screens read the phone from
            // it.
            userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");
        }
        // TO_3D_PAY and TO_ALTERNATIVE_PAY are handled identically.
        if (requestCode == IntentKeys.TO_3D_PAY || requestCode == IntentKeys.TO_ALTERNATIVE_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                // The PNR is read from the second query parameter of the returned URL. For
                // "x?a=1&pnr=42", splitting at "?" gives "a=1&pnr=42"; splitting at "&" and taking
                // index 1 gives "pnr=42"; the part after "=" parses to 42.
                String url = data.getStringExtra("url");
                Long consumerPNR = 0L;
                if (url != null) {
                    String pnrPart = url.split("\\?")[1].split("&")[1];
                    String id = pnrPart.split("=")[1];
                    consumerPNR = Long.parseLong(id);
                }
                // With no URL the PNR stays 0. The method then returns before
                // super.onActivityResult, without navigating or finishing.
                if (consumerPNR == 0) {
                    return;
                }
                // A successful membership payment goes to the welcome screen with priceToPay, the
                // price after discounts.
                if (isFromMembership) {
                    if (promoCodeForMembership != null)
                        Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");

                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(),
                            membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(),
                            priceToPay);
                } else if (isFromActiveUsage) {
                    if (ticketUpdateRequest != null && ticketUpdateRequest.getPromocodeToUse() != null)
                        Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");
                    updateTicketInfo();
                } else {
                    // The ticket flows tell the result screen whether a promo code and points were
                    // used, read from the request object the discount replies filled.
                    if (requestType.equals("BUY_TICKET")) {
                        boolean promoCodeUsed = false;
                        if (buyTicketRequest != null && buyTicketRequest.getPromocodeToUse() != null) {
                            Utils.sendAdjustEvent("ADJUST_EVENT_TOKEN");
                            promoCodeUsed = true;
                        }
                        boolean isUsePoints = false;
                        if (buyTicketRequest != null && (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() > 0))
                            isUsePoints = true;
                        // The PNR parsed from the URL goes to the result screen as the ticket
                        // reference, and this screen finishes so going back does not return to
                        // payment.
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
                // A cancelled payment opens the failure screen for the current flow and then
                // finishes this screen. The ticket flows pass the original price from
                // priceToPayForFailure and their request objects with the payment request set to
                // null; membership passes the plan.
                if (isFromMembership)
                    PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                else if (isFromActiveUsage) {
                    ticketUpdateRequest.setPaymentRequest(null);
                    PaymentFailureActivity.newIntent(activity, ticketId, loungeId, ticketUpdateRequest,
                            isFromActiveUsage, priceToPayForFailure, userDto.getPhone());
                } else {
                    // Read from the intent again; for the ticket flows this is the same value
                    // onCreate stored.
                    requestType = getIntent().getStringExtra("INTENT_KEY_REQUEST_TYPE");
                    if (requestType.equals("BUY_TICKET")) {
                        buyTicketRequest.setPaymentRequest(null);
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    } else if (requestType.equals("UPDATE_TICKET")) {
                        ticketUpdateRequest.setPaymentRequest(null);
                        PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                }
                // Finishes after any cancelled payment, whichever flow it came from.
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds views, reads the flow from the extras and fills the header and price for it, then
     * starts the profile, card and alternative-method requests and wires up the listeners. The
     * listeners are wired after the requests start. They are still ready when replies come,
     * because Retrofit posts callbacks to the main thread, which runs them only after onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any view access below, since the bound fields are null until this call.
        ButterKnife.bind(this);

        // Callbacks and the static newIntent helpers use this field as the Context, where this
        // would refer to an anonymous class.
        activity = this;
        AppKillingService.whichScreen = "Payment";

        isFromActiveUsage = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", false);

        isFromMembership = getIntent().getBooleanExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", false);
        // Membership: price and header come straight from the plan, so no lounge request is made.
        if (isFromMembership) {
            membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
            setMembershipInfo();
            putPriceInfoForMembership();
        } else if (isFromActiveUsage) {
            // Active usage: getLongExtra returns 0 when an id is absent. The price is stored twice
            // because discount replies overwrite priceToPay, while failure screens must get the
            // price the screen opened with.
            ticketId = getIntent().getLongExtra("TICKET_ID", 0);
            loungeId = getIntent().getLongExtra("LOUNGE_ID", 0);
            ticketUpdateRequest = (TicketUpdateRequest) getIntent().getSerializableExtra("INTENT_UPDATE_TICKET_REQUEST");
            priceToPay = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
            priceToPayForFailure = getIntent().getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
            // This path unboxes the three counts directly, so the request must carry all of them.
            setAdultChildText(ticketUpdateRequest.getAdultCount(), ticketUpdateRequest.getChildCount(), ticketUpdateRequest.getDiscountedChild());
            getLoungeInfo();
            tvHeaderTitle.setText(getString(R.string.lounge_enterence));
        } else {
            // The ticket flows need a request type of BUY_TICKET or UPDATE_TICKET. Any other value
            // leaves the header, the price and the request objects unset.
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

                // Null counts show as 0 in this branch.
                setAdultChildText(ticketUpdateRequest.getAdultCount() == null ? 0 : ticketUpdateRequest.getAdultCount(),
                        ticketUpdateRequest.getChildCount() == null ? 0 : ticketUpdateRequest.getChildCount(),
                        ticketUpdateRequest.getDiscountedChild() == null ? 0 : ticketUpdateRequest.getDiscountedChild());
                // For updates the lounge comes from the extra, not from the request object.
                loungeId = getIntent().getLongExtra("LOUNGE_ID", 0);
                getLoungeInfo();
                tvHeaderTitle.setText(getString(R.string.lounge_enterence));
            }
        }

        // Fixed at creation: the picker's starting and latest date both come from this moment.
        currentDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // Three independent requests whose replies may arrive in any order. Each one fills its own
        // part of the screen.
        getProfileInfo();
        getCards();
        getAlternativeMethods();

        expLLClickListeners();
        // Pay-button and billing-card listeners.
        setDebouncingClickListeners();
        // Attaches the watchers that format the card number and expiry, check the BIN and price
        // the entered points.
        textWatchers();
        setTextInputLayouts();
        setSpannableText();
        // Points-to-value label with the symbol of the currently selected currency.
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        etPointsUsed.setLongClickable(false);

    }

    /**
     * Tapping a layout's frame, not just its field, focuses the inner EditText and opens the
     * keyboard. Each layout listed wraps an EditText, so getEditText returns a field.
     */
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

        for (int i = 0; i < tilContainer.size(); i++) {
            // Copied into a local so each listener captures its own layout.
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
     * Makes the terms phrase in the agreement text clickable. Tapping it opens the payment
     * document, whose address joins the base PDF URL resource and the payment path resource.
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

    /**
     * Pay button, debounced against repeated taps. Checks run in this order: free price, a chosen
     * section, accepted terms; then the choice code picks the route.
     */
    private void setDebouncingClickListeners() {
        btnPay.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                int paymentChoice = getPaymentType();
                // A price of 0, for example after a coupon that covers the whole amount, skips the
                // choice and terms checks and completes through payFree with no payment request.
                if (priceToPay == 0.0) {
                    showLoading();
                    payFree();
                    return;
                }
                // -1 means no section is expanded.
                if (paymentChoice == -1) {
                    Toast.makeText(activity, R.string.choose_payment_choice_toast, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    Toast.makeText(activity, getResources().getString(R.string.accept_terms,
                            getResources().getString(R.string.single_accept_terms)), Toast.LENGTH_LONG).show();
                    return;
                }
                showLoading();
                // Choice 2, a new card: the fields are validated, the card is saved if requested
                // and get3DUrl starts the 3D flow. The save request is not waited for.
                if (paymentChoice == 2) {
                    if (!controlCardInfos()) {
                        Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                        // Hides the indicator shown just above and stays on the screen so the user
                        // can complete the card.
                        hideLoading();
                    } else {
                        if (cbSaveCardInfo.isChecked())
                            saveCard();
                        get3DUrl(paymentChoice);
                    }
                } else if (paymentChoice == 3) {
                    // Choices 3 to 6 are the alternative sections; getAlternativeUrl tells them
                    // apart.
                    getAlternativeUrl(paymentChoice);
                } else if (paymentChoice == 4) {
                    getAlternativeUrl(paymentChoice);
                } else if (paymentChoice == 5) {
                    getAlternativeUrl(paymentChoice);
                }else if (paymentChoice == 6) {
                    getAlternativeUrl(paymentChoice);
                } else {
                    // Only choice 1, the saved card, reaches this branch. It goes to the flow's
                    // direct request, whose reply opens the 3D screen.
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
                // TO_EDIT_INVOICE branch of onActivityResult.
                EditBillingAddressActivity.newIntent(activity, userDto);

            }
        });
    }

    /**
     * Sets the payment-section listeners and the plus/minus icons of the coupon and points
     * sections. The handlers treat the state read inside them as the section's new state: 0 is
     * collapsed and gets the plus icon, otherwise expanded with minus.
     */
    private void expLLClickListeners() {
        paymentChoiceClickListener();
        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coupon section: 0 means it has just closed, so the plus icon is shown.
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
                    // Closing the points section summarizes it: used points in purple once a point
                    // discount exists, otherwise usable points in gray.
                    if (usedPoints == 0){
                        tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                    } else {
                        tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                        tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                    }
                } else {
                    // While expanded, the header shows the usable points in gray.
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });
    }



    /**
     * This activity itself, used as the Context inside anonymous callbacks.
     */
    OnlyPaymentActivity activity;


    /**
     * Adult count from setAdultChildText. addDiscountForTicket sends it so the cost is recomputed
     * for the same party.
     */
    private int adultCountForCouponRequest;

    /**
     * Price from the intent or the plan. Discount replies do not change it; the ticket failure
     * screens receive it.
     */
    double priceToPayForFailure;



    // Only one payment option is expanded at a time: opening one collapses the others.
    // Layout state 0 is collapsed, 1 is expanded.
    private void paymentChoiceClickListener() {


        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 0: the saved-card section has just closed, so only its collapsed look is
                // restored.
                if (expllCreditCard.getCurrentState() == 0) {
                    savedCreditCardCollapsed();
                } else {
                    // Before expanding, each other open section gets its collapsed look and is
                    // collapsed, so getPaymentType finds a single expanded section.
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
                    // Runs the BIN check again for the selected saved card so the currency row
                    // matches it. Skipped when no saved card was loaded.
                    if (currentSavedCreditCardNumber != null) {
                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                    }

                }
            }
        });
        // Same pattern for the new-card section, followed by a BIN check on the digits typed so
        // far.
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
                        // More than eight characters means the first six digits are there: "1234 -
                        // 56..." yields "123456".
                        checkTurkishBin(etCardNumber.getText().toString().substring(0,4)+etCardNumber.getText().toString().substring(7,9));
                    }


                }
            }
        });
        // The alipay, generic alternative, ideal and sofort sections below follow the same
        // pattern, and each also hides the currency row when opened.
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
     * Maps the expanded section to the code used by the pay button and get3DUrl: 1 saved card, 2
     * new card, 3 alipay, 4 generic alternative, 5 ideal, 6 sofort, -1 none. The checks run in
     * that order, so if two sections were open the lower code would win.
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
     * Expanded saved-card look: the card number and icon from the collapsed header are hidden, and
     * the selected border and filled radio image are shown. The other Expand/Collapsed pairs below
     * switch the same border and radio image for their own sections.
     */
    private void savedCreditCardExpand() {
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));

    }

    /**
     * Collapsed look: the default-card summary comes back and the border goes white.
     */
    private void savedCreditCardCollapsed() {
        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
        ivBaseCardIcon.setVisibility(View.VISIBLE);
        expllCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void newCreditCardExpand() {
        expllAddCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    /**
     * Also hides the keyboard, since one of the card fields inside may hold focus.
     */
    private void newCreditCardCollapsed() {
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
     * Builds the party line of the header and stores the adult count for discount requests. Plural
     * strings are used for counts above one, and each child part appears only when its count is
     * positive. (2, 1, 0) gives "2 " + adults + " & 1 " + free_child, while (1, 0, 0) gives just
     * "1 " + adult.
     */
    private void setAdultChildText(int adultCount, int freeChildCount, int discountedChildCount) {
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
        // The adult part is always present, even for 0 adults; child parts are appended after it
        // with " & ".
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

    /**
     * Fetches the lounge to fill the header with "city - airport" and the lounge name, then fills
     * the fee rows through putPriceInfoForTicket. The loading indicator is hidden after success,
     * an error reply or a network failure.
     */
    private void getLoungeInfo() {
        showLoading();
        NetworkApi.getInstance(activity).getLoungeDetail(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId).enqueue(new Callback<LoungeDto>() {
            @Override
            public void onResponse(Call<LoungeDto> call, Response<LoungeDto> response) {

                if (response.isSuccessful()) {
                    // Expects terminal, airport and city in the body. The lounge name also labels
                    // the fee row.
                    tvHeaderAirport.setText(response.body().getTerminal().getAirport().getCity().getName() + " - " + response.body().getTerminal().getAirport().getName());
                    tvHeaderLounge.setText(response.body().getName());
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
     * Membership header: the lounge and party rows are hidden and the plan name and description
     * shown. priceToPay and priceToPayForFailure both start at the plan price.
     */
    private void setMembershipInfo() {
        tvHeaderAdultChildCount.setVisibility(View.GONE);
        tvHeaderAirport.setVisibility(View.GONE);
        tvHeaderLounge.setVisibility(View.GONE);
        tvMembershipDescription.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(membershipDto.getName());
        tvMembershipDescription.setText(getString(R.string.buymembership_info));
        priceToPay = membershipDto.getPrice();
        priceToPayForFailure = membershipDto.getPrice();
        tvPrice.setText(Utils.roundedIntValue(activity,membershipDto.getPrice().doubleValue()));

    }



    /**
     * Loads the saved cards. An empty list hides the saved-card section. Otherwise each card
     * becomes a CustomSavedCreditCard view in the container, and the default card fills the
     * collapsed summary, sets currentSavedCreditCardNumber and starts a BIN check on its first six
     * characters.
     */
    private void getCards() {
        showLoading();

        NetworkApi.getInstance(activity).getCreditCards(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CardDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CardDto>> call, Response<ArrayList<CardDto>> response) {
                        if (response.isSuccessful()) {
                            cardDtos = response.body();
                            // With no cards the section disappears, so getPaymentType can never
                            // return 1.
                            if (cardDtos.size() == 0) {
                                cvSavedCreditCard.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < cardDtos.size(); i++) {
                                    // If several cards are flagged default, the last one processed
                                    // ends up in the summary.
                                    if (cardDtos.get(i).getDefault()) {
                                        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                        tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                        ivBaseCardIcon.setVisibility(View.VISIBLE);
                                        currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                        // CreditCardChecker picks the brand icon from the leading
                                        // digits. When it returns null the icon stays as it was.
                                        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(cardDtos.get(i).getNumber());
                                        if (creditCardWrapper != null) {
                                            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(OnlyPaymentActivity.this, creditCardWrapper.getCreditCardIconId()));
                                        }
                                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                                    }
                                    CustomSavedCreditCard customSavedCreditCard = new CustomSavedCreditCard(activity, 1);
                                    // The last argument is false only for the last card in the
                                    // list.
                                    customSavedCreditCard.getParams("",
                                            cardDtos.get(i).getNumber(),
                                            cardDtos.get(i).getDefault(),
                                            i != cardDtos.size() - 1);
                                    customSavedCreditCards.add(customSavedCreditCard);
                                    llCreditCardContainer.addView(customSavedCreditCard);
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CardDto>> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Sends the given BIN to the server. A successful reply starts the currency-difference request
     * for the current priceToPay, an error reply hides the row, and a network failure leaves the
     * row as it is.
     */
    private void checkTurkishBin(String bin) {
        NetworkApi.getInstance(activity).checkTurkishBin(AppPreferencesHelper.getAuthToken(getApplicationContext()), bin)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            getCurrencyDifference(priceToPay);
                        } else {
                            rlCurrencyDifference.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * A zero amount hides the row without a request. Otherwise the server is asked about "EUR" and
     * the amount, and a successful reply with a body shows its sellPrice; any other outcome leaves
     * the row unchanged.
     */
    private void getCurrencyDifference(double amount) {
        if (amount == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    rlCurrencyDifference.setVisibility(View.VISIBLE);
                    tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice(), false, false));
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    /**
     * Same request as getCurrencyDifference, used after a discount recalculation. It is gated on a
     * section being open rather than on the amount, so a price of 0 is still sent.
     */
    private void getCurrencyForOtherCase(double amount) {
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    rlCurrencyDifference.setVisibility(View.VISIBLE);
                    tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice(), false, false));
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the entered card as a saved card: the number as plain digits from getCardNumber, the
     * month and the four-digit year, with no CVV. The reply is ignored, so a failure here does not
     * stop the payment.
     */
    private void saveCard() {
        CardDto card = new CardDto();
        card.setNumber(getCardNumber());
        card.setExpirationMonth(getExpireMonth());
        card.setExpirationYear(getExpireYear());

        NetworkApi.getInstance(activity).addCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), card)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Starts the 3D flow for the current purchase. The first request carries only the THREE_D
     * type. When the reply is THREE_D_SUCCESS, a second PaymentRequest holds the card data
     * (entered card for 2, saved card label for 1) and goes to ThreeDPayActivity with the reply's
     * payment URL and order id. The pay button calls this with choice 2.
     */
    private void get3DUrl(int paymentType) {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.THREE_D);

        if (isFromMembership) {
            // Membership requests also carry the coupon accepted by the last discount reply and
            // the confirmed points.
            MembershipSubscriptionRequest membershipSubscriptionRequest
                    = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
            membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
            membershipSubscriptionRequest.setPointsToUse(usedPoints);

            NetworkApi.getInstance(activity)
                    .subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                            membershipDto.getId(),
                            membershipSubscriptionRequest)
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                // A THREE_D_SUCCESS reply carries the URL and order id that the 3D
                                // screen needs; other reply types close only the loading
                                // indicator.
                                if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    // paymentType here is the int parameter, not the String field
                                    // of the same name.
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                }
                            } else if (response.code() == 208) {
                                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 409) {
                                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            hideLoading();
                        }
                    });
        } else if (isFromActiveUsage) {
            // The ticket request objects are changed in place, and the payment request stays
            // attached to them afterwards.
            ticketUpdateRequest.setPaymentRequest(paymentRequest);

            NetworkApi.getInstance(activity)
                    .addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                            loungeId,
                            ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            // Retrofit counts any 2xx code as successful, 208 included, so a 208
                            // reply reaches this block and is handled by the nested check.
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            hideLoading();
                        }
                    });
        } else {
            // Buying: 406 and 208 show toasts. Other error codes and network failures open the
            // failure screen with the original price.
            if (requestType.equals("BUY_TICKET")) {
                buyTicketRequest.setPaymentRequest(paymentRequest);

                NetworkApi.getInstance(activity)
                        .buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                                buyTicketRequest)
                        .enqueue(new Callback<CreateTicketResponse>() {
                            @Override
                            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                        PaymentRequest requestBody3D = new PaymentRequest();
                                        if (paymentType == 2) {
                                            requestBody3D.setExpirationMonth(getExpireMonth());
                                            requestBody3D.setExpirationYear(getExpireYear());
                                            requestBody3D.setNumber(getCardNumber());
                                        } else if (paymentType == 1) {
                                            requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                        }
                                        ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                    }
                                } else if (response.code() == 406) {
                                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (response.body() != null
                                            && response.body().getPaymentResult() != null
                                            && response.body().getPaymentResult().getErrorMessage() != null) {
                                        Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                                PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                                hideLoading();
                            }
                        });
            } else if (requestType.equals("UPDATE_TICKET")) {
                // Update: this branch tests the body instead of isSuccessful, and a network
                // failure is only logged.
                ticketUpdateRequest.setPaymentRequest(paymentRequest);

                NetworkApi.getInstance(activity)
                        .updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                                loungeId,
                                ticketUpdateRequest)
                        .enqueue(new Callback<UpdateTicketResponse>() {
                            @Override
                            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                                if (response.body() != null && response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                                Log.d("Error", "On Failure: " + t.getMessage());
                                hideLoading();
                            }
                        });
            }
        }
    }

    /**
     * Minimum checks before a new-card payment: a name, an expiry of five characters (MM/yy), a
     * number CreditCardChecker recognizes and a CVV of at least three characters. A four-character
     * expiry or a two-digit CVV fails.
     */
    private boolean controlCardInfos() {
        if (etCardNameSurname.getText().toString().length() == 0) {
            return false;
        }
        if (etSkt.getText().toString().length() < 5) {
            return false;
        }
        if (CreditCardChecker.validateCardType(etCardNumber.getText().toString()) == null) {
            return false;
        }
        if (etCvv.getText().toString().length() < 3) {
            return false;
        }
        return true;
    }

    /**
     * Selects another saved card by its number. It starts a BIN check on the first six characters,
     * ticks only the matching view (relying on cardDtos and customSavedCreditCards sharing
     * indexes), and updates the summary number and icon.
     */
    public void changeSavedCard(String cardNumber) {
        checkTurkishBin(cardNumber.substring(0, 6));
        currentSavedCreditCardNumber = cardNumber;
        // Every view is updated, so the previous tick is cleared and only the equal number stays
        // ticked.
        for (int i = 0; i < cardDtos.size(); i++) {
            customSavedCreditCards
                    .get(i)
                    .changeTick(cardDtos.get(i).getNumber().equals(cardNumber));
        }
        tvBaseCreditCardNumber.setText(cardNumber);
        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(cardNumber);
        if (creditCardWrapper != null) {
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, creditCardWrapper.getCreditCardIconId()));
        }
    }

    /**
     * Removes the separators by fixed offsets: "1234 - 5678 - 9012 - 3456" gives "1234" + "5678" +
     * "9012" + "3456". Text shorter than 21 characters throws StringIndexOutOfBoundsException, so
     * callers need at least the start of the fourth group.
     */
    public String getCardNumber() {
        String creditCardNumber = etCardNumber.getText().toString();
        return creditCardNumber.substring(0, 4) +
                creditCardNumber.substring(7, 11) +
                creditCardNumber.substring(14, 18) +
                creditCardNumber.substring(21);
    }

    /**
     * The two characters before the slash of MM/yy.
     */
    public String getExpireMonth() {
        return etSkt.getText().toString().substring(0, 2);
    }

    /**
     * The characters after the slash with "20" in front, so yy becomes 20yy.
     */
    public String getExpireYear() {
        return "20" + etSkt.getText().toString().substring(3);
    }

    /**
     * twCardNumber is added before twBinNumber, so when an edit notifies both, the BIN watcher
     * reads the text after formatting.
     */
    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        etCardNumber.addTextChangedListener(twBinNumber);
    }


    /**
     * Asks the server what the given points are worth and shows the result with two decimals.
     * String.format uses the default locale, so the decimal separator follows the device. A 403
     * reply logs the user out.
     */
    private void calculatePointsValue(Long pointsToUse) {
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), pointsToUse)
                .enqueue(new Callback<PointsValueResponse>() {
                    @Override
                    public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {
                        // 403 is checked first. Such a reply then fails isSuccessful, so nothing
                        // else is shown.
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        }
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getValue() != null) {

                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PointsValueResponse> call, Throwable t) {

                    }
                });
    }



    /**
     * True while the expiry text ends in an auto-inserted slash. It lets formatCardExpiringDate
     * tell a typed second month digit from a backspace over the slash; both leave two characters.
     */
    boolean isSlash;


    /**
     * Keeps etSkt in MM/yy form. Text that parses as MM/yy is checked only at full length. Text
     * that does not parse, such as "1" or "12", goes to the formatting rules in the catch block.
     */
    private void formatCardExpiringDate(Editable s) {
        String input = s.toString();

        SimpleDateFormat df = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar input_calender = Calendar.getInstance();
        Calendar current_calendar = Calendar.getInstance();

        try {
            input_calender.setTime(df.parse(input));

            // Full expiry: in the current year, a month before the current one clears the field
            // with a warning; an earlier year keeps "MM/" and warns. Calendar months are 0-based,
            // hence the + 1.
            if (s.length() == 5) {
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) == current_calendar.get(Calendar.YEAR)) {
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2)) < current_calendar.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        s.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) < current_calendar.get(Calendar.YEAR)) {
                    // Only the year digits are removed, so the user can type a later year after
                    // the kept month and slash.
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }

            }

        } catch (ParseException x) {

            // Backspace over the slash: "12/" became "12", so the last month digit is dropped too,
            // leaving "1". A value above 12 clears the field.
            if (s.length() == 2 && isSlash) {
                isSlash = false;
                if (Integer.parseInt(input) <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    s.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }

            } else if (s.length() == 2 && !isSlash) {
                // Second month digit typed: 1 to 12 gets the slash appended, so "12" becomes
                // "12/". Anything else, such as "13" or "00", clears the field and resets isSlash.
                isSlash = true;
                int monthNumber = Integer.parseInt(input);
                if (monthNumber >= 1 && monthNumber <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    isSlash = false;
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    s.clear();
                }
            } else if (s.length() == 1) {
                // A single digit from 2 to 9 is already a complete month, so "5" becomes "05/". 0
                // and 1 wait for a second digit.
                int monthNumber = Integer.parseInt(input);
                if (monthNumber > 1 && monthNumber < 12) {
                    isSlash = true;
                    // The nested watcher pass started by this setText sees "05/", three characters
                    // that do not parse, and changes nothing.
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }

        }
    }


    /**
     * Method name handed to AlternativePayActivity. The int parameters named paymentType in
     * get3DUrl and buyMembershipRequestDirectPay hide this field inside those methods.
     */
    String paymentType = "";


    /**
     * Loads the alternative methods without an auth token. The methods named GIROGATE_ALIPAY,
     * GIROGATE_IDEAL and GIROGATE_SOFORT move to their own fields and spinners, and the rest fill
     * the generic spinner. The phone spinner and the birthday listener are built here as well, so
     * they exist only after this request succeeds.
     */
    private void getAlternativeMethods() {
        NetworkApi.getInstance(activity).getAlternativeMethods().enqueue(new Callback<AlternativePaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                if (response.isSuccessful()) {
                    alternativePaymentMethodDtos = response.body().getMethods();
                    // Alipay, iDEAL and Sofort get their own spinners and are taken out of the general list
                    for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                        if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                            alipayMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setAlipayCountryCodeSpinner(alipayMethod.getCountryCodes());
                            // After remove(i) the next method has shifted into index i, and
                            // stepping back keeps it from being skipped. For [A, GIROGATE_ALIPAY,
                            // B], the removal at index 1 is followed by checking B at index 1.
                            i--;
                        } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_IDEAL")) {
                            idealMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setIdealPaymentCountryCodes(idealMethod.getCountryCodes());
                            i--;
                        } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_SOFORT")) {
                            sofortMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setSofortPaymentCountryCodes(sofortMethod.getCountryCodes());
                            i--;
                        }
                    }
                    // Built after the loop, so the generic spinner lists only the methods left in
                    // the list.
                    setAlternativePaymentSpinner();
                    setPhoneSpinner();
                    prepareDatePicker();
                }
            }

            @Override
            public void onFailure(Call<AlternativePaymentMethodsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the ideal country spinner with that method's codes and preselects the first, which
     * getAlternativeUrl reads. The listener colors the shown item gray. The sofort and alipay
     * versions below do the same for their own spinners.
     */
    private void setIdealPaymentCountryCodes(List<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdealPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerIdealPayment.setAdapter(adapter);
        spinnerIdealPayment.setSelection(0);
    }

    private void setSofortPaymentCountryCodes(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSofortPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerSofortPayment.setAdapter(adapter);
        spinnerSofortPayment.setSelection(0);
    }

    private void setAlipayCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlipayCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlipayCountryCode.setAdapter(adapter);
        spinnerAlipayCountryCode.setSelection(0);

    }

    /**
     * Builds the generic method spinner: a "choose" placeholder at position 0, then the display
     * names in list order.
     */
    private void setAlternativePaymentSpinner() {
        ArrayAdapter<String> adapter;

        alternativePaymentNames = new ArrayList<>();
        alternativePaymentNames.add(getString(R.string.choose));

        for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
            alternativePaymentNames.add(alternativePaymentMethodDtos.get(i).getDisplayName());
        }

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alternativePaymentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder is drawn in a lighter gray than a real method.
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                // The placeholder hides the country row. A real choice shows it, loads that
                // method's codes and resets the extra fields to match the method's requirements.
                if (i == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // position 0 is the "choose" placeholder
                    setAlternativeCountryCodeSpinner(alternativePaymentMethodDtos.get(i - 1).getCountryCodes());
                    setOtherRequiredInformationsForAlternative(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlternativePaymentChoice.setAdapter(adapter);
        spinnerAlternativePaymentChoice.setSelection(0);
    }

    /**
     * Clears the stored values and inputs from the previous method, then shows only the inputs the
     * selected method requires. getAlternativeUrl treats a visible input as required, so the
     * visibility set here decides what is validated.
     */
    private void setOtherRequiredInformationsForAlternative(int selectPosition) {
        paymentType = "";
        countryCode = "";
        email = "";
        mobile = "";
        dob = "";
        nationID = "";
        consumerID = "";

        etEmail.getText().clear();
        etConsumerId.getText().clear();
        // Resetting the phone code fires the phone spinner listener, which clears etPhone once its
        // first call has passed.
        spinnerPhoneCode.setSelection(0);
        etPhone.getText().clear();
        etNationId.getText().clear();
        tvBirthday.setText("");


        // Each required flag from the method maps to one input; a false flag hides the input, so
        // getAlternativeUrl neither checks nor sends it.
        if (alternativePaymentMethodDtos.get(selectPosition).getEmailRequired()) {
            tilEmail.setVisibility(View.VISIBLE);
        } else {
            tilEmail.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getConsumerIdRequired()) {
            tilConsumerId.setVisibility(View.VISIBLE);
        } else {
            tilConsumerId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getMobileRequired()) {
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getNationIdRequired()) {
            tilNationId.setVisibility(View.VISIBLE);
        } else {
            tilNationId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getDobRequired()) {
            rlBirthdayAlternative.setVisibility(View.VISIBLE);
        } else {
            rlBirthdayAlternative.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the generic country spinner's adapter with the selected method's codes and
     * preselects the first.
     */
    private void setAlternativeCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlternativePaymentCountryCode.setAdapter(adapter);
        spinnerAlternativePaymentCountryCode.setSelection(0);
    }










    /**
     * Collects the method name, country code and extra fields, then starts an ALTERNATIVE payment
     * for the current purchase. A reply of ALTERNATIVE_SUCCESS opens AlternativePayActivity with
     * the payment URL, the order id and these values. Each validation failure hides the loading
     * indicator the pay button showed and returns.
     */
    private void getAlternativeUrl(int paymentMode) {

        // 3: Alipay, 5: iDEAL, 6: Sofort; any other mode uses the generic alternative payment form
        switch (paymentMode) {
            case 3:
                // The dedicated sections need only the method name and country code; the extra
                // fields keep their current values.
                paymentType = alipayMethod.getMethodName();
                countryCode = (String) spinnerAlipayCountryCode.getSelectedItem();
                break;
            case 5:
                paymentType = idealMethod.getMethodName();
                countryCode = (String) spinnerIdealPayment.getSelectedItem();
                break;
            case 6:
                paymentType = sofortMethod.getMethodName();
                countryCode = (String) spinnerSofortPayment.getSelectedItem();
                break;
            default:

                // No method has been picked yet.
                if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }

                // Spinner positions are one ahead of list indexes because of the placeholder.
                paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
                countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();

                // Each visible input must be filled. The first empty one stops the payment with
                // the same warning.
                if (tilEmail.getVisibility() == View.VISIBLE) {
                    if (etEmail.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    email = etEmail.getText().toString();
                }
                if (tilConsumerId.getVisibility() == View.VISIBLE) {
                    if (etConsumerId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    consumerID = etConsumerId.getText().toString();
                }
                if (llPhone.getVisibility() == View.VISIBLE) {
                    // The phone needs both a number and a chosen code. mobile is the code from
                    // getCountryCode followed by the typed digits.
                    if (etPhone.getText().toString().equals("") || getCountryCode().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    mobile = getCountryCode().concat(etPhone.getText().toString());
                }
                if (tilNationId.getVisibility() == View.VISIBLE) {
                    if (etNationId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    nationID = etNationId.getText().toString();
                }
                if (rlBirthdayAlternative.getVisibility() == View.VISIBLE) {
                    // getBirthday turns the dd/MM/yyyy text shown on screen into yyyy-MM-dd for
                    // the request.
                    if (getBirthday() == null) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    dob = getBirthday();
                }

        }
        // The same four-way dispatch as get3DUrl, with the payment type set to ALTERNATIVE.
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.ALTERNATIVE);
        if (isFromMembership) {

            MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(
                    AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
            membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
            membershipSubscriptionRequest.setPointsToUse(usedPoints);
            NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                    membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                            // The values collected above go along with the server's URL and order
                            // id.
                            AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                        }
                    } else {
                        if (response.code() == 208) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 409) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    // A network failure shows the same toast used for an ongoing operation.
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            });


        } else if (isFromActiveUsage) {
            // Active usage sends the guest request with the payment attached in place.
            ticketUpdateRequest.setPaymentRequest(paymentRequest);

            NetworkApi.getInstance(activity).addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                                    AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                                }
                            } else {
                                if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 409) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });

        } else if (requestType.equals("BUY_TICKET")) {
            // Buying also handles 406 with a toast, and other error codes or a network failure
            // open the failure screen.
            buyTicketRequest.setPaymentRequest(paymentRequest);
            NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
                @Override
                public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                    if (response.isSuccessful()) {
                     if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                            AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                        }
                    } else {
                        if (response.code() == 208) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 406) {
                            Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 409) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else {
                            if (response.body() != null && response.body().getPaymentResult() != null
                                    && response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                        }
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    hideLoading();
                }
            });


        } else if (requestType.equals("UPDATE_TICKET")) {
            // Update follows the same reply handling as active usage.
            ticketUpdateRequest.setPaymentRequest(paymentRequest);
            NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                                    AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                                }
                            } else {
                                if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 409) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });
        }
    }



    /**
     * Position 0 counts as no code and returns ""; otherwise the selected Country's phone code.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        }
        return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }
    /**
     * The picker reports a 0-based month, which GregorianCalendar expects, and the formatter
     * writes it back 1-based as dd/MM/yyyy into birthday and the field.
     */
    private void prepareDatePicker() {
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                birthday = simpleDateFormat.format(selectedDate.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }
    /**
     * When the finger lifts, opens the picker at the saved birthday, or at the creation date when
     * none was picked. Returning false leaves the event for other handlers.
     */
    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (birthday != null) {
                    String[] birthdayParts = birthday.split("/");
                    // For the saved dd/MM/yyyy text, parts[2] is the year, parts[1] minus one the
                    // 0-based month, and parts[0] the day.
                    showBirthdayDate(Integer.valueOf(birthdayParts[2]), Integer.valueOf(birthdayParts[1]) - 1, Integer.valueOf(birthdayParts[0]));
                } else {
                    showBirthdayDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
                }
                break;
        }
        return false;
    }
    /**
     * Builds the spinner-style picker with the creation date as the latest allowed date, so later
     * dates cannot be chosen.
     */
    void showBirthdayDate(int year, int month, int date) {
        DatePickerDialog ddd = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, date)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE))
                .build();
        ddd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Button colors are set in onShow because AlertDialog creates its buttons when it
                // is shown, and getButton returns null before that.
                ddd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                ddd.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        ddd.show();
    }
    /**
     * Returns null when no date was picked, which getAlternativeUrl treats as missing; otherwise
     * the date reformatted to yyyy-MM-dd.
     */
    private String getBirthday() {
        if (tvBirthday.getText().toString().length() == 0) {
            return null;
        }
        return Utils.formatDate(tvBirthday.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }
    /**
     * Fills the phone-code spinner from Utils.getCountryList. Position 0 is drawn in a lighter
     * gray and means no code, as getCountryCode assumes.
     */
    private void setPhoneSpinner() {
        ArrayList<Country> countryCodeList = Utils.getCountryList(this);
        PhoneSpinnerAdapter adapter = new PhoneSpinnerAdapter(this, countryCodeList);
        spinnerPhoneCode.setAdapter(adapter);
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view is cast straight to NexaBookTextView, so PhoneSpinnerAdapter
                // must return that type.
                NexaBookTextView selectedItem = (NexaBookTextView) view;
                if (selectedItem != null) {
                    selectedItem.setTextColor(ContextCompat.getColor(selectedItem.getContext(), position != 0 ? R.color.text_gray : R.color.text_gray_2));
                    // the first selection comes from setting the adapter; later ones clear the typed number
                    if (!phoneFlag) {
                        phoneFlag = true;
                    } else {
                        etPhone.getText().clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * Amount to pay now. It starts at the intent or plan price and is replaced by each discount
     * reply; a value of 0.0 sends the pay button to payFree.
     */
    double priceToPay;

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void updateTicketAndGetModifiedPnrInfo(int payment) {
        // Pays for added guests in the active-usage flow. From the pay button this runs for choice
        // 1, so the request carries the saved card label; branch 2 would carry the full entered
        // card. The request is attached to ticketUpdateRequest and sent with addTicketGuests.
        final PaymentRequest paymentRequest = new PaymentRequest();
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        // The entered-card branch includes the CVV, unlike the 3D follow-up that get3DUrl builds.
        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        // The ticket request object is changed in place, so later sends from this screen see this
        // payment request until it is set back to null.
        ticketUpdateRequest.setPaymentRequest(paymentRequest);
        Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).addTicketGuests(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                ticketUpdateRequest);
        call.enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                // THREE_D_SUCCESS opens the 3D screen with this same request.
                // THREE_D_GENERAL_FAILURE detaches the request and opens the failure screen with
                // the original price.
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) { // 3D INIT yani ödeme için uygun
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) { // Bazi hatalar dön
                        hideLoading();
                        ticketUpdateRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, ticketId, loungeId, ticketUpdateRequest, isFromActiveUsage, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                // On a network error the payment request is cleared before the failure screen
                // opens.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                ticketUpdateRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, ticketId,loungeId,ticketUpdateRequest,isFromActiveUsage,priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }

    /**
     * Fetches the ticket after a successful active-usage payment. On success
     * createModifiedPnrInfoList builds the result data and hides the loading indicator; otherwise
     * it is hidden here.
     */
    private void updateTicketInfo() {
        showLoading();
        Call<UserTicketDto> call = NetworkApi.getInstance(activity).getTicketsDetail(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId
        );
        call.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                if (response.isSuccessful()) {
                    // The fetched ticket is kept in a field because createModifiedPnrInfoList
                    // reads it from there.
                    userTicketDto = response.body();
                    createModifiedPnrInfoList();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Groups the ticket and its guest entrances by PNR and opens the result screen for the first
     * group after sorting. The ticket's own PNR starts at one guest with the ticket's child and
     * discounted-child counts and its created time. Each AFTER_TICKET_OWNER entrance adds one to
     * its PNR's count, and the first entrance seen for a PNR supplies that PNR's child count, id
     * and created time.
     */
    private void createModifiedPnrInfoList() {
        // The list is rebuilt from scratch on each call.
        if (modifiedPnrInfos != null) {
            modifiedPnrInfos.clear();
        }
        modifiedPnrInfos = new ArrayList<>();

        Map<String, Integer> guestCountMap = new HashMap<>();
        Map<String, Integer> childCountMap = new HashMap<>();
        Map<String, Integer> discountedChildCountMap = new HashMap<>();
        Map<String, Long> guestEnteranceIdMap = new HashMap<>();
        Map<String, String> guestEnteranceCreatedMap = new HashMap<>();
        int value;
        // The maps are local, so the ticket's own PNR always starts the counts at this point.
        // Ticket PNR A with entrances B (1 child), B (2 children) and C gives guest counts A 1, B
        // 2, C 1, and B keeps the child count of its first entrance, 1.
        String pnrInfo = userTicketDto.getPnr();
        // Kaç tane aldigi bilgisi basladi
        value = 0;
        if (guestCountMap.containsKey(pnrInfo)) {
            value = guestCountMap.get(pnrInfo);
        }
        guestCountMap.put(pnrInfo, value + 1);
        //Aldigi adet bilgisi bitti

        // Kaç tane cocuk almış bilgisi başladı
        value = 0;
        if (childCountMap.containsKey(pnrInfo)) {
            value = childCountMap.get(pnrInfo);
        }
        value += userTicketDto.getChildCount();

        childCountMap.put(pnrInfo, value);
        // Kaç tane cocuk almış bilgisi bitti

        // Kaç tane indirimli cocuk almış bilgisi başladı
        value = 0;
        if (discountedChildCountMap.containsKey(pnrInfo)) {
            value = discountedChildCountMap.get(pnrInfo);
        }
        value += userTicketDto.getDiscountedChildCount();

        discountedChildCountMap.put(pnrInfo, value);
        // Kaç tane indirimli cocuk almış bilgisi bitti

        // Ayarlanmış PNR'in yaratılma tarihi ve zamanı bilgisi başladı
        String guestEnteranceTime = userTicketDto.getCreated();
        guestEnteranceCreatedMap.put(pnrInfo, guestEnteranceTime);
        // Ayarlanmış PNR'in yaratılma tarihi ve zamanı bilgisi bitti

        for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances()) {

            // Bu dongude yalnizca AFTER_TICKET_OWNER tipindeki girisler sayiliyor
            if (guestEntranceDto.getType() == GuestEnteranceTypeEnum.AFTER_TICKET_OWNER) {
                // PNR'lerin kaydedildigi map de tutulan pnr toplama isleminde kullanilan degisken basladi
                value = 0;
                // PNR'lerin kaydedildigi map de tutulan pnr toplama isleminde kullanilan degisken bitti

                if (guestCountMap.containsKey(guestEntranceDto.getPnr())) {
                    value = guestCountMap.get(guestEntranceDto.getPnr());
                }

                guestCountMap.put(
                        guestEntranceDto.getPnr(),
                        value + 1);

                // Children
                value = 0;

                if (childCountMap.containsKey(guestEntranceDto.getPnr())) { // Daha once map de varsa skip
                    value = childCountMap.get(guestEntranceDto.getPnr());
                } else {
                    value = guestEntranceDto.getChildCount();
                }
                childCountMap.put(guestEntranceDto.getPnr(), value);

                // Guest Enterance Id
                Long guestEntranceId = 0L;
                if (guestEnteranceIdMap.containsKey(guestEntranceDto.getPnr())) {// Daha once map de varsa skip
                    guestEntranceId = guestEnteranceIdMap.get(guestEntranceDto.getPnr());
                } else {
                    guestEntranceId = guestEntranceDto.getId();
                }
                guestEnteranceIdMap.put(guestEntranceDto.getPnr(), guestEntranceId);

                // Creation Time
                String guestEnteranceCreationTime = "";
                if (guestEnteranceCreatedMap.containsKey(guestEntranceDto.getPnr())) {
                    guestEnteranceCreationTime = guestEnteranceCreatedMap.get(guestEntranceDto.getPnr());
                } else {
                    guestEnteranceCreationTime = guestEntranceDto.getCreated();
                }
                guestEnteranceCreatedMap.put(guestEntranceDto.getPnr(), guestEnteranceCreationTime);
            }
        }
        // One ModifiedPnrInfo per PNR. The other maps may lack a key: discounted children are
        // stored only for the ticket's own PNR and ids only for entrance PNRs, so get returns null
        // for those fields.
        for (String key : guestCountMap.keySet()) {
            modifiedPnrInfos.add(new ModifiedPnrInfo(
                    guestCountMap.get(key),
                    childCountMap.get(key),
                    discountedChildCountMap.get(key),
                    key,
                    guestEnteranceIdMap.get(key),
                    guestEnteranceCreatedMap.get(key),
                    activity));
        }

        // The order comes from Utils.PnrInfoComparator; the first element is the one shown.
        Collections.sort(modifiedPnrInfos, new Utils.PnrInfoComparator());

        modifiedPnrInfo = modifiedPnrInfos.get(0);
        hideLoading();

        // The result screen is told whether a promo code or points were part of the update
        // request.
        boolean hasPromocode = (ticketUpdateRequest != null && ticketUpdateRequest.getPromocodeToUse() != null);
        boolean hasPoint = (ticketUpdateRequest != null && ticketUpdateRequest.getPointsToUse() != null && ticketUpdateRequest.getPointsToUse() > 0);
        PaymentResultActivity.newIntent(activity, ticketId, modifiedPnrInfo, true, priceToPay, hasPromocode, hasPoint);
    }

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void updateTicket(int payment) {

        // Pays for a ticket update with the saved card (choice 1 from the pay button) through
        // updateTicket. A general failure or a network failure detaches the payment request and
        // opens the failure screen for UPDATE_TICKET.
        final PaymentRequest paymentRequest = new PaymentRequest();
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        ticketUpdateRequest.setPaymentRequest(paymentRequest);
        Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).updateTicket(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                ticketUpdateRequest);
        call.enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        ticketUpdateRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // The update failure screen gets the request, the lounge and the request
                        // type, so it can start the same update again.
                        PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }

                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                ticketUpdateRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void buyTicket(int payment) {

        // Buys a ticket with the saved card (choice 1 from the pay button). Besides the 3D and
        // general-failure replies, 406, 208 and 409 show toasts, and other error codes or a
        // network failure detach the payment request and open the failure screen.
        final PaymentRequest paymentRequest = new PaymentRequest();
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        buyTicketRequest.setPaymentRequest(paymentRequest);
        Call<CreateTicketResponse> call = NetworkApi.getInstance(activity).buyTicket(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                buyTicketRequest);
        call.enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) { // 3D INIT yani ödeme için uygun
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) { // Bazi hatalar dön
                        buyTicketRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    // 406 has its own message; 208 and 409 share the ongoing-operation toast.
                    if (response.code() == 406) {
                        Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else {
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Detached before the failure screen receives the request.
                        buyTicketRequest.setPaymentRequest(null);
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                buyTicketRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }







    /**
     * Coupon code sent with discount recalculations and written into the ticket requests. It is
     * null when no code is applied, after removal, and after a rejected code.
     */
    String discountCouponUsed;


    /**
     * True while a coupon is applied. The add button then reads as delete, and its next click
     * sends null to remove the coupon.
     */
    boolean isCouponUsed;








    // paymentType 1 pays with the saved card, 2 with the entered card details
    private void buyMembershipRequestDirectPay(int paymentType) {
        // Direct membership payment. Besides the 3D and general-failure replies, 403 opens the
        // login screen, 417 returns to the membership purchase screen, and a general failure or
        // network failure opens the failure screen and finishes.
        PaymentRequest paymentRequest = new PaymentRequest();
        if (paymentType == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (paymentType == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        // Carries the stored image URL, the payment, the accepted coupon and the confirmed points.
        MembershipSubscriptionRequest subscriptionRequest = new MembershipSubscriptionRequest(
                AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        subscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        subscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                membershipDto.getId(),
                subscriptionRequest
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // The code != 208 test sends a 208 reply, which Retrofit counts as successful, on
                // to the toast branch below.
                if (response.isSuccessful() && response.code() != 208) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        if (response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // This screen finishes after the failure screen opens, so going back skips
                        // it.
                        PaymentFailureActivity.newIntent(activity, membershipDto, isFromMembership, userDto.getPhone());
                        finish();
                    }
                } else if (response.code() == 403) {
                    // 403 opens the login screen in its packet form.
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 409) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                PaymentFailureActivity.newIntent(activity, membershipDto, isFromMembership, userDto.getPhone());
                finish();
                hideLoading();
            }
        });
    }

    /**
     * Loads the profile: stores userDto, saves a non-null selected currency in preferences,
     * records usablePoint and shows the points header when it is above 0, then fills the billing
     * card. A network failure is reported through onError.
     */
    public void getProfileInfo() {
        showLoading();
        AppPreferencesHelper.getAuthToken(getApplicationContext());
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    userDto = response.body().getUser();
                    if (userDto.getSelectedCurrency() != null) {
                        AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                    }
                    usablePoint = response.body().getUsablePoints();
                    // With no usable points the header keeps its layout visibility.
                    if (response.body().getUsablePoints() > 0) {
                        tvPointsUsed.setVisibility(View.VISIBLE);
                        tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    }
                    // Billing labels come from the loaded profile, so they stay as laid out until
                    // this reply arrives.
                    putBillingInfo();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    /**
     * Fee and total rows for the plan, shown unrounded with the currency symbol.
     */
    private void putPriceInfoForMembership() {
        tvPaymentName.setText(membershipDto.getName().concat(" ").concat(getString(R.string.membership_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, membershipDto.getPrice().doubleValue(), true, false));
        tvPriceTotal.setText(Utils.notRounded(this, membershipDto.getPrice().doubleValue(), true, false));
    }

    /**
     * Fee rows for a ticket, using priceToPay at the moment the lounge reply arrives; tvPrice
     * shows a rounded value.
     */
    private void putPriceInfoForTicket(String name) {
        tvPaymentName.setText(name.concat(" ").concat(getString(R.string.enterence_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPrice.setText(Utils.roundedIntValue(activity, priceToPay));
    }

    /**
     * Fills the billing card from the profile address: COOPERATIVE shows the corporate label, any
     * other non-null type the personal one. A missing address or field leaves that label
     * unchanged.
     */
    private void putBillingInfo() {
        if (userDto.getAddress() != null) {
            if (userDto.getAddress().getBillingType() != null) {
                if (userDto.getAddress().getBillingType() == BillingTypeEnum.COOPERATIVE) {
                    tvEditInvoiceBillingType.setText(getString(R.string.corporate_billing));
                } else {
                    tvEditInvoiceBillingType.setText(getString(R.string.personal_billing));
                }
            }
            if (userDto.getAddress().getBillingAddress() != null) {
                tvEditInvoiceBillingAddress.setText(userDto.getAddress().getBillingAddress());
            }
        }
    }

    /**
     * The coupon button works as a toggle. With no coupon applied it sends the trimmed code,
     * passed through Utils.replaceTurkishChar; with one applied it sends null to remove it. An
     * empty field does nothing. entryPoints is sent unchanged, so applied points are kept.
     */
    @OnClick({R.id.btn_add_coupon})
    public void addCouponClicked() {
        if (etCouponCode.getText().toString().trim().length() == 0) {
            return;
        }
        // Marks the next discount reply as coupon-driven so the coupon display and the toggle
        // update.
        isFromCouponButton = true;
        if (isCouponUsed) {
            discountCouponUsed = null;
        } else {
            discountCouponUsed = Utils.replaceTurkishChar(etCouponCode.getText().toString().trim());
        }
        if (isFromMembership) {
            addDiscountForMembership();
        } else {
            addDiscountForTicket();
        }
    }

    /**
     * Points button: an empty field sends 0 points, otherwise the typed number. discountCouponUsed
     * is sent too, so an applied coupon is kept.
     */
    @OnClick({R.id.btn_add_point})
    public void addPointClicked() {
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            entryPoints = 0;
        } else {
            // Text that is not a number throws NumberFormatException here, and it is not caught.
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        if (isFromMembership) {
            addDiscountForMembership();
        } else {
            addDiscountForTicket();
        }
    }

    /**
     * Recomputes the ticket price with the current points and coupon. Error codes set a message:
     * 410 invalid code, 303 or 416 not valid for this purchase, 422 expired, 429 too many people.
     * The first three also drop the code. On success the new price, discount rows and points
     * summary are shown, and the code and points are written into the request that the pay step
     * sends.
     */
    private void addDiscountForTicket() {

        // Sends the lounge, the adult count from setAdultChildText, the points and the coupon
        // code.
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                adultCountForCouponRequest,
                0,
                true,
                entryPoints,
                discountCouponUsed
        ).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                // 403 logs out before any other handling.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.code() == 410) {
                    // A rejected code is dropped, so the next recalculation goes without it.
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_invalid));
                    discountCouponUsed = null;
                } else if (response.code() == 303 || response.code() == 416) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_not_valid_this_purchase));
                    discountCouponUsed = null;
                } else if (response.code() == 422) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_expired));
                    discountCouponUsed = null;
                } else if (response.code() == 429) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);
                    // the error body carries the person count as a JSON string
                    Type type = new TypeToken<String>() {
                    }.getType();
                    String gsonString = "";
                    Gson gson = new Gson();
                    try {
                        // The error body is a JSON string holding the person count. A body of "3"
                        // in quotes yields 3, which selects the plural word.
                        gsonString = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(gsonString) > 1)
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, gsonString + " " + people));
                    else
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, gsonString + " " + person));
                } else if (response.isSuccessful() && response.body() != null) {
                    GenerationCostResponse generationCostResponse = response.body();

                    // A reply without priceToPay changes nothing, not even the request objects.
                    if (generationCostResponse.getPriceToPay() != null) {
                        priceToPay = generationCostResponse.getPriceToPay();
                        // The currency row is refreshed for the new amount.
                        getCurrencyForOtherCase(priceToPay);
                        if (generationCostResponse.getPromocodeDiscount() != null) {
                            // The coupon display and the add/delete toggle change only for a
                            // request from the coupon button. A zero discount hides the discount
                            // rows.
                            if (isFromCouponButton) {
                                isFromCouponButton = false;
                                tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                if (generationCostResponse.getPromocodeDiscount().doubleValue() != 0.0) {
                                    llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                    tvDiscountPrice.setText(Utils.notRounded(activity, generationCostResponse.getPromocodeDiscount().doubleValue(), true, true));
                                    tvDiscountUsed.setVisibility(View.VISIBLE);
                                    tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                                } else {
                                    llDiscountCouponDetail.setVisibility(View.GONE);
                                    tvDiscountUsed.setVisibility(View.GONE);
                                }
                                // A removal round clears the field and restores the add label; an
                                // applying round switches the label to delete.
                                if (isCouponUsed) {
                                    isCouponUsed = false;
                                    etCouponCode.setText("");
                                    btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                                } else {
                                    btnAddCoupon.setText(getResources().getString(R.string.delete_code));
                                    isCouponUsed = true;
                                }
                                // An expanded coupon section is closed with the keyboard hidden,
                                // showing the updated summary.
                                if (expllDiscountCoupon.getCurrentState() == 1) {
                                    Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                    expllDiscountCoupon.collapse();
                                    ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                }
                            }
                        }

                        // Point results are applied on every reply that has them, whichever button
                        // started it.
                        if (generationCostResponse.getPointDiscount() != null) {
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            // usedPoints follows what the server accepted, which may differ from
                            // the entered value.
                            usedPoints = generationCostResponse.getPointsToUse();
                            if (generationCostResponse.getPointDiscount().doubleValue() != 0.0) {
                                llPointsDetail.setVisibility(View.VISIBLE);
                                tvPointsPrice.setText(Utils.notRounded(activity, generationCostResponse.getPointDiscount().doubleValue(), true, true));
                            } else {
                                llPointsDetail.setVisibility(View.GONE);
                            }
                            if (expllPoints.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllPoints.collapse();
                                ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                            if (usedPoints == 0) {
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                            } else {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                            }
                        }

                        // Membership does not reach this method. requestType is evaluated only
                        // outside active usage, the flow where it is null.
                        if (!isFromActiveUsage && !requestType.equals("UPDATE_TICKET")) {
                            buyTicketRequest.setPromocodeToUse(discountCouponUsed);
                            buyTicketRequest.setPointsToUse((long) usedPoints);
                        } else {
                            ticketUpdateRequest.setPromocodeToUse(discountCouponUsed);
                            ticketUpdateRequest.setPointsToUse((long) usedPoints);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }




    /**
     * Membership version of addDiscountForTicket with the same error handling. It also copies an
     * accepted coupon into promoCodeForMembership, which the paid membership requests send.
     */
    private void addDiscountForMembership() {
        NetworkApi.getInstance(activity).membershipGenerationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()), membershipDto.getId(),
                entryPoints,
                discountCouponUsed).enqueue(new Callback<ApplyPointAndPromocodeDiscountsResponse>() {
            @Override
            public void onResponse(Call<ApplyPointAndPromocodeDiscountsResponse> call, Response<ApplyPointAndPromocodeDiscountsResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.code() == 410) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_invalid));
                    discountCouponUsed = null;
                } else if (response.code() == 303 || response.code() == 416) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_not_valid_this_purchase));
                    discountCouponUsed = null;
                } else if (response.code() == 422) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_expired));
                    discountCouponUsed = null;
                } else if (response.code() == 429) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);
                    String errorMessage = "";
                    Type type = new TypeToken<String>() {
                    }.getType();
                    Gson gson = new Gson();
                    try {
                        errorMessage = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(errorMessage) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, errorMessage + " " + people));

                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, errorMessage + " " + person));

                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getPriceToPay() != null) {
                        priceToPay = response.body().getPriceToPay();
                        getCurrencyForOtherCase(priceToPay);

                        if (response.body().getPromocodeDiscount() != null && isFromCouponButton) {
                            // Removing the coupon sets this to null, because discountCouponUsed is
                            // null in that round.
                            promoCodeForMembership = discountCouponUsed;
                            isFromCouponButton = false;
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));

                            if (response.body().getPromocodeDiscount() != 0) {
                                llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                tvDiscountUsed.setVisibility(View.VISIBLE);
                                tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));

                            } else {
                                llDiscountCouponDetail.setVisibility(View.GONE);
                                tvDiscountUsed.setVisibility(View.GONE);


                            }
                            if (isCouponUsed) {
                                isCouponUsed = false;
                                etCouponCode.setText("");
                                btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));

                            } else {
                                btnAddCoupon.setText(getResources().getString(R.string.delete_code));

                                isCouponUsed = true;

                            }
                            // state 1: the section is expanded
                            if (expllDiscountCoupon.getCurrentState() == 1) {
                                expllDiscountCoupon.collapse();
                                ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                        }

                    }
                    // Point results are applied even when the reply has no priceToPay.
                    if (response.body().getPointDiscount() != null) {
                        usedPoints = response.body().getPointsToUse();
                        tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                        if (response.body().getPointDiscount() != 0) {
                            llPointsDetail.setVisibility(View.VISIBLE);
                            tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));

                        } else {
                            llPointsDetail.setVisibility(View.GONE);

                        }
                        if (expllPoints.getCurrentState() == 1) {
                            Utils.hideSoftKeyboard(activity, getCurrentFocus());

                            expllPoints.collapse();
                            ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                        }
                        if (usedPoints == 0) {
                            tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                            tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));

                        } else {
                            tvPointsUsed.setVisibility(View.VISIBLE);

                            tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                            tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyPointAndPromocodeDiscountsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Layout resource for BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_only_payment;
    }

    /**
     * Completes a zero-price purchase through the flow's own request, with no card data.
     */
    private void payFree() {
        if (isFromMembership) {
            membershipFree();
        } else if (isFromActiveUsage) {
            updateTicketAndGetModifiedPnrInfoFree();
        } else if (requestType.equals("BUY_TICKET")) {
            buyTicketFree();
        } else if (requestType.equals("UPDATE_TICKET")) {
            updateTicketFree();
        }
    }

    /**
     * Subscribes with no payment request, sending discountCouponUsed and the confirmed points. On
     * success it calls Utils.sendAdjustEvent when points or a membership coupon were used and
     * opens the welcome screen. 403 and 417 are routed as in buyMembershipRequestDirectPay.
     */
    private void membershipFree() {
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), null);
        membershipSubscriptionRequest.setPromocodeToUse(discountCouponUsed);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful() && response.code() != 208) {
                    // Each event is sent on its own condition, so both can fire for one purchase.
                    if (usedPoints != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                    }

                    if (promoCodeForMembership != null) {
                        Utils.sendAdjustEvent("s3xty5");

                    }
                    // Opened with priceToPay, which is 0 here since only free purchases come this
                    // way.
                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName()
                            , membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(), priceToPay);
                } else if (response.code() == 403) {
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Sends buyTicketRequest as the discount replies left it. On success it calls
     * Utils.sendAdjustEvent for used points or a used code and opens the result screen with the
     * new ticket id. 406 and 208 show toasts; other errors open the failure screen.
     */
    private void buyTicketFree() {
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful() && response.code() != 208) {
                    boolean isUsedForPoint = false;
                    boolean isUsedForPromotionCode = false;

                    // The used-points and promo flags come from the request, not from the reply.
                    if (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                        isUsedForPoint = true;

                    }

                    if (buyTicketRequest.getPromocodeToUse() != null) {
                        Utils.sendAdjustEvent("s3xty5");
                        isUsedForPromotionCode = true;

                    }
                    // The created ticket's id is the reference the result screen shows, and this
                    // screen finishes.
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, isUsedForPromotionCode, isUsedForPoint);
                    finish();
                } else if (response.code() == 406) {

                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();

                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    // The message toast shows only when the body has a payment result with an
                    // error message.
                    if (response.body() != null) {
                        if (response.body().getPaymentResult() != null) {
                            if (response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType,
                            priceToPayForFailure, userDto.getPhone());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Update version of buyTicketFree; on success it opens the result screen with the updated
     * ticket's id.
     */
    private void updateTicketFree() {
        NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest).enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful() && response.code() != 208) {
                    boolean isUsedForPoint = false;
                    boolean isUsedForPromotionCode = false;
                    if (ticketUpdateRequest.getPointsToUse() != null && ticketUpdateRequest.getPointsToUse() != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                        isUsedForPoint = true;
                    }
                    if (ticketUpdateRequest.getPromocodeToUse() != null) {
                        Utils.sendAdjustEvent("s3xty5");
                        isUsedForPromotionCode = true;
                    }
                    // The updated ticket's id comes from the reply's ticket.
                    PaymentResultActivity.newIntent(activity, response.body().getTicket().getId(), priceToPay, isUsedForPromotionCode, isUsedForPoint);
                    finish();
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Adds the guests without payment, then fetches the ticket so createModifiedPnrInfoList can
     * open the result screen.
     */
    private void updateTicketAndGetModifiedPnrInfoFree() {
        NetworkApi.getInstance(activity).addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest).enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful() && response.code() != 208) {
                    // updateTicketInfo shows the loading indicator again and hides it itself when
                    // its request completes.
                    updateTicketInfo();

                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                // Runs after each reply, including the success case where the ticket fetch has
                // already started.
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

}
