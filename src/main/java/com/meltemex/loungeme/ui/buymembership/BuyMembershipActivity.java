package com.meltemex.loungeme.ui.buymembership;

import android.app.Activity;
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
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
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

/**
 * Membership purchase screen: view bindings and the state used while the user
 * fills in profile, address and payment details.
 */
public class BuyMembershipActivity extends BaseActivity  {

    private String promoCodeForMembership;
    /**
     * Blank final field. Java requires every constructor to assign it exactly once, and it can
     * never change after that.
     */
    private final int TOTAL_NUMBER_OF_REQUEST;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_info)
    NexaBookTextView tvHeaderInfo;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    @BindView(R.id.iv_edit_profile_photo)
    CircleImageView ivEditProfilePhoto;
    @BindView(R.id.btn_photo_shoot)
    NexaBookTextView btnPhotoShoot;
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_man)
    NexaRegularRadioButton rbMan;
    @BindView(R.id.rb_woman)
    NexaRegularRadioButton rbWoman;
    @BindView(R.id.rb_nothing)
    NexaRegularRadioButton rbNothing;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.btn_photo_continue)
    NexaBoldButton btnPhotoContinue;
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;
    @BindView(R.id.tv_currency_difference)
    NexaBookTextView tvCurrencyDifference;
    @BindView(R.id.tv_points_value)
    NexaBookTextView tvPointsValue;
    @BindView(R.id.tv_points_name)
    NexaBookTextView tvPointsName;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.fl_fab_price)
    CardView flFabPrice;
    @BindView(R.id.iv_paymeny_tick)
    ImageView ivPaymenyTick;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.tv_discount_name)
    NexaBookTextView tvDiscountName;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    @BindView(R.id.btn_payment_continue)
    NexaBoldButton btnPaymentContinue;
    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.cv_add_credit_card)
    CardView cvAddCreditCard;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.cv_sofort_payment)
    CardView cvSofortPayment;
    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    /**
     * This is the same CardEditText type as the import. Writing the full name changes nothing.
     */
    @BindView(R.id.et_card_number)
    com.meltemex.loungeme.ui.common.CardEditText etCardNumber;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.et_skt)
    CardEditText etSkt;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    @BindView(R.id.cb_save_card_info)
    CheckBox cbSaveCardInfo;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.cv_alternative_payment)
    CardView cvAlternativePayment;
    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.til_phone_alternative_payment)
    TextInputLayout tilPhoneAlternativePayment;
    @BindView(R.id.spinnerPhoneCode_alternative_payment)
    Spinner spinnerPhoneCodeAlternativePayment;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.til_address_alternative)
    TextInputLayout tilAddressAlternative;
    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;
    @BindView(R.id.ll_alternative_payment_country)
    LinearLayout llAlternativePaymentCountry;

    @BindView(R.id.cv_alipay)
    CardView cvAlipay;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.cv_ideal_payment)
    CardView cvIdealPayment;

    @BindView(R.id.iv_alipay_icon)
    ImageView ivAlipayIcon;

    @BindView(R.id.btn_edit_invoice)
    NexaBoldTextView btnEditInvoice;
    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;
    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;
    @BindView(R.id.cb_agreement)
    NexaRegularCheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    NexaBookTextView tvAgreement;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.rg_billing)
    RadioGroup rgBilling;
    @BindView(R.id.rb_personal_billing)
    NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.rb_corporate_billing)
    NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    /**
     * Only the R.id value links a field to the layout, so the field name need not match the id.
     * Renaming the field is harmless, but changing the id also means changing the layout.
     */
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.til_state_billing)
    TextInputLayout tilStateBilling;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.til_tckn)
    TextInputLayout tilTckn;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.btn_adress_continue)
    NexaBoldButton btnAdressContinue;
    @BindView(R.id.ll_photo_collapsing_part)
    LinearLayout llPhotoCollapsingPart;
    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    /**
     * This field is bound to the sofort payment country code spinner, even though its name leaves
     * out "country code".
     */
    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;
    /**
     * This field is bound to the ideal payment country code spinner, even though its name leaves
     * out "country code".
     */
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;

    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.btn_use_points)
    NexaBoldButton btnUsePoints;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.iv_photo_tick)
    ImageView ivPhotoTick;
    @BindView(R.id.iv_address_tick)
    ImageView ivAddressTick;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    @BindView(R.id.til_coupon_code)
    TextInputLayout tilCouponCode;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.til_state)
    TextInputLayout tilState;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.til_BillingAddress_alternative)
    TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.et_phone_alternative_payment)
    NexaBookEditText etPhoneAlternativePayment;
    @BindView(R.id.tv_birthday_alternative_payment)
    NexaBookTextView tvBirthdayAlternativePayment;
    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.rl_discount_coupon)
    RelativeLayout rlDiscountCoupon;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.rl_payment_header)
    RelativeLayout rlPaymentHeader;
    @BindView(R.id.rl_address_header)
    RelativeLayout rlAddressHeader;
    /**
     * This is null until assigned.
     */
    GenderEnum sex;
    private String birthday;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    Activity activity;
    String imageUrl;
    private Calendar currentDate;
    /**
     * Like every boolean field here, this starts false, and nothing in the declaration sets it to
     * true.
     */
    private boolean firstTime;
    /**
     * This is a boxed Long, so it can be null. Unboxing it to a long while it is null throws
     * NullPointerException.
     */
    Long entryPoints;
    MembershipDto membershipDto;
    UserDto userDto;
    UpdateProfileRequest updateProfileRequest;

    /**
     * These lists and the payment method references below start as null and must be assigned
     * before use.
     */
    ArrayList<CountryDto> countries;
    ArrayList<CustomSavedCreditCard> customSavedCreditCards;
    ArrayList<CardDto> cardDtos;
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    AlternativePaymentMethodDto sofortMethod;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto alipayMethod;

    ArrayList<String> alternativePaymentNames;

    ArrayList<TextInputLayout> tilContainer;

    private double priceToPay;
    private String alternativeBirthday;
    int addressBlockHeight;
    /**
     * These screen state flags all start false.
     */
    boolean photoFlag;
    boolean isAddressOpen;
    boolean isPhotoOpen;
    boolean isPaymentOpen;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must be used from only one
     * thread at a time.
     */
    private SimpleDateFormat simpleDateFormat;
    boolean shouldDeleteCountryInfo;
    boolean shouldDeleteCountryBillingInfo;
    String discountCouponUsed;
    int usedPoints;
    private int usablePoint;
    int currentDoneRequest;
    private BillingTypeEnum billingType;
    boolean isProfileFilled;

    boolean photoContinueClicked;
    boolean countryFlag;
    boolean billingCountryFlag;
    boolean phoneFlag;
    boolean isInformationSentSuccessfully;
    String phoneCode;
    boolean isCouponUsed;
    boolean isFromCouponButton;
    boolean isSlash;
    /**
     * The watcher instances are kept as fields so the same objects can later be passed to
     * removeTextChangedListener. Removal only matches the exact instance that was added, so a new
     * instance would not remove the old one.
     */
    TextWatcher twPoints;
    TextWatcher twBinNumber;
    TextWatcher twSkt;
    TextWatcher twCardNumber;
    String paymentType;
    String nationID;
    String email;
    String dob;
    String mobile;
    String countryCode;
    String consumerID;
    /**
     * Declaration order has no effect on binding, so this field is bound along with the others
     * even though it is declared near the end.
     */
    @BindView(R.id.rl_photo_header)
    RelativeLayout rlPhotoHeader;
    String currentSavedCreditCardNumber;

}
