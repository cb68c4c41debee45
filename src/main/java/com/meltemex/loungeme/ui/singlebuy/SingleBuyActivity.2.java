package com.meltemex.loungeme.ui.singlebuy;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mvc.imagepicker.ImagePicker;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen buys lounge tickets. It collects profile, billing and payment details, sends the
 * purchase, and then opens the success or failure screen from the payment result.
 */
public class SingleBuyActivity extends
        BaseActivity<ActivitySingleBuyBinding> {

    boolean isFree;
    Activity activity;
    String paymentType = "";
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
    Long loungeId;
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
    double priceToPayForFailure;
    double priceToPay;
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
    boolean isPhotoOpen;
    boolean isAddressOpen;
    ArrayList<CountryDto> countries;
    UserDto userDto;
    String countryCode = "";
    String email = "";
    String price;
    String dob = "";
    String nationID = "";
    String consumerID = "";
    String loungeName;
    BuyTicketRequest buyTicketRequest;
    boolean isForcePayment;
    int adultCount;
    int childCount;
    int discountedChildCount;
    String airportName;
    boolean photoFlag;
    private SimpleDateFormat simpleDateFormat;
    private Calendar currentDate;
    private LoungeDto loungeDto;
    private int usablePoint;
    boolean isSingleBuy;
    boolean isProfileFilled;
    private BillingTypeEnum billingType;
    boolean isPaymentOpen;
    ArrayList<TextInputLayout> tilContainer;
    // Inserts and removes " - " separators between the digit groups of the card number
    TextWatcher twCardNumber = new TextWatcher() {

        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs after every edit. The separator " - " is 3 characters, so group boundaries fall at
        // lengths 4, 11 and 18 (4 digits, +3+4, +3+4+3+4). For example, typing the 4th digit turns
        // "1234" into "1234 - ".
        @Override
        public void afterTextChanged(Editable editable) {

            int length = etCardNumber.getText().toString().length();
            String str = etCardNumber.getText().toString();

            if (length > past_length) {

                // A group has just been completed, so a separator is added and the cursor moves
                // past it (length + 3).
                if (length == 4 || length == 11 || length == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(length + 3);
                } else if (length == 5 || length == 12 || length == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, length - 1) + " - " + etCardNumber.getText().toString().substring(length - 1, length));
                    etCardNumber.setSelection(length + 3);
                }

            } else if (length < past_length) {

                // Deleting from "1234 - " (length 7) leaves "1234 -" (length 6). The rest of the
                // separator is cut, back to "1234".
                if (length == 6 || length == 13 || length == 20) {

                    String cutString = etCardNumber.getText().toString().substring(0, length - 2);
                    etCardNumber.setText(cutString);
                    etCardNumber.setSelection(length - 2);


                }
                // Deleting the first digit of a group leaves a bare separator, such as "1234 - 5"
                // becoming "1234 - " (length 7). The separator is cut along with it, back to
                // "1234".
                if (length == 7 || length == 14 || length == 21) {
                    String cutString = etCardNumber.getText().toString().substring(0, length - 3);
                    etCardNumber.setText(cutString);
                    etCardNumber.setSelection(length - 3);

                }

            }

            etCardNumber.getText().toString().replaceAll("- ", "");


            // This is recorded after any reformatting, so the next edit is compared against the
            // formatted text. The setText calls above re-enter this watcher; that nested pass
            // matches none of the boundary lengths and only stores the new length.
            past_length = etCardNumber.getText().toString().length();
        }
    };

    @Override
    protected ActivitySingleBuyBinding setupBinding() {
        return ActivitySingleBuyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This code returns the edited billing type, billing address and user. All three replace
        // the current values only when the result is RESULT_OK.
        if (requestCode == 9845) {
            if (resultCode == RESULT_OK) {
                tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
                tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
                userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");
            }
        } else if (requestCode == 568 || requestCode == 569) {
            if (resultCode == RESULT_OK) {
                long transactionId = 0;
                String url = null;
                url = data.getStringExtra("url");
                if(url!=null){
                    // Only the value of the second query parameter is used. For example,
                    // "...?a=x&id=123" gives 123.
                    String[] urlArray = url.split("\\?");
                    long code = Long.parseLong(urlArray[1].split("&")[1].split("=")[1]);
                    transactionId = code;
                }
                // With no URL, or an id of 0, nothing is opened and this screen stays in place.
                if (transactionId == 0) {
                    return;
                }
                boolean isPointUsed = false;
                boolean isCouponUsed = false;
                // Points count as used only when present and non-zero. A coupon counts as used
                // whenever a promo code is present.
                if (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() != 0) {
                    isPointUsed = true;
                }
                if (buyTicketRequest.getPromocodeToUse() != null) {
                    isCouponUsed = true;
                }
                PaymentResultActivity.newIntent(activity, transactionId, priceToPay, isCouponUsed, isPointUsed);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                // The payment request is cleared before the request is handed to the failure
                // screen. The failure screen receives priceToPayForFailure, not priceToPay.
                buyTicketRequest.setPaymentRequest(null);
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult result) {
        Intent data = result.getData();
        Bitmap image;
        String filePath = uri.getPath();
        image = permissionUtil.getBitmapFromUri(uri, this);
        // If the bitmap cannot be decoded, nothing is sent.
        if (image == null) {
            return;
        }
        // The image is rotated using the file at its path. If rotation yields nothing, the
        // unrotated bitmap is sent instead.
        Bitmap rotated = Utils.rotater(filePath, image);
        image = rotated != null ? rotated : image;
        File file = Utils.getFileFromBitmap(this, image);
        sendFile(file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here. Every @BindView field is null until this runs, so it must stay
        // ahead of any view access below.
        ButterKnife.bind(this);
        activity = this;
        billingType = BillingTypeEnum.INDIVIDUAL;
        ImagePicker.setMinQuality(600, 600);
        Intent intent = getIntent();
        isSingleBuy = intent.getBooleanExtra("INTENT_KEY_IS_SINGLE_BUY", false);
        price = intent.getStringExtra("INTENT_KEY_PRICE");
        priceToPay = intent.getDoubleExtra("INTENT_KEY_PRICE_TO_PAY", 0.0);
        // Both prices are read from the same extra, so they start out equal.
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
        // For a free purchase the payment card is removed. The price button uses INVISIBLE, so it
        // still takes up its layout space.
        if (isFree) {
            cvPaymentInfo.setVisibility(View.GONE);
            flFabPrice.setVisibility(View.INVISIBLE);
        }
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
        // Plural labels are used only for counts above 1. An adult count of 0 still shows "0" with
        // the singular label. The discounted child label has no plural form.
        if (adultCount > 1) {
            adultString = activity.getString(R.string.adults);
        }
        if (childCount > 1) {
            childString = activity.getString(R.string.children);
        }
        // For example, 2 adults, 1 child and 0 discounted children give "2 <adults> & 1 <child>".
        // A part whose count is 0 is left out, except the adult part.
        String message = adultCount + " " + adultString;
        if (childCount != 0) {
            message = message + " & " + childCount + " " + childString;
        }
        if (discountedChildCount != 0) {
            message = message + " & " + discountedChildCount + " " + discountedChildString;
        }
        tvHeaderInfo.setText(message);
        // This starts an asynchronous chain: countries, then profile, then form setup. The calls
        // below run before that chain finishes.
        getCountries();
        setTextInputLayouts();
        isPhotoOpen = true;
        isAddressOpen = false;
        isPaymentOpen = false;
        isProfileFilled = false;
        photoFlag = false;
        currentDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        setDebouncingClickListenersForPayment();
        setSpannableText();

        expLLClickListeners();
        getCards();
        textWatchers();
        getAlternativeMethods();
        putPriceInfoForTicket();
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        // This turns off the long-press menu on the points field, which is also how pasting is
        // normally reached.
        etPointsUsed.setLongClickable(false);
    }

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
     * The line item and the total both show priceToPay, unrounded and with the currency symbol.
     */
    private void putPriceInfoForTicket() {
        tvPaymentName.setText(loungeName.concat(" ").concat(getString(R.string.enterence_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
    }

    /**
     * Nothing is changed when the user has no address. Within an address, a null billing type or a
     * null billing address leaves that label as it was.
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
     * A tap anywhere on one of these layouts moves focus to its inner EditText and opens the
     * keyboard.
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
            // tmp is declared inside the loop, so each listener holds its own layout.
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
     * The loading indicator shown here is hidden by getProfileInfo on success. If the countries
     * request fails, it is hidden here and the profile is never requested.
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

    public void getProfileInfo() {
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ProfileResponse> call, @NotNull Response<ProfileResponse> response) {
                        // A 403 response logs the user out. Any other unsuccessful response just
                        // hides the loading indicator.
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        } else if (response.isSuccessful()) {
                            usablePoint = response.body().getUsablePoints();
                            // The points label is shown only when the user has points to spend.
                            if (response.body().getUsablePoints() > 0) {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper,usablePoint));
                            }
                            userDto = response.body().getUser();
                            // The stored currency is updated only when the profile has one;
                            // otherwise the previous value stays.
                            if (userDto.getSelectedCurrency() != null)
                                AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                            prepareEditProfile();
                        }
                        // This runs for every response, including 403 and other failures.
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
     * This fills the form from the fetched userDto. The spinners that need the country list are
     * skipped when countries is null.
     */
    private void prepareEditProfile() {
        fillProfileInfos();
        setPhoneSpinner();
        if (countries != null) {
            prepareNationalitySpinner();
            prepareCountrySpinner();
        }
        setRadioGroupListeners();
        prepareCheckboxListener();
        prepareDatePicker();
    }
}
