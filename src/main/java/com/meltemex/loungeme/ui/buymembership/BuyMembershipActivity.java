/*
 * Runs a membership purchase as three collapsible steps: photo, profile and address, then payment.
 * The flags isPhotoOpen, isAddressOpen and isPaymentOpen track which step is open, and height
 * animations open and close each step. onCreate first loads the countries and only then the
 * profile; the profile fills the form and sets up the spinners, while saved cards and alternative
 * payment methods load in parallel. The address step is checked by controlChanges and sent as an
 * UpdateProfileRequest. Only once that succeeds (isProfileFilled) will the payment header and the
 * pay button act. Payment goes through whichever payment section is expanded, at a price that
 * points and coupon codes can lower; subscribeMembership then hands off to a 3D or alternative pay
 * screen whose result returns through onActivityResult.
 */
package com.meltemex.loungeme.ui.buymembership;

import com.meltemex.loungeme.utils.IntentKeys;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.viewbinding.ViewBinding;
import butterknife.ButterKnife;
import com.mvc.imagepicker.ImagePicker;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityBuyMembershipBinding;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.Utils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import java.util.GregorianCalendar;
import java.util.List;
import android.view.MotionEvent;
import android.widget.TextView;
import butterknife.OnClick;
import butterknife.OnTouch;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.Toast;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.meltemex.loungeme.ui.payment.EditBillingAddressActivity;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;
import java.text.ParseException;
import java.util.Locale;
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import com.meltemex.loungeme.ui.payment.AlternativePayActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplyPointAndPromocodeDiscountsResponse;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Membership purchase screen: view bindings and the state used while the user
 * fills in profile, address and payment details.
 */
public class BuyMembershipActivity extends BaseActivity  {

    /**
     * Coupon code attached to every subscription request. It is copied from discountCouponUsed
     * only when a coupon-button discount response succeeds with a promocode discount, so it is
     * null until then and goes back to null after the coupon is removed.
     */
    private String promoCodeForMembership;
    /**
     * Bound by ButterKnife.bind in onCreate; none of these view fields may be touched before that
     * call.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_info)
    NexaBookTextView tvHeaderInfo;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    /**
     * Receives the downloaded profile photo from setProfilePhoto, which looks it up again by the
     * same id.
     */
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
    /**
     * Address section whose layout height is animated directly; its target height is kept in
     * addressBlockHeight.
     */
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Phone prefix picker for the profile; position 0 is a placeholder, which getCountryCode
     * reports as an empty code.
     */
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    /**
     * Address country picker; its entries are the server countries shifted by one behind a
     * placeholder at position 0.
     */
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    /**
     * Summary line showing the chosen saved card; hidden while the saved-card section is expanded
     * and shown again when it collapses.
     */
    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    /**
     * Shows the converted amount returned by the currency-difference call, inside
     * rlCurrencyDifference.
     */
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
    /**
     * Running total; rewritten with the server's priceToPay after each accepted discount.
     */
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.fl_fab_price)
    CardView flFabPrice;
    /**
     * Made visible as soon as a paid payment is started, before any response arrives.
     */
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
    /**
     * Holds one CustomSavedCreditCard view per saved card, added in getCards in server order.
     */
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
     * Card number field; twCardNumber keeps it formatted as four groups joined by " - ".
     */
    @BindView(R.id.et_card_number)
    com.meltemex.loungeme.ui.common.CardEditText etCardNumber;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    /**
     * Expiry field kept in MM/yy form by twSkt; getExpireMonth and getExpireYear read it back by
     * position.
     */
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
    /**
     * Generic alternative method picker; position 0 is the choose placeholder and position p maps
     * to alternativePaymentMethodDtos entry p - 1.
     */
    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    /**
     * Shown or hidden as part of llPhone, according to the method's mobile requirement.
     */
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
    /**
     * Country row for the generic alternative method; visible only while a real method, not the
     * placeholder, is selected.
     */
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
    /**
     * When checked, the billing form is hidden and the address fields are copied into the billing
     * fields of the profile request.
     */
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
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.btn_adress_continue)
    NexaBoldButton btnAdressContinue;
    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;
    /**
     * Saved-card section; getPaymentType reads an expanded state of 1 here as payment type 1.
     */
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    /**
     * New-card section, payment type 2 in getPaymentType.
     */
    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    /**
     * Generic alternative payment section, payment type 4.
     */
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    /**
     * Alipay section, payment type 3.
     */
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    /**
     * iDEAL section, payment type 5; Sofort is type 6.
     */
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;

    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    /**
     * Company, tax office and tax number fields; shown only for COOPERATIVE billing.
     */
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
    /**
     * Currency-difference row; shown by the currency calls and hidden whenever a non-card method
     * is opened.
     */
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
    /**
     * Points entry watched by twPoints; long-press is turned off for it in onCreate.
     */
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    /**
     * Shows the currency value of the typed points, formatted to two decimals by
     * calculatePointsValue.
     */
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.rl_payment_header)
    RelativeLayout rlPaymentHeader;
    @BindView(R.id.rl_address_header)
    RelativeLayout rlAddressHeader;
    /**
     * Gender sent with the profile update. It is set by the rgSex listener or directly while the
     * form is filled from a profile, and stays null until one of these happens.
     */
    GenderEnum sex;
    /**
     * Birthday text in dd/MM/yyyy form as shown in tvBirthday; onBirthdayClicked splits it on "/"
     * to seed the picker.
     */
    private String birthday;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    /**
     * The activity itself, kept so the anonymous callbacks below can use it as a Context and to
     * start other screens.
     */
    Activity activity;
    /**
     * URL returned by a successful photo upload; put into the profile request only when the user
     * had no image before.
     */
    String imageUrl;
    /**
     * Captured once in onCreate; both date pickers use it as the latest selectable day and as the
     * default when no date was chosen.
     */
    private Calendar currentDate;
    /**
     * Points amount sent to membershipGenerationCost; null until addPointClicked has run, so a
     * coupon-only request sends null points.
     */
    Long entryPoints;
    /**
     * Membership being bought, taken from the launching intent; its id is sent with every
     * subscription request.
     */
    MembershipDto membershipDto;
    /**
     * Profile from the server; its address object is updated locally after a successful profile
     * update and replaced by the edit-invoice result.
     */
    UserDto userDto;
    /**
     * Last profile request built by sendAddressRequest; set back to null when the server rejects
     * it and used to restore the form when the address step reopens.
     */
    UpdateProfileRequest updateProfileRequest;

    /**
     * Server countries; the spinner entry for countries.get(i) always sits at position i + 1
     * because position 0 is a placeholder.
     */
    ArrayList<CountryDto> countries;
    /**
     * Saved cards from the server, kept in the same order and at the same indexes as
     * customSavedCreditCards.
     */
    ArrayList<CardDto> cardDtos;
    /**
     * Alternative methods left after Alipay, iDEAL and Sofort have been taken out; these feed the
     * generic method spinner.
     */
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    /**
     * Taken out of the generic list in getAlternativeMethods and used directly when payment type 6
     * is chosen.
     */
    AlternativePaymentMethodDto sofortMethod;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto alipayMethod;

    /**
     * Spinner labels: the choose placeholder followed by the display name of each remaining
     * generic method.
     */
    ArrayList<String> alternativePaymentNames;

    /**
     * Every TextInputLayout whose tap should focus its own EditText; filled by
     * setTextInputLayouts.
     */
    ArrayList<TextInputLayout> tilContainer;

    /**
     * Birthday picked for an alternative method, in the same dd/MM/yyyy form as birthday.
     */
    private String alternativeBirthday;
    /**
     * True once a profile photo exists, either from the loaded profile or from a successful
     * upload; the address and payment headers check it.
     */
    boolean photoFlag;
    boolean isAddressOpen;
    boolean isPhotoOpen;
    boolean isPaymentOpen;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;
    /**
     * Shared dd/MM/yyyy formatter used by both date picker listeners.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Coupon code sent to the cost endpoint; null asks for no coupon, and every error response
     * resets it to null.
     */
    String discountCouponUsed;
    /**
     * Points the user may spend, from the profile response; twPoints disables the use-points
     * button above this value.
     */
    private int usablePoint;
    /**
     * Billing type sent with the profile; starts as INDIVIDUAL in onCreate and follows the billing
     * radio group afterwards.
     */
    private BillingTypeEnum billingType;

    /**
     * Whether twSkt has just added the "/" after the month, so that two characters after a
     * deletion are told apart from a freshly typed month.
     */
    boolean isSlash;
    @BindView(R.id.rl_photo_header)
    RelativeLayout rlPhotoHeader;
    /**
     * Number label of the chosen saved card; sent as the saved card label for payment type 1 and
     * matched against cardDtos to place the tick.
     */
    String currentSavedCreditCardNumber;


    /**
     * Number of startup requests isLoad waits for before hiding the loader; with 1, the first
     * isLoad call hides it.
     */
    private final int TOTAL_NUMBER_OF_REQUEST = 1;




    /**
     * When false, the next address-country change skips clearing the address fields once and sets
     * this back to true.
     */
    boolean shouldDeleteCountryInfo = true;
    /**
     * Same rule as shouldDeleteCountryInfo, for the billing fields and the billing country
     * spinner.
     */
    boolean shouldDeleteCountryBillingInfo = true;
    /**
     * Set when the last profile update succeeded; onAddressHeaderClick then restores the form from
     * updateProfileRequest.
     */
    boolean isInformationSentSuccessfully = false;
    /**
     * Lets the billing country listener ignore its first selection event, which comes from the
     * initial setSelection.
     */
    boolean billingCountryFlag = false;
    /**
     * Lets the phone prefix listener ignore the setup selection; preparePhoneCodeSpinnerForRequest
     * resets it before selecting again.
     */
    boolean phoneFlag = false;
    /**
     * Phone prefix split off the profile phone, such as the first three characters when the prefix
     * length is 3; used to preselect the phone code spinner.
     */
    String phoneCode = "";
    /**
     * Count of startup requests that have finished, successfully or not; only isLoad increments
     * it.
     */
    int currentDoneRequest = 0;
    /**
     * Makes the nationality listener ignore its first selection so the setup selection is not
     * copied to the country spinner.
     */
    private boolean firstTime = true;


    /**
     * One view per saved card, index-aligned with cardDtos; changeSavedCard moves the tick by that
     * index.
     */
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();

    /**
     * Keeps the points-to-currency preview in step with the typed points and blocks amounts above
     * usablePoint.
     */
    TextWatcher twPoints = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // An empty field asks for the value of 0 points. Otherwise, with usablePoint 500, typing
        // "600" dims the button to 0.4 and disables it, while "300" enables it and asks for the
        // value of 300. "3000000000" parses as a Long but overflows Integer.valueOf, and the
        // NumberFormatException is caught and only printed.
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (editable.toString().length() == 0) {
                    calculatePointsValue(0L);
                }
                if (editable.toString().length() > 0) {
                    if (Long.valueOf(editable.toString()) < 0) {
                        return;
                    }
                    if (usablePoint < Integer.valueOf(editable.toString())) {
                        btnUsePoints.setAlpha(0.4f);
                        btnUsePoints.setEnabled(false);
                        return;
                    } else {
                        btnUsePoints.setAlpha(1f);
                        btnUsePoints.setEnabled(true);
                        calculatePointsValue(Long.valueOf(editable.toString()));
                    }
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
    };

    /**
     * Starts a bin check as soon as the first six card digits exist.
     */
    TextWatcher twBinNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // With separators, nine characters are "dddd - dd", so joining characters 0 to 3 and 7 to
        // 8 gives the six leading digits: "1234 - 56" becomes "123456". The check fires each time
        // the text is exactly nine characters long.
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (editable.toString().length() == 9) {
                    checkTurkishBin(editable.toString().substring(0, 4) + editable.toString().substring(7, 9));
                }
            } catch (Exception nfe) {
                nfe.printStackTrace();
            }
        }

    };

    TextWatcher twSkt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Any NumberFormatException from the month parsing in formatCardExpiringDate empties the
        // field.
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                formatCardExpiringDate(editable);
            } catch (NumberFormatException nfe) {
                editable.clear();
            }
        }


    };
    // Inserts and removes " - " separators between the card number groups while typing
    TextWatcher twCardNumber = new TextWatcher() {
        // Length after the last pass; comparing against it tells typing apart from deleting.
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Each setText below runs this watcher again. The lengths it produces (7, 14 and 21
            // when growing; 4, 11 and 18 when shrinking) match no trigger in the matching
            // direction, so the re-entry leaves the text alone.
            int current_length = etCardNumber.getText().toString().length();

            if (current_length > past_length) {
                // A group just filled: "1234" becomes "1234 - " with the cursor after the
                // separator.
                if (current_length == 4 || current_length == 11 || current_length == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(current_length + 3);
                }
                // A fifth digit arrived without a separator, so one is inserted before it: "12345"
                // becomes "1234 - 5".
                if (current_length == 5 || current_length == 12 || current_length == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, current_length - 1) + " - " + etCardNumber.getText().toString().substring(current_length - 1, current_length));
                    etCardNumber.setSelection(current_length + 3);
                }

            } else if (current_length < past_length) {
                // Backspace removed the trailing space of a separator, so the rest of it goes too:
                // "1234 -" becomes "1234".
                if (current_length == 6 || current_length == 13 || current_length == 20) {
                    String str = etCardNumber.getText().toString().substring(0, current_length - 2);
                    etCardNumber.setText(str);
                    etCardNumber.setSelection(current_length - 2);
                }

                // Backspace removed the digit right after a separator, so the separator is dropped
                // as well: "1234 - " becomes "1234".
                if (current_length == 7 || current_length == 14 || current_length == 21) {
                    String str = etCardNumber.getText().toString().substring(0, current_length - 3);
                    etCardNumber.setText(str);
                    etCardNumber.setSelection(current_length - 3);
                }
            }

            etCardNumber.getText().toString().replaceAll("- ", "");
            // Recorded after any rewrite, so the next pass compares against the formatted length.
            past_length = etCardNumber.getText().toString().length();

        }
    };


    /**
     * Method name of the alternative payment being started; passed to AlternativePayActivity.
     */
    String paymentType = "";

    /**
     * Extra values for an alternative payment; getAlternativeUrl fills them, and choosing another
     * generic method resets them all to empty strings.
     */
    String countryCode = "", email = "", mobile = "", dob = "", nationID = "", consumerID = "";


    /**
     * Handles the edit-invoice result and the outcome of the 3D or alternative payment screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentKeys.TO_EDIT_INVOICE) {
            if (resultCode == RESULT_OK) {
                tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
                tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
                // The returned user replaces the local copy, so later edits and the failure screen
                // see the updated billing data.
                userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");

            }
        } else if (requestCode == IntentKeys.TO_3D_PAY || requestCode == IntentKeys.TO_ALTERNATIVE_PAY) {
            if (resultCode == RESULT_OK) {
                // On success the welcome screen gets both the list price and priceToPay, the
                // amount after any point or coupon discount.
                WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()),
                        membershipDto.getPeriodType().toString(), priceToPay);
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled payment opens the failure screen with the user's phone.
                PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Hidden again by isLoad once the startup request count is reached.
        showLoading();
        activity = this;
        billingType = BillingTypeEnum.INDIVIDUAL;
        // Sets the image picker's minimum quality to 600 by 600.
        ImagePicker.setMinQuality(600, 600);
        membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
        // Starts at the list price; discount responses replace it, and 0 later switches the pay
        // button to payFree.
        this.priceToPay = membershipDto.getPrice();
        tvPrice.setText(Utils.roundedIntValue(activity, priceToPay));
        tvHeaderTitle.setText(membershipDto.getName());
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderAirport.setVisibility(View.VISIBLE);
        tvHeaderAirport.setText(getString(R.string.buymembership_info));
        tvHeaderInfo.setVisibility(View.GONE);
        // Must run after binding because it collects the bound TextInputLayouts.
        setTextInputLayouts();
        // Starts the countries-then-profile chain that fills the form.
        getCountries();
        // The photo step starts open, and address and payment start closed.
        isPhotoOpen = true;
        isAddressOpen = false;
        isPaymentOpen = false;
        isProfileFilled = false;
        photoFlag = false;
        currentDate = Calendar.getInstance();
        // Needed by both date picker listeners, which are set up later.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Registers the pay and edit-invoice handlers.
        setDebouncingClickListenersForPayment();
        setSpannableText();
        expLLClickListeners();
        // Saved cards, alternative methods and the country chain load in parallel; each callback
        // updates only its own views.
        getCards();
        textWatchers();
        getAlternativeMethods();
        putPriceInfoForMembership();
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        // Turns off long-press on the points field.
        etPointsUsed.setLongClickable(false);
    }

    @Override
    protected ViewBinding setupBinding() {
        // Supplies the binding the base activity asks for.
        return ActivityBuyMembershipBinding.inflate(getLayoutInflater());
    }

    /**
     * Turns part of the agreement text into a link that opens the payment document in
     * WebViewActivity.
     */
    private void setSpannableText() {

        // The link URL is base_url_for_pdf followed by payment_url.
        ClickableSpan paymentInfoClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) +
                        getResources().getString(R.string.payment_url));
            }
        };
        // The single_accept_terms phrase inside accept_terms_and_conditions becomes clickable and
        // is coloured purple.
        Utils.setSpanTextView(activity, tvAgreement, getResources().getString(R.string.accept_terms_and_conditions),
                getResources().getString(R.string.single_accept_terms), R.color.purple,
                null, 0, false, paymentInfoClick);


        ClickableSpan addressMoreInfoClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) +
                        getResources().getString(R.string.address_info_url));
            }
        };
    }

    /**
     * Before any discount the fee row and the total both show the same unrounded priceToPay.
     */
    private void putPriceInfoForMembership() {
        tvPaymentName.setText(membershipDto.getName().concat(" ").concat(getString(R.string.membership_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
    }

    /**
     * Copies the billing type and address from userDto into the invoice card; nothing changes if
     * the address is null.
     */
    private void putBillingInfo() {
        if (userDto.getAddress() != null) {
            if (userDto.getAddress().getBillingType() != null) {
                // COOPERATIVE shows the corporate label; any other non-null type shows the
                // personal one.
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
     * Makes a tap anywhere on a TextInputLayout focus its EditText and open the keyboard.
     */
    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilAddress);
        tilContainer.add(tilAddressAlternative);
        tilContainer.add(tilBillingAddress);
        tilContainer.add(tilBillingAddressAlternative);
        tilContainer.add(tilCity);
        tilContainer.add(tilCityBilling);
        tilContainer.add(tilCompanyName);
        tilContainer.add(tilName);
        tilContainer.add(tilPhone);
        tilContainer.add(tilState);
        tilContainer.add(tilStateBilling);
        tilContainer.add(tilSurname);
        tilContainer.add(tilTaxAdmin);
        tilContainer.add(tilTaxNo);
        tilContainer.add(tilTckn);
        tilContainer.add(tilCardNameSurname);
        tilContainer.add(tilCardNumber);
        tilContainer.add(tilCouponCode);
        tilContainer.add(tilCvv);
        tilContainer.add(tilSkt);
        tilContainer.add(tilConsumerId);
        tilContainer.add(tilEmail);
        tilContainer.add(tilNationId);
        tilContainer.add(tilPhoneAlternativePayment);
        tilContainer.add(tilPointsUsed);
        tilContainer.add(tilPointsEqualCurrency);
        // tmp is a fresh variable on each pass, so every listener refers to its own layout.
        for (TextInputLayout tmp : tilContainer) {
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tmp.getEditText().requestFocus();
                    Utils.showSoftKeyboard(activity, tmp.getEditText());
                }
            });
        }
    }


    /**
     * Loads the countries; the profile is requested only after they arrive, because the spinners
     * built from the profile need them.
     */
    private void getCountries() {
        NetworkApi.getInstance(activity)
                .getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CountryDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CountryDto>> call, Response<ArrayList<CountryDto>> response) {
                        // Countries are stored before getProfileInfo so prepareEditProfile can
                        // build the country spinners.
                        if (response.isSuccessful()) {
                            countries = response.body();
                            getProfileInfo();
                        } else {
                            // On any failure the profile is not requested; isLoad still hides the
                            // loader.
                            isLoad();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                        isLoad();
                    }
                });
    }

    /**
     * Decodes the picked image, rotates it with Utils.rotater using the file path, and uploads it.
     */
    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult data) {
        data.getData();
        String imageUri = uri.getPath();
        // A null bitmap ends the flow with no upload and no message.
        Bitmap bitmap = permissionUtil.getBitmapFromUri(uri, this);
        if (bitmap != null) {
            // The rotated bitmap is used only when Utils.rotater returns one; otherwise the
            // original is uploaded.
            Bitmap bitmapGalery = Utils.rotater(imageUri, bitmap);
            if (bitmapGalery != null) {
                bitmap = bitmapGalery;
            }
            sendFile(Utils.getFileFromBitmap(this, bitmap));
        }
    }

    /**
     * Counts a finished startup request and hides the loader once TOTAL_NUMBER_OF_REQUEST are
     * done.
     */
    private void isLoad()

    {
        // The pre-increment counts this call before comparing, so with a total of 1 the very first
        // call hides the loader.
        if (++currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST)

        {
            hideLoading();
        }

    }


    /**
     * Starts this screen for a membership; onCreate reads the dto back under the same extra key.
     */
    public static void newIntent(Activity activity, MembershipDto membershipDto) {
        Intent intent = new Intent(activity, BuyMembershipActivity.class);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", membershipDto);
        activity.startActivity(intent);
    }


    /**
     * Current target height, in pixels, of the address section; it is the start value for the next
     * addressAnimate and is re-measured whenever the billing parts change.
     */
    int addressBlockHeight;


    /**
     * Lets the address country listener ignore its first selection event, which comes from the
     * initial setSelection.
     */
    boolean countryFlag;



    /**
     * Loads the profile, the usable points and the selected currency, then fills the form.
     */
    public void getProfileInfo() {
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A 403 logs the user out and returns before isLoad.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                    return;
                } else if (response.isSuccessful()) {
                    // Usable points are stored even when 0; the points label is shown only for a
                    // positive amount.
                    usablePoint = response.body().getUsablePoints();
                    if (response.body().getUsablePoints() > 0) {
                        tvPointsUsed.setVisibility(View.VISIBLE);
                        String pointUsedTemp = getResources().getString(R.string.point_first_cap_upper, usablePoint);
                        tvPointsUsed.setText(pointUsedTemp);
                    }
                    userDto = response.body().getUser();
                    // The user's selected currency is saved to preferences only when it is
                    // non-null.
                    if(userDto.getSelectedCurrency() != null)
                        AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                    // Runs only for a successful response; other codes just reach isLoad.
                    prepareEditProfile();
                }
                isLoad();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                onError(t.getMessage());
                isLoad();
            }
        });
    }

    private void prepareEditProfile() {

        // Filling comes first because it sets phoneCode, which setPhoneSpinner uses to preselect
        // the prefix.
        fillProfileInfos();

        setPhoneSpinner();

        // Country spinners are skipped when countries is null.
        if (countries != null) {
            prepareNationalitySpinner();
            prepareCountrySpinner();
        }
        // Listeners are attached after filling, so the radio and checkbox changes made while
        // filling do not go through them; that is why the fill methods set sex and billingType
        // themselves.
        setRadioGroupListeners();
        prepareCheckboxListener();
        prepareDatePicker();
    }

    /**
     * Builds the nationality spinner and preselects the user's country, or the placeholder when
     * there is no match.
     */
    private void prepareNationalitySpinner() {
        int defaultPos = 0;
        List<String> countryList = new ArrayList<>();
        countryList.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).getName());
            // intValue is compared so that boxed ids are compared by value. With countries [A id
            // 5, B id 9] and a user country of 9, the list is [placeholder, A, B] and defaultPos
            // is 2.
            if (userDto.getCountryId() != null && userDto.getCountryId().intValue() == countries.get(i).getId().intValue()) {
                defaultPos = i + 1;
            }
        }

        ArrayAdapter<String> adapterNationality = new ArrayAdapter<String>
                (this, R.layout.my_simple_spinner_item, countryList);
        adapterNationality
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set before the adapter and the selection, so the initial selection already reaches this
        // listener and is swallowed by firstTime.
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Placeholder position 0 is drawn in the lighter grey, and real countries in the
                // normal grey.
                NexaBookTextView myText = view.findViewById(android.R.id.text1);
                if (myText != null) {
                    if (i != 0) {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray));
                    } else {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray_2));
                    }
                }
                // The initial selection does not propagate to the country spinner
                if (!firstTime) {
                    spinnerCountry.setSelection(i);
                }
                firstTime = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Both spinners share the placeholder-plus-countries layout, so copying position i to
        // spinnerCountry selects the same country.
        spinnerNationality.setAdapter(adapterNationality);
        spinnerNationality.setSelection(defaultPos);
    }

    /**
     * Builds the address and billing country spinners, each preselected from the user's address.
     */
    private void prepareCountrySpinner() {
        int defaultPos = 0, defaultPosBillingCountry = 0;

        List<String> countryList = new ArrayList<>();
        countryList.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).getName());
            // Without an address both positions stay 0, the placeholder.
            if (userDto.getAddress() != null) {
                if (userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getAddressCountryId().intValue() == countries.get(i).getId().intValue())
                    defaultPos = i + 1;
                if (userDto.getAddress().getBillingCountryId() != null && userDto.getAddress().getBillingCountryId().intValue() == countries.get(i).getId().intValue())
                    defaultPosBillingCountry = i + 1;
            }
        }

        ArrayAdapter<String> adapterCountry = new ArrayAdapter<String>
                (this, R.layout.my_simple_spinner_item, countryList);
        adapterCountry
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Colours the selected entry and, after the first event, clears the address text fields
        // when the country changes.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                NexaBookTextView myText = view.findViewById(android.R.id.text1);
                if (myText != null) {
                    if (i != 0) {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray));
                    } else {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray_2));
                    }
                }
                // The first selection event, from the setSelection below, only sets the flag. From
                // then on, every selection empties the address, state, city and alternative
                // address fields.
                if (!countryFlag)
                    countryFlag = true;
                else {
                    if (shouldDeleteCountryInfo) {
                        etAddress.getText().clear();
                        etState.getText().clear();
                        etCity.getText().clear();
                        etAddressAlternative.getText().clear();
                    } else {
                        shouldDeleteCountryInfo = true;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        spinnerCountry.setAdapter(adapterCountry);

        // This selection produces the first event, which only sets countryFlag.
        spinnerCountry.setSelection(defaultPos);

        // Billing uses its own adapter over the same list, so positions mean the same countries in
        // both spinners.
        ArrayAdapter<String> adapterBillingCountry = new ArrayAdapter<String>
                (this, R.layout.my_simple_spinner_item, countryList);
        adapterBillingCountry
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Besides clearing the billing fields, a later selection changes the stored address height
        // by one edit text height.
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                NexaBookTextView myText = view.findViewById(android.R.id.text1);
                if (myText != null) {
                    if (i != 0) {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray));
                    } else {
                        myText.setTextColor(ContextCompat.getColor(myText.getContext(), R.color.text_gray_2));
                    }
                }
                // As for the country spinner, the first event is swallowed and every later one
                // clears the billing fields.
                if (!billingCountryFlag)
                    billingCountryFlag = true;
                else {
                    // Choosing the placeholder takes one edit text height off addressBlockHeight
                    // without animating.
                    if (i == 0) {
                        addressBlockHeight -= getResources().getDimensionPixelSize(R.dimen.edittext_height);
                    } else {
                        int temp = addressBlockHeight;
                        // Choosing a country adds one edit text height and animates to it; from
                        // 800 px with a 50 px edit text it animates from 800 to 850.
                        addressBlockHeight += getResources().getDimensionPixelSize(R.dimen.edittext_height);
                        addressAnimate(temp, addressBlockHeight);
                    }

                    if (shouldDeleteCountryBillingInfo) {
                        etBillingAddress.getText().clear();
                        etBillingAddressAlternative.getText().clear();
                        etBillingCity.getText().clear();
                        etBillingState.getText().clear();
                    } else {
                        shouldDeleteCountryBillingInfo = true;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        spinnerBillingCountry.setAdapter(adapterBillingCountry);
        // The first billing event from this call is swallowed by billingCountryFlag.
        spinnerBillingCountry.setSelection(defaultPosBillingCountry);
    }

    /**
     * Sets the billing form's visibility from the checkbox, then keeps it in step and animates the
     * address section to its new height.
     */
    private void prepareCheckboxListener() {
        // fillProfileInfos has already set the checkbox, so this shows the matching state before
        // any listener exists.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            llBillingAddressForm.setVisibility(View.GONE);
        } else {
            llBillingAddressForm.setVisibility(View.VISIBLE);
        }
        cbIsBillingAddressSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new visibility is applied before measuring, so Utils.getTargetHeight sees
                // the changed layout; the animation runs from the old stored height to the new
                // one.
                if (b) {
                    int temp = addressBlockHeight;
                    llBillingAddressForm.setVisibility(View.GONE);
                    addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                    addressAnimate(temp, addressBlockHeight);
                } else {
                    int temp = addressBlockHeight;
                    llBillingAddressForm.setVisibility(View.VISIBLE);
                    addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                    addressAnimate(temp, addressBlockHeight);
                }
            }
        });
    }

    private void setRadioGroupListeners() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {
                // Maps each radio id to a GenderEnum; any other id leaves sex unchanged.
                switch (buttonId) {
                    case R.id.rb_nothing:
                        sex = GenderEnum.NOT_SELECTED;
                        break;
                    case R.id.rb_man:
                        sex = GenderEnum.MALE;
                        break;
                    case R.id.rb_woman:
                        sex = GenderEnum.FEMALE;
                        break;
                }
            }
        });
        rgBilling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {
                // Both billing choices toggle the corporate block and then re-measure and animate
                // the address section, as the checkbox does.
                switch (buttonId) {
                    case R.id.rb_personal_billing:
                        billingType = BillingTypeEnum.INDIVIDUAL;
                        int temp = addressBlockHeight;
                        llCorporateBilling.setVisibility(View.GONE);
                        addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                        addressAnimate(temp, addressBlockHeight);
                        break;
                    case R.id.rb_corporate_billing:
                        billingType = BillingTypeEnum.COOPERATIVE;
                        temp = addressBlockHeight;
                        llCorporateBilling.setVisibility(View.VISIBLE);
                        addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                        addressAnimate(temp, addressBlockHeight);
                        break;
                }
            }
        });
    }

    private void prepareDatePicker() {
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, as GregorianCalendar expects: 1990, 4, 7 becomes
                // "07/05/1990".
                Calendar myCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                birthday = simpleDateFormat.format(myCalendar.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }

    void showBirthdayDate(int year, int month, int day) {
        // month is zero-based; dates after currentDate cannot be picked.
        final DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH))
                .build();

        // The button colours are applied in the show listener, after the dialog is shown.
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                        .setTextColor(BuyMembershipActivity.this.getResources().getColor(R.color.green_carousel_body));
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                        .setTextColor(BuyMembershipActivity.this.getResources().getColor(R.color.green_carousel_body));
            }
        });
        datePickerDialog.show();
    }

    /**
     * Compares the user's address and billing fields pair by pair and returns false at the first
     * mismatch.
     */
    private boolean isBillingAddressSameWithAddress() {
        // A pair counts as different only when both sides are non-null; an address state of "X"
        // with a null billing state passes.
        if ((userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getBillingCountryId() != null) &&
                (userDto.getAddress().getAddressCountryId().intValue() != userDto.getAddress().getBillingCountryId().intValue()))
            return false;
        if ((userDto.getAddress().getAddressState() != null && userDto.getAddress().getBillingState() != null) &&
                !userDto.getAddress().getAddressState().equals(userDto.getAddress().getBillingState()))
            return false;
        if ((userDto.getAddress().getAddressCityName() != null && userDto.getAddress().getBillingCityName() != null) &&
                !userDto.getAddress().getAddressCityName().equals(userDto.getAddress().getBillingCityName()))
            return false;
        if ((userDto.getAddress().getAddress() != null && userDto.getAddress().getBillingAddress() != null) &&
                !userDto.getAddress().getAddress().equals(userDto.getAddress().getBillingAddress()))
            return false;
        if ((userDto.getAddress().getAddressAlternative() != null && userDto.getAddress().getBillingAddressAlternative() != null) &&
                !userDto.getAddress().getAddressAlternative().equals(userDto.getAddress().getBillingAddressAlternative()))
            return false;
        if ((userDto.getAddress().getAddressPostalCode() != null && userDto.getAddress().getBillingPostalCode() != null) &&
                !userDto.getAddress().getAddressPostalCode().equals(userDto.getAddress().getBillingPostalCode()))
            return false;

        // Also reached when every pair has at least one null side.
        return true;
    }

    /**
     * Same comparison for the pending request, with a stricter rule for the alternative address
     * line.
     */
    private boolean isBillingAddressSameWithAddressForRequest() {
        if ((updateProfileRequest.getAddressCountryId() != null && updateProfileRequest.getBillingCountryId() != null) &&
                (updateProfileRequest.getAddressCountryId().intValue() != updateProfileRequest.getBillingCountryId().intValue()))
            return false;
        if ((updateProfileRequest.getAddressState() != null && updateProfileRequest.getBillingState() != null) &&
                !updateProfileRequest.getAddressState().equals(updateProfileRequest.getBillingState()))
            return false;
        if ((updateProfileRequest.getAddressCityName() != null && updateProfileRequest.getBillingCityName() != null) &&
                !updateProfileRequest.getAddressCityName().equals(updateProfileRequest.getBillingCityName()))
            return false;
        if ((updateProfileRequest.getAddress() != null && updateProfileRequest.getBillingAddress() != null) &&
                !updateProfileRequest.getAddress().equals(updateProfileRequest.getBillingAddress()))
            return false;
        // For the alternative line, one side null and the other set is already a mismatch: "X"
        // against null returns false here, whereas the other pairs would let it pass.
        if ((updateProfileRequest.getAddressAlternative() != null && updateProfileRequest.getBillingAddressAlternative() == null) ||
                (updateProfileRequest.getAddressAlternative() == null && updateProfileRequest.getBillingAddressAlternative() != null))
            return false;
        else if ((updateProfileRequest.getAddressAlternative() != null && updateProfileRequest.getBillingAddressAlternative() != null) &&
                !updateProfileRequest.getAddressAlternative().equals(updateProfileRequest.getBillingAddressAlternative()))
            return false;
        if ((updateProfileRequest.getAddressPostalCode() != null && updateProfileRequest.getBillingPostalCode() != null) &&
                !updateProfileRequest.getAddressPostalCode().equals(updateProfileRequest.getBillingPostalCode()))
            return false;

        return true;
    }

    /**
     * Only reselects the nationality matching the request; the list is rebuilt to find the
     * position and the adapter is left as it is.
     */
    private void prepareNationalitySpinnerForRequest() {
        int defaultPos = 0;
        List<String> countryList = new ArrayList<>();
        countryList.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).getName());
            if (updateProfileRequest.getCountryId() != null && updateProfileRequest.getCountryId().intValue() == countries.get(i).getId().intValue()) {
                defaultPos = i + 1;
            }
        }
        // Position 0, the placeholder, when the request has no country id or no match.
        spinnerNationality.setSelection(defaultPos);
    }






    /**
     * Reselects the address and billing countries recorded in the last request.
     */
    private void prepareCountrySpinnerForRequest() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.country));
        int address = 0;
        int billing  = 0;
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            if (updateProfileRequest.getAddressCountryId() != null &&
                    updateProfileRequest.getAddressCountryId().intValue() == countries.get(i).getId().intValue()) {
                address = i+1;
            }
            if (updateProfileRequest.getBillingCountryId() != null &&
                    updateProfileRequest.getBillingCountryId().intValue() == countries.get(i).getId().intValue()) {
                billing = i+1;
            }
        }
        // A changed selection here can fire the country listeners, which clear the address fields;
        // the caller writes those fields back afterwards.
        spinnerCountry.setSelection(address);
        spinnerBillingCountry.setSelection(billing);
    }

    /**
     * Sets up the profile phone prefix spinner from Utils.getCountryList and preselects phoneCode.
     */
    private void setPhoneSpinner() {
        // This local list hides the server countries field; phone prefixes come from a separate
        // list.
        ArrayList<Country> countries = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this, countries);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        int phoneCodeIndex = 0;
        // The last entry whose phone code equals phoneCode wins; with no match, such as an empty
        // phoneCode, position 0 stays selected.
        for (int i = 0; i < countries.size(); i++) {
            if (phoneCode.equals(countries.get(i).getPhoneCode())) {
                phoneCodeIndex = i;
            }
        }

        // The selected view is cast to NexaBookTextView, so PhoneSpinnerAdapter has to supply that
        // type.
        spinnerPhoneCode.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int position, long id) {
                        final NexaBookTextView selectedView = (NexaBookTextView) view;
                        if (selectedView != null) {
                            selectedView.setTextColor(
                                    ContextCompat.getColor(selectedView.getContext(),
                                            position == 0 ? R.color.text_gray_2 : R.color.text_gray));
                            // The first selection comes from setup; later ones clear the entered number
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

        // Produces the setup event that phoneFlag swallows.
        spinnerPhoneCode.setSelection(phoneCodeIndex);
    }

    /**
     * Rebuilds the prefix spinner for the restored phoneCode without clearing the phone number.
     */
    private void preparePhoneCodeSpinnerForRequest() {
        ArrayList<Country> countries = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this, countries);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        int phoneCodeIndex = 0;
        for (int i = 0; i < countries.size(); i++) {
            if (phoneCode.equals(countries.get(i).getPhoneCode())) {
                phoneCodeIndex = i;
            }
        }
        // Reset so the selection event caused below is swallowed instead of clearing etPhone.
        phoneFlag = false;
        spinnerPhoneCode.setSelection(phoneCodeIndex);
    }

    /**
     * Writes the last sent request back into the form when the address step reopens, so unsent
     * edits are replaced by what the server accepted.
     */
    private void setProfileInfoAfterSuccessfulRequest() {
        if (updateProfileRequest != null) {
            // Spinners are restored first, so any clearing done by their listeners happens before
            // the text fields are set below.
            prepareCountrySpinnerForRequest();
            prepareNationalitySpinnerForRequest();
            // The first getPhonePrefixLength characters are the prefix: with length 3, "+4912345"
            // gives "+49" here and "12345" as the number below.
            phoneCode = updateProfileRequest.getPhone().substring(0, updateProfileRequest.getPhonePrefixLength());
            preparePhoneCodeSpinnerForRequest();
            if (updateProfileRequest.getName() != null)
                etName.setText(updateProfileRequest.getName());
            if (updateProfileRequest.getSurname() != null)
                etSurname.setText(updateProfileRequest.getSurname());
            if (updateProfileRequest.getPhone() != null)
                etPhone.setText(updateProfileRequest.getPhone().substring(updateProfileRequest.getPhonePrefixLength()));
            if (updateProfileRequest.getBirthday() != null) {
                Calendar dogumTarihi = Calendar.getInstance();
                // Birthday is read by position as yyyy-MM-dd: "1990-05-07" gives year 1990, month
                // 5 and day 7.
                String year = updateProfileRequest.getBirthday().substring(0, 4);
                String month = updateProfileRequest.getBirthday().substring(5, 7);
                String day = updateProfileRequest.getBirthday().substring(8, 10);
                // The month is stored zero-based, so 5 becomes 4; the field then shows
                // "07/05/1990".
                dogumTarihi.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                birthday = calendarToHumanReadableFormattedDate(dogumTarihi);
                tvBirthday.setText(birthday);
            }
            if (updateProfileRequest.getGender() != null) {
                if (updateProfileRequest.getGender() == GenderEnum.MALE) {
                    rbMan.setChecked(true);
                    sex = GenderEnum.MALE;
                } else if (updateProfileRequest.getGender() == GenderEnum.FEMALE) {
                    rbWoman.setChecked(true);
                    sex = GenderEnum.FEMALE;
                } else
                    rbNothing.setChecked(true);
            }
            if (updateProfileRequest.getPassportNo() != null) {
                etTckn.setText(updateProfileRequest.getPassportNo());
            }

            // The checkbox and the form visibility are both set here, since the checkbox listener
            // animates but the field writes below must see the right form.
            if (updateProfileRequest.isSameAsBilling()) {
                cbIsBillingAddressSameAddress.setChecked(true);
                llBillingAddressForm.setVisibility(View.GONE);
            } else {
                cbIsBillingAddressSameAddress.setChecked(false);
                llBillingAddressForm.setVisibility(View.VISIBLE);
            }
            if (updateProfileRequest.getAddressState() != null) {
                etState.setText(updateProfileRequest.getAddressState());
            }
            if (updateProfileRequest.getAddressCityName() != null) {
                etCity.setText(updateProfileRequest.getAddressCityName());
            }
            if (updateProfileRequest.getAddress() != null) {
                etAddress.setText(updateProfileRequest.getAddress());
            }
            if (updateProfileRequest.getAddressAlternative() != null) {
                etAddressAlternative.setText(updateProfileRequest.getAddressAlternative());
            }
            if (updateProfileRequest.getBillingState() != null) {
                etBillingState.setText(updateProfileRequest.getBillingState());
            }
            if (updateProfileRequest.getBillingCityName() != null) {
                etBillingCity.setText(updateProfileRequest.getBillingCityName());
            }
            if (updateProfileRequest.getBillingAddress() != null) {
                etBillingAddress.setText(updateProfileRequest.getBillingAddress());
            }
            if (updateProfileRequest.getBillingAddressAlternative() != null) {
                etBillingAddressAlternative.setText(updateProfileRequest.getBillingAddressAlternative());
            }
            updateProfileRequest.getBillingPostalCode();
            // A corporate type shows the company block; any other non-null type hides it.
            if (updateProfileRequest.getBillingType() != null) {
                if (updateProfileRequest.getBillingType() == BillingTypeEnum.COOPERATIVE) {
                    rbCorporateBilling.setChecked(true);
                    billingType = BillingTypeEnum.COOPERATIVE;
                    llCorporateBilling.setVisibility(View.VISIBLE);
                } else {
                    rbPersonalBilling.setChecked(true);
                    billingType = BillingTypeEnum.INDIVIDUAL;
                    llCorporateBilling.setVisibility(View.GONE);
                }
            }
            if (updateProfileRequest.getBillingCompanyName() != null) {
                etCompanyName.setText(updateProfileRequest.getBillingCompanyName());
            }
            if (updateProfileRequest.getBillingTaxOffice() != null) {
                etTaxAdmin.setText(updateProfileRequest.getBillingTaxOffice());
            }
            if (updateProfileRequest.getBillingTaxNumber() != null) {
                etTaxNo.setText(updateProfileRequest.getBillingTaxNumber());
            }
        }
    }

    /**
     * Fills the form from the loaded profile; only non-null values are written.
     */
    private void fillProfileInfos() {
        if (userDto != null) {
            // A profile that already has an image counts as done, and the flow moves straight to
            // the address step.
            if (userDto.getImageUrl() != null) {
                photoFlag = true;
                onPhotoContinueClick();
            }
            // Names from the server are locked: dimmed to 0.7 and not focusable.
            if (userDto.getName() != null) {
                tilName.setAlpha(0.7f);
                etName.setFocusable(false);
                tilName.setFocusable(false);
                etName.setText(userDto.getName());
            }
            if (userDto.getSurname() != null) {
                tilSurname.setAlpha(0.7f);
                etSurname.setFocusable(false);
                tilSurname.setFocusable(false);
                etSurname.setText(userDto.getSurname());
            }
            // Splits the phone by prefix length into the number field and phoneCode, as
            // setProfileInfoAfterSuccessfulRequest does.
            if (userDto.getPhone() != null) {
                etPhone.setText(userDto.getPhone().substring(userDto.getPhonePrefixLength()));
                phoneCode = userDto.getPhone().substring(0, userDto.getPhonePrefixLength());
            }
            // Same yyyy-MM-dd to dd/MM/yyyy conversion as when restoring from a request.
            if (userDto.getBirthday() != null) {
                Calendar dogumTarihi = Calendar.getInstance();
                String year = userDto.getBirthday().substring(0, 4);
                String month = userDto.getBirthday().substring(5, 7);
                String day = userDto.getBirthday().substring(8, 10);
                dogumTarihi.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                birthday = calendarToHumanReadableFormattedDate(dogumTarihi);
                tvBirthday.setText(birthday);
            }
            if (userDto.getGender() != null) {
                if (userDto.getGender() == GenderEnum.MALE) {
                    rbMan.setChecked(true);
                    sex = GenderEnum.MALE;
                } else if (userDto.getGender() == GenderEnum.FEMALE) {
                    rbWoman.setChecked(true);
                    sex = GenderEnum.FEMALE;
                } else
                    rbNothing.setChecked(true);
            }
            if (userDto.getPassportNo() != null) {
                etTckn.setText(userDto.getPassportNo());
            }

            // Without an address the billing form is shown and the checkbox left unchecked.
            if (userDto.getAddress() != null && userDto.getAddress().isSameAsBilling()) {
                cbIsBillingAddressSameAddress.setChecked(true);
                llBillingAddressForm.setVisibility(View.GONE);
            } else {
                cbIsBillingAddressSameAddress.setChecked(false);
                llBillingAddressForm.setVisibility(View.VISIBLE);
            }
            if (userDto.getAddress() != null) {
                if (userDto.getAddress().getAddressState() != null) {
                    etState.setText(userDto.getAddress().getAddressState());
                }
                if (userDto.getAddress().getAddressCityName() != null) {
                    etCity.setText(userDto.getAddress().getAddressCityName());
                }
                if (userDto.getAddress().getAddress() != null)
                    etAddress.setText(userDto.getAddress().getAddress());
                if (userDto.getAddress().getAddressAlternative() != null) {
                    etAddressAlternative.setText(userDto.getAddress().getAddressAlternative());
                }
                if (userDto.getAddress().getBillingState() != null) {
                    etBillingState.setText(userDto.getAddress().getBillingState());
                }
                if (userDto.getAddress().getBillingCityName() != null) {
                    etBillingCity.setText(userDto.getAddress().getBillingCityName());
                }
                if (userDto.getAddress().getBillingAddress() != null) {
                    etBillingAddress.setText(userDto.getAddress().getBillingAddress());
                }
                if (userDto.getAddress().getBillingAddressAlternative() != null) {
                    etBillingAddressAlternative.setText(userDto.getAddress().getBillingAddressAlternative());
                }
                userDto.getAddress().getBillingPostalCode();
                if (userDto.getAddress().getBillingType() != null) {
                    if (userDto.getAddress().getBillingType() == BillingTypeEnum.COOPERATIVE) {
                        rbCorporateBilling.setChecked(true);
                        billingType = BillingTypeEnum.COOPERATIVE;
                        llCorporateBilling.setVisibility(View.VISIBLE);
                    } else {
                        rbPersonalBilling.setChecked(true);
                        billingType = BillingTypeEnum.INDIVIDUAL;
                        llCorporateBilling.setVisibility(View.GONE);
                    }
                }
                if (userDto.getAddress().getBillingCompanyName() != null) {
                    etCompanyName.setText(userDto.getAddress().getBillingCompanyName());
                }
                if (userDto.getAddress().getBillingTaxOffice() != null) {
                    etTaxAdmin.setText(userDto.getAddress().getBillingTaxOffice());
                }
                if (userDto.getAddress().getBillingTaxNumber() != null) {
                    etTaxNo.setText(userDto.getAddress().getBillingTaxNumber());
                }
            }
        }
    }

    /**
     * Returns an empty string when the form is valid, or else the message to show.
     */
    private String controlChanges() {

        // Most checks keep going, so every missing field turns red and the last failing check sets
        // the message. An empty name and an empty city both turn red and give fill_required.
        String msg = "";
        if (etName.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilName, etName);
            msg = getString(R.string.fill_required);
        } else {
            // A one-character name returns at once, before later fields are checked or
            // highlighted.
            if(etName.getText().toString().trim().length() == 1)
            {
                msg = getString(R.string.name_must_be_two_char_at_least);
                return msg;
            }
        }
        if (etSurname.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilSurname, etSurname);
            msg = getString(R.string.fill_required);
        }
        else{
            if(etSurname.getText().toString().trim().length() == 1)
            {
                msg = getString(R.string.surname_must_be_two_char_at_least);
                return msg;
            }
        }

        // A missing prefix colours the spinner's selected text red instead of a hint.
        if (getCountryCode().equals("")) {
            TextView errorTextView = (TextView) spinnerPhoneCode.getSelectedView();
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            msg = getString(R.string.fill_required);
        }
        if (etPhone.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilPhone, etPhone);
            msg = getString(R.string.fill_required);
        }

        // The phone format is checked only when both the prefix and the number are present; a bad
        // format returns at once.
        if (!getCountryCode().equals("") && etPhone.getText().toString().trim().length() != 0) {
            if (!Utils.isPhoneNumberValidate(etPhone.getText().toString(), getCountryCode()).isValid()) {
                msg = getString(R.string.incorrect_phone_number_format);
                return msg;
            }
        }
        // Position 0 is the nationality placeholder.
        if (spinnerNationality.getSelectedItemPosition() == 0) {
            TextView errorTextView = (TextView) spinnerNationality.getSelectedView();
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            msg = getString(R.string.fill_required);
        }
        // An empty etTckn sets the message but is not highlighted.
        if (etTckn.getText().toString().trim().length() == 0) {
            msg = getString(R.string.fill_required);
        }
        if (spinnerCountry.getSelectedItemPosition() == 0) {
            TextView errorTextView = (TextView) spinnerCountry.getSelectedView();
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            msg = getString(R.string.fill_required);
        }
        if (etCity.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilCity, etCity);
            msg = getString(R.string.fill_required);
        }
        // Billing country and city are required only when the billing address is not the same as
        // the address.
        if (!cbIsBillingAddressSameAddress.isChecked()) {
            if (spinnerBillingCountry.getSelectedItemPosition() == 0) {
                TextView errorTextView = (TextView) spinnerBillingCountry.getSelectedView();
                errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
                msg = getString(R.string.fill_required);
            }
            if (etBillingCity.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilCityBilling, etBillingCity);
                msg = getString(R.string.fill_required);
            }
        }
        // Company, tax office and tax number are required only for corporate billing.
        if (rbCorporateBilling.isChecked()) {
            if (etCompanyName.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilCompanyName, etCompanyName);
                msg = getString(R.string.fill_required);
            }
            if (etTaxAdmin.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilTaxAdmin, etTaxAdmin);
                msg = getString(R.string.fill_required);
            }
            if (etTaxNo.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilTaxNo, etTaxNo);
                msg = getString(R.string.fill_required);
            }
        }
        // An empty message means every required field passed.
        return msg;
    }

    @OnClick({2131230907, 2131231250})
    public void onPhotoShootClick() {
        // Starts the permission request held by permissionUtil.
        permissionUtil.requestPermissions();
    }

    /**
     * Converts the displayed dd/MM/yyyy birthday to yyyy-MM-dd for the request, or returns null
     * when none is set.
     */
    private String getBirthday() {
        if (tvBirthday.getText().toString().length() == 0) {
            return null;
        }
        // "07/05/1990" becomes "1990-05-07".
        return Utils.formatDate(tvBirthday.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }

    /**
     * Returns the selected phone code, or an empty string for the placeholder at position 0.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        }
        return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }

    private String calendarToHumanReadableFormattedDate(Calendar cal) {
        // Produces the same dd/MM/yyyy form that birthday and the picker listener use.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(cal.getTime());
    }

    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View v, MotionEvent event) {
        // Opens the picker only on finger-up, so one tap opens one dialog.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (birthday != null) {
                // "07/05/1990" splits into day 7, month 5 and year 1990, and the month is passed
                // zero-based as 4.
                String[] split1 = birthday.split("/");
                showBirthdayDate(Integer.valueOf(split1[2]),
                        Integer.valueOf(split1[1]) - 1,
                        Integer.valueOf(split1[0]));
            } else {
                showBirthdayDate(currentDate.get(Calendar.YEAR),
                        currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returns false so the touch is not consumed.
        return false;
    }

    //photoCollapsingPart
    @BindView(R.id.ll_photo_collapsing_part)
    LinearLayout llPhotoCollapsingPart;
    //spinnerNationalities
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    //spinnerBillingCountry
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    //BillingAddress
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    //BillingAddress_alternative;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    //et_tax_admin
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    //et_tax_no
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    /**
     * Set after a successful profile update; the payment header and the pay button both require
     * it.
     */
    boolean isProfileFilled;
    /**
     * Set once the photo step has been continued; from then on the photo header ignores taps.
     */
    boolean photoContinueClicked;

    /**
     * Animates the address section's layout height between two pixel values over 500 ms.
     */
    private void addressAnimate(int startHeight, int endHeight) {
        ValueAnimator anim = ValueAnimator.ofInt(startHeight, endHeight);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animHeight = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = llAdressCollapsingPart.getLayoutParams();
                // Each frame writes the animated value into the layout params so the section
                // resizes in place.
                params.height = (int) animation.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(anim);
        set.start();
    }


    @OnClick(R.id.btn_continue_address)
    public void onAddressContinueClick() {
        // true: after a successful save, the address step collapses and payment opens.
        sendAddressRequest(true);
    }

    /**
     * Validates the form, builds an UpdateProfileRequest from it and sends it with putProfile.
     */
    private void sendAddressRequest(boolean isContinue) {
        showLoading();
        String control = controlChanges();

        // On a validation failure the message is shown and nothing is sent.
        if (!control.equals("")) {
            Toast.makeText(this, control, Toast.LENGTH_LONG).show();
            hideLoading();
            return;
        }

        // A fresh request each time, so fields missing from this attempt are not carried over from
        // an earlier one.
        updateProfileRequest = new UpdateProfileRequest();
        // The uploaded image URL goes with the request only when the user had no image and no
        // profile update has succeeded yet.
        if (userDto != null && userDto.getImageUrl() == null && !isProfileFilled) {
            updateProfileRequest.setImageUrl(imageUrl);
        }
        updateProfileRequest.setName(getText(etName));
        updateProfileRequest.setSurname(getText(etSurname));
        // The phone is the prefix followed by the number, and is set only when both exist.
        if (!getCountryCode().equals("") && getText(etPhone) != null) {
            updateProfileRequest.setPhone(getCountryCode() + getText(etPhone));
        }
        // Always set; with the placeholder prefix it is 0. For "+49" it is 3, which is how the
        // phone is split again when restoring.
        updateProfileRequest.setPhonePrefixLength(getCountryCode().length());
        updateProfileRequest.setBirthday(getBirthday());
        updateProfileRequest.setGender(sex);

        // Spinner position p maps to countries.get(p - 1); the placeholder leaves the id unset.
        if (spinnerNationality.getSelectedItemPosition() != 0) {
            updateProfileRequest.setCountryId(countries.get(spinnerNationality.getSelectedItemPosition() - 1).getId());
        }

        updateProfileRequest.setPassportNo(getText(etTckn));

        if (spinnerCountry.getSelectedItemPosition() != 0) {
            updateProfileRequest.setAddressCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
        }
        // State is sent as raw text, so an empty field goes as "" rather than null as getText
        // would give.
        updateProfileRequest.setAddressState(etState.getText().toString());
        updateProfileRequest.setAddressCityName(getText(etCity));
        updateProfileRequest.setAddress(getText(etAddress));
        updateProfileRequest.setAddressAlternative(getText(etAddressAlternative));
        // When the billing address is the same, every billing field is copied from the address
        // inputs.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            if (spinnerCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setBillingCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setBillingCityName(getText(etCity));
            updateProfileRequest.setBillingState(etState.getText().toString());
            updateProfileRequest.setBillingAddress(getText(etAddress));
            updateProfileRequest.setBillingAddressAlternative(getText(etAddressAlternative));
        } else {
            if (spinnerBillingCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setBillingCityName(getText(etBillingCity));
            updateProfileRequest.setBillingState(etBillingState.getText().toString());
            updateProfileRequest.setBillingAddress(getText(etBillingAddress));
            updateProfileRequest.setBillingAddressAlternative(getText(etBillingAddressAlternative));
        }
        // Corporate fields are sent only for COOPERATIVE billing.
        updateProfileRequest.setBillingType(billingType);
        if (billingType == BillingTypeEnum.COOPERATIVE) {
            updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
            updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
            updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
        }
        // The same-as-billing flag is always sent explicitly, as true or false.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            updateProfileRequest.setSameAsBilling(true);
        } else {
            updateProfileRequest.setSameAsBilling(false);
        }

        // The loader is hidden right after this call is queued, not from its callback.
        NetworkApi.getInstance(activity).putProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A success marks the profile filled, which unlocks the payment header and
                        // the pay button.
                        if (response.isSuccessful()) {
                            BaseApplication.isProfileUpdated = true;
                            isProfileFilled = true;
                            // Copies the sent billing data into userDto so the invoice card and
                            // EditBillingAddressActivity show it.
                            updateUserDtoForEditBilling();

                            //information sent, address should minimize and payment should open.
                            if (isContinue) {
                                addressCollapse();
                                isAddressOpen = false;
                                isPaymentOpen = true;
                            }

                            // After a successful save the names are dimmed and made not focusable,
                            // like server-provided names.
                            tilName.setAlpha(0.7f);
                            etName.setAlpha(0.7f);
                            etName.setFocusable(false);

                            tilSurname.setAlpha(0.7f);
                            etSurname.setAlpha(0.7f);
                            etSurname.setFocusable(false);
                            isInformationSentSuccessfully = true;
                        } else {
                            // Clearing the request keeps onAddressHeaderClick from restoring
                            // rejected data.
                            isInformationSentSuccessfully = false;
                            updateProfileRequest = null;
                            Toast.makeText(BuyMembershipActivity.this, R.string.fill_required, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onError(t.getMessage());
                    }
                });
        hideLoading();
    }

    private void updateUserDtoForEditBilling() {
        // userDto.getAddress() must be non-null here.
        userDto.getAddress().setBillingCountryId(updateProfileRequest.getBillingCountryId());
        userDto.getAddress().setBillingState(updateProfileRequest.getBillingState());
        userDto.getAddress().setBillingCityName(updateProfileRequest.getBillingCityName());
        userDto.getAddress().setBillingAddress(updateProfileRequest.getBillingAddress());
        userDto.getAddress().setBillingAddressAlternative(updateProfileRequest.getBillingAddressAlternative());
        userDto.getAddress().setBillingPostalCode(updateProfileRequest.getBillingPostalCode());
        userDto.getAddress().setBillingType(updateProfileRequest.getBillingType());
        userDto.getAddress().setBillingCompanyName(updateProfileRequest.getBillingCompanyName());
        userDto.getAddress().setBillingTaxOffice(updateProfileRequest.getBillingTaxOffice());
        userDto.getAddress().setBillingTaxNumber(updateProfileRequest.getBillingTaxNumber());

        putBillingInfo();
    }

    public String getText(TextView textview) {
        // Returns the trimmed text, or null when it is blank, so empty inputs are sent as missing
        // values.
        if (textview.getText().toString().trim().equals("")) {
            return null;
        } else {
            return textview.getText().toString().trim();
        }
    }

    private void addressCollapse() {
        // Marks the address step done, collapses it and opens payment.
        ivAddressTick.setVisibility(View.VISIBLE);
        addressCollapseSingle();
        paymentUncollapse();
    }

    private void sendFile(File file) {
        // Sent as a multipart part named "file" with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<AmazonFileUploadResponse> call = NetworkApi.getInstance(activity).uploadImage(AppPreferencesHelper.getAuthToken(getApplicationContext()), fileToUpload);
        showLoading();
        call.enqueue(new Callback<AmazonFileUploadResponse>() {
            @Override
            public void onResponse(Call<AmazonFileUploadResponse> call, Response<AmazonFileUploadResponse> response) {
                if (response.isSuccessful()) {
                    // Only a SUCCESS type stores the image; MANY_FACES and every other type show a
                    // message and keep the previous state.
                    if (response.body().getType() == AmazonResponseType.SUCCESS) {
                        imageUrl = response.body().getUrl();
                        // Saved to preferences, where every subscription request later reads it
                        // back.
                        AppPreferencesHelper.saveImageUrl(activity.getApplicationContext(), imageUrl);
                        setProfilePhoto(imageUrl);
                        photoFlag = true;
                    } else if (response.body().getType() == AmazonResponseType.MANY_FACES) {
                        Toast.makeText(activity, getResources().getString(R.string.many_faces), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.not_face), Toast.LENGTH_SHORT).show();

                    }
                }
                // A non-successful HTTP response only hides the loader.
                hideLoading();
            }

            @Override
            public void onFailure(Call<AmazonFileUploadResponse> call, Throwable t) {
                Toast.makeText(BuyMembershipActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private void setProfilePhoto(String imageUrl) {
        ImageView ivProfilePhoto = findViewById(R.id.iv_edit_profile_photo);
        // The download and scaling run on a new thread, and only the final setImageBitmap goes
        // back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scaled to a height of 300 before display; any exception is printed and the
                    // image stays unchanged.
                    Bitmap bmp = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivProfilePhoto.setImageBitmap(bmp);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The photo button stays visible so the photo can be replaced.
        btnPhotoShoot.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_continue_photo)
    public void onPhotoContinueClick() {
        // Flags change before the animation starts, so header taps during it see the new state.
        isPhotoOpen = false;
        isAddressOpen = true;
        photoContinueClicked = true;
        // The photo section shrinks from its current height to 0 over 300 ms.
        ValueAnimator anim = ValueAnimator.ofInt(llPhotoCollapsingPart.getHeight(), 0);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llPhotoCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llPhotoCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        // The photo tick appears only once the collapse finishes.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivPhotoTick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The address target height is measured and stored in addressBlockHeight, then grown to
        // from 0 over 1000 ms.
        ValueAnimator anim2 = ValueAnimator.ofInt(0, addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart));
        anim2.setDuration(1000);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The address expansion starts only after the photo collapse ends.
        animatorSet.play(anim2).after(anim);
        animatorSet.start();
    }

    @OnClick(R.id.ll_photo_header)
    public void onPhotoHeaderClick() {
        // Once the photo step has been continued, this header ignores taps.
        if (photoContinueClicked) return;
        //opening of photoPart
        if (!isPhotoOpen) {
            //if address is open
            if (isAddressOpen) {
                // With a saved profile, leaving the address step re-validates and re-sends without
                // the continue flow; an invalid form stays open with a message.
                if (isProfileFilled) {
                    String control = controlChanges();
                    if (!control.equals("")) {
                        Toast.makeText(this, control, Toast.LENGTH_LONG).show();
                    } else {
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        photoUncollapse();
                    }
                } else {
                    addressCollapseSingle();
                    photoUncollapse();
                }
            }
            //if payment is open
            else if (isPaymentOpen) {
                paymentCollapse();
                photoUncollapse();
            }
            //all of them are closed, photo can be freely opened.
            else {
                photoUncollapse();
            }
        }
    }

    @OnClick(R.id.ll_address_header)
    public void onAddressHeaderClick() {
        //opening of addressPart, only possible after a photo has been uploaded and confirmed
        if (isAddressOpen || !photoContinueClicked || !photoFlag) return;

        // Discards edits that were never sent by writing back the last request the server
        // accepted.
        if (isInformationSentSuccessfully) {
            setProfileInfoAfterSuccessfulRequest();
        }

        // Closes whichever section is open; the photo section only if a photo exists.
        if (isPaymentOpen) {
            paymentCollapse();
        } else if (isPhotoOpen && photoFlag) {
            photoCollapse();
        }
        if (photoFlag) {
            addressUncollapse();
        }
    }

    @OnClick(R.id.ll_payment_header)
    public void onPaymentHeaderClick() {
        // Payment cannot be opened before the profile is saved, nor reopened while open.
        if (isPaymentOpen || !isProfileFilled) {
            return;
        }


        // Leaving an open address step re-validates; an invalid form keeps it open and shows the
        // message.
        if (isAddressOpen) {
            String control = controlChanges();
            if (!control.equals("")) {
                Toast.makeText(this, control, Toast.LENGTH_LONG).show();
            } else {
                // false: the save neither collapses the address nor opens payment itself, since
                // the next two calls do that.
                sendAddressRequest(false);
                addressCollapseSingle();
                paymentUncollapse();
            }
        } else if (isPhotoOpen && photoFlag) {
            // The photo section is collapsed only when a photo exists.
            photoCollapse();
            paymentUncollapse();
        } else if (photoFlag) {
            paymentUncollapse();
        }
    }

    private void photoCollapse() {
        // Each helper sets its flag first and then animates; collapses take 300 ms.
        isPhotoOpen = false;
        Utils.addCollapseAnimation(llPhotoCollapsingPart, 300);
    }

    private void photoUncollapse() {
        // The photo section expands over 300 ms.
        isPhotoOpen = true;
        Utils.addExpandAnimation(llPhotoCollapsingPart, 300);
    }

    private void addressCollapseSingle() {
        // The address section collapses over 300 ms.
        isAddressOpen = false;
        Utils.addCollapseAnimation(llAdressCollapsingPart, 300);
    }

    private void addressUncollapse() {
        isAddressOpen = true;
        // Expanding address and payment takes 1000 ms.
        Utils.addExpandAnimation(llAdressCollapsingPart, 1000);
    }

    private void paymentCollapse() {
        // The payment section collapses over 300 ms.
        isPaymentOpen = false;
        Utils.addCollapseAnimation(llPaymentCollapsingPart, 300);
    }

    private void paymentUncollapse() {
        // The payment section expands over 1000 ms.
        isPaymentOpen = true;
        Utils.addExpandAnimation(llPaymentCollapsingPart, 1000);
    }



    /**
     * Amount to pay after discounts; set from the list price in onCreate and from each successful
     * discount response. 0 sends the pay button to payFree.
     */
    private double priceToPay;
    /**
     * Points the server accepted in the last discount response; sent with every subscription
     * request.
     */
    int usedPoints;


    private void expLLClickListeners() {
        // Payment option sections first; then the coupon and points sections update their plus and
        // minus icons.
        paymentChoiceClickListener();

        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 is treated as closed, with a plus icon, and 1 as open, with a minus
                // icon.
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
                // When points closes, the label shows the used points in purple, or the usable
                // points in grey when none are used.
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
                    // Open points always show the usable amount in grey.
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.minus_black));
                    tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });

    }

    private void paymentChoiceClickListener() {
        // Only one payment option may be open: opening any one collapses every other open option
        // and resets its styling.
        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing just restyles this option; the ExpandableLinearLayout handles its own
                // collapse.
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
                    // Reopening the saved-card option re-runs the bin check on the first six
                    // characters of the chosen card label.
                    if (currentSavedCreditCardNumber != null) {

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
                    // Requires more than 8 characters, so characters 7 and 8 exist; "1234 - 56"
                    // yields "123456".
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

                    // Non-card options hide the currency-difference row, since only the bin check
                    // shows it.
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

    private void setDebouncingClickListenersForPayment() {
        // Debounced so one press starts at most one payment flow.
        btnPaymentContinue.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isProfileFilled) {
                    // A zero total skips the method choice and the agreement check and goes
                    // straight to payFree.
                    if (priceToPay == 0) {
                        showLoading();
                        payFree();
                    } else {
                        // The number of the open option decides the flow: 2 is a new card, 3 to 6
                        // are alternative methods, 1 is a saved card.
                        int paymentType = getPaymentType();

                        if (paymentType == -1) {
                            Toast.makeText(activity, R.string.choose_payment_choice_toast, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The terms checkbox must be ticked for any paid flow.
                        if (!cbAgreement.isChecked()) {
                            Toast.makeText(activity, getResources()
                                    .getString(R.string.accept_terms, getResources()
                                            .getString(R.string.single_accept_terms)), Toast.LENGTH_LONG).show();

                            return;
                        }

                        showLoading();
                        ivPaymenyTick.setVisibility(View.VISIBLE);

                        // A new card must pass controlCardInfos. Saving it is a separate request
                        // fired before the 3D request, and its result is not awaited.
                        if (paymentType == 2) {
                            boolean isCardInfosCorrect = controlCardInfos();

                            if (!isCardInfosCorrect) {
                                Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                                hideLoading();
                            } else {
                                if (cbSaveCardInfo.isChecked()) {
                                    saveCard();
                                }
                                get3DUrl();
                            }
                        } else if (paymentType == 3) {
                            // Types 3, 4, 5 and 6 all go through getAlternativeUrl, which branches
                            // on the number.
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 4) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 5) {
                            getAlternativeUrl(paymentType);
                        } else if (paymentType == 6) {
                            getAlternativeUrl(paymentType);
                        } else { //1 is for savedcreditcards
                            // Only type 1 can reach here, since -1 has already returned and 2 to 6
                            // are handled above.
                            buyMembershipRequestDirectPay(paymentType);
                        }
                    }
                } else if (!isProfileFilled) {
                    Toast.makeText(activity, getString(R.string.please_fill_profile), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, getString(R.string.restart_app), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Opens billing editing for the current user.
        cvEditInvoiceAddress.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EditBillingAddressActivity.newIntent(activity, userDto);
            }
        });
    }

    private int getPaymentType() {
        // Checked in a fixed order and the first open section wins: 1 saved card, 2 new card, 3
        // Alipay, 4 generic alternative, 5 iDEAL, 6 Sofort; -1 when none is open.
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

    private void savedCreditCardExpand() {
        // While expanded, the saved-card summary row is hidden; collapsing shows it again.
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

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

    private void newCreditCardCollapsed() {
        // Collapsing the new-card section also hides the keyboard for whichever view has focus.
        Utils.hideSoftKeyboard(activity,getCurrentFocus());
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

    public void changeSavedCard(String string) {
        // The bin check uses the first six characters of the card label.
        checkTurkishBin(string.substring(0, 6));

        currentSavedCreditCardNumber = string;
        // Ticks the view whose card number equals the chosen one; cardDtos and
        // customSavedCreditCards must have the same order and size.
        for (int i = 0; i < cardDtos.size(); i++) {
            customSavedCreditCards.get(i).changeTick(cardDtos.get(i).getNumber().equals(string));
        }
        tvBaseCreditCardNumber.setText(string);
        // The icon changes only when CreditCardChecker recognises the number's start.
        CreditCardWrapper wrapper = CreditCardChecker.checkCardStartForType(string);
        if (wrapper != null)
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, wrapper.getCreditCardIconId()));
    }

    private void getCards() {
        NetworkApi.getInstance(activity).getCreditCards(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<CardDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CardDto>> call, Response<ArrayList<CardDto>> response) {
                if (response.isSuccessful()) {
                    // Calls that fail or return an unsuccessful response leave the saved-card
                    // section unchanged.
                    cardDtos = response.body();
                    // With no cards, the saved-card option is hidden entirely.
                    if (cardDtos.size() == 0) {
                        cvSavedCreditCard.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < cardDtos.size(); i++) {
                            // The default card becomes the chosen card, gets its icon and triggers
                            // a bin check.
                            if (cardDtos.get(i).getDefault()) {
                                tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                ivBaseCardIcon.setVisibility(View.VISIBLE);
                                currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                CreditCardWrapper wrapper = CreditCardChecker.checkCardStartForType(cardDtos.get(i).getNumber());
                                if (wrapper != null)
                                    ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(BuyMembershipActivity.this, wrapper.getCreditCardIconId()));
                                checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                            }
                            // Every card gets a view, default or not.
                            CustomSavedCreditCard customSavedCreditCard = new CustomSavedCreditCard(activity, 3);
                            // The last argument is true for every card except the last one.
                            customSavedCreditCard.getParams("",cardDtos.get(i).getNumber(),cardDtos.get(i).getDefault(), i != cardDtos.size() - 1);
                            customSavedCreditCards.add(customSavedCreditCard);
                            llCreditCardContainer.addView(customSavedCreditCard);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CardDto>> call, Throwable t) {

            }
        });
    }

    private void checkTurkishBin(String binNumber) {
        // A successful response shows the currency difference for the current priceToPay, an
        // unsuccessful one hides the row, and a failed call changes nothing.
        NetworkApi.getInstance(activity).checkTurkishBin(AppPreferencesHelper.getAuthToken(getApplicationContext()), binNumber).enqueue(new Callback<ResponseBody>() {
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

    private void getCurrencyDifference(double amount) {
        // A zero amount has nothing to convert, so the row is hidden without a request.
        if (amount == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        // Asks for the amount converted to EUR and shows the sell price.
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()), "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        rlCurrencyDifference.setVisibility(View.VISIBLE);
                        tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice().doubleValue(), false, true));
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    private void getCurrencyForOtherCase(double amount) {
        // Used after a discount changes the price; with no payment option open the row is hidden
        // instead.
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }

        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()), "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        rlCurrencyDifference.setVisibility(View.VISIBLE);
                        // Differs from getCurrencyDifference only in the last formatting flag
                        // passed to Utils.notRounded.
                        tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice().doubleValue(), false, false));
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    private void saveCard() {
        // Stores number and expiry only; the CVV is not sent. The response is ignored.
        CardDto cardDto = new CardDto();
        cardDto.setNumber(getCardNumber());
        cardDto.setExpirationMonth(getExpireMonth());
        cardDto.setExpirationYear(getExpireYear());

        NetworkApi.getInstance(activity).addCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), cardDto).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void get3DUrl() {
        // The first request carries only the 3D type, not the card data.
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.THREE_D);

        // The stored image URL, promocode and used points go with every subscription request.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);

        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // Only THREE_D_SUCCESS continues; the card number and expiry are then put into
                    // a separate request for ThreeDPayActivity along with the payment URL and
                    // order id.
                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                        PaymentRequest request = new PaymentRequest();
                        request.setExpirationMonth(getExpireMonth());
                        request.setExpirationYear(getExpireYear());
                        request.setNumber(getCardNumber());

                        ThreeDPayActivity.newIntent(activity, request, response.body().getPaymentUrl(),response.body().getOrderId());
                    }
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private boolean controlCardInfos() {
        // Cardholder name must be present, expiry must have at least 5 characters (MM/yy), the
        // number must be a type CreditCardChecker accepts, and the CVV needs at least 3
        // characters.
        if (etCardNameSurname.getText().toString().length() == 0) {
            return false;
        } else if (etSkt.getText().toString().length() < 5) {
            return false;
        } else if (CreditCardChecker.validateCardType(etCardNumber.getText().toString()) == null) {
            return false;
        } else if (etCvv.getText().toString().length() < 3) {
            return false;
        }
        return true;
    }

    public String getCardNumber() {
        String cardNumber = "";
        cardNumber = etCardNumber.getText().toString();
        // Removes the " - " separators by position: "1111 - 2222 - 3333 - 4444" becomes
        // "1111222233334444". The text must be at least 21 characters long.
        return cardNumber.substring(0, 4) + cardNumber.substring(7, 11) + cardNumber.substring(14, 18) + cardNumber.substring(21);
    }

    public String getExpireMonth() {
        // The first two characters of MM/yy: "08/27" gives "08".
        return etSkt.getText().toString().substring(0, 2);
    }

    public String getExpireYear() {
        // Everything after "MM/" prefixed with "20": "08/27" gives "2027".
        return ("20" + etSkt.getText().toString().substring(3));
    }

    private void textWatchers() {
        // etCardNumber gets two watchers; the separator watcher is added first and the bin watcher
        // second.
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        etCardNumber.addTextChangedListener(twBinNumber);
    }


    private void calculatePointsValue(Long points) {
        // Asks the server for the currency value of the given points.
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), points).enqueue(new Callback<PointsValueResponse>() {
            @Override
            public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {

                // A 403 logs out, but the code below still runs.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getValue() != null) {
                        // If the field was emptied while the request was in flight, the preview is
                        // cleared instead of filled.
                        if (etPointsUsed.getText().toString().trim().equals(""))
                            etPointsEqualCurrency.setText("");
                        else
                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsValueResponse> call, Throwable t) {

            }
        });
    }

    private void formatCardExpiringDate(Editable s) {
        // Formats expiry input as MM/yy and rejects dates already past.
        String ddmmyy = s.toString();
        // Locale.ENGLISH keeps the parse independent of the device language.
        SimpleDateFormat mdyFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar enteredCardCalendar = Calendar.getInstance();
        Calendar currentTimeCalendar = Calendar.getInstance();
        try {

            // Parsing fails until the text has a month, a slash and a year; the catch block
            // handles those partial inputs.
            enteredCardCalendar.setTime(mdyFormat.parse(ddmmyy));

            // Only a full five-character MM/yy is checked against the current date.
            if (s.length() == 5) {
                // In the current year, a month before the current one is rejected and the field is
                // cleared.
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) == currentTimeCalendar.get(Calendar.YEAR)) {
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2))
                            < currentTimeCalendar.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        s.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) < currentTimeCalendar.get(Calendar.YEAR)) {
                    // A past year keeps only "MM/", so just the year has to be typed again.
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ParseException e) {

            // Two characters with isSlash set means the "/" was just deleted, so the second month
            // digit goes too: "11/" backspaced to "11" becomes "1". A value above 12 clears the
            // field.
            if (s.length() == 2 && isSlash) {
                isSlash = false;
                int month = Integer.parseInt(ddmmyy);
                if (month <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    s.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            } else if (s.length() == 2 && !isSlash) {
                // Two characters with no slash yet is a newly typed month; "11" becomes "11/".
                isSlash = true;

                // A valid month from 01 to 12 gets the slash appended ("11" becomes "11/").
                // Anything else clears the field.
                int sMonth = Integer.parseInt(ddmmyy);
                if (sMonth >= 1 && sMonth <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    isSlash = false;
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    s.clear();
                }
            } else if (s.length() == 1) {
                // A single digit from 2 to 9 cannot start a two-digit month, so it is padded and
                // closed: "5" becomes "05/". "0" and "1" wait for a second digit. Non-digits throw
                // a NumberFormatException that twSkt turns into clearing the field.
                int month = Integer.parseInt(ddmmyy);
                if (month > 1 && month < 12) {
                    isSlash = true;
                    // This setText runs the watcher again with "05/", which fails to parse, is
                    // three characters long and so triggers no branch.
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }
        }

    }



    private void getAlternativeMethods() {
        // Loads the alternative methods and builds every alternative-payment spinner from them.
        NetworkApi.getInstance(activity).getAlternativeMethods().enqueue(new Callback<AlternativePaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                if (response.isSuccessful()) {
                    // Alipay, iDEAL and Sofort are found by exact method name, stored separately
                    // and removed from the generic list.
                    alternativePaymentMethodDtos = response.body().getMethods();
                    // Alipay, iDEAL and Sofort get their own spinners and are taken out of the generic list
                    for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                        if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                            alipayMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setAlipayCountryCodeSpinner(alipayMethod.getCountryCodes());
                            // After a removal the next element has moved into slot i, so i is
                            // stepped back to check it.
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

                    // The generic spinner is built from what remains after the three removals.
                    setAlternativePaymentSpinner();
                    preparePhoneCodeSpinnerAlternativePayment();
                    prepareDatePickerAlternativePayment();

                }
            }

            @Override
            public void onFailure(Call<AlternativePaymentMethodsResponse> call, Throwable t) {

            }
        });
    }

    private void setAlipayCountryCodeSpinner(ArrayList<String> alipayCountryCodes) {
        // These country lists have no placeholder, so the first code is preselected and is always
        // a real value.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alipayCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlipayCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlipayCountryCode.setAdapter(adapter);
        spinnerAlipayCountryCode.setSelection(0);
    }

    private void setIdealPaymentCountryCodes(List<String> idealCountryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, idealCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdealPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerIdealPayment.setAdapter(adapter);
        spinnerIdealPayment.setSelection(0);
    }

    private void setSofortPaymentCountryCodes(ArrayList<String> sofortCountryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, sofortCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSofortPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerSofortPayment.setAdapter(adapter);
        spinnerSofortPayment.setSelection(0);
    }

    private void setAlternativePaymentSpinner() {
        // Position 0 is the choose placeholder, followed by one entry per remaining method in list
        // order.
        alternativePaymentNames = new ArrayList<>();
        alternativePaymentNames.add(getString(R.string.choose));
        for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
            alternativePaymentNames.add(alternativePaymentMethodDtos.get(i).getDisplayName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alternativePaymentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is drawn lighter than real choices.
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    if (position != 0) {
                        selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                    } else {
                        selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray_2));
                    }
                }
                // position 0 is the "choose" placeholder
                if (position == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // Choosing a real method loads that method's countries and shows only the
                    // fields it requires.
                    setAlternativeCountryCodeSpinner(alternativePaymentMethodDtos.get(position - 1).getCountryCodes());
                    setOtherRequiredInformationsForAlternative(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlternativePaymentChoice.setAdapter(adapter);
        // Starting at the placeholder keeps the country row hidden until a method is chosen.
        spinnerAlternativePaymentChoice.setSelection(0);
    }

    private void setOtherRequiredInformationsForAlternative(int pos) {
        // Every value and input from a previously chosen method is reset, so nothing carries over
        // to the new one.
        paymentType = "";
        countryCode = "";
        email = "";
        mobile = "";
        dob = "";
        nationID = "";
        consumerID = "";
        etEmail.getText().clear();
        etConsumerId.getText().clear();
        // Resetting the prefix spinner also clears the phone through its listener.
        spinnerPhoneCodeAlternativePayment.setSelection(0);
        etPhoneAlternativePayment.getText().clear();
        etNationId.getText().clear();
        tvBirthdayAlternativePayment.setText("");
        // Each optional field's visibility follows its flag on the chosen method;
        // getAlternativeUrl later treats visible fields as required.
        if (alternativePaymentMethodDtos.get(pos).getEmailRequired()) {
            tilEmail.setVisibility(View.VISIBLE);
        } else {
            tilEmail.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getConsumerIdRequired()) {
            tilConsumerId.setVisibility(View.VISIBLE);
        } else {
            tilConsumerId.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getMobileRequired()) {
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getNationIdRequired()) {
            tilNationId.setVisibility(View.VISIBLE);
        } else {
            tilNationId.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getDobRequired()) {
            rlBirthdayAlternative.setVisibility(View.VISIBLE);
        } else {
            rlBirthdayAlternative.setVisibility(View.GONE);
        }
    }

    private void setAlternativeCountryCodeSpinner(ArrayList<String> countryCodes) {
        // No placeholder here either; the first country code is preselected.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlternativePaymentCountryCode.setAdapter(adapter);
        spinnerAlternativePaymentCountryCode.setSelection(0);
    }

    // type 3 = Alipay, 5 = iDEAL, 6 = Sofort, anything else = method chosen in the generic spinner
    private void getAlternativeUrl(final int type) {
        // Alipay, iDEAL and Sofort need only their method name and the selected country code.
        if (type == 3) {
            paymentType = alipayMethod.getMethodName();
            countryCode = (String) spinnerAlipayCountryCode.getSelectedItem();
        } else if (type == 5) {
            paymentType = idealMethod.getMethodName();
            countryCode = (String) spinnerIdealPayment.getSelectedItem();
        } else if (type == 6) {
            paymentType = sofortMethod.getMethodName();
            countryCode = (String) spinnerSofortPayment.getSelectedItem();
        } else {
            // The generic method must not be the placeholder.
            if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                hideLoading();
                return;
            } else {
                paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
                countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();
                // Each visible field is required in turn; the first empty one shows a warning,
                // hides the loader and stops the request.
                if (tilEmail.getVisibility() == View.VISIBLE) {
                    if (etEmail.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        email = etEmail.getText().toString();
                    }
                }
                if (tilConsumerId.getVisibility() == View.VISIBLE) {
                    if (etConsumerId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        consumerID = etConsumerId.getText().toString();
                    }
                }
                // The mobile number needs both a prefix and a number, and is sent as the prefix
                // followed by the number.
                if (llPhone.getVisibility() == View.VISIBLE) {
                    if (etPhoneAlternativePayment.getText().toString().equals("") || getCountryCodeAlternativePayment().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        mobile = getCountryCodeAlternativePayment().concat(etPhoneAlternativePayment.getText().toString());
                    }
                }
                if (tilNationId.getVisibility() == View.VISIBLE) {
                    if (etNationId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        nationID = etNationId.getText().toString();
                    }
                }
            }

        }

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.ALTERNATIVE);
        // Promocode and points are attached in the same way as for card payments.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);

        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // Only ALTERNATIVE_SUCCESS opens AlternativePayActivity, which gets the URL,
                    // the collected values and the order id.
                    if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                        AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID,response.body().getOrderId());
                    }
                } else {
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    public String getCountryCodeAlternativePayment(){
        // Empty string for the placeholder at position 0, otherwise the selected country's phone
        // code.
        if (spinnerPhoneCodeAlternativePayment.getSelectedItemPosition() == 0) {
            return "";
        }else{
            Country country = (Country) spinnerPhoneCodeAlternativePayment.getSelectedItem();
            return country.getPhoneCode();
        }
    }

    void showBirthdayDateAlternative(int year, int month, int day) {

        // Same picker setup as the profile birthday, but it reports to
        // alternativeBirthdayListener.
        final DatePickerDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(alternativeBirthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
                        getResources().getColor(R.color.green_carousel_body));
                dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
                        getResources().getColor(R.color.green_carousel_body));
            }
        });
        dialog.show();

    }

    private void prepareDatePickerAlternativePayment() {
        // Stores the picked date as dd/MM/yyyy and shows it in the alternative birthday field.
        alternativeBirthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                alternativeBirthday = simpleDateFormat.format(calendar.getTime());
                tvBirthdayAlternativePayment.setText(alternativeBirthday);
            }
        };
    }

    private String getBirthdayAlternativePayment(){
        // Null when no alternative birthday is shown, otherwise converted to yyyy-MM-dd.
        if (tvBirthdayAlternativePayment.getText().toString().length() == 0){
            return null;
        }else {
            return Utils.formatDate(tvBirthdayAlternativePayment.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
        }
    }




    /**
     * True while a coupon is applied; the coupon button then removes it instead of applying one.
     */
    boolean isCouponUsed = false;
    /**
     * Marks a cost request as started by the coupon button, so only that response updates the
     * coupon UI.
     */
    boolean isFromCouponButton = false;

    @OnTouch(R.id.et_alternative_payment_birthday)
    public boolean onBirthdayClickedAlternativePayment(View view, MotionEvent motionEvent) {
        // Same seeding rule as onBirthdayClicked: the stored dd/MM/yyyy text if set, otherwise
        // today.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (alternativeBirthday != null) {
                String[] dateSplitted = alternativeBirthday.split("/");
                showBirthdayDateAlternative(Integer.valueOf(dateSplitted[2]), Integer.valueOf(dateSplitted[1]) - 1, Integer.valueOf(dateSplitted[0]));
            } else {
                showBirthdayDateAlternative(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returns false so the touch is not consumed.
        return false;
    }

    private void preparePhoneCodeSpinnerAlternativePayment() {
        // Built from the same phone prefix list as the profile spinner, but without a preselected
        // entry.
        ArrayList<Country> countryList = Utils.getCountryList(BuyMembershipActivity.this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(BuyMembershipActivity.this, countryList);
        spinnerPhoneCodeAlternativePayment.setAdapter(phoneSpinnerAdapter);
        spinnerPhoneCodeAlternativePayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                NexaBookTextView selectedCountryCode = (NexaBookTextView) view;
                if(selectedCountryCode != null)
                {
                    selectedCountryCode.setTextColor(ContextCompat.getColor(selectedCountryCode.getContext(),
                            position != 0 ?
                            R.color.text_gray :
                            R.color.text_gray_2));

                    // Unlike the profile prefix spinner there is no flag, so every selection,
                    // including the first, clears the alternative phone number.
                    etPhoneAlternativePayment.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void buyMembershipRequestDirectPay(int type) {
        // Builds a 3D payment request for a saved card label (type 1) or full card data (type 2).
        PaymentRequest paymentRequest = new PaymentRequest();
        if (type == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (type == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // HTTP 208 falls within the 2xx success range, so it is excluded here and handled
                // by its own branch below.
                if (response.isSuccessful() && response.code() != 208) {
                    // THREE_D_SUCCESS continues in ThreeDPayActivity with this same request.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    // A general failure shows the server's error message when one is present and
                    // opens the failure screen.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        if (response.body().getPaymentResult() != null) {
                            if (response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                    }

                } else if (response.code() == 403) {
                    // A 403 sends the user to login.
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    // A 417 starts this screen again for the same membership.
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                // A failed call is treated as a failed payment and opens the failure screen.
                PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                hideLoading();
            }
        });
    }

    @OnClick(R.id.btn_add_coupon)
    public void addCouponClicked() {
        // Does nothing when the coupon field is empty, even while a coupon is applied.
        if(etCouponCode.getText().toString().trim().length() == 0)
            return;

        isFromCouponButton = true;
        // With a coupon applied, a tap sends null, which removes it; otherwise the trimmed field
        // text is tried.
        if (isCouponUsed) {
            discountCouponUsed = null;
        } else {
            discountCouponUsed = etCouponCode.getText().toString().trim();
        }
        // The coupon request also sends the current entryPoints, so an applied points amount is
        // kept.
        addDiscountForMembership();
    }

    @OnClick(R.id.btn_add_points)
    public void addPointClicked() {
        // An empty field sends 0 points.
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            entryPoints = (long) 0;
        } else {
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        // The points request also sends the current discountCouponUsed, so an applied coupon is
        // kept.
        addDiscountForMembership();
    }

    private void addDiscountForMembership() {
        // Asks the server for the price with the given points and coupon; status codes decide
        // which message appears.
        NetworkApi.getInstance(activity).membershipGenerationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                membershipDto.getId(), entryPoints, discountCouponUsed).enqueue(new Callback<ApplyPointAndPromocodeDiscountsResponse>() {
            @Override
            public void onResponse(Call<ApplyPointAndPromocodeDiscountsResponse> call, Response<ApplyPointAndPromocodeDiscountsResponse> response) {
                // 403 logs out. 410, 303, 416 and 422 show the matching coupon error and reset
                // discountCouponUsed.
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
                    // A 429 carries the allowed number of people as a JSON string in the error
                    // body.
                    String validPeople = "";
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);

                    Gson gson = new Gson();
                    Type type = new TypeToken<String>() {
                    }.getType();
                    try {
                        // The body is parsed as a plain JSON string: "3" becomes 3 and is shown
                        // with the plural word, while "1" takes the singular.
                        validPeople = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(validPeople) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, validPeople + " " + people));
                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, validPeople + " " + person));
                    }
                } else if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getPriceToPay() != null) {
                            // Every success with a price replaces priceToPay and refreshes the
                            // currency row for the open option.
                            priceToPay = response.body().getPriceToPay();
                            getCurrencyForOtherCase(priceToPay);
                            if (response.body().getPromocodeDiscount() != null) {
                                // Coupon labels and the coupon button change only for responses
                                // started by the coupon button, so a points update leaves them
                                // alone.
                                if (isFromCouponButton) {
                                    // The applied code, or null after a removal, becomes the
                                    // promocode for later subscription requests.
                                    promoCodeForMembership = discountCouponUsed;
                                    isFromCouponButton = false;
                                    tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                    // A zero promocode discount hides the coupon detail row and
                                    // label.
                                    if (response.body().getPromocodeDiscount() == 0) {
                                        llDiscountCouponDetail.setVisibility(View.GONE);
                                        tvDiscountUsed.setVisibility(View.GONE);
                                    } else {
                                        llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                        tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                        tvDiscountUsed.setVisibility(View.VISIBLE);
                                        tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                                    }
                                    // Toggles the button: after applying it reads delete, and
                                    // after removing it reads add and the field is cleared.
                                    if (isCouponUsed) {
                                        isCouponUsed = false;
                                        etCouponCode.setText("");
                                        btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                                    } else {
                                        btnAddCoupon.setText(getResources().getString(R.string.delete_code));
                                        isCouponUsed = true;
                                    }
                                    // An open coupon section is closed after any coupon response.
                                    if (expllDiscountCoupon.getCurrentState() == 1) {
                                        expllDiscountCoupon.collapse();
                                        ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                    }
                                }
                            }

                            // The points part updates whenever the response has a point discount,
                            // whichever button sent the request.
                            if (response.body().getPointDiscount() != null) {
                                // The server decides the accepted points, which may differ from
                                // what was typed.
                                usedPoints = response.body().getPointsToUse();
                                tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                if (response.body().getPointDiscount() == 0) {
                                    llPointsDetail.setVisibility(View.GONE);
                                } else {
                                    llPointsDetail.setVisibility(View.VISIBLE);
                                    tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));

                                }
                                if (expllPoints.getCurrentState() == 1) {
                                    Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                    expllPoints.collapse();
                                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                }
                                // With 0 accepted points the label goes back to the usable amount
                                // in grey.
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
                }
            }

            @Override
            public void onFailure(Call<ApplyPointAndPromocodeDiscountsResponse> call, Throwable t) {

            }
        });
    }

    private void payFree() {
        // A zero total sends no payment request, only the image URL, promocode and points.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), null);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // As with direct pay, HTTP 208 is excluded from success and handled below.
                if (response.isSuccessful() && response.code() != 208) {
                    // Success goes straight to the welcome screen with priceToPay, which is 0 on
                    // this path.
                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(), priceToPay);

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
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_buy_membership;
    }

    private void setColorHintToRed(TextInputLayout inputLayout, NexaBookEditText editText) {
        // Marks an empty field by turning off the floating hint and colouring the hint red.
        inputLayout.setHintEnabled(false);
        editText.setHintTextColor(getResources().getColor(R.color.red));
        // Each call adds another watcher; any typing in the field turns the floating hint back on.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
