package com.meltemex.loungeme.ui.buymembership;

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
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mvc.imagepicker.ImagePicker;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityBuyMembershipBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.webview.WebViewActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.CustomSavedCreditCard;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyMembershipActivity extends BaseActivity {

    private final int TOTAL_NUMBER_OF_REQUEST = 1;

    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.tv_header_title)
    NexaBoldTextView tvHeaderTitle;
    @BindView(R.id.tv_header_airport)
    NexaBookTextView tvHeaderAirport;
    @BindView(R.id.tv_header_info)
    NexaBookTextView tvHeaderInfo;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    @BindView(R.id.tv_agreement)
    NexaBookTextView tvAgreement;
    @BindView(R.id.tv_points_value)
    NexaBookTextView tvPointsValue;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;

    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.til_tckn)
    TextInputLayout tilTckn;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_state)
    TextInputLayout tilState;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.til_address_alternative)
    TextInputLayout tilAddressAlternative;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.til_BillingAddress_alternative)
    TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.til_coupon_code)
    TextInputLayout tilCouponCode;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    @BindView(R.id.til_skt)
    TextInputLayout tilSkt;
    @BindView(R.id.til_card_name_surname)
    TextInputLayout tilCardNameSurname;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.til_state_billing)
    TextInputLayout tilStateBilling;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.til_phone_alternative_payment)
    TextInputLayout tilPhoneAlternativePayment;
    @BindView(R.id.til_points_used)
    TextInputLayout tilPointsUsed;
    @BindView(R.id.til_points_equal_currency)
    TextInputLayout tilPointsEqualCurrency;

    @BindView(R.id.btn_use_points)
    NexaBoldButton btnUsePoints;

    private BillingTypeEnum billingType;
    MembershipDto membershipDto;
    UserDto userDto;
    ArrayList<CountryDto> countries;
    boolean shouldDeleteCountryInfo = true;
    boolean shouldDeleteCountryBillingInfo = true;
    boolean isInformationSentSuccessfully = false;
    boolean photoContinueClicked = false;
    boolean countryFlag = false;
    boolean billingCountryFlag = false;
    boolean phoneFlag = false;
    String phoneCode = "";
    int currentDoneRequest = 0;
    private boolean firstTime = true;

    Activity activity;
    ArrayList<TextInputLayout> tilContainer;
    boolean isAddressOpen;
    boolean isPhotoOpen;
    boolean isPaymentOpen;
    boolean isProfileFilled;
    boolean photoFlag;

    private SimpleDateFormat simpleDateFormat;
    private Calendar currentDate;
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();
    private double priceToPay;
    private int usablePoint;

    TextWatcher twPoints = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Recomputes the points value on every edit. Empty input counts as 0 points. Negative
        // input, or input over usablePoint, leaves the shown value as it was.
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
                    // Above the usable balance the button is disabled and the calculation skipped,
                    // so the last valid value stays on screen. Text that is not a number, or too
                    // large for Integer, throws and is only logged, with nothing updated.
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
                // Nine characters is the first group, the separator and two more digits. Joining
                // positions 0-3 and 7-8 gives the six leading digits without the separator: "1234
                // - 56" becomes "123456".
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

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Any NumberFormatException while formatting the expiry date empties the whole
                // field rather than keeping a partial date.
                formatCardExpiringDate(editable);
            } catch (NumberFormatException nfe) {
                editable.clear();
            }
        }


    };
    // Inserts and removes " - " separators between the card number groups while typing
    TextWatcher twCardNumber = new TextWatcher() {
        int past_length = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Keeps " - " separators between the four-digit groups. Each separator adds 3 characters,
        // so groups end at lengths 4, 11 and 18. The setText calls below re-enter this watcher,
        // but the nested pass sees a length outside every trigger set and only updates
        // past_length.
        @Override
        public void afterTextChanged(Editable editable) {

            int current_length = etCardNumber.getText().toString().length();

            if (current_length > past_length) {
                // A digit has just completed a group, so the separator is appended and the cursor
                // moved past it. For example, "1234" (4) becomes "1234 - " (7).
                if (current_length == 4 || current_length == 11 || current_length == 18) {
                    etCardNumber.setText(etCardNumber.getText().toString() + " - ");
                    etCardNumber.setSelection(current_length + 3);
                }
                // A digit was typed right after a group with no separator present, for example
                // after one was deleted back to "1234". The separator is slipped in before that
                // digit: "12345" (5) becomes "1234 - 5" (8).
                if (current_length == 5 || current_length == 12 || current_length == 19) {
                    etCardNumber.setText(etCardNumber.getText().toString().substring(0, current_length - 1) + " - " + etCardNumber.getText().toString().substring(current_length - 1, current_length));
                    etCardNumber.setSelection(current_length + 3);
                }

            } else if (current_length < past_length) {
                // Deleting inside a separator leaves "1234 -" (6). The rest of the separator is
                // trimmed so the text goes back to the bare group "1234".
                if (current_length == 6 || current_length == 13 || current_length == 20) {
                    String str = etCardNumber.getText().toString().substring(0, current_length - 2);
                    etCardNumber.setText(str);
                    etCardNumber.setSelection(current_length - 2);
                }

                // Deleting the first digit of a group leaves "1234 - " (7). The whole separator is
                // dropped as well, back to "1234".
                if (current_length == 7 || current_length == 14 || current_length == 21) {
                    String str = etCardNumber.getText().toString().substring(0, current_length - 3);
                    etCardNumber.setText(str);
                    etCardNumber.setSelection(current_length - 3);
                }
            }

            etCardNumber.getText().toString().replaceAll("- ", "");
            // Recorded after any rewrite, so the next call compares against the text as it is
            // actually shown.
            past_length = etCardNumber.getText().toString().length();

        }
    };


    String paymentType = "";

    String countryCode = "", email = "", mobile = "", dob = "", nationID = "", consumerID = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the billing edit screen. It brings back the shown billing type and address
        // text and replaces userDto with the edited user.
        if (requestCode == 9845) {
            if (resultCode == RESULT_OK) {
                tvEditInvoiceBillingType.setText(data.getStringExtra("INTENT_KEY_BILLING_TYPE"));
                tvEditInvoiceBillingAddress.setText(data.getStringExtra("INTENT_KEY_BILLING_ADDRESS"));
                userDto = (UserDto) data.getSerializableExtra("INTENT_KEY_USER_DTO");

            }
        } else if (requestCode == 568 || requestCode == 569) {
            if (resultCode == RESULT_OK) {
                WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()),
                        membershipDto.getPeriodType().toString(), priceToPay);
            } else if (resultCode == RESULT_CANCELED) {
                PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them. Loading stays visible until the
        // country request finishes.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showLoading();
        activity = this;
        billingType = BillingTypeEnum.INDIVIDUAL;
        ImagePicker.setMinQuality(600, 600);
        // The membership extra is required; its price is read immediately, and a missing extra
        // fails here. priceToPay is set before the price views that read it.
        membershipDto = (MembershipDto) getIntent().getSerializableExtra("INTENT_KEY_MEMBERSHIP_DTO");
        this.priceToPay = membershipDto.getPrice();
        tvPrice.setText(Utils.roundedIntValue(activity, priceToPay));
        tvHeaderTitle.setText(membershipDto.getName());
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderAirport.setVisibility(View.VISIBLE);
        tvHeaderAirport.setText(getString(R.string.buymembership_info));
        tvHeaderInfo.setVisibility(View.GONE);
        setTextInputLayouts();
        getCountries();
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
        putPriceInfoForMembership();
        tvPointsValue.setText(String.format(getString(R.string.from_points_to_value), Utils.getSymbolOfCurrency(this)));
        // Long-press is disabled, which blocks the paste menu, so points can only be typed and
        // pass through twPoints.
        etPointsUsed.setLongClickable(false);
    }

    @Override
    protected ViewBinding setupBinding() {
        return ActivityBuyMembershipBinding.inflate(getLayoutInflater());
    }

    private void setSpannableText() {

        ClickableSpan paymentInfoClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.newIntent(activity, getResources().getString(R.string.base_url_for_pdf) +
                        getResources().getString(R.string.payment_url));
            }
        };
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

    private void putPriceInfoForMembership() {
        // The payment line and the total both show the full unrounded membership price, while
        // tvPrice shows the rounded value.
        tvPaymentName.setText(membershipDto.getName().concat(" ").concat(getString(R.string.membership_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
    }

    /**
     * COOPERATIVE shows as corporate billing and any other non-null type as personal. A null
     * address, type or billing address leaves the current text as it is.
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
        // Tapping anywhere on a layout, not only its EditText, focuses the field and opens the
        // keyboard. Every layout listed must wrap an EditText, since getEditText() is used without
        // a check.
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


    private void getCountries() {
        NetworkApi.getInstance(activity)
                .getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CountryDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CountryDto>> call, Response<ArrayList<CountryDto>> response) {
                        // Only the failure paths count a finished request here. On success,
                        // loading stays visible until getProfileInfo's own completion ends it.
                        if (response.isSuccessful()) {
                            countries = response.body();
                            getProfileInfo();
                        } else {
                            isLoad();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                        isLoad();
                    }
                });
    }

    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult data) {
        data.getData();
        String imageUri = uri.getPath();
        Bitmap bitmap = permissionUtil.getBitmapFromUri(uri, this);
        if (bitmap != null) {
            Bitmap bitmapGalery = Utils.rotater(imageUri, bitmap);
            if (bitmapGalery != null) {
                bitmap = bitmapGalery;
            }
            sendFile(Utils.getFileFromBitmap(this, bitmap));
        }
    }

    private void isLoad()

    {
        // Pre-increment, so the first completed request already counts as 1. With
        // TOTAL_NUMBER_OF_REQUEST at 1, the first call hides the loading indicator.
        if (++currentDoneRequest >= TOTAL_NUMBER_OF_REQUEST)

        {
            hideLoading();
        }

    }


    /**
     * Callers must pass a membership, because onCreate dereferences it straight away.
     */
    public static void newIntent(Activity activity, MembershipDto membershipDto) {
        Intent intent = new Intent(activity, BuyMembershipActivity.class);
        intent.putExtra("INTENT_KEY_MEMBERSHIP_DTO", membershipDto);
        activity.startActivity(intent);
    }
}
