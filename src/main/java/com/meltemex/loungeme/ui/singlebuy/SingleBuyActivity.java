/*
 * Runs a three-step screen for buying lounge entry: a photo step, a profile and address step, and
 * a payment step. Each step is an animated collapsible section, and whether it is open is held in
 * isPhotoOpen, isAddressOpen and isPaymentOpen. At start-up the countries load before the profile,
 * because the nationality and country spinners index into that list, and the profile then fills
 * the form. The address step checks the form with controlChanges and sends an
 * UpdateProfileRequest. The payment step uses the shared BuyTicketRequest, whose coupon and points
 * addDiscountForTicket sets. The chosen option sends the ticket request and opens a 3D page, an
 * alternative payment page or a failure page, and onActivityResult turns the returned URL into a
 * transaction id for the result screen.
 */
package com.meltemex.loungeme.ui.singlebuy;

import com.meltemex.loungeme.utils.IntentKeys;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import butterknife.ButterKnife;
import com.mvc.imagepicker.ImagePicker;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.Utils;
import org.jetbrains.annotations.NotNull;
import java.io.File;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import android.view.MotionEvent;
import android.widget.TextView;
import butterknife.OnClick;
import butterknife.OnTouch;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.Toast;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.meltemex.loungeme.ui.payment.EditBillingAddressActivity;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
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
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * State is kept in plain fields that the many anonymous callbacks read and write. Retrofit's
 * enqueue on Android delivers its callbacks on the main thread, so these fields are touched from
 * one thread. The exception is the worker thread in setProfilePhoto, which only hands a bitmap
 * back through runOnUiThread.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    /**
     * Holds this activity so that anonymous listeners and Retrofit callbacks can pass it as a
     * Context or as the caller for the newIntent helpers.
     */
    Activity activity;


    @BindView(R.id.rl_payment_header) RelativeLayout rlPaymentHeader;
    @BindView(R.id.rl_photo_header) RelativeLayout rlPhotoHeader;
    @BindView(R.id.rl_address_header) RelativeLayout rlAddressHeader;

    @BindView(R.id.btn_photo_continue) NexaBoldButton btnPhotoContinue;
    @BindView(R.id.btn_adress_continue) NexaBoldButton btnAdressContinue;

    @BindView(R.id.ll_photo_collapsing_part) LinearLayout llPhotoCollapsingPart;


    @BindView(R.id.iv_photo_tick) ImageView ivPhotoTick;
    @BindView(R.id.iv_address_tick) ImageView ivAddressTick;








    @BindView(R.id.iv_alipay_icon) ImageView ivAlipayIcon;

    @BindView(R.id.cv_add_credit_card) CardView cvAddCreditCard;
    @BindView(R.id.cv_ideal_payment) CardView cvIdealPayment;
    @BindView(R.id.cv_sofort_payment) CardView cvSofortPayment;
    @BindView(R.id.cv_alternative_payment) CardView cvAlternativePayment;
    @BindView(R.id.cv_alipay) CardView cvAlipay;


    @BindView(R.id.iv_edit_profile_photo) CircleImageView ivEditProfilePhoto;



    @BindView(R.id.tv_currency_difference) NexaBookTextView tvCurrencyDifference;


    private LoungeDto loungeDto;


    @BindView(R.id.btn_photo_shoot) NexaBookTextView btnPhotoShoot;


    /**
     * Coupon code sent with the next generationCost call. It is null when no coupon is applied,
     * when the user removes one, and after the server rejects a code with 410, 303, 416 or 422.
     */
    String discountCouponUsed;

    /**
     * Points requested by addPointClicked and sent with generationCost. An empty points field
     * sends 0.
     */
    long entryPoints;

    Long loungeId;


    String loungeName;
    String price;
    String airportName;
    /**
     * Read from the intent. When true, the header shows the buy title, the price and the airport
     * line; otherwise the airport line is hidden.
     */
    boolean isSingleBuy;

    /**
     * Set after the profile PUT succeeds and cleared when it is rejected. While true, reopening
     * the address section refills the form from updateProfileRequest.
     */
    boolean isInformationSentSuccessfully = false;
    /**
     * Once set by onPhotoContinueClick, the photo header click returns at once, and the address
     * header may open.
     */
    boolean photoContinueClicked = false;
    /**
     * Lets the billing-country spinner ignore its first selection callback, which comes from the
     * initial setSelection and not from the user.
     */
    boolean billingCountryFlag = false;
    /**
     * Same one-shot skip for the phone-code spinner, so the preselected code does not clear the
     * phone number loaded from the profile.
     */
    boolean phoneFlag = false;
    /**
     * Phone prefix cut from the stored phone with its prefix length. The phone spinners preselect
     * the entry whose phone code equals it; an empty value leaves position 0.
     */
    String phoneCode = "";

    private BillingTypeEnum billingType;

    private String birthday;
    private String alternativeBirthday;
    /**
     * Usable points from the profile response. twPoints uses it as the upper bound for the points
     * field, and the points label shows it.
     */
    private int usablePoint;
    @BindView(R.id.rl_points) RelativeLayout rlPoints;
    @BindView(R.id.rl_discount_coupon) RelativeLayout rlDiscountCoupon;
    @BindView(R.id.ll_points) LinearLayout llPoints;

    @BindView(R.id.tv_points_name) NexaBookTextView tvPointsName;
    @BindView(R.id.tv_discount_name) NexaBookTextView tvDiscountName;


    UserDto userDto;

    /**
     * Read from the intent. When true, the payment card is hidden, and a successful profile PUT
     * goes straight to continuePaymentWithoutAnyCharge instead of opening the payment step.
     */
    boolean isFree;

    /**
     * Watches the points field. An empty field asks for the value of 0 points. A number above
     * usablePoint greys out and disables the use-points button without a lookup. Any other
     * non-negative number enables the button and asks the server for its value. For example, with
     * usablePoint 500, typing "600" disables the button and typing "300" requests the value of
     * 300.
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
                // An empty field still triggers a lookup, and calculatePointsValue then blanks the
                // currency field because the points text is empty.
                if (s.toString().length() == 0) {
                    calculatePointsValue(Long.valueOf("0"));
                }
                if (s.toString().length() > 0) {
                    // A negative number leaves the button state as it was and makes no request.
                    if (Long.valueOf(s.toString()) < 0) {
                        return;
                    } else if (usablePoint < Integer.valueOf(s.toString())) {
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
     * Skips the first nationality selection, which comes from the preselection. After that, every
     * nationality change is copied into the country spinner.
     */
    private boolean firstTime = true;


    /**
     * Fires when the formatted card number reaches 9 characters, the first group, its " - "
     * separator and two more digits. Cutting out the separator gives the first six digits. For
     * example, "1234 - 56" becomes "1234" plus "56", which is "123456".
     */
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
                // twCardNumber is registered before this watcher, so by the time this one runs the
                // separator at positions 4 to 6 is already in place.
                if (s.toString().length() == 9) {
                    checkTurkishBin(s.toString().substring(0, 4) + s.toString().substring(7, 9));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Hands every change of the expiry field to formatCardExpiringDate. A NumberFormatException
     * from parsing a month, such as a non-digit character, empties the field.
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
            } catch (NumberFormatException e) {
                s.clear();
            }
        }
    };

    /**
     * The last profile sent by sendAddressRequest. A rejected PUT sets it to null. It feeds
     * setProfileInfoAfterSuccessfulRequest and the billing copy into userDto.
     */
    UpdateProfileRequest updateProfileRequest;


    @BindView(R.id.expll_payment_part) LinearLayout expllPaymentPart;
    @BindView(R.id.ll_discount_coupon) LinearLayout llDiscountCoupon;
    boolean photoFlag;

    //card list
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();
    /**
     * Saved cards as returned by the server. getCards adds one CustomSavedCreditCard per entry in
     * the same order, so changeSavedCard can pair index i of both lists.
     */
    ArrayList<CardDto> cardDtos;

    /**
     * After getAlternativeMethods, holds every returned method except the three moved to their own
     * sections. Spinner position p of the generic method spinner maps to index p minus 1 here,
     * because position 0 is the "choose" placeholder.
     */
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    ArrayList<String> alternativePaymentNames;

    //Alternative Payment Methods
    AlternativePaymentMethodDto alipayMethod;
    /**
     * idealMethod and sofortMethod, like alipayMethod, are set only when the method list contains
     * their exact method name. getAlternativeUrl reads them for payment types 3, 5 and 6.
     */
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto sofortMethod;

    /**
     * Country list loaded before the profile. Every country spinner puts a placeholder at position
     * 0, so spinner position i means countries.get(i - 1).
     */
    ArrayList<CountryDto> countries;
    private Calendar currentDate;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;

    boolean isForcePayment;
    /**
     * URL returned by a successful photo upload. sendAddressRequest sends it only while the user
     * has no stored image and the profile has not yet been filled.
     */
    String imageUrl;

    /**
     * Every text input layout on the screen. setTextInputLayouts gives each one a click handler
     * that focuses its field and opens the keyboard.
     */
    ArrayList<TextInputLayout> tilContainer;




    /**
     * Set after the first successful profile PUT. It gates the payment header and the payment
     * button, and it stops imageUrl from being sent again.
     */
    boolean isProfileFilled;

    @BindView(R.id.btn_edit_invoice) NexaBoldTextView btnEditInvoice;

    @BindView(R.id.toolbar) RelativeLayout toolbar;



    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_info)
    NexaBookTextView tvHeaderInfo;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    @BindView(R.id.tv_title)
    NexaBoldTextView tvTitle;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.cv_payment_info)
    CardView cvPaymentInfo;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.tv_agreement)
    NexaBookTextView tvAgreement;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.til_phone_alternative_payment)
    TextInputLayout tilPhoneAlternativePayment;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.tv_points_value)
    NexaBookTextView tvPointsValue;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    /**
     * Phone for the alternative payment page: the selected dial code joined with the typed number,
     * filled only when the phone row is shown.
     */
    String mobile = "";
    @BindView(R.id.til_address_alternative)
    TextInputLayout tilAddressAlternative;
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.til_BillingAddress_alternative)
    TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_coupon_code)
    TextInputLayout tilCouponCode;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_state)
    TextInputLayout tilState;
    @BindView(R.id.til_state_billing)
    TextInputLayout tilStateBilling;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.til_tckn)
    TextInputLayout tilTckn;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;
    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;
    @BindView(R.id.fl_fab_price)
    CardView flFabPrice;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    /**
     * These three flags record which section is expanded. onPhotoContinueClick and the collapse
     * and uncollapse helpers set them, and the header click handlers read them.
     */
    boolean isPhotoOpen;
    boolean isAddressOpen;
    /**
     * These values are collected for AlternativePayActivity.
     * setOtherRequiredInformationsForAlternative resets them to empty strings whenever another
     * generic method is chosen.
     */
    String countryCode = "";
    String email = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";
    /**
     * Guest counts from the intent. They build the BuyTicketRequest in the constructor order:
     * lounge, adults, discounted children, children.
     */
    int adultCount;
    int childCount;
    int discountedChildCount;
    boolean isPaymentOpen;
    // Inserts and removes " - " separators between the digit groups of the card number
    TextWatcher twCardNumber = new TextWatcher() {

        // Text length after the previous edit. Comparing it with the new length tells typing apart
        // from deleting.
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Each card group is 4 digits followed by a 3-character " - ", so groups end at
            // lengths 4, 11 and 18, and the last group starts at 21.
            int length = etCardNumber.getText().toString().length();
            String str = etCardNumber.getText().toString();

            // setText below re-enters this watcher. The nested call sees a length that matches no
            // case, stores past_length and returns, and the outer call then stores the same length
            // again.
            if (length > past_length) {

                // Typing the fourth digit of a group appends the separator. For example, "1234"
                // becomes "1234 - " and the cursor moves to 7.
                if (length == 4 || length == 11 || length == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(length + 3);
                } else if (length == 5 || length == 12 || length == 19) {
                    // If one more character arrived before the separator, for example when several
                    // are pasted at once, the separator is inserted before the last character.
                    // "12345" becomes "1234 - 5".
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, length - 1) + " - " + etCardNumber.getText().toString().substring(length - 1, length));
                    etCardNumber.setSelection(length + 3);
                }

            } else if (length < past_length) {

                // Deleting into a separator removes its remainder. "1234 -" at length 6 is cut
                // back by 2 to "1234".
                if (length == 6 || length == 13 || length == 20) {

                    String cutString = etCardNumber.getText().toString().substring(0, length - 2);
                    etCardNumber.setText(cutString);
                    etCardNumber.setSelection(length - 2);


                }
                // Deleting the first digit of a group also drops the whole separator. "1234 - " at
                // length 7 becomes "1234".
                if (length == 7 || length == 14 || length == 21) {
                    String cutString = etCardNumber.getText().toString().substring(0, length - 3);
                    etCardNumber.setText(cutString);
                    etCardNumber.setSelection(length - 3);

                }

            }

            etCardNumber.getText().toString().replaceAll("- ", "");


            // Recorded after any rewriting, so the next edit compares against the text the user
            // actually sees.
            past_length = etCardNumber.getText().toString().length();
        }
    };

    /**
     * Supplies the view binding that BaseActivity inflates. The fields below are bound separately
     * with ButterKnife in onCreate.
     */
    @Override
    protected ActivitySingleBuyBinding setupBinding() {
        return ActivitySingleBuyBinding.inflate(getLayoutInflater());
    }

    /**
     * Handles three kinds of returned screens. The invoice editor returns new billing labels and
     * an updated user. The 3D and alternative payment screens return a URL whose query holds the
     * transaction id. Any other request code goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replaces userDto with the one the billing editor sent back, so the next
        // EditBillingAddressActivity launch starts from the edited values.
        if (requestCode == IntentKeys.TO_EDIT_INVOICE) {
            if (resultCode == RESULT_OK) {
                tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
                tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
                userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");
            }
        } else if (requestCode == IntentKeys.TO_3D_PAY || requestCode == IntentKeys.TO_ALTERNATIVE_PAY) {
            // A transaction id of 0, whether from no URL or a zero value, ends here without
            // opening any screen.
            if (resultCode == RESULT_OK) {
                long transactionId = 0;
                String url = null;
                url = data.getStringExtra("url");
                if(url!=null){
                    String[] urlArray = url.split("\\?");
                    // Takes the value of the second query parameter. For "...?a=1&b=42", the query
                    // is "a=1&b=42", its second part is "b=42" and its value is 42.
                    long code = Long.parseLong(urlArray[1].split("&")[1].split("=")[1]);
                    transactionId = code;
                }
                if (transactionId == 0) {
                    return;
                }
                boolean isPointUsed = false;
                boolean isCouponUsed = false;
                // Points count as used only when they are non-null and non-zero. A coupon counts
                // when any code is set on the request.
                if (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() != 0) {
                    isPointUsed = true;
                }
                if (buyTicketRequest.getPromocodeToUse() != null) {
                    isCouponUsed = true;
                }
                // priceToPay may already be reduced by discounts, so the result screen gets the
                // amount actually charged.
                PaymentResultActivity.newIntent(activity, transactionId, priceToPay, isCouponUsed, isPointUsed);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                // The request handed to the failure screen keeps the lounge, counts, coupon and
                // points but carries no payment details. The failure screen gets the undiscounted
                // priceToPayForFailure.
                buyTicketRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
            }
        } else {

            // Request codes not handled above go to the base class, which can include the image
            // picker and permission flows.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called with the picked image. A bitmap that cannot be decoded ends the flow. A rotated copy
     * from Utils.rotater replaces the image when it is non-null. The result is written to a file
     * and uploaded with sendFile.
     */
    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult result) {
        Intent data = result.getData();
        Bitmap image;
        String filePath = uri.getPath();
        image = permissionUtil.getBitmapFromUri(uri, this);
        if (image == null) {
            return;
        }
        Bitmap rotated = Utils.rotater(filePath, image);
        image = rotated != null ? rotated : image;
        File file = Utils.getFileFromBitmap(this, image);
        sendFile(file);
    }

    /**
     * Runs on the main thread before any network callback can arrive. That is why fields set here,
     * such as simpleDateFormat and buyTicketRequest, are ready when the listeners built later use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any field access below; every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        activity = this;
        // Individual billing is the default until the profile or the billing radio group says
        // otherwise.
        billingType = BillingTypeEnum.INDIVIDUAL;
        // Passes 600 by 600 to the image picker's minimum quality setting.
        ImagePicker.setMinQuality(600, 600);
        Intent intent = getIntent();
        isSingleBuy = intent.getBooleanExtra("INTENT_KEY_IS_SINGLE_BUY", false);
        price = intent.getStringExtra("INTENT_KEY_PRICE");
        // Both prices read the same extra. priceToPay is later replaced by the discounted amount
        // from addDiscountForTicket, while priceToPayForFailure keeps the starting value for the
        // failure screen.
        priceToPay = intent.getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
        priceToPayForFailure = intent.getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
        loungeName = intent.getStringExtra("INTENT_KEY_LOUNGE_DTO_NAME");
        loungeId = intent.getLongExtra("LOUNGE_ID", 0L);
        isForcePayment = intent.getBooleanExtra("FORCE_PAYMENT", false);
        adultCount = intent.getIntExtra("ADULT_COUNT", 0);
        childCount = intent.getIntExtra("CHILD_COUNT", 0);
        discountedChildCount = intent.getIntExtra("DISCOUNTED_CHILD_COUNT", 0);
        airportName = intent.getStringExtra("INTENT_KEY_AIRPORT_NAME");
        isFree = intent.getBooleanExtra("INTENT_KEY_IS_FREE", false);
        loungeDto = (LoungeDto) intent.getSerializableExtra("INTENT_KEY_LOUNGE_DTO");
        // A free entry hides the payment info card. The price card is made INVISIBLE instead of
        // GONE, so its space stays in the layout.
        if (isFree) {
            cvPaymentInfo.setVisibility(View.GONE);
            flFabPrice.setVisibility(View.INVISIBLE);
        }
        // Created once here and shared by every payment path. Coupon and points are added to it
        // later, and its payment sub-request is replaced on each attempt.
        buyTicketRequest = new BuyTicketRequest(loungeId, adultCount, discountedChildCount, childCount);
        if (isSingleBuy) {
            tvTitle.setText(getString(R.string.buy));
            tvPrice.setText(price);
            tvHeaderAirport.setText(airportName);
            tvHeaderAirport.setVisibility(View.VISIBLE);
        } else {
            tvHeaderAirport.setVisibility(View.GONE);
        }
        tvHeaderTitle.setText(loungeName);
        String adultString = activity.getString(R.string.adult);
        String childString = activity.getString(R.string.child);
        String discountedChildString = activity.getString(R.string.discounted_child);
        // Only counts above one switch to the plural label. The discounted-child label stays
        // singular. For example, 2 adults, 1 child and no discounted children give "2 <adults> & 1
        // <child>".
        if (adultCount > 1) {
            adultString = activity.getString(R.string.adults);
        }
        if (childCount > 1) {
            childString = activity.getString(R.string.children);
        }
        String message = adultCount + " " + adultString;
        if (childCount != 0) {
            message = message + " & " + childCount + " " + childString;
        }
        if (discountedChildCount != 0) {
            message = message + " & " + discountedChildCount + " " + discountedChildString;
        }
        tvHeaderInfo.setText(message);
        // Starts the load chain: getCountries, then on success getProfileInfo, then
        // prepareEditProfile. The form stays empty if the countries request fails.
        getCountries();
        setTextInputLayouts();
        isPhotoOpen = true;
        isAddressOpen = false;
        isPaymentOpen = false;
        isProfileFilled = false;
        photoFlag = false;
        currentDate = Calendar.getInstance();
        // Display format for both birthday pickers. getBirthday and getBirthdayAlternativePayment
        // convert this format to yyyy-MM-dd for the server.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // getCards, getAlternativeMethods and getCountries run in parallel. Their callbacks fill
        // separate parts of the payment and profile sections.
        setDebouncingClickListenersForPayment();
        setSpannableText();

        expLLClickListeners();
        getCards();
        textWatchers();
        getAlternativeMethods();
        putPriceInfoForTicket();
        // Puts the user's currency symbol into the points-value label.
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        // With long-click off, the points field does not open its selection menu, so values come
        // in only by typing.
        etPointsUsed.setLongClickable(false);
    }

    /**
     * Makes part of the agreement text a link. The link opens the payment terms document, built
     * from the base PDF URL and the payment path, in WebViewActivity.
     */
    private void setSpannableText() {

        ClickableSpan cSTermsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) + getResources().getString(R.string.payment_url));
            }
        };

        Utils.setSpanTextView(activity, tvAgreement, getResources().getString(R.string.accept_terms_and_conditions), getResources().getString(R.string.single_accept_terms), R.color.purple, null, 0,
                false, cSTermsAndConditions);

        ClickableSpan cSAddressInformation = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) + getResources().getString(R.string.address_info_url));
            }
        };

    }

    /**
     * Shows the entry line and the starting total from priceToPay. addDiscountForTicket later
     * rewrites only the total when discounts change it.
     */
    private void putPriceInfoForTicket() {
        tvPaymentName.setText(loungeName.concat(" ").concat(getString(R.string.enterence_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
    }

    /**
     * Refreshes the invoice card from userDto's address. COOPERATIVE shows the corporate label and
     * any other non-null type shows the personal label. A missing address or a null field leaves
     * the current text.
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
     * The list order has no effect. Each layout only gets a click handler, which moves focus into
     * its inner EditText and shows the soft keyboard.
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

        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tmp = tilContainer.get(i);
            // tmp is a new local in each iteration, so each listener captures its own layout.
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
     * Shows the loading indicator, which getProfileInfo hides on success. On failure it is hidden
     * here, and no profile request is made.
     */
    private void getCountries() {
        showLoading();
        NetworkApi.getInstance(activity).getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CountryDto>>() {
                    @Override
                    public void onResponse(@NotNull Call<ArrayList<CountryDto>> call, @NotNull Response<ArrayList<CountryDto>> response) {
                        if (response.isSuccessful()) {
                            countries = response.body();
                            getProfileInfo();
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ArrayList<CountryDto>> call, @NotNull Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * A 403 logs the user out. Success stores the usable points and the user, saves the user's
     * currency choice when present, and fills the form. The loading indicator is hidden in every
     * onResponse path.
     */
    public void getProfileInfo() {
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ProfileResponse> call, @NotNull Response<ProfileResponse> response) {
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        } else if (response.isSuccessful()) {
                            usablePoint = response.body().getUsablePoints();
                            // The points label is shown only when the user has points above zero.
                            if (response.body().getUsablePoints() > 0) {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper,usablePoint));
                            }
                            userDto = response.body().getUser();
                            if (userDto.getSelectedCurrency() != null)
                                AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                            prepareEditProfile();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(@NotNull Call<ProfileResponse> call, @NonNull Throwable t) {
                        onError(t.getMessage());
                        hideLoading();
                    }
                });
    }

    /**
     * fillProfileInfos runs first because it sets phoneCode, which setPhoneSpinner reads. The
     * radio and checkbox listeners are attached after the fill, so the fill's setChecked calls do
     * not start height animations; the fill sets billingType and sex directly instead.
     */
    private void prepareEditProfile() {
        fillProfileInfos();
        setPhoneSpinner();
        // Both country spinners look up positions in countries, so they are built only when the
        // list arrived.
        if (countries != null) {
            prepareNationalitySpinner();
            prepareCountrySpinner();
        }
        setRadioGroupListeners();
        prepareCheckboxListener();
        prepareDatePicker();
    }


    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.rg_billing)
    RadioGroup rgBilling;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    /**
     * When true, a user change of country clears the related address fields. When false, one
     * change keeps them and the flag goes back to true.
     */
    boolean shouldDeleteCountryInfo = true;
    boolean shouldDeleteCountryBillingInfo = true;
    // The first selection callback comes from the initial setSelection and is skipped
    boolean countryFlag = false;

    /**
     * Collapsible container of the address form. Its height is animated through layout params.
     */
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    /**
     * Current height of the address section, used as the start value of each resize animation. It
     * is set from Utils.getTargetHeight, or moved by one edit-text height when the billing country
     * changes.
     */
    int addressBlockHeight;

    /**
     * Builds the nationality list with a placeholder at 0 and the countries from 1. It preselects
     * the user's nationality by comparing ids with intValue. For example, a user whose countryId
     * matches countries.get(2) gets position 3.
     */
    private void prepareNationalitySpinner() {

        int selectedNationality = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            if (userDto.getCountryId() != null && userDto.getCountryId().intValue() == countries.get(i).getId().intValue())
                selectedNationality = i + 1;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached before setAdapter and setSelection so it also receives the
        // initial selection, which firstTime then skips.
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                NexaBookTextView textView = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    // The placeholder row uses the lighter grey and real choices use the normal
                    // text grey. The other spinners below follow the same rule.
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }
                // Both spinners list countries in the same order after the same placeholder, so
                // the same position means the same country.
                if (!firstTime) {
                    spinnerCountry.setSelection(i);
                }
                firstTime = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerNationality.setAdapter(dataAdapter);
        spinnerNationality.setSelection(selectedNationality);
    }



    /**
     * Both country spinners get the same label list but separate adapters. Each preselects the
     * user's address or billing country, or 0 when the id is null or has no match.
     */
    private void prepareCountrySpinner() {
        int selectedCountry = 0;
        int selectedBillingCountry = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            // Without an address on the user, both spinners start on the placeholder.
            if (userDto.getAddress() != null) {
                if (userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getAddressCountryId().intValue() == countries.get(i).getId().intValue())
                    selectedCountry = i + 1;
                if (userDto.getAddress().getBillingCountryId() != null && userDto.getAddress().getBillingCountryId().intValue() == countries.get(i).getId().intValue())
                    selectedBillingCountry = i + 1;
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                NexaBookTextView textView = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }
                if (!countryFlag) {
                    countryFlag = true;
                } else {
                    // The first real change empties the address, state, city and second address
                    // line, unless shouldDeleteCountryInfo has been turned off for one change.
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
        spinnerCountry.setAdapter(dataAdapter);
        spinnerCountry.setSelection(selectedCountry);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, list);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                NexaBookTextView textView = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }
                // After the skipped first callback, the placeholder shrinks addressBlockHeight by
                // one edit-text height without animating. Any real country adds one height and
                // animates. For example, at 1200 px with a 150 px field, choosing a country
                // animates from 1200 to 1350.
                if (!billingCountryFlag) {
                    billingCountryFlag = true;
                } else {
                    if (i == 0) {
                        addressBlockHeight -= getResources().getDimensionPixelSize(R.dimen.edittext_height);
                    } else {
                        int oldHeight = addressBlockHeight;
                        addressBlockHeight += getResources().getDimensionPixelSize(R.dimen.edittext_height);
                        addressAnimate(oldHeight, addressBlockHeight);
                    }
                    // Billing fields are cleared the same way as the address fields, controlled by
                    // shouldDeleteCountryBillingInfo.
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
        spinnerBillingCountry.setAdapter(dataAdapter2);
        spinnerBillingCountry.setSelection(selectedBillingCountry);
    }

    /**
     * Preselects the last list entry whose phone code equals phoneCode; with no match, position 0
     * stays. The listener is attached before setSelection so phoneFlag can skip that first
     * callback, and later user changes clear the typed number.
     */
    private void setPhoneSpinner() {
        final ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        int selectedPhoneCode = 0;
        for (int i = 0; i < countryList.size(); i++) {
            if (phoneCode.equals(countryList.get(i).getPhoneCode())) {
                selectedPhoneCode = i;
            }
        }
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The selected view is cast straight to NexaBookTextView, so PhoneSpinnerAdapter
                // rows have to be of that type.
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                    if (!phoneFlag) {
                        phoneFlag = true;
                    } else {
                        etPhone.getText().clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerPhoneCode.setSelection(selectedPhoneCode);

    }

    /**
     * Sets the billing form's first visibility from the checkbox state that fillProfileInfos left.
     * Later changes toggle the form and animate the section to its new measured height.
     */
    private void prepareCheckboxListener() {
        if (cbIsBillingAddressSameAddress.isChecked()) {
            llBillingAddressForm.setVisibility(View.GONE);
        } else {
            llBillingAddressForm.setVisibility(View.VISIBLE);
        }
        cbIsBillingAddressSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // Visibility changes before Utils.getTargetHeight measures, so the new height
                    // includes or leaves out the billing form.
                    int oldHeight = addressBlockHeight;
                    llBillingAddressForm.setVisibility(View.GONE);
                    addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                    addressAnimate(oldHeight, addressBlockHeight);
                } else {
                    int oldHeight = addressBlockHeight;
                    llBillingAddressForm.setVisibility(View.VISIBLE);
                    addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                    addressAnimate(oldHeight, addressBlockHeight);
                }
            }
        });
    }

    /**
     * The gender group only records the chosen GenderEnum. The billing group also shows or hides
     * the corporate fields and re-measures the address section.
     */
    private void setRadioGroupListeners() {

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_man:
                        sex = GenderEnum.MALE;
                        break;
                    case R.id.rb_woman:
                        sex = GenderEnum.FEMALE;
                        break;
                    case R.id.rb_nothing:
                        sex = GenderEnum.NOT_SELECTED;
                        break;
                }
            }
        });
        rgBilling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_corporate_billing:
                        billingType = BillingTypeEnum.COOPERATIVE;
                        // As with the checkbox, the corporate block is shown before measuring so
                        // the animation ends at the right height.
                        int oldHeight = addressBlockHeight;
                        llCorporateBilling.setVisibility(View.VISIBLE);
                        addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                        addressAnimate(oldHeight, addressBlockHeight);
                        break;
                    case R.id.rb_personal_billing:
                        billingType = BillingTypeEnum.INDIVIDUAL;
                        int oldHeight1 = addressBlockHeight;
                        llCorporateBilling.setVisibility(View.GONE);
                        addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart);
                        addressAnimate(oldHeight1, addressBlockHeight);
                        break;
                }
            }
        });

    }

    /**
     * Formats the picked date for display. The picker's month is zero-based like Calendar, so year
     * 1990, month 4, day 7 becomes "07/05/1990".
     */
    private void prepareDatePicker() {
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar2 = new GregorianCalendar(year, month, dayOfMonth);
                birthday = simpleDateFormat.format(calendar2.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }

    /**
     * Opens the spinner date picker at the given date and caps it at today, so no future birthday
     * can be picked. The button colours are set in onShow because an AlertDialog's buttons only
     * exist once it is shown.
     */
    void showBirthdayDate(int year, int month, int day) {
        final DatePickerDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        dialog.show();
    }

    /**
     * Compares address and billing fields pairwise. A pair counts as different only when both
     * sides are non-null and unequal, so a null on either side counts as matching. For example,
     * city "X" against a null billing city still returns true. userDto must have an address.
     */
    private boolean isBillingAddressSameWithAddress() {

        if (userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getBillingCountryId() != null && userDto.getAddress().getAddressCountryId().intValue() != userDto.getAddress().getBillingCountryId().intValue())
            return false;
        else if (userDto.getAddress().getAddressState() != null && userDto.getAddress().getBillingState() != null && !Objects.equals(userDto.getAddress().getAddressState(), userDto.getAddress().getBillingState()))
            return false;
        else if (userDto.getAddress().getAddressCityName() != null && userDto.getAddress().getBillingCityName() != null && !Objects.equals(userDto.getAddress().getAddressCityName(), userDto.getAddress().getBillingCityName()))
            return false;
        else if (userDto.getAddress().getAddress() != null && userDto.getAddress().getBillingAddress() != null && !Objects.equals(userDto.getAddress().getAddress(), userDto.getAddress().getBillingAddress()))
            return false;
        else if (userDto.getAddress().getAddressAlternative() != null && userDto.getAddress().getBillingAddressAlternative() != null && !Objects.equals(userDto.getAddress().getAddressAlternative(), userDto.getAddress().getBillingAddressAlternative()))
            return false;
        else if (userDto.getAddress().getAddressPostalCode() != null && userDto.getAddress().getBillingPostalCode() != null && !Objects.equals(userDto.getAddress().getAddressPostalCode(), userDto.getAddress().getBillingPostalCode()))
            return false;
        else
            return true;

    }

    /**
     * Same pairwise rule as above, applied to the request, with one difference for the second
     * address line: exactly one side being null counts as different. "Apt 3" against a null
     * billing second line returns false.
     */
    private boolean isBillingAddressSameWithAddressForRequest() {

        if (updateProfileRequest.getAddressCountryId() != null && updateProfileRequest.getBillingCountryId() != null && updateProfileRequest.getAddressCountryId().intValue() != updateProfileRequest.getBillingCountryId().intValue())
            return false;
        else if (updateProfileRequest.getAddressState() != null && updateProfileRequest.getBillingState() != null && !Objects.equals(updateProfileRequest.getAddressState(), updateProfileRequest.getBillingState()))
            return false;
        else if (updateProfileRequest.getAddressCityName() != null && updateProfileRequest.getBillingCityName() != null && !Objects.equals(updateProfileRequest.getAddressCityName(), updateProfileRequest.getBillingCityName()))
            return false;
        else if (updateProfileRequest.getAddress() != null && updateProfileRequest.getBillingAddress() != null && !Objects.equals(updateProfileRequest.getAddress(), updateProfileRequest.getBillingAddress()))
            return false;
        else if ((updateProfileRequest.getAddressAlternative() == null && updateProfileRequest.getBillingAddressAlternative() != null) || (updateProfileRequest.getAddressAlternative() != null && updateProfileRequest.getBillingAddressAlternative() == null))
            return false;
        else if (updateProfileRequest.getAddressAlternative() != null && updateProfileRequest.getBillingAddressAlternative() != null && !Objects.equals(updateProfileRequest.getAddressAlternative(), updateProfileRequest.getBillingAddressAlternative()))
            return false;
        else if (updateProfileRequest.getAddressPostalCode() != null && updateProfileRequest.getBillingPostalCode() != null && !Objects.equals(updateProfileRequest.getAddressPostalCode(), updateProfileRequest.getBillingPostalCode()))
            return false;
        else
            return true;

    }

    /**
     * Finds the nationality position for the id in updateProfileRequest. The list is rebuilt only
     * to mirror the spinner's indexes, and only the position is used. The selection also reaches
     * the nationality listener, which copies the position into the country spinner once firstTime
     * is false.
     */
    private void prepareNationalitySpinnerForRequest() {

        int selectedNationality = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            if (updateProfileRequest.getCountryId() != null && updateProfileRequest.getCountryId().intValue() == countries.get(i).getId().intValue())
                selectedNationality = i + 1;
        }
        spinnerNationality.setSelection(selectedNationality);
    }

    /**
     * Moves both country spinners to the positions of the ids in the request, or to 0 for null or
     * unknown ids. The adapters and listeners from prepareCountrySpinner stay in place.
     */
    private void prepareCountrySpinnerForRequest() {
        int selectedCountry = 0;
        int selectedBillingCountry = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            if (updateProfileRequest.getAddressCountryId() != null && updateProfileRequest.getAddressCountryId().intValue() == countries.get(i).getId().intValue())
                selectedCountry = i + 1;
            if (updateProfileRequest.getBillingCountryId() != null && updateProfileRequest.getBillingCountryId().intValue() == countries.get(i).getId().intValue())
                selectedBillingCountry = i + 1;
        }
        spinnerCountry.setSelection(selectedCountry);
        spinnerBillingCountry.setSelection(selectedBillingCountry);
    }


    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.rb_corporate_billing)
    NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.rb_man)
    NexaRegularRadioButton rbMan;
    @BindView(R.id.rb_nothing)
    NexaRegularRadioButton rbNothing;
    @BindView(R.id.rb_personal_billing)
    NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.rb_woman)
    NexaRegularRadioButton rbWoman;
    /**
     * Gender to send with the profile. It stays null until the profile or the gender radio group
     * sets it.
     */
    GenderEnum sex;

    /**
     * Rebuilds the phone-code spinner and preselects phoneCode. Resetting phoneFlag first makes
     * the listener skip the callback from this setSelection, so the refilled number is not
     * cleared.
     */
    private void preparePhoneCodeSpinnerForRequest() {
        ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter countryAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCode.setAdapter(countryAdapter);
        int position = 0;
        for (int i = 0; i < countryList.size(); i++) {
            if (phoneCode.equals(countryList.get(i).getPhoneCode())) {
                position = i;
            }
        }
        phoneFlag = false;
        spinnerPhoneCode.setSelection(position);
    }

    /**
     * Refills the form from the last accepted request when the address section is reopened, using
     * the same steps as fillProfileInfos. The spinners are moved before the text fields are set.
     */
    private void setProfileInfoAfterSuccessfulRequest(){
        if (updateProfileRequest != null) {
            prepareCountrySpinnerForRequest();
            prepareNationalitySpinnerForRequest();
            // The prefix length splits the stored phone. For "+441234567" with length 3, the code
            // is "+44" and the number is "1234567".
            phoneCode = updateProfileRequest.getPhone().substring(0, updateProfileRequest.getPhonePrefixLength());
            preparePhoneCodeSpinnerForRequest();
            if (updateProfileRequest.getName() != null) {
                etName.setText(updateProfileRequest.getName());
            }
            if (updateProfileRequest.getSurname() != null) {
                etSurname.setText(updateProfileRequest.getSurname());
            }
            if (updateProfileRequest.getPhone() != null) {
                etPhone.setText(updateProfileRequest.getPhone().substring(updateProfileRequest.getPhonePrefixLength()));
            }
            if (updateProfileRequest.getBirthday() != null) {
                Calendar calendar = Calendar.getInstance();
                // Birthdays in the request come from getBirthday in yyyy-MM-dd form. "1990-05-07"
                // gives year 1990, zero-based month 4 and day 7, shown as "07/05/1990".
                String year = updateProfileRequest.getBirthday().substring(0, 4);
                String month = updateProfileRequest.getBirthday().substring(5, 7);
                String day = updateProfileRequest.getBirthday().substring(8, 10);
                calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                birthday = calendarToHumanReadableFormattedDate(calendar);
                tvBirthday.setText(birthday);
            }
            if (updateProfileRequest.getGender() != null) {
                if (updateProfileRequest.getGender() == GenderEnum.MALE) {
                    rbMan.setChecked(true);
                    sex = GenderEnum.MALE;
                } else if (updateProfileRequest.getGender() == GenderEnum.FEMALE) {
                    rbWoman.setChecked(true);
                    sex = GenderEnum.FEMALE;
                } else {
                    rbNothing.setChecked(true);
                }
            }
            if (updateProfileRequest.getPassportNo() != null) {
                etTckn.setText(updateProfileRequest.getPassportNo());
            }
            // The checkbox is set before its listener acts, and the billing form visibility is
            // also set directly so the screen matches the request at once.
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
     * Copies userDto into the form. A user with a stored image counts as having done the photo
     * step and moves on with onPhotoContinueClick. A known name and surname are dimmed and made
     * unfocusable so they cannot be edited.
     */
    private void fillProfileInfos(){
        if (userDto != null) {
            // onPhotoContinueClick collapses the photo section and opens the address section,
            // exactly as if the continue button had been pressed.
            if (userDto.getImageUrl() != null) {
                photoFlag = true;
                onPhotoContinueClick();
            }
            if (userDto.getName() != null) {
                tilName.setAlpha(0.7f);
                etName.setFocusable(false);
                etName.setText(userDto.getName());
            }
            if (userDto.getSurname() != null) {
                tilSurname.setAlpha(0.7f);
                etSurname.setFocusable(false);
                etSurname.setText(userDto.getSurname());
            }
            if (userDto.getPhone() != null) {
                // The phone is split the same way as in setProfileInfoAfterSuccessfulRequest;
                // phoneCode is read next by setPhoneSpinner.
                etPhone.setText(userDto.getPhone().substring(userDto.getPhonePrefixLength()));
                phoneCode = userDto.getPhone().substring(0, userDto.getPhonePrefixLength());
            }
            if (userDto.getBirthday() != null) {
                Calendar calendar = Calendar.getInstance();
                // The profile birthday is parsed with fixed yyyy-MM-dd offsets and redisplayed as
                // dd/MM/yyyy.
                String year = userDto.getBirthday().substring(0, 4);
                String month = userDto.getBirthday().substring(5, 7);
                String day = userDto.getBirthday().substring(8, 10);
                calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                birthday = calendarToHumanReadableFormattedDate(calendar);
                tvBirthday.setText(birthday);
            }
            if (userDto.getGender() != null) {
                if (userDto.getGender() == GenderEnum.MALE) {
                    rbMan.setChecked(true);
                    sex = GenderEnum.MALE;
                } else if (userDto.getGender() == GenderEnum.FEMALE) {
                    rbWoman.setChecked(true);
                    sex = GenderEnum.FEMALE;
                } else {
                    rbNothing.setChecked(true);
                }
            }
            if (userDto.getPassportNo() != null) {
                etTckn.setText(userDto.getPassportNo());
            }
            // Without an address, the checkbox starts unchecked and the separate billing form is
            // shown.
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
                if (userDto.getAddress().getAddress() != null) {
                    etAddress.setText(userDto.getAddress().getAddress());
                }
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
     * Checks the profile form and returns an error message, or "" when everything passes. Every
     * failing check overwrites the message, so the last failure decides the text, while all empty
     * fields get a red hint. For example, an empty name and a badly formatted phone return the
     * phone-format message while the name hint turns red.
     */
    private String controlChanges() {
        String errors = "";
        if (etName.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilName, etName);
            errors = getString(R.string.fill_required);
        } else if (etName.getText().toString().trim().length() == 1) {
            // A one-character name gives its own message but no red hint.
            errors = getString(R.string.name_must_be_two_char_at_least);
        }
        if (etSurname.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilSurname, etSurname);
            errors = getString(R.string.fill_required);
        } else if (etSurname.getText().toString().trim().length() == 1) {
            errors = getString(R.string.surname_must_be_two_char_at_least);
        }
        if (getCountryCode().equals("")) {
            // Spinners show an error by turning the selected row's text red; getSelectedView is
            // cast to TextView for this.
            TextView errorText = (TextView) spinnerPhoneCode.getSelectedView();
            errorText.setTextColor(ContextCompat.getColor(this, R.color.red));
            errors = getString(R.string.fill_required);
        }
        if (etPhone.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilPhone, etPhone);
            errors = getString(R.string.fill_required);
        }
        // The phone format is checked only when both a dial code and a number are present; a
        // missing one is already reported above.
        if (!getCountryCode().equals("") && etPhone.getText().toString().trim().length() != 0) {
            if (!Utils.isPhoneNumberValidate(etPhone.getText().toString(), getCountryCode()).isValid()) {
                errors = getString(R.string.incorrect_phone_number_format);
            }
        }
        if (spinnerNationality.getSelectedItemPosition() == 0) {
            TextView errorText = (TextView) spinnerNationality.getSelectedView();
            errorText.setTextColor(ContextCompat.getColor(this, R.color.red));
            errors = getString(R.string.fill_required);
        }
        if (etTckn.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilTckn, etTckn);
            errors = getString(R.string.fill_required);
        }
        if (spinnerCountry.getSelectedItemPosition() == 0) {
            TextView errorText = (TextView) spinnerCountry.getSelectedView();
            errorText.setTextColor(ContextCompat.getColor(this, R.color.red));
            errors = getString(R.string.fill_required);
        }
        if (etCity.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilCity, etCity);
            errors = getString(R.string.fill_required);
        }
        // Billing country and city are required only when billing is not the same as the address.
        if (!cbIsBillingAddressSameAddress.isChecked()) {
            if (spinnerBillingCountry.getSelectedItemPosition() == 0) {
                TextView errorText = (TextView) spinnerBillingCountry.getSelectedView();
                errorText.setTextColor(ContextCompat.getColor(this, R.color.red));
                errors = getString(R.string.fill_required);
            }
            if (etBillingCity.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilCityBilling, etBillingCity);
                errors = getString(R.string.fill_required);
            }
        }

        // The corporate fields are required only when the corporate radio button is checked.
        if (rbCorporateBilling.isChecked()) {
            if (etCompanyName.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilCompanyName, etCompanyName);
                errors = getString(R.string.fill_required);
            }
            if (etTaxAdmin.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilTaxAdmin, etTaxAdmin);
                errors = getString(R.string.fill_required);
            }
            if (etTaxNo.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilTaxNo, etTaxNo);
                errors = getString(R.string.fill_required);
            }
        }
        return errors;
    }

    /**
     * Position 0 is the phone spinner's placeholder, which gives "". Any other row is a Country
     * whose phone code is returned.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        } else {
            Country countryData = (Country) spinnerPhoneCode.getSelectedItem();
            return countryData.getPhoneCode();
        }
    }

    /**
     * Creates a new dd/MM/yyyy formatter on each call instead of using the shared
     * simpleDateFormat.
     */
    private String calendarToHumanReadableFormattedDate(Calendar calendar) {
        SimpleDateFormat toDate = new SimpleDateFormat("dd/MM/yyyy");
        return toDate.format(calendar.getTime());

    }

    /**
     * Converts the displayed birthday to the server form through Utils.formatDate. For example,
     * "07/05/1990" becomes "1990-05-07". An empty label gives null, so no birthday is sent.
     */
    private String getBirthday() {
        if (tvBirthday.getText().toString().length() == 0) {
            return null;
        } else {
            String date = tvBirthday.getText().toString().trim();
            String format = "dd/MM/yyyy";
            String format2 = "yyyy-MM-dd";
            return Utils.formatDate(date, format, format2);
        }
    }

    ////////////////////////////////////////////PHOTO PART/////////////////////////////////////////////

    @OnClick({R.id.btn_camera, R.id.tv_updatePhoto})
    public void onPhotoShootClick(){
        // Starts the base class's permission flow for picking an image; a picked image is handled
        // in imagePickFromGallery. An analytics event is logged for the photo action.
        permissionUtil.requestPermissions();
        firebaseHelper.singleLogEvent("_package_photo_added");
    }


    /**
     * Opens the birthday picker when the finger lifts, starting at the current birthday or at
     * today. Returning false leaves the touch to the view's own handling.
     */
    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View view, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            if (birthday != null) {
                String[] splitBday = birthday.split("/");
                // The stored text is dd/MM/yyyy. "07/05/1990" opens at year 1990, zero-based month
                // 4 and day 7.
                showBirthdayDate(Integer.valueOf(splitBday[2]), Integer.valueOf(splitBday[1]).intValue()-1, Integer.valueOf(splitBday[0]));
            } else {
                showBirthdayDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        return false;
    }










    /**
     * Closes the photo section and then opens the address section, in sequence through an
     * AnimatorSet. The photo part shrinks to 0 over 300 ms, and the address part then grows from 0
     * to its measured height over 1000 ms. The photo tick appears when the first animation ends.
     * fillProfileInfos also calls this.
     */
    @OnClick(R.id.btn_photo_continue)
    public void onPhotoContinueClick() {
        photoContinueClicked = true;
        isPhotoOpen = false;
        isAddressOpen = true;
        ValueAnimator photoValueAnimator = ValueAnimator.ofInt(llPhotoCollapsingPart.getHeight(), 0);
        photoValueAnimator.setDuration(300);
        photoValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llPhotoCollapsingPart.getLayoutParams();
                // Each animation frame writes the animated height into the layout params;
                // setLayoutParams makes the view lay out again at that height.
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llPhotoCollapsingPart.setLayoutParams(layoutParams);
            }
        });

        photoValueAnimator.addListener(new Animator.AnimatorListener() {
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
        // The assignment inside the argument stores the measured height in addressBlockHeight, so
        // later resize animations start from it.
        ValueAnimator addressValueAnimator = ValueAnimator.ofInt(0, addressBlockHeight = Utils.getTargetHeight(llAdressCollapsingPart));
        addressValueAnimator.setDuration(1000);
        addressValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // after() makes the address growth start only when the photo collapse has finished.
        animatorSet.play(addressValueAnimator).after(photoValueAnimator);
        animatorSet.start();
    }


    /**
     * Animates the address section height from one value to another over 500 ms, with the same
     * per-frame layout-param update as above.
     */
    private void addressAnimate(int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llAdressCollapsingPart.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                llAdressCollapsingPart.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.start();
    }

    /**
     * The continue button submits the profile and, on success, moves on to the payment step.
     */
    @OnClick(R.id.btn_address_continue)
    public void onAddressContinueClick() {
        sendAddressRequest(true);
    }

    /**
     * Validates the form. On an error it shows a toast and stops. Otherwise it builds an
     * UpdateProfileRequest from the form and PUTs it. isContinue decides whether a successful
     * answer also closes the address step and opens payment. The loading indicator is hidden as
     * soon as the call is queued, and the response arrives later on the main thread.
     */
    private void sendAddressRequest(boolean isContinue) {
        showLoading();
        String message = controlChanges();
        if (!message.equals("")) {
            // A duration of 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(this, message, 1).show();
            hideLoading();
        } else {
            updateProfileRequest = new UpdateProfileRequest();
            // The uploaded photo URL goes only with the first profile submission from a user who
            // had no image.
            if (userDto != null && userDto.getImageUrl() == null && !isProfileFilled) {
                updateProfileRequest.setImageUrl(imageUrl);
            }
            updateProfileRequest.setName(getText(etName));
            updateProfileRequest.setSurname(getText(etSurname));
            // getText returns null for a blank field, so the phone is set only with both a dial
            // code and a number.
            if (!getCountryCode().equals("") && getText(etPhone) != null) {
                updateProfileRequest.setPhone(getCountryCode() + getText(etPhone));
            }
            // With no dial code chosen, the prefix length is 0.
            updateProfileRequest.setPhonePrefixLength(getCountryCode().length());
            updateProfileRequest.setBirthday(getBirthday());
            updateProfileRequest.setGender(sex);
            // Spinner position 0 holds no country, so the list index is shifted by one
            if (spinnerNationality.getSelectedItemPosition() != 0) {
                updateProfileRequest.setCountryId(countries.get(spinnerNationality.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setPassportNo(getText(etTckn));
            if (spinnerCountry.getSelectedItemPosition() != 0) {
                updateProfileRequest.setAddressCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
            }
            updateProfileRequest.setAddressState(etState.getText().toString());
            updateProfileRequest.setAddressCityName(getText(etCity));

            updateProfileRequest.setAddress(getText(etAddress));
            updateProfileRequest.setAddressAlternative(getText(etAddressAlternative));

            // With "same as billing", the address country, city and both address lines are copied
            // into the billing fields of the request.
            if (cbIsBillingAddressSameAddress.isChecked()) {
                updateProfileRequest.setSameAsBilling(true);
                if (spinnerCountry.getSelectedItemPosition() != 0) {
                    updateProfileRequest.setBillingCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
                }
                updateProfileRequest.setBillingCityName(getText(etCity));
                updateProfileRequest.setBillingState(etBillingState.getText().toString());
                updateProfileRequest.setBillingAddress(getText(etAddress));
                updateProfileRequest.setBillingAddressAlternative(getText(etAddressAlternative));
            } else {
                updateProfileRequest.setSameAsBilling(false);
                if (spinnerBillingCountry.getSelectedItemPosition() != 0) {
                    updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
                }
                updateProfileRequest.setBillingCityName(getText(etBillingCity));
                updateProfileRequest.setBillingState(etBillingState.getText().toString());
                updateProfileRequest.setBillingAddress(getText(etBillingAddress));
                updateProfileRequest.setBillingAddressAlternative(getText(etBillingAddressAlternative));
            }
            // Company name, tax office and tax number are sent only for corporate billing; for
            // individual billing they stay unset.
            updateProfileRequest.setBillingType(billingType);
            if (billingType == BillingTypeEnum.COOPERATIVE) {
                updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
                updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
                updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
            }
            NetworkApi.getInstance(activity).putProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // A free entry is bought right after the profile is accepted, so this path
                        // never opens the payment step.
                        if (isFree) {
                            continuePaymentWithoutAnyCharge();
                        } else {
                            // Marks the profile as changed on the shared application object, then
                            // copies the billing data into userDto so the invoice card and the
                            // billing editor show what was just sent.
                            BaseApplication.isProfileUpdated = true;
                            isProfileFilled = true;
                            updateUserDtoForEditBilling();
                            // addressCollapse shows the address tick, collapses the address
                            // section and opens payment. The flags are set again here.
                            if (isContinue) {
                                addressCollapse();
                                isAddressOpen = false;
                                isPaymentOpen = true;
                            }
                            // After an accepted submission, name and surname are dimmed and locked
                            // the same way fillProfileInfos locks known values.
                            isInformationSentSuccessfully = true;
                            tilName.setAlpha(0.7f);
                            etName.setAlpha(0.7f);
                            etName.setFocusable(false);
                            tilSurname.setAlpha(0.7f);
                            etSurname.setAlpha(0.7f);
                            etSurname.setFocusable(false);
                        }
                    } else {
                        // A rejected submission drops the request, so a later reopen of the
                        // address section does not refill the form from it.
                        isInformationSentSuccessfully = false;
                        updateProfileRequest = null;
                        Toast.makeText(SingleBuyActivity.this, R.string.fill_required, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onError(t.getMessage());
                }
            });
            hideLoading();
        }
    }

    /**
     * Buys with a fresh request made only from the lounge and guest counts, with no coupon, points
     * or payment data. A 200 response opens the result screen with the new ticket id. 406 and 208
     * show their own messages, and any other code shows a general error.
     */
    public void continuePaymentWithoutAnyCharge() {
        showLoading();

        BuyTicketRequest buyTicketRequest = new BuyTicketRequest(loungeId, adultCount, discountedChildCount, childCount);

        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.code() == 200) {
                    // The names here resolve to the local request built above, so both flags are
                    // read from it.
                    boolean hasPromocode = buyTicketRequest.getPromocodeToUse() != null;
                    boolean hasPoints = buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() > 0;
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, hasPromocode, hasPoints);
                } else if (response.code() == 406) {
                    Toast.makeText(SingleBuyActivity.this, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SingleBuyActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies every billing field from the last request into userDto's address and refreshes the
     * invoice card. The user must already have an address object.
     */
    private void updateUserDtoForEditBilling() {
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

    /**
     * Returns the trimmed text, or null when it is blank. The profile request therefore gets null
     * instead of empty strings. For example, "  Ann " gives "Ann" and "   " gives null.
     */
    public String getText(TextView view) {
        if (view.getText().toString().trim().equals("")) {
            return null;
        } else {
            return view.getText().toString().trim();
        }
    }

    /**
     * Opens the address section only while it is closed and the photo step is done. When a
     * submission has already been accepted, the form is first refilled from that request.
     */
    @OnClick(R.id.ll_address)
    public void onAddressHeaderClick() {
        if (!isAddressOpen && photoContinueClicked && photoFlag) {
            if (isInformationSentSuccessfully) {
                setProfileInfoAfterSuccessfulRequest();
            }
            // Whichever other section is open is collapsed before the address section expands.
            if (isPaymentOpen) {
                paymentCollapse();
            } else if (isPhotoOpen && photoFlag) {
                photoCollapse();
            }
            if (photoFlag) {
                addressUncollapse();
            }

        }
    }

    /**
     * Used after a successful continue: it shows the address tick, then swaps the address section
     * for the payment section.
     */
    private void addressCollapse() {
        ivAddressTick.setVisibility(View.VISIBLE);
        addressCollapseSingle();
        paymentUncollapse();
    }

    /**
     * Uploads the image as a multipart part named "file". SUCCESS stores the URL in the field and
     * in preferences, shows the photo and marks the photo step done. MANY_FACES and every other
     * type only show a message. A non-2xx answer only hides the loading indicator.
     */
    private void sendFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<AmazonFileUploadResponse> call = NetworkApi.getInstance(activity).uploadImage(AppPreferencesHelper.getAuthToken(getApplicationContext()), part);
        showLoading();
        call.enqueue(new Callback<AmazonFileUploadResponse>() {
            @Override
            public void onResponse(Call<AmazonFileUploadResponse> call, Response<AmazonFileUploadResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType() == AmazonResponseType.SUCCESS) {
                        imageUrl = response.body().getUrl();
                        // The URL is also saved to app preferences, so it outlives this screen.
                        AppPreferencesHelper.saveImageUrl(activity.getApplicationContext(), imageUrl);
                        setProfilePhoto(imageUrl);
                        photoFlag = true;
                    } else if (response.body().getType() == AmazonResponseType.MANY_FACES) {
                        Toast.makeText(activity, getResources().getString(R.string.many_faces), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.not_face), Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<AmazonFileUploadResponse> call, Throwable t) {
                Toast.makeText(SingleBuyActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    /**
     * Downloads and scales the uploaded image on a new thread, because Android does not allow
     * network access on the main thread. The bitmap is then set on the main thread through
     * runOnUiThread. Any exception is printed and the previous image stays. The shoot button is
     * shown at once, without waiting for the download.
     */
    private void setProfilePhoto(final String imageUrl) {
        final ImageView ivProfilePhoto = findViewById(R.id.iv_edit_profile_photo);

        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The downloaded bitmap is scaled down to a height of 300 before it is shown.
                    final Bitmap bitmap = Utils.scaleDownHeight(Utils.getBitmapFromURL(imageUrl), 300, false, false);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivProfilePhoto.setImageBitmap(bitmap);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mThread.start();

        btnPhotoShoot.setVisibility(View.VISIBLE);
    }

    /**
     * Once onPhotoContinueClick has run, tapping the photo header does nothing. Before that, it
     * reopens the photo section, closing whichever section is open.
     */
    @OnClick(R.id.lla_photo)
    public void onPhotoHeaderClick() {
        if (photoContinueClicked) {
            return;
        }
        if (!isPhotoOpen) {
            if (isAddressOpen) {
                // With a profile already sent, leaving the address section re-checks and resends
                // it. Invalid input keeps the section open and shows a toast.
                if (isProfileFilled) {
                    String message = controlChanges();
                    if (!message.equals("")) {
                        Toast.makeText(this, message, 1).show();
                    } else {
                        // Passing false resends the profile without the automatic move to payment,
                        // since this click opens the photo section.
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        photoUncollapse();
                    }
                } else {
                    addressCollapseSingle();
                    photoUncollapse();
                }
            } else if (isPaymentOpen) {
                paymentCollapse();
                photoUncollapse();
            } else {
                photoUncollapse();
            }
        }
    }

    /**
     * Acts only while payment is closed and a profile has been accepted. Leaving the address
     * section re-validates and resends the form. Leaving the photo section requires a photo.
     */
    @OnClick(R.id.ll_payment)
    public void onPaymentHeaderClick() {
        if (!isPaymentOpen && isProfileFilled) {
            if (isAddressOpen) {
                if (isProfileFilled) {
                    String message = controlChanges();
                    if (!message.equals("")) {
                        Toast.makeText(this, message, 1).show();
                    } else {
                        sendAddressRequest(false);
                        addressCollapseSingle();
                        paymentUncollapse();
                    }
                } else {
                    addressCollapseSingle();
                    paymentUncollapse();
                }
            } else if (isPhotoOpen && photoFlag) {
                photoCollapse();
                paymentUncollapse();
            } else if (photoFlag) {
                paymentUncollapse();
            }
        }
    }

    /**
     * These four helpers set a section's open flag and animate it through Utils: collapsing takes
     * 300 ms, and expanding takes 300 ms for the photo and 1000 ms for address and payment.
     */
    private void photoCollapse() {
        isPhotoOpen = false;
        Utils.addCollapseAnimation(llPhotoCollapsingPart, 300);
    }

    private void photoUncollapse() {
        isPhotoOpen = true;
        Utils.addExpandAnimation(llPhotoCollapsingPart, 300);
    }

    private void addressCollapseSingle() {
        isAddressOpen = false;
        Utils.addCollapseAnimation(llAdressCollapsingPart, 300);
    }

    private void addressUncollapse() {
        isAddressOpen = true;
        Utils.addExpandAnimation(llAdressCollapsingPart, 1000);
    }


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


    @BindView(R.id.cv_edit_invoice_address)
    CardView cvEditInvoiceAddress;

    @BindView(R.id.ll_payment_collapsing_part)
    LinearLayout llPaymentCollapsingPart;

    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;

    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;


    @BindView(R.id.iv_paymeny_tick)
    ImageView ivPaymenyTick;

    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;


    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;

    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;

    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;

    @BindView(R.id.cb_agreement)
    NexaRegularCheckBox cbAgreement;

    /**
     * Points the server accepted in the last priced generationCost answer; 0 means none. It
     * decides the points label and is written into buyTicketRequest.
     */
    int usedPoints;


    /**
     * Only passes the result on to the base class, which owns the permission handling used for the
     * photo.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The payment button first needs an accepted profile. A total of 0 is bought with payFree,
     * without a payment option or agreement check. Otherwise a payment option and the agreement
     * are both required, and the button then starts the path for the chosen payment type.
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
                    // priceToPay reaches 0 only through discounts from addDiscountForTicket, or
                    // when the starting price extra was 0.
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
                        ivPaymenyTick.setVisibility(View.VISIBLE);
                        showLoading();
                        // A new card is checked first. Its ticket request then goes through
                        // get3DUrl, which sends only the 3D type; the card details are handed to
                        // ThreeDPayActivity afterwards.
                        if (paymentType == 2) {
                            boolean areThereEmptyFields = controlCardInfos();

                            if (!areThereEmptyFields) {
                                Toast.makeText(activity, R.string.all_credit_card_information_needs_to_be_filled, Toast.LENGTH_LONG).show();
                                hideLoading();
                                return;
                            }
                            // The save-card call runs in parallel with the ticket request, and its
                            // answer is ignored.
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
                            // Only payment type 1, the saved card, reaches this branch.
                            buyTicket(paymentType);
                        }
                    }
                }
            }
        });
        // Opens the billing editor with the current userDto; its result comes back in
        // onActivityResult under TO_EDIT_INVOICE.
        cvEditInvoiceAddress.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EditBillingAddressActivity.newIntent(activity, userDto);
            }
        });

    }
    private void paymentCollapse() {
        isPaymentOpen = false;
        Utils.addCollapseAnimation(llPaymentCollapsingPart, 300);
    }

    private void paymentUncollapse() {
        isPaymentOpen = true;
        Utils.addExpandAnimation(llPaymentCollapsingPart, 1000);
    }


    /**
     * Sets the six payment-option listeners, then the coupon and points headers. Each header swaps
     * its plus or minus icon by the layout's getCurrentState(): plus for 0 and minus otherwise.
     */
    private void expLLClickListeners() {
        paymentChoiceClickListener();
        expllDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // With the points part at state 0, the label shows the used points in purple, or
                // the usable points in grey when none are used. Any other state shows the usable
                // points in grey.
                if (expllPoints.getCurrentState() == 0) {
                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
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
     * Each of the six payment options works the same way. At state 0 it is only restyled as
     * unselected. Otherwise it collapses and restyles whichever of the other five are expanded,
     * then restyles itself as selected. After any click, therefore, only the clicked option can be
     * expanded, which getPaymentType relies on.
     */
    private void paymentChoiceClickListener() {
        expllCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // Choosing the saved card repeats the BIN lookup with the first six characters
                    // of its number, which can bring back the currency difference row.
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
                    // The new-card lookup needs at least the first group, the separator and two
                    // more digits; it uses the same cut as twBinNumber.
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
                    // The non-card options hide the currency difference row; only the card BIN
                    // lookups show it again.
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
        // Checks the options in a fixed order and returns the first expanded one. The codes are
        // those in the comment above.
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
     * While the saved-card list is expanded, the one-line summary of the chosen card is hidden and
     * the option gets the selected background and filled radio icon.
     */
    private void savedCreditCardExpand() {
        tvBaseCreditCardNumber.setVisibility(View.GONE);
        ivBaseCardIcon.setVisibility(View.GONE);
        expllCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }



    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;
    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    /**
     * Amount to charge. It starts from the intent and is replaced by each priced generationCost
     * answer. A value of 0 sends the payment button to payFree.
     */
    double priceToPay;
    @BindView(R.id.et_skt)
    CardEditText etSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;

    //expand collapsibles
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;


    /**
     * Number of the chosen saved card as the server listed it. buyTicket sends it as the
     * saved-card label, and its first six characters feed the BIN lookup. It stays null when no
     * card is the default and none has been clicked.
     */
    String currentSavedCreditCardNumber;

    /**
     * The expand and collapse helpers below only swap each option's background and radio icon
     * between the selected and unselected styles. Collapsing the new card also hides the keyboard.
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
     * Marks the clicked saved card as chosen. Every card view whose number equals the clicked one
     * gets a tick and the rest lose it. The BIN lookup runs with the number's first six
     * characters, and the summary row shows the number with the icon of its card type.
     */
    public void changeSavedCard(String clickedCreditCardNumber) {

        checkTurkishBin(clickedCreditCardNumber.substring(0, 6));

        currentSavedCreditCardNumber = clickedCreditCardNumber;

        // The loop pairs cardDtos and customSavedCreditCards by index, which holds because
        // getCards adds the views in list order.
        for (int i = 0; i < cardDtos.size(); i++) {
            if (cardDtos.get(i).getNumber().equals(clickedCreditCardNumber)) {
                customSavedCreditCards.get(i).changeTick(true);
            } else {
                customSavedCreditCards.get(i).changeTick(false);
            }
        }

        tvBaseCreditCardNumber.setText(clickedCreditCardNumber);
        // When the card type cannot be read from the number, the previous icon stays.
        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(clickedCreditCardNumber);
        if (creditCardWrapper != null) {
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, creditCardWrapper.getCreditCardIconId()));
        }
    }

    /**
     * An empty list hides the saved-card option. Otherwise each card gets its own view, and the
     * default card fills the summary row and starts a BIN lookup. A failed request leaves the
     * section as laid out.
     */
    private void getCards() {
        NetworkApi.getInstance(activity).getCreditCards(
                AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CardDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CardDto>> call,
                                           Response<ArrayList<CardDto>> response) {
                        if (response.isSuccessful()) {
                            cardDtos = response.body();
                            if (cardDtos.size() == 0) {
                                cvSavedCreditCard.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < cardDtos.size(); i++) {
                                    // If several cards were marked default, each one would
                                    // overwrite the summary, and the last would stay.
                                    if (cardDtos.get(i).getDefault()) {
                                        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                        tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                        ivBaseCardIcon.setVisibility(View.VISIBLE);
                                        currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                        CreditCardWrapper creditCardWrapper = CreditCardChecker.
                                                checkCardStartForType(cardDtos.get(i).getNumber());
                                        if (creditCardWrapper != null) {
                                            ivBaseCardIcon.setImageDrawable(
                                                    ContextCompat.getDrawable(SingleBuyActivity.this,
                                                            creditCardWrapper.getCreditCardIconId()));
                                        }

                                        checkTurkishBin(currentSavedCreditCardNumber.substring(0,6));
                                    }
                                    CustomSavedCreditCard customSavedCreditCard =
                                            new CustomSavedCreditCard(activity,
                                                    2);
                                    // the last card in the list is flagged differently from the others
                                    customSavedCreditCard.getParams("",
                                            cardDtos.get(i).getNumber(),
                                            cardDtos.get(i).getDefault(), i != cardDtos.size() - 1);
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

    /**
     * Asks the server about the given BIN. A 2xx answer fetches the currency difference for the
     * current price; any other answer hides that row. A network failure changes nothing.
     */
    private void checkTurkishBin(String bin) {
        NetworkApi.getInstance(activity).checkTurkishBin(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                bin)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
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
     * A price of 0 hides the currency row. Otherwise the price is sent with the currency code
     * "EUR", and the returned sell price fills the amount label.
     */
    private void getCurrencyDifference(double price) {
        if (price == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
        } else {
            NetworkApi.getInstance(activity).getCurrencyDifference(
                    AppPreferencesHelper.getAuthToken(getApplicationContext()),
                    "EUR",
                    price)
                    .enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call,
                                               Response<CurrencyModel> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                rlCurrencyDifference.setVisibility(View.VISIBLE);
                                tvCurrencyAmount.setText(Utils.notRounded(activity,
                                        response.body().getSellPrice(), false, false));
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Shows the EUR currency difference for the given price unless no payment type is selected.
     */
    private void getCurrencyForOtherCase(double price) {

        // Unlike getCurrencyDifference, this gates on a selected payment option instead of on the
        // price, so a total of 0 with an option chosen still makes the request.
        // addDiscountForTicket calls it after each priced answer.
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
        } else {

            NetworkApi.getInstance(activity).getCurrencyDifference(
                    AppPreferencesHelper.getAuthToken(getApplicationContext()),
                    "EUR",
                    price)
                    .enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call,
                                               Response<CurrencyModel> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                rlCurrencyDifference.setVisibility(View.VISIBLE);
                                tvCurrencyAmount.setText(Utils.notRounded(activity,
                                        response.body().getSellPrice(), false, false));
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Sends the new card's plain digits and expiry to be stored. No CVV is sent, and the answer is
     * not used.
     */
    private void saveCard() {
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

    /**
     * Starts the ticket purchase with a payment request holding only the 3D type. On
     * THREE_D_SUCCESS, the card digits and expiry go to ThreeDPayActivity with the payment URL and
     * order id. A 406 or 208 answer, or any other error, shows a message.
     */
    private void get3DUrl() {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.THREE_D);
        buyTicketRequest.setPaymentRequest(paymentRequest);

        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    // Any other 2xx answer type only hides the loading indicator.
                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                        PaymentRequest paymentRequest = new PaymentRequest();
                        paymentRequest.setExpirationMonth(getExpireMonth());
                        paymentRequest.setExpirationYear(getExpireYear());
                        paymentRequest.setNumber(getCardNumber());
                        ThreeDPayActivity.newIntent(activity,
                                paymentRequest, response.body().getPaymentUrl(),
                                response.body().getOrderId());
                    }
                } else {
                    if (response.code() == 406) {
                        Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();

                    } else if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                Toast.makeText(activity,
                        getResources().getString(R.string.ongoing_operation_message),
                        Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    /**
     * Returns false at the first missing card field, and true only when all pass. The name must be
     * non-empty, the expiry at least "MM/yy" long, the number of a type CreditCardChecker
     * recognises, and the CVV at least 3 characters.
     */
    private boolean controlCardInfos() {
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

    /**
     * Removes the separators by fixed offsets. "1234 - 5678 - 9012 - 3456" becomes
     * "1234567890123456". It needs at least 21 characters of formatted text.
     */
    public String getCardNumber() {
        String cardNo = etCardNumber.getText().toString();
        return cardNo.substring(0, 4) + cardNo.substring(7, 11) + cardNo.substring(14, 18) + cardNo.substring(21, cardNo.length());
    }

    /**
     * Expects "MM/yy" and returns the two-digit month; "08/27" gives "08".
     */
    public String getExpireMonth() {
        return etSkt.getText().toString().substring(0, 2);
    }

    /**
     * Adds "20" to the text after the slash, so "08/27" gives "2027".
     */
    public String getExpireYear() {
        return "20" + etSkt.getText().toString().substring(3, etSkt.getText().toString().length());
    }

    /**
     * twCardNumber is added before twBinNumber, so the separator is in place before the BIN
     * watcher cuts the text.
     */
    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        etCardNumber.addTextChangedListener(twBinNumber);
    }

    /**
     * Asks the server for the currency value of a number of points. A 403 logs the user out. A
     * value is shown with two decimals in the default locale, for example 12.5 as "12.50". It is
     * left blank when the points field is empty by the time the answer arrives.
     */
    private void calculatePointsValue(Long point) {
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), point).enqueue(new Callback<PointsValueResponse>() {
            @Override
            public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {
                if (response.code() == 403) {   //Session expired
                    logoutAndGoToLogin();

                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getValue() != null) {
                        // This check prevents the lookup for 0 that an emptied field triggers from
                        // showing a value in the currency field.
                        if (etPointsUsed.getText().toString().trim().equals("")) {
                            etPointsEqualCurrency.setText("");
                        } else {
                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsValueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Records whether a slash was added automatically after the month, so a later two-character
     * text can be told apart as deleting back past the slash.
     */
    boolean isSlash = false;

    /**
     * Drives the expiry field as it is typed. Text that parses as MM/yy, which needs at least one
     * year digit after the slash, is checked once it is five characters long. Shorter text fails
     * to parse and goes to the month-shaping branches. Re-entrant calls from setText land in no
     * branch, because they see lengths such as 3.
     */
    private void formatCardExpiringDate(Editable editable) {
        String dateString = editable.toString();
        SimpleDateFormat fromFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        Calendar cuAl = Calendar.getInstance();

        try {
            c.setTime(fromFormat.parse(dateString));

            // With the current year entered, a month before the current month clears the field. A
            // year before the current one cuts the text back to its first three characters, the
            // month and slash, and a warning is shown.
            if (editable.length() == 5) {
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)).intValue() == cuAl.get(Calendar.YEAR)) {
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2)).intValue() < cuAl.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        editable.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)).intValue() < cuAl.get(Calendar.YEAR)) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ParseException e) {
            // Deleting the auto slash leaves two characters, for example "08/" becomes "08". A
            // valid month is then cut to its first digit, "0", and anything else empties the
            // field.
            if (editable.length() == 2 && isSlash) {
                isSlash = false;
                int month = Integer.parseInt(dateString);
                if (month <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    editable.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            } else if (editable.length() == 2 && !isSlash) {
                // Runs the first time the month reaches two digits. "01" to "12" get a slash
                // appended, and anything else empties the field.
                isSlash = true;
                int month = Integer.parseInt(dateString);
                if (month >= 1 && month <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    isSlash = false;
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    editable.clear();
                }
            } else if (editable.length() == 1) {
                // A single digit from 2 to 9 must be a whole month, so it is padded and the slash
                // added: "5" becomes "05/". A "0" or "1" waits for a second digit.
                int month = Integer.parseInt(dateString);
                if (month > 1 && month < 12) {
                    isSlash = true;
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }
        }
    }


    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;

    @BindView(R.id.ll_alternative_payment_country)
    LinearLayout llAlternativePaymentCountry;

    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;

    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;

    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;

    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;

    @BindView(R.id.spinnerPhoneCode_alternative_payment)
    Spinner spinnerPhoneCodeAlternativePayment;
    @BindView(R.id.et_phone_alternative_payment)
    NexaBookEditText etPhoneAlternativePayment;
    @BindView(R.id.tv_birthday_alternative_payment)
    NexaBookTextView tvBirthdayAlternativePayment;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;




    /**
     * Method name for the alternative payment page. This string field is separate from the int
     * paymentType parameters used elsewhere.
     */
    String paymentType = "";

    /**
     * Loads the alternative methods. This call sends no auth token. The three methods with their
     * own sections are moved out of the list into alipayMethod, idealMethod and sofortMethod, each
     * with a country-code spinner. The rest fill the generic method spinner, and the phone and
     * birthday inputs are then prepared. A failed request leaves those spinners empty.
     */
    private void getAlternativeMethods() {
        NetworkApi.getInstance(activity)
                .getAlternativeMethods()
                .enqueue(new Callback<AlternativePaymentMethodsResponse>() {
                    @Override
                    public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                        if (response.isSuccessful()) {
                            alternativePaymentMethodDtos = response.body().getMethods();

                            /**set special methods to their spinner*/
                            for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                                if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                                    alipayMethod = alternativePaymentMethodDtos.get(i);
                                    alternativePaymentMethodDtos.remove(i);
                                    // Stepping back after a removal re-checks the same index,
                                    // which now holds the next method. In [A, ALIPAY, B], removing
                                    // ALIPAY at index 1 makes B the item at index 1, and it is
                                    // checked next.
                                    i--;
                                    setAlipayCountryCodeSpinner(alipayMethod.getCountryCodes());
                                } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_IDEAL")) {
                                    idealMethod = alternativePaymentMethodDtos.get(i);
                                    alternativePaymentMethodDtos.remove(i);
                                    i--;
                                    setIdealPaymentCountryCodes(idealMethod.getCountryCodes());
                                } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_SOFORT")) {
                                    sofortMethod = alternativePaymentMethodDtos.get(i);
                                    alternativePaymentMethodDtos.remove(i);
                                    i--;
                                    setSofortPaymentCountryCodes(sofortMethod.getCountryCodes());
                                }
                            }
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

    /**
     * The iDEAL, Sofort and Alipay country spinners list the method's codes with no placeholder
     * and select the first, so a code is always chosen once a list is loaded.
     */
    private void setIdealPaymentCountryCodes(List<String> countryCodes) {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdealPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                NexaBookTextView textView = (NexaBookTextView) selectedItemView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        spinnerIdealPayment.setAdapter(adapter);
        spinnerIdealPayment.setSelection(0);
    }

    private void setSofortPaymentCountryCodes(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSofortPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                NexaBookTextView textView = (NexaBookTextView) selectedItemView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        spinnerSofortPayment.setAdapter(adapter);
        spinnerSofortPayment.setSelection(0);
    }

    private void setAlipayCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlipayCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                NexaBookTextView textView = (NexaBookTextView) selectedItemView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        spinnerAlipayCountryCode.setAdapter(adapter);
        spinnerAlipayCountryCode.setSelection(0);
    }

    /**
     * Builds the generic method list with a "choose" placeholder at 0. Picking a real method shows
     * its country spinner and the input fields it requires. Picking the placeholder hides the
     * country panel.
     */
    private void setAlternativePaymentSpinner() {
        alternativePaymentNames = new ArrayList<>();
        alternativePaymentNames.add(getString(R.string.choose));
        for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
            alternativePaymentNames.add(alternativePaymentMethodDtos.get(i).getDisplayName());
        }

        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, alternativePaymentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                NexaBookTextView textView = (NexaBookTextView) selectedItemView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), position == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }

                if (position == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // Position p maps to method p minus 1 because of the placeholder.
                    setAlternativeCountryCodeSpinner(alternativePaymentMethodDtos.get(position - 1).getCountryCodes());
                    setOtherRequiredInformationsForAlternative(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        spinnerAlternativePaymentChoice.setAdapter(adapter);
        spinnerAlternativePaymentChoice.setSelection(0);
    }

    /**
     * Clears every value and input collected for the previous method, then shows only the fields
     * this method flags as required. getAlternativeUrl later uses the same visibility to decide
     * which fields must be filled.
     */
    private void setOtherRequiredInformationsForAlternative(int adapterPosition) {
        paymentType = "";
        countryCode = "";
        email = "";
        mobile = "";
        dob = "";
        nationID = "";
        consumerID = "";
        etEmail.getText().clear();
        etConsumerId.getText().clear();
        spinnerPhoneCodeAlternativePayment.setSelection(0);
        etPhoneAlternativePayment.getText().clear();
        etNationId.getText().clear();
        tvBirthdayAlternativePayment.setText("");

        if (alternativePaymentMethodDtos.get(adapterPosition).getEmailRequired()) {
            tilEmail.setVisibility(View.VISIBLE);
        } else {
            tilEmail.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(adapterPosition).getConsumerIdRequired()) {
            tilConsumerId.setVisibility(View.VISIBLE);
        } else {
            tilConsumerId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(adapterPosition).getMobileRequired()) {
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(adapterPosition).getNationIdRequired()) {
            tilNationId.setVisibility(View.VISIBLE);
        } else {
            tilNationId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(adapterPosition).getDobRequired()) {
            rlBirthdayAlternative.setVisibility(View.VISIBLE);
        } else {
            rlBirthdayAlternative.setVisibility(View.GONE);
        }
    }

    private void setAlternativeCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                NexaBookTextView textView = (NexaBookTextView) selectedItemView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        spinnerAlternativePaymentCountryCode.setAdapter(adapter);
        spinnerAlternativePaymentCountryCode.setSelection(0);
    }

    /**
     * Types 3, 5 and 6 take the method name from their own method object and the country from
     * their own spinner, and need nothing else. Type 4 needs a method chosen and every shown field
     * filled; a gap shows a warning, hides loading and stops. The ticket request is then sent with
     * the ALTERNATIVE type, and ALTERNATIVE_SUCCESS opens the payment page with the collected
     * values and the order id.
     */
    private void getAlternativeUrl(int selectedEventType) {
        if (selectedEventType == 3) {
            paymentType = alipayMethod.getMethodName();
            countryCode = (String) spinnerAlipayCountryCode.getSelectedItem();
        } else if (selectedEventType == 5) {
            paymentType = idealMethod.getMethodName();
            countryCode = (String) spinnerIdealPayment.getSelectedItem();
        } else if (selectedEventType == 6) {
            paymentType = sofortMethod.getMethodName();
            countryCode = (String) spinnerSofortPayment.getSelectedItem();
        } else {
            // The placeholder position means no method was chosen.
            if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                hideLoading();
                return;
            }
            paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
            countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();
            if (tilEmail.getVisibility() == View.VISIBLE) {
                if (etEmail.getText().toString().equals("")){
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }else {
                    email = etEmail.getText().toString();
                }
            }
            if (tilConsumerId.getVisibility() == View.VISIBLE) {
                if (etConsumerId.getText().toString().equals("")){
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }else {
                    consumerID = etConsumerId.getText().toString();
                }
            }
            // The phone counts as filled only with both a number and a dial code; mobile is stored
            // as code plus number.
            if (llPhone.getVisibility() == View.VISIBLE) {
                if (etPhoneAlternativePayment.getText().toString().equals("") || getCountryCodeAlternativePayment().equals("")){
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }else {
                    mobile = getCountryCodeAlternativePayment().concat(etPhoneAlternativePayment.getText().toString());
                }
            }
            if (tilNationId.getVisibility() == View.VISIBLE) {
                if (etNationId.getText().toString().equals("")){
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }else {
                    nationID = etNationId.getText().toString();
                }
            }
        }

        // Only the payment type goes on the shared ticket request. The method details travel to
        // AlternativePayActivity instead.
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.ALTERNATIVE);
        buyTicketRequest.setPaymentRequest(paymentRequest);

        NetworkApi.getInstance(activity)
                .buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                        buyTicketRequest)
                .enqueue(new Callback<CreateTicketResponse>() {
                    @Override
                    public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                        if (response.isSuccessful()) {

                            if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                                AlternativePayActivity.newIntent(activity,
                                        response.body().getPaymentUrl(),
                                        paymentType,
                                        countryCode,
                                        email,
                                        mobile,
                                        dob,
                                        nationID,
                                        consumerID,
                                        response.body().getOrderId());
                            }

                        } else if (response.code() == 406) {
                            Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 208) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
    }

    /**
     * Same placeholder rule as getCountryCode, for the alternative-payment phone spinner.
     */
    public String getCountryCodeAlternativePayment() {
        if (spinnerPhoneCodeAlternativePayment.getSelectedItemPosition() == 0) {
            return "";
        } else {
            return ((Country) spinnerPhoneCodeAlternativePayment.getSelectedItem()).getPhoneCode();
        }
    }

    /**
     * ALTERNATIVE PAYMENT BIRTHDAY PART
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Same dialog setup as showBirthdayDate, wired to the alternative-payment birthday listener
     * and also capped at today.
     */
    void showBirthdayDateAlternative(int year, int monthOfYear, int dayOfMonth) {
        final DatePickerDialog ddd = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(alternativeBirthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();
        ddd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ddd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                ddd.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        ddd.show();
    }

    /**
     * Stores the picked date in dd/MM/yyyy form and shows it in the alternative-payment birthday
     * label.
     */
    private void prepareDatePickerAlternativePayment() {
        alternativeBirthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                alternativeBirthday = simpleDateFormat.format(c.getTime());
                tvBirthdayAlternativePayment.setText(alternativeBirthday);
            }
        };
    }

    /**
     * Converts the alternative-payment birthday label to yyyy-MM-dd, or returns null when it is
     * empty.
     */
    private String getBirthdayAlternativePayment(){
        if (tvBirthdayAlternativePayment.getText().toString().length() == 0) {
            return null;
        }
        return Utils.formatDate(tvBirthdayAlternativePayment.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }

    /**
     * Shared ticket request. addDiscountForTicket writes its coupon and points. Each attempt
     * replaces its payment sub-request, which is set to null before the request goes to the
     * failure screen.
     */
    BuyTicketRequest buyTicketRequest;

    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    /**
     * Starting price from the intent. Discounts never change it, and it is what the failure screen
     * receives.
     */
    double priceToPayForFailure;



    @OnTouch(R.id.et_birthday_alternative_payment)
    public boolean onBirthdayClickedAlternativePayment(View view, MotionEvent event) {
        // Open the date picker when the touch is released
        if ((event.getAction() == MotionEvent.ACTION_UP)) {
            // alternativeBirthday is in dd/MM/yyyy form, so the parts are day, month and year,
            // with the month moved to zero-based.
            if (alternativeBirthday != null) {
                String[] words = alternativeBirthday.split("/");
                showBirthdayDateAlternative(Integer.valueOf(words[2]), Integer.valueOf(words[1]) - 1, Integer.valueOf(words[0]));
            } else {
                showBirthdayDateAlternative(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
            return false;
        }
        return false;
    }

    /**
     * Set by the coupon button so that the coupon part of the next priced answer is applied; that
     * part clears it again. A points-only request leaves it false.
     */
    boolean isFromCouponButton;

    /**
     * Fills the alternative-payment phone spinner without preselecting anything. Every selection
     * that delivers a view, the first included, clears the typed number.
     */
    private void preparePhoneCodeSpinnerAlternativePayment() {
        final ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter countryAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCodeAlternativePayment.setAdapter(countryAdapter);
        spinnerPhoneCodeAlternativePayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView tv = (NexaBookTextView) view;
                if (tv != null) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(),
                            position == 0 ? R.color.text_gray_2 : R.color.text_gray));
                    etPhoneAlternativePayment.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the payment request for a saved card (type 1, sent by label) or a new card (type 2,
     * full number, expiry and CVV), both with the 3D type. THREE_D_SUCCESS opens the 3D page and
     * THREE_D_GENERAL_FAILURE opens the failure screen. 406 and 208 only show messages. Other
     * errors and network failures open the failure screen with the starting price.
     */
    private void buyTicket(int paymentType) {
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
        buyTicketRequest.setPaymentRequest(paymentRequest);
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    // Both answer types are checked on the same response, and only one can match.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        buyTicketRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                    }
                } else if (response.code() == 406) {
                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) { //Multiple same ticket purchase avoidance, on going process.
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    // A server error message, when there is one, is shown before the failure
                    // screen opens.
                    if (response.body() != null && response.body().getPaymentResult() != null && response.body().getPaymentResult().getErrorMessage() != null) {
                        Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    buyTicketRequest.setPaymentRequest(null);
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                buyTicketRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }

    /**
     * True while a coupon is applied. The coupon button then reads "delete", and its next press
     * asks for the price without the coupon.
     */
    boolean isCouponUsed;

    /**
     * A blank coupon field does nothing. Otherwise the press either removes the applied coupon or
     * applies the typed code, and the price is recalculated with the current points.
     */
    @OnClick(R.id.btn_add_coupon)
    public void addCouponClicked() {
        if (etCouponCode.getText().toString().trim().length() == 0) {
            return;
        }
        isFromCouponButton = true;
        if (isCouponUsed) {
            discountCouponUsed = null;
        } else {
            discountCouponUsed = etCouponCode.getText().toString().trim();
        }
        addDiscountForTicket();
    }

    /**
     * An empty points field sends 0 points. The price is recalculated together with the current
     * coupon.
     */
    @OnClick(R.id.btn_add_points)
    public void addPointClicked() {
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            entryPoints = 0;
        } else {
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        addDiscountForTicket();
    }

    /**
     * Sends the lounge, adult count, 0, true, the requested points and the coupon in one request,
     * so the answer reflects both discounts together. Known error codes show a coupon message and
     * drop the coupon. A priced answer updates the total, the currency row, the coupon and points
     * displays, and the shared ticket request.
     */
    private void addDiscountForTicket() {
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId, adultCount, 0, true, entryPoints, discountCouponUsed).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                // A 403 answer logs the user out; 410, 303 or 416, and 422 each show their own
                // coupon message.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.code() == 410) { //This promo code is invalid
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_invalid));
                    discountCouponUsed = null;
                } else if (response.code() == 303 || response.code() == 416) { //Code is not valid for this purchase
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_not_valid_this_purchase));
                    discountCouponUsed = null;
                } else if (response.code() == 422) { //code expired, discount coupon
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_expired));
                    discountCouponUsed = null;
                } else if (response.code() == 429) { //too many people for this code
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    // For 429, the error body holds a JSON string with a person count. Gson reads
                    // it into s, and counts above 1 use the plural word. For example, a body of
                    // "3" gives "3 <people>".
                    String pWord = getResources().getString(R.string.person);
                    String sWord = getResources().getString(R.string.people);
                    Type type = new TypeToken<String>() {
                    }.getType();
                    Gson gson = new Gson();
                    String s = "";
                    try {
                        s = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If reading the body fails, s stays "", and parseInt throws
                    // NumberFormatException.
                    if (Integer.parseInt(s) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, s + " " + sWord));
                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, s + " " + pWord));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Everything below runs only when the answer includes a price.
                    if (response.body().getPriceToPay() != null) {
                        priceToPay = response.body().getPriceToPay();
                        // The currency row is refreshed for the new total whenever a payment
                        // option is selected.
                        getCurrencyForOtherCase(priceToPay);
                        // The coupon display changes only when this request came from the coupon
                        // button, so a points-only recalculation leaves the coupon state alone.
                        if (response.body().getPromocodeDiscount() != null && isFromCouponButton) {
                            isFromCouponButton = false;
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            if (response.body().getPromocodeDiscount() != 0) {
                                llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                tvDiscountUsed.setVisibility(View.VISIBLE);
                                //coupon successfully uses
                                tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                            } else {
                                llDiscountCouponDetail.setVisibility(View.GONE);
                                tvDiscountUsed.setVisibility(View.GONE);
                            }

                            // When a coupon was applied, this answer is the removal: the field is
                            // emptied and the button goes back to "add". Otherwise the coupon is
                            // now applied and the button offers to delete it.
                            if (isCouponUsed) {
                                isCouponUsed = false;
                                etCouponCode.setText("");
                                btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                            } else {
                                btnAddCoupon.setText((getResources().getString(R.string.delete_code)));
                                isCouponUsed = true;
                            }
                            // state 1: expanded
                            if (expllDiscountCoupon.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllDiscountCoupon.collapse();
                                ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                        }

                        // Points are applied from every priced answer that has a point discount,
                        // whichever button started the request.
                        if (response.body().getPointDiscount() != null) {
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            usedPoints = response.body().getPointsToUse();
                            if (response.body().getPointDiscount() != 0) {
                                llPointsDetail.setVisibility(View.VISIBLE);
                                tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));
                            } else {
                                llPointsDetail.setVisibility(View.GONE);
                            }

                            // state 1: expanded
                            if (expllPoints.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllPoints.collapse();
                                ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                            // No points used shows the usable total in grey; used points show in
                            // purple.
                            if (usedPoints == 0) {
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                            } else {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                            }
                        }
                        // The request is updated only from a priced answer, so a rejected code
                        // leaves the previous coupon on the request even though discountCouponUsed
                        // is null.
                        buyTicketRequest.setPromocodeToUse(discountCouponUsed);
                        buyTicketRequest.setPointsToUse((long) usedPoints);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Buys with the shared request, carrying its coupon and points, and no payment data, for a
     * total brought to 0. A 208 answer is a 2xx status, so it is kept out of the success branch
     * and gets its own message below. Success opens the result screen and closes this one.
     */
    private void payFree() {
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                // The result screen is told which discount made the entry free: points when
                // non-zero, a coupon when any code is set.
                if (response.isSuccessful() && response.code() != 208) {
                    boolean isUsePointToGetFree = (buyTicketRequest.getPointsToUse() != null) && (buyTicketRequest.getPointsToUse() != 0);
                    boolean isUsePromocodeToGetFree = (buyTicketRequest.getPromocodeToUse() != null);
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, isUsePromocodeToGetFree, isUsePointToGetFree);
                    finish();
                } else if (response.code() == 406) {
                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) { //Multiple same ticket purchase avoidance, on going process.
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    /**
     * Shows a field's error by hiding the floating hint and turning the inline hint red. A watcher
     * turns the floating hint back on at the first edit. Each call adds another watcher to the
     * field.
     */
    private void setColorHintToRed(TextInputLayout tl, NexaBookEditText et) {
        tl.setHintEnabled(false);
        et.setHintTextColor(getResources().getColor(R.color.red));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tl.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Layout id for the base class; setupBinding above inflates the same screen through view
     * binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_single_buy;
    }
}
