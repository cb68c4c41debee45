package com.meltemex.loungeme.ui.buymembership;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile form for buying a membership. Loads the user's profile, then fills the nationality,
 * country and billing-country spinners, and keeps the collapsible address block's height in step
 * with the billing form's visibility.
 */
public class BuyMembershipActivity extends BaseActivity {

    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;

    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    private String birthday;
    private Calendar currentDate;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    private SimpleDateFormat simpleDateFormat;
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    /**
     * Pixel height of the address block. Each change animates from the old value to the new one,
     * so it must always hold the height last animated to.
     */
    int addressBlockHeight;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;

    UpdateProfileRequest updateProfileRequest;
    @BindView(R.id.rg_billing)
    RadioGroup rgBilling;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;

    GenderEnum sex;
    private BillingTypeEnum billingType;
    /**
     * The country and billing listeners use these to skip their first selection event.
     */
    boolean countryFlag;
    boolean billingCountryFlag;

    private boolean firstTime;
    boolean shouldDeleteCountryInfo;
    boolean shouldDeleteCountryBillingInfo;
    ArrayList<CountryDto> countries;

    private int usablePoint;
    Activity activity;
    UserDto userDto;

    /**
     * A 403 logs out and returns without calling isLoad. Any other non-success code skips the
     * profile setup but still calls isLoad.
     */
    public void getProfileInfo() {
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                    return;
                } else if (response.isSuccessful()) {
                    usablePoint = response.body().getUsablePoints();
                    // The points line is only made visible here, never hidden, so it keeps
                    // whatever visibility it had when the user has 0 points.
                    if (response.body().getUsablePoints() > 0) {
                        tvPointsUsed.setVisibility(View.VISIBLE);
                        String pointUsedTemp = getResources().getString(R.string.point_first_cap_upper, usablePoint);
                        tvPointsUsed.setText(pointUsedTemp);
                    }
                    userDto = response.body().getUser();
                    // The stored currency is only overwritten when the server sends one.
                    if(userDto.getSelectedCurrency() != null)
                        AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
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

        fillProfileInfos();

        setPhoneSpinner();

        // Without a country list both country spinners stay unpopulated. The listeners and date
        // picker are still set up.
        if (countries != null) {
            prepareNationalitySpinner();
            prepareCountrySpinner();
        }
        setRadioGroupListeners();
        prepareCheckboxListener();
        prepareDatePicker();
    }

    private void prepareNationalitySpinner() {
        // Position 0 is the hint entry, so a country at list index i sits at spinner position i +
        // 1. For example, index 2 is position 3. With no match or a null id, the hint stays
        // selected.
        int defaultPos = 0;
        List<String> countryList = new ArrayList<>();
        countryList.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).getName());
            if (userDto.getCountryId() != null && userDto.getCountryId().intValue() == countries.get(i).getId().intValue()) {
                defaultPos = i + 1;
            }
        }

        ArrayAdapter<String> adapterNationality = new ArrayAdapter<String>
                (this, R.layout.my_simple_spinner_item, countryList);
        adapterNationality
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                NexaBookTextView myText = view.findViewById(android.R.id.text1);
                // The hint at position 0 gets a different grey from real choices.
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
        spinnerNationality.setAdapter(adapterNationality);
        spinnerNationality.setSelection(defaultPos);
    }

    private void prepareCountrySpinner() {
        // Both defaults are offset by one for the hint entry, like the nationality spinner.
        int defaultPos = 0, defaultPosBillingCountry = 0;

        List<String> countryList = new ArrayList<>();
        countryList.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).getName());
            // Without an address, both spinners open on the hint.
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
                // The first selection event, from the setSelection below, only sets the flag. The
                // next one only arms clearing. From then on, every selection empties the address,
                // state, city and alternative address fields.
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


        // The listener is attached before the adapter and selection are set, so the initial
        // selection also goes through it and sets countryFlag.
        spinnerCountry.setAdapter(adapterCountry);

        spinnerCountry.setSelection(defaultPos);

        ArrayAdapter<String> adapterBillingCountry = new ArrayAdapter<String>
                (this, R.layout.my_simple_spinner_item, countryList);
        adapterBillingCountry
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
                // As for the country spinner, the first event is swallowed and the second only
                // arms clearing of the billing fields.
                if (!billingCountryFlag)
                    billingCountryFlag = true;
                else {
                    // Choosing the hint shrinks the stored height by one edit-text height without
                    // animating. Any other choice adds one edit-text height and animates. For
                    // example, 600 px with a 48 px field becomes 648 px. Repeated non-hint choices
                    // keep adding.
                    if (i == 0) {
                        addressBlockHeight -= getResources().getDimensionPixelSize(R.dimen.edittext_height);
                    } else {
                        int temp = addressBlockHeight;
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
        spinnerBillingCountry.setSelection(defaultPosBillingCountry);
    }

    private void prepareCheckboxListener() {
        // Attaching the listener does not fire it for the current state, so the form's visibility
        // is synced to the checkbox first.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            llBillingAddressForm.setVisibility(View.GONE);
        } else {
            llBillingAddressForm.setVisibility(View.VISIBLE);
        }
        cbIsBillingAddressSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The old height is saved before the visibility change, and the new height is
                    // read after it. This lets the animation run from the previous size to the
                    // size with the billing form hidden or shown.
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
                // Ids not listed here leave sex unchanged.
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
                switch (buttonId) {
                    case R.id.rb_personal_billing:
                        billingType = BillingTypeEnum.INDIVIDUAL;
                        // The same order as the checkbox: save the old height, change visibility,
                        // then read the new height to animate to.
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
                // monthOfYear goes straight into GregorianCalendar, which counts months from 0.
                Calendar myCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                birthday = simpleDateFormat.format(myCalendar.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }

    /**
     * currentDate must be set before this is called; it caps the picker so no date after today can
     * be chosen.
     */
    void showBirthdayDate(int year, int month, int day) {
        final DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH))
                .build();

        // The buttons are colored in onShow because getButton only returns them once the dialog
        // has been shown.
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
     * Each field is compared only when both sides are non-null. A null on either side counts as
     * matching, so an address with every field null returns true. Requires userDto.getAddress() to
     * be non-null.
     */
    private boolean isBillingAddressSameWithAddress() {
        // Country ids are compared by intValue, since the boxed Integers would otherwise be
        // compared by reference.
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

        return true;
    }

    /**
     * Same rule as isBillingAddressSameWithAddress, except for the alternative address below.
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
        // For the alternative address, exactly one side being null counts as a difference, unlike
        // the other fields.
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
     * Only reselects the position; the adapter built in prepareNationalitySpinner must already be
     * set and use the same countries order. With no match or a null id, the hint at position 0 is
     * selected.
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
        spinnerNationality.setSelection(defaultPos);
    }
}
