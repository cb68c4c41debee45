package com.meltemex.loungeme.ui.payment;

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

/**
 * Payment screen reached only through the newIntent overloads below. Each overload writes a
 * different set of extras, so reading code has to allow for absent keys.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    private boolean phoneFlag = false;

    /**
     * Recalculates the points value as the amount to use is typed. It disables btnUsePoints while
     * the amount exceeds usablePoint.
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
            try {
                // An emptied field counts as zero points. The button state is left as it was.
                if (s.toString().length() == 0) {
                    calculatePointsValue(Long.valueOf("0"));
                }

                if (s.toString().length() > 0) {
                    // A leading minus parses, so negative amounts return before the button or the
                    // value changes.
                    if (Long.valueOf(s.toString()) < 0) {
                        return;
                    }
                    // Integer.valueOf throws for amounts past the int range even though
                    // Long.valueOf above accepted them. The catch below then leaves the button and
                    // the shown value as they were. Returning here also skips the recalculation,
                    // so the value keeps showing the last amount within usablePoint.
                    if (usablePoint < Integer.valueOf(s.toString())) {
                        btnUsePoints.setAlpha(0.4f);
                        btnUsePoints.setEnabled(false);
                        return;
                    } else {
                        btnUsePoints.setAlpha(1f);
                        btnUsePoints.setEnabled(true);
                    }
                    calculatePointsValue(Long.valueOf(s.toString()));
                }
            } catch (NumberFormatException ex) {
                // Non-numeric or oversized input lands here and changes nothing.
                ex.printStackTrace();
            }
        }
    };

    TextWatcher twBinNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs only when the text is exactly nine characters, so the lookup repeats each time
        // editing brings the text back to that length. Any exception from the lookup is swallowed.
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

    TextWatcher twSkt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Input that formatCardExpiringDate fails to parse as a number is wiped rather than kept.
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
        // Length after the previous pass. Comparing against it tells typing (longer) from deleting
        // (shorter). Each separator is three characters, so a full 16-digit number is 25
        // characters: "1234 - 5678 - 9012 - 3456".
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // setText below runs this watcher again before past_length is updated. The nested pass
        // sees a length that matches none of the trigger values and only records it, and the outer
        // pass then records the same length.
        @Override
        public void afterTextChanged(Editable s) {
            if (etCardNumber.getText().toString().length() > past_length) {
                // Lengths 4, 11 and 18 mean a group of four digits was just completed, so "1234"
                // becomes "1234 - " (7). No separator is added after the fourth group.
                if (etCardNumber.getText().toString().length() == 4 || etCardNumber.getText().toString().length() == 11 || etCardNumber.getText().toString().length() == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
                // Lengths 5, 12 and 19 mean a digit arrived right after a full group with no
                // separator, so the separator goes in before that last character: "12345" becomes
                // "1234 - 5" (8). After the branch above, the length is 7, 14 or 21, so this one
                // is skipped.
                if (etCardNumber.getText().toString().length() == 5 || etCardNumber.getText().toString().length() == 12 || etCardNumber.getText().toString().length() == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 1) + " - " + etCardNumber.getText().toString().substring(etCardNumber.getText().toString().length() - 1, etCardNumber.getText().toString().length()));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
            } else if (etCardNumber.getText().toString().length() < past_length) {
                // Read once, so the second check below still tests the length from before the
                // first check's setText.
                int l = etCardNumber.getText().toString().length();
                // Lengths 6, 13 and 20 mean one character of a trailing separator was deleted, so
                // the other two go too: "1234 -" (6) becomes "1234" (4).
                if (l == 6 || l == 13 || l == 20) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 2));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
                // Lengths 7, 14 and 21 mean the first digit of a group was deleted, leaving a bare
                // separator, which is removed as well: "1234 - 5" (8) becomes "1234 - " (7) and
                // then "1234" (4).
                if (l == 7 || l == 14 || l == 21) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, etCardNumber.getText().toString().length() - 3));
                    etCardNumber.setSelection(etCardNumber.getText().toString().length());
                }
            }
            etCardNumber.getText().toString().replaceAll("- ", "");

            past_length = etCardNumber.getText().toString().length();
        }
    };
    private SimpleDateFormat simpleDateFormat;
    private Calendar currentDate;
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
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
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
    @BindView(R.id.et_card_number)
    NexaBookEditText etCardNumber;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    @BindView(R.id.et_skt)
    NexaBookEditText etSkt;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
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
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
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
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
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

    ArrayList<ModifiedPnrInfo> modifiedPnrInfos;
    ArrayList<CardDto> cardDtos;
    String discountCouponUsed;
    boolean isCouponUsed;
    boolean isFromCouponButton;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    ArrayList<TextInputLayout> tilContainer;
    ModifiedPnrInfo modifiedPnrInfo;
    String currentSavedCreditCardNumber;
    private int adultCountForCouponRequest;
    UserTicketDto userTicketDto;
    double priceToPay;
    double priceToPayForFailure;
    int usedPoints;
    long entryPoints;
    String requestType;
    Long ticketId;
    Long loungeId;

    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    ArrayList<String> alternativePaymentNames;
    AlternativePaymentMethodDto sofortMethod;
    AlternativePaymentMethodDto idealMethod;


    String paymentType = "";
    String countryCode = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";
    AlternativePaymentMethodDto alipayMethod;
    MembershipDto membershipDto;
    boolean isFromMembership;
    UserDto userDto;

    /**
     * The two request types this screen names. requestType is a plain String, so nothing in the
     * overloads restricts it to these.
     */
    public static final String UPDATE_TICKET = "UPDATE_TICKET";
    public static final String BUY_TICKET = "BUY_TICKET";

    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();

    private String birthday;
    boolean isSlash;
    private String promoCodeForMembership;
    /**
     * Upper bound that twPoints checks the typed points amount against.
     */
    private int usablePoint;
    boolean isFromActiveUsage;

    OnlyPaymentActivity activity;

    @Override
    protected ActivityOnlyPaymentBinding setupBinding() {
        return ActivityOnlyPaymentBinding.inflate(getLayoutInflater());
    }

    /**
     * Membership entry. It sets only the membership extras, so the request type, price and ticket
     * extras are absent on this path.
     */
    public static void newIntent(Activity activity, MembershipDto membershipDto, boolean isFromMembership) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_KEY_IS_FROM_MEMBERSHIP", isFromMembership);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", membershipDto);
        activity.startActivity(intent);
    }

    /**
     * Ticket purchase. requestType and priceToPay are passed through unchecked.
     */
    public static void newIntent(Activity activity, BuyTicketRequest buyTicketRequest, String requestType, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_BUY_TICKET_REQUEST", buyTicketRequest);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the purchase overload above plus the two paid flags.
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
     * Ticket update. It carries the lounge id but no ticket id.
     */
    public static void newIntent(Activity activity, TicketUpdateRequest ticketUpdateRequest, Long loungeId, String requestType, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        // loungeId is a boxed Long, so putExtra resolves to the Serializable overload, not the
        // long one. It has to be read back with getSerializableExtra, and a null loungeId goes in
        // as null.
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the update overload above plus the two paid flags.
     */
    public static void newIntent(Activity activity, TicketUpdateRequest ticketUpdateRequest, Long loungeId, String requestType, double priceToPay, boolean isMemberPaid, boolean isSinglePaid) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        // Boxed Long here as well, so LOUNGE_ID is stored as Serializable.
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_REQUEST_TYPE", requestType);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        intent.putExtra("INTENT_KEY_IS_MEMBER_PAID", isMemberPaid);
        intent.putExtra("INTENT_KEY_IS_SINGLE_PAID", isSinglePaid);
        activity.startActivity(intent);
    }


    /**
     * Active-usage entry. It carries a ticket id and price but no INTENT_KEY_REQUEST_TYPE extra.
     */
    public static void newIntent(Activity activity, Long ticketId, Long loungeId, TicketUpdateRequest ticketUpdateRequest, boolean isFromActiveUsage, double priceToPay) {
        Intent intent = new Intent(activity, OnlyPaymentActivity.class);
        // Both ids are boxed Longs, so TICKET_ID and LOUNGE_ID are stored as Serializable, not as
        // long extras.
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("INTENT_UPDATE_TICKET_REQUEST", ticketUpdateRequest);
        intent.putExtra("LOUNGE_ID", loungeId);
        intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", isFromActiveUsage);
        intent.putExtra("INTENT_KEY_PRICE_TO_PAY", priceToPay);
        activity.startActivity(intent);
    }

}
