package com.meltemex.loungeme.ui.singlebuy;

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
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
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
import java.util.Objects;

public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {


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
     * When false, the next country change keeps the entered address instead of clearing it, and
     * the flag is then reset to true.
     */
    boolean shouldDeleteCountryInfo = true;
    boolean shouldDeleteCountryBillingInfo = true;
    // The first selection callback comes from the initial setSelection and is skipped
    boolean countryFlag = false;
    boolean billingCountryFlag = false;
    boolean phoneFlag = false;

    String phoneCode = "";
    GenderEnum sex;
    private String birthday;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    private BillingTypeEnum billingType;
    private Calendar currentDate;
    private SimpleDateFormat simpleDateFormat;
    ArrayList<CountryDto> countries;
    UserDto userDto;
    UpdateProfileRequest updateProfileRequest;
    @BindView(R.id.ll_adress_collapsing_part)
    LinearLayout llAdressCollapsingPart;
    /**
     * The last height handed to addressAnimate. It serves as the start height of the next
     * animation.
     */
    int addressBlockHeight;
    Activity activity;

    private void prepareNationalitySpinner() {

        // Index 0 is the header row, so country i sits at position i + 1. For example, with
        // countries [A, B, C] and the user's id equal to B's, this becomes 2. A null id keeps the
        // header.
        int selectedNationality = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            // Compared as int values rather than as boxed objects.
            if (userDto.getCountryId() != null && userDto.getCountryId().intValue() == countries.get(i).getId().intValue())
                selectedNationality = i + 1;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The header row (index 0) is drawn in text_gray_2, and real entries in text_gray.
                NexaBookTextView textView = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }
                // Skips the callback from the initial setSelection below. After that, each
                // nationality choice moves spinnerCountry to the same position, because both lists
                // hold the same header followed by the countries in the same order.
                if (!firstTime) {
                    spinnerCountry.setSelection(i);
                }
                firstTime = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The listener is set before the adapter and selection so the first callback is consumed
        // by firstTime.
        spinnerNationality.setAdapter(dataAdapter);
        spinnerNationality.setSelection(selectedNationality);
    }

    private boolean firstTime = true;


    private void prepareCountrySpinner() {
        int selectedCountry = 0;
        int selectedBillingCountry = 0;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            list.add(countries.get(i).getName());
            // A null address leaves both spinners on the header.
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
                // The first callback comes from the initial setSelection and must not wipe the
                // address fields that were just filled in.
                if (!countryFlag) {
                    countryFlag = true;
                } else {
                    // When shouldDeleteCountryInfo is false, the next country change keeps the
                    // typed address and sets the flag back to true. It suppresses clearing exactly
                    // once.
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

        // The billing spinner gets its own adapter over the same list, so positions match
        // spinnerCountry.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, list);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                NexaBookTextView textView = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }
                if (!billingCountryFlag) {
                    billingCountryFlag = true;
                } else {
                    // Picking the header (index 0) shrinks addressBlockHeight by one edittext
                    // height without animating. Any real country grows it by one edittext height
                    // and animates from the previous value.
                    if (i == 0) {
                        addressBlockHeight -= getResources().getDimensionPixelSize(R.dimen.edittext_height);
                    } else {
                        int oldHeight = addressBlockHeight;
                        addressBlockHeight += getResources().getDimensionPixelSize(R.dimen.edittext_height);
                        addressAnimate(oldHeight, addressBlockHeight);
                    }
                    // Same one-shot rule as shouldDeleteCountryInfo, applied to the billing
                    // fields.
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

    private void setPhoneSpinner() {
        final ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        int selectedPhoneCode = 0;
        // If no entry matches phoneCode, index 0 stays selected. With duplicate codes, the last
        // match wins.
        for (int i = 0; i < countryList.size(); i++) {
            if (phoneCode.equals(countryList.get(i).getPhoneCode())) {
                selectedPhoneCode = i;
            }
        }
        // The listener is attached before setSelection so that phoneFlag absorbs the initial
        // callback. Later code changes clear the typed number.
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The phone adapter's row view is cast directly, unlike the country spinners,
                // which look up android.R.id.text1. The first-callback skip and the clearing both
                // run only when that view is non-null.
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

    private void prepareCheckboxListener() {
        // Syncs the billing form with the checkbox's current state. Setting the listener does not
        // fire it for the state already present.
        if (cbIsBillingAddressSameAddress.isChecked()) {
            llBillingAddressForm.setVisibility(View.GONE);
        } else {
            llBillingAddressForm.setVisibility(View.VISIBLE);
        }
        cbIsBillingAddressSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // oldHeight must be read before the visibility change, and getTargetHeight
                    // must be measured after it. Otherwise the animation would start and end at
                    // the same height.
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

    private void setRadioGroupListeners() {

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id that matches no case leaves sex unchanged.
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
                // An id that matches no case leaves billingType and the block height unchanged.
                switch (i) {
                    case R.id.rb_corporate_billing:
                        billingType = BillingTypeEnum.COOPERATIVE;
                        // Same order as the checkbox handler: capture the old height, change
                        // visibility, then measure and animate.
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

    private void prepareDatePicker() {
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is passed straight to GregorianCalendar, so it is zero-based. For
                // example, (1990, 0, 5) is 5 January 1990, which is then formatted with
                // simpleDateFormat.
                Calendar calendar2 = new GregorianCalendar(year, month, dayOfMonth);
                birthday = simpleDateFormat.format(calendar2.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }

    /**
     * The month is zero-based, as with Calendar.MONTH. currentDate must be set before this is
     * called, and maxDate caps the picker at that day.
     */
    void showBirthdayDate(int year, int month, int day) {
        final DatePickerDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();
        // Dialog buttons exist only once the dialog is shown, so they are coloured in onShow.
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
     * A field is compared only when both sides are non-null, so a null on either side never makes
     * the result false. Requires userDto.getAddress() to be non-null.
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
     * Unlike isBillingAddressSameWithAddress, an alternative address present on only one side
     * counts as different. For example, "A" versus null returns false. The other fields still
     * count as equal when either side is null.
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
     * Only moves the selection. It relies on spinnerNationality already holding the adapter from
     * prepareNationalitySpinner over the same countries list, which has a header at 0.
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
     * Only moves the selections. The adapters from prepareCountrySpinner must already be set with
     * the same country order. A changed billing selection goes through the billing listener, which
     * adjusts the height and clears billing fields unless shouldDeleteCountryBillingInfo is false.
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

}
