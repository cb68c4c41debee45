package com.meltemex.loungeme.ui.singlebuy;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.AlternativePaymentMethodDto;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.widget.CustomSavedCreditCard;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    Activity activity;

    boolean isPhotoOpen, isAddressOpen, isPaymentOpen;

    /**
     * Headers of the collapsible photo, address and payment sections. Their open state is tracked
     * by the flags declared above.
     */
    @BindView(R.id.rl_payment_header) RelativeLayout rlPaymentHeader;
    @BindView(R.id.rl_photo_header) RelativeLayout rlPhotoHeader;
    @BindView(R.id.rl_address_header) RelativeLayout rlAddressHeader;

    @BindView(R.id.btn_photo_continue) NexaBoldButton btnPhotoContinue;
    @BindView(R.id.btn_adress_continue) NexaBoldButton btnAdressContinue;
    @BindView(R.id.btn_payment_continue) NexaBoldButton btnPaymentContinue;

    @BindView(R.id.ll_photo_collapsing_part) LinearLayout llPhotoCollapsingPart;
    @BindView(R.id.ll_adress_collapsing_part) LinearLayout llAdressCollapsingPart;
    @BindView(R.id.ll_payment_collapsing_part) LinearLayout llPaymentCollapsingPart;

    @BindView(R.id.tv_header_info) NexaBookTextView tvHeaderInfo;
    @BindView(R.id.tv_header_title) NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_airport) NexaBookTextView tvHeaderAirport;

    @BindView(R.id.iv_photo_tick) ImageView ivPhotoTick;
    @BindView(R.id.iv_paymeny_tick) ImageView ivPaymenyTick;
    @BindView(R.id.iv_address_tick) ImageView ivAddressTick;

    @BindView(R.id.cb_agreement) NexaRegularCheckBox cbAgreement;
    @BindView(R.id.cb_save_card_info) NexaRegularCheckBox cbSaveCardInfo;
    @BindView(R.id.cb_isBillingAddressSameAddress) CheckBox cbIsBillingAddressSameAddress;

    @BindView(R.id.et_cvv) NexaBookEditText etCvv;
    @BindView(R.id.et_state) NexaBookEditText etState;
    @BindView(R.id.et_name) NexaBookEditText etName;
    @BindView(R.id.et_city) NexaBookEditText etCity;
    @BindView(R.id.et_phone) NexaBookEditText etPhone;
    @BindView(R.id.et_email) NexaBookEditText etEmail;
    @BindView(R.id.et_surname) NexaBookEditText etSurname;
    @BindView(R.id.et_tckn) NexaBookEditText etTckn;
    @BindView(R.id.et_nation_id) NexaBookEditText etNationId;
    @BindView(R.id.et_consumer_id) NexaBookEditText etConsumerId;

    @BindView(R.id.et_coupon_code) NexaBookEditText etCouponCode;
    @BindView(R.id.et_card_number) CardEditText etCardNumber;
    @BindView(R.id.et_card_name_surname) NexaBookEditText etCardNameSurname;

    @BindView(R.id.et_address) NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative) NexaBookEditText etAddressAlternative;

    @BindView(R.id.et_BillingAddress) NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative) NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_company_name) NexaBookEditText etCompanyName;
    @BindView(R.id.et_tax_no) NexaBookEditText etTaxNo;
    @BindView(R.id.et_tax_admin) NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_city_billing) NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing) NexaBookEditText etBillingState;
    @BindView(R.id.et_points_used) NexaBookEditText etPointsUsed;
    @BindView(R.id.et_points_equal_currency) NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.et_skt) CardEditText etSkt;
    @BindView(R.id.et_phone_alternative_payment) NexaBookEditText etPhoneAlternativePayment;

    @BindView(R.id.rg_sex) RadioGroup rgSex;
    @BindView(R.id.rg_billing) RadioGroup rgBilling;

    @BindView(R.id.tv_edit_invoice_billing_type) NexaBookTextView tvEditInvoiceBillingType;

    @BindView(R.id.iv_saved_credit_card_radio_button) ImageView ivSavedCreditCardRadioButton;
    @BindView(R.id.iv_add_credit_card_radio_button) ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.iv_alipay_radio_button) ImageView ivAlipayRadioButton;
    @BindView(R.id.iv_alternative_payment_radio_button) ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.iv_ideal_payment_radio_button) ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.iv_sofort_payment_radio_button) ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.iv_alipay_icon) ImageView ivAlipayIcon;

    @BindView(R.id.cv_add_credit_card) CardView cvAddCreditCard;
    @BindView(R.id.cv_ideal_payment) CardView cvIdealPayment;
    @BindView(R.id.cv_sofort_payment) CardView cvSofortPayment;
    @BindView(R.id.cv_alternative_payment) CardView cvAlternativePayment;
    @BindView(R.id.cv_alipay) CardView cvAlipay;
    @BindView(R.id.cv_saved_credit_card) CardView cvSavedCreditCard;
    @BindView(R.id.cv_payment_info) CardView cvPaymentInfo;

    @BindView(R.id.expll_credit_card) ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.expll_ideal_payment) ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.expll_sofort_payment) ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.expll_alternative_payment) ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.expll_add_credit_card) ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.expll_alipay) ExpandableLinearLayout expllAlipay;

    @BindView(R.id.iv_edit_profile_photo) CircleImageView ivEditProfilePhoto;
    @BindView(R.id.iv_base_card_icon) ImageView ivBaseCardIcon;

    @BindView(R.id.ll_alternative_payment_country) LinearLayout llAlternativePaymentCountry;

    @BindView(R.id.ll_credit_card_container) LinearLayout llCreditCardContainer;

    @BindView(R.id.tv_currency_difference) NexaBookTextView tvCurrencyDifference;
    @BindView(R.id.tv_currency_amount) NexaBookTextView tvCurrencyAmount;
    @BindView(R.id.rl_currency_difference) RelativeLayout rlCurrencyDifference;

    @BindView(R.id.til_city_billing) TextInputLayout tilCityBilling;
    @BindView(R.id.til_state_billing) TextInputLayout tilStateBilling;
    @BindView(R.id.spinnerBillingCountry) Spinner spinnerBillingCountry;
    @BindView(R.id.spinnerCountry) Spinner spinnerCountry;
    @BindView(R.id.spinnerNationality) Spinner spinnerNationality;

    private LoungeDto loungeDto;

    /**
     * Plain int counts start at zero, not null. A zero here cannot be told apart from a count that
     * was never set.
     */
    int adultCount, discountedChildCount, childCount, addressBlockHeight;

    @BindView(R.id.btn_photo_shoot) NexaBookTextView btnPhotoShoot;
    @BindView(R.id.tv_base_credit_card_number) NexaBookTextView tvBaseCreditCardNumber;

    @BindView(R.id.spinnerPhoneCode) Spinner spinnerPhoneCode;
    @BindView(R.id.spinnerPhoneCode_alternative_payment) Spinner spinnerPhoneCodeAlternativePayment;

    @BindView(R.id.tv_price) NexaBookTextView tvPrice;
    String discountCouponUsed;

    long entryPoints;

    /**
     * Boxed Long, so it is null until assigned. Unboxing it before then throws
     * NullPointerException.
     */
    Long loungeId;

    BuyTicketRequest buyTicketRequest;

    String loungeName;
    String price;
    String airportName;
    boolean isSingleBuy;

    /**
     * Both start true, while the other flags below start false.
     */
    boolean shouldDeleteCountryInfo = true;
    boolean shouldDeleteCountryBillingInfo = true;
    boolean isInformationSentSuccessfully = false;
    boolean photoContinueClicked = false;
    boolean countryFlag = false;
    boolean billingCountryFlag = false;
    boolean phoneFlag = false;
    /**
     * Starts as an empty string rather than null, so it can be concatenated or compared before a
     * code is picked.
     */
    String phoneCode = "";

    GenderEnum sex;
    private BillingTypeEnum billingType;

    @BindView(R.id.tv_birthday) NexaBookTextView tvBirthday;
    private String birthday;
    private String alternativeBirthday;
    private int usablePoint;
    @BindView(R.id.rl_points) RelativeLayout rlPoints;
    @BindView(R.id.rl_discount_coupon) RelativeLayout rlDiscountCoupon;
    @BindView(R.id.iv_points_plus_or_minus) ImageView ivPointsPlusOrMinus;
    @BindView(R.id.expll_points) ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_discount_coupon_plus_or_minus) ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.expll_discount_coupon) ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.ll_points) LinearLayout llPoints;

    @BindView(R.id.tv_points_used) NexaBoldTextView tvPointsUsed;
    @BindView(R.id.tv_discount_used) NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.ll_points_detail) LinearLayout llPointsDetail;
    @BindView(R.id.ll_discount_coupon_detail) LinearLayout llDiscountCouponDetail;
    @BindView(R.id.tv_points_name) NexaBookTextView tvPointsName;
    @BindView(R.id.tv_points_price) NexaBookTextView tvPointsPrice;
    @BindView(R.id.tv_discount_name) NexaBookTextView tvDiscountName;
    @BindView(R.id.tv_discount_price) NexaBookTextView tvDiscountPrice;
    @BindView(R.id.tv_payment_price) NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_payment_name) NexaBookTextView tvPaymentName;
    @BindView(R.id.rl_birthday_alternative) RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.spinner_alipay_country_code) Spinner spinnerAlipayCountryCode;
    @BindView(R.id.spinner_alternative_payment_country_code) Spinner spinnerAlternativePaymentCountryCode;
    @BindView(R.id.spinner_alternative_payment_choice) Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.spinner_ideal_payment_country_code) Spinner spinnerIdealPayment;
    @BindView(R.id.spinner_sofort_payment_country_code) Spinner spinnerSofortPayment;
    @BindView(R.id.tv_birthday_alternative_payment) NexaBookTextView tvBirthdayAlternativePayment;

    @BindView(R.id.fl_fab_price) CardView flFabPrice;

    /**
     * Primitive doubles default to 0.0, so an unset price reads as zero rather than failing.
     */
    double priceToPay;
    double priceToPayForFailure;
    UserDto userDto;

    boolean isFree;

    /**
     * Only afterTextChanged does any work. The other two callbacks are required by TextWatcher and
     * left empty.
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
                // Empty text counts as zero points. The button state is not changed here.
                if (s.toString().length() == 0) {
                    calculatePointsValue(Long.valueOf("0"));
                }
                if (s.toString().length() > 0) {
                    // A negative number returns without touching the button, so its enabled state
                    // stays whatever the previous text left it. Text that is not a number, such as
                    // a lone "-", throws and lands in the catch.
                    if (Long.valueOf(s.toString()) < 0) {
                        return;
                    } else if (usablePoint < Integer.valueOf(s.toString())) {
                        // Over the limit the button is dimmed and disabled, and
                        // calculatePointsValue is skipped. The last valid value stays shown until
                        // the text drops back to usablePoint or below.
                        btnUsePoints.setAlpha(0.4f);
                        btnUsePoints.setEnabled(false);
                    } else {
                        btnUsePoints.setAlpha(1f);
                        btnUsePoints.setEnabled(true);
                        calculatePointsValue(Long.valueOf(s.toString()));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @BindView(R.id.btn_use_points) NexaBoldButton btnUsePoints;

    /**
     * Starts true, unlike the other boolean flags, which default to false.
     */
    private boolean firstTime = true;

    @BindView(R.id.tv_points_value) NexaBookTextView tvPointsValue;

    TextWatcher twBinNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                if (s.toString().length() == 9) {
                    // Fires only when the text is exactly 9 characters long, and fires again each
                    // time editing brings it back to 9. It passes the first four and the last two
                    // characters, so "123456789" sends "123489". Characters 4 to 6 are never
                    // passed on.
                    checkTurkishBin(s.toString().substring(0, 4) + s.toString().substring(7, 9));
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

        @Override
        public void afterTextChanged(Editable s) {
            try {
                formatCardExpiringDate(s);
            } catch (NumberFormatException e) {
                // Clearing the Editable from inside afterTextChanged calls this watcher again with
                // empty text. formatCardExpiringDate must therefore accept an empty Editable
                // without throwing, or the clear-and-retry would repeat.
                s.clear();
            }
        }
    };

    UpdateProfileRequest updateProfileRequest;
    int usedPoints;

    boolean isCouponUsed;

    @BindView(R.id.expll_payment_part) LinearLayout expllPaymentPart;
    @BindView(R.id.ll_discount_coupon) LinearLayout llDiscountCoupon;
    boolean isFromCouponButton;
    boolean photoFlag;
    boolean isSlash;

    //card list
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();
    ArrayList<CardDto> cardDtos;
    String currentSavedCreditCardNumber;

    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    ArrayList<String> alternativePaymentNames;

    //Alternative Payment Methods
    AlternativePaymentMethodDto alipayMethod;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto sofortMethod;

    ArrayList<CountryDto> countries;
    private Calendar currentDate;
    private SimpleDateFormat simpleDateFormat;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;

    boolean isForcePayment;
    String imageUrl;

    /**
     * Has no initializer, so it is null until a list is created for it.
     */
    ArrayList<TextInputLayout> tilContainer;

    @BindView(R.id.til_address) TextInputLayout tilAddress;
    @BindView(R.id.til_address_alternative) TextInputLayout tilAddressAlternative;
    @BindView(R.id.til_BillingAddress) TextInputLayout tilBillingAddress;
    @BindView(R.id.til_BillingAddress_alternative) TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.til_card_name_surname) TextInputLayout tilCardNameSurname;
    @BindView(R.id.til_card_number) TextInputLayout tilCardNumber;
    @BindView(R.id.til_city) TextInputLayout tilCity;
    @BindView(R.id.til_company_name) TextInputLayout tilCompanyName;
    @BindView(R.id.til_consumer_id) TextInputLayout tilConsumerId;
    @BindView(R.id.til_coupon_code) TextInputLayout tilCouponCode;
    @BindView(R.id.til_cvv) TextInputLayout tilCvv;
    @BindView(R.id.til_email) TextInputLayout tilEmail;
    @BindView(R.id.til_name) TextInputLayout tilName;
    @BindView(R.id.til_nation_id) TextInputLayout tilNationId;
    @BindView(R.id.til_phone) TextInputLayout tilPhone;
    @BindView(R.id.til_phone_alternative_payment) TextInputLayout tilPhoneAlternativePayment;
    @BindView(R.id.til_points_equal_currency) TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.til_points_used) TextInputLayout tilPointsUsed;
    @BindView(R.id.til_skt) TextInputLayout tilSkt;
    @BindView(R.id.til_state) TextInputLayout tilState;
    @BindView(R.id.til_surname) TextInputLayout tilSurname;
    @BindView(R.id.til_tax_admin) TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no) TextInputLayout tilTaxNo;
    @BindView(R.id.til_tckn) TextInputLayout tilTckn;

    @BindView(R.id.tv_price_total) NexaBoldTextView tvPriceTotal;

    @BindView(R.id.tv_title) NexaBoldTextView tvTitle;
    @BindView(R.id.ll_corporate_billing) LinearLayout llCorporateBilling;
    @BindView(R.id.ll_phone) LinearLayout llPhone;

    boolean isProfileFilled;

    @BindView(R.id.btn_edit_invoice) NexaBoldTextView btnEditInvoice;
    @BindView(R.id.cv_edit_invoice_address) CardView cvEditInvoiceAddress;
    @BindView(R.id.tv_edit_invoice_billing_address) NexaBookTextView tvEditInvoiceBillingAddress;

    @BindView(R.id.toolbar) RelativeLayout toolbar;
    @BindView(R.id.ll_billingAddressForm) LinearLayout llBillingAddressForm;
    @BindView(R.id.tv_agreement) NexaBookTextView tvAgreement;

    @BindView(R.id.rb_woman) NexaRegularRadioButton rbWoman;
    @BindView(R.id.rb_man) NexaRegularRadioButton rbMan;
    @BindView(R.id.rb_nothing) NexaRegularRadioButton rbNothing;

    @BindView(R.id.rb_corporate_billing) NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.rb_personal_billing) NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.btn_add_coupon) NexaBoldButton btnAddCoupon;
}
