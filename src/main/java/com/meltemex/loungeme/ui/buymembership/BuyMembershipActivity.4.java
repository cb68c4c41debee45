package com.meltemex.loungeme.ui.buymembership;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BuyMembershipActivity extends BaseActivity {
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.rb_nothing)
    NexaRegularRadioButton rbNothing;
    @BindView(R.id.rb_woman)
    NexaRegularRadioButton rbWoman;
    @BindView(R.id.rb_man)
    NexaRegularRadioButton rbMan;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.rb_personal_billing)
    NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.rb_corporate_billing)
    NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;

    private Calendar currentDate;
    ArrayList<CountryDto> countries;

    GenderEnum sex;
    private BillingTypeEnum billingType;

    UpdateProfileRequest updateProfileRequest;
    UserDto userDto;

    private String birthday;
    String phoneCode;

    boolean photoFlag, phoneFlag;

    /**
     * Position 0 of both country spinners is the "country" prompt, so the country at list index i
     * sits at spinner position i+1. An id that matches no country, or is null, leaves the spinner
     * on the prompt, which controlChanges reports as missing. If two entries share an id, the
     * later one wins.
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
        spinnerCountry.setSelection(address);
        spinnerBillingCountry.setSelection(billing);
    }

    private void setPhoneSpinner() {
        ArrayList<Country> countries = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this, countries);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        int phoneCodeIndex = 0;
        // Matching uses phoneCode.equals, so phoneCode must be non-null before this runs. With no
        // match the index stays 0, which getCountryCode treats as no code selected. With several
        // matches the last one wins.
        for (int i = 0; i < countries.size(); i++) {
            if (phoneCode.equals(countries.get(i).getPhoneCode())) {
                phoneCodeIndex = i;
            }
        }

        spinnerPhoneCode.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int position, long id) {
                        // The view can be null, and then neither the colour nor phoneFlag changes.
                        // Position 0 is the prompt row and gets text_gray_2, so it looks different
                        // from a real code.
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

        spinnerPhoneCode.setSelection(phoneCodeIndex);
    }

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
        // Reset before setSelection below so the listener from setPhoneSpinner, which stays on the
        // spinner across setAdapter, treats this programmatic selection as setup and leaves the
        // restored number in etPhone.
        phoneFlag = false;
        spinnerPhoneCode.setSelection(phoneCodeIndex);
    }

    /**
     * Refills the form from the request that was just sent. It mirrors fillProfileInfos, but reads
     * the flat request fields instead of userDto's nested address. Spinners are prepared first so
     * their selections are in place before the text fields are filled.
     */
    private void setProfileInfoAfterSuccessfulRequest() {
        if (updateProfileRequest != null) {
            prepareCountrySpinnerForRequest();
            prepareNationalitySpinnerForRequest();
            // The stored phone begins with its dial code, and getPhonePrefixLength gives that
            // code's length. With "+441234" and a length of 3, the code is "+44" and etPhone gets
            // "1234". phoneCode must be assigned here, before preparePhoneCodeSpinnerForRequest
            // searches for it.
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
                // Expects "yyyy-MM-dd" with at least 10 characters, otherwise substring throws.
                // "1990-07-15" gives year 1990, month 7 - 1 = 6 (Calendar months start at 0) and
                // day 15.
                String year = updateProfileRequest.getBirthday().substring(0, 4);
                String month = updateProfileRequest.getBirthday().substring(5, 7);
                String day = updateProfileRequest.getBirthday().substring(8, 10);
                dogumTarihi.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                // The display form is dd/MM/yyyy. onBirthdayClicked splits this same string on
                // "/", and getBirthday converts it back, so the three formats must stay in step.
                birthday = calendarToHumanReadableFormattedDate(dogumTarihi);
                tvBirthday.setText(birthday);
            }
            // A gender other than MALE or FEMALE checks rbNothing but leaves sex unchanged.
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
            // Any billing type other than COOPERATIVE is shown and stored as INDIVIDUAL. A null
            // type leaves the radio buttons and billingType as they were.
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
     * Fills the form from userDto. A name or surname that is already present is dimmed and made
     * non-focusable, so the user cannot edit it here. The phone path sets phoneCode but does not
     * move the spinner; setPhoneSpinner does that from phoneCode.
     */
    private void fillProfileInfos() {
        if (userDto != null) {
            if (userDto.getImageUrl() != null) {
                photoFlag = true;
                onPhotoContinueClick();
            }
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
            if (userDto.getPhone() != null) {
                etPhone.setText(userDto.getPhone().substring(userDto.getPhonePrefixLength()));
                phoneCode = userDto.getPhone().substring(0, userDto.getPhonePrefixLength());
            }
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

            // The billing form is hidden only when an address exists and is marked
            // same-as-billing. With no address at all, the form is shown.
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
                // Same rule as the request path: anything but COOPERATIVE is treated as
                // INDIVIDUAL.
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
     * Returns an empty string when every check passes, otherwise one message. Most failures only
     * record fill_required and keep going, so every empty field still gets highlighted and the
     * last one sets the message. A one-character name or surname, or a phone number in the wrong
     * format, returns at once, so fields checked later are not highlighted on that pass. Lengths
     * are measured after trim, so " A " counts as one character.
     */
    private String controlChanges() {

        String msg = "";
        if (etName.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilName, etName);
            msg = getString(R.string.fill_required);
        } else {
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

        if (getCountryCode().equals("")) {
            TextView errorTextView = (TextView) spinnerPhoneCode.getSelectedView();
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            msg = getString(R.string.fill_required);
        }
        if (etPhone.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilPhone, etPhone);
            msg = getString(R.string.fill_required);
        }

        // The format is checked only when both a dial code and a number are present. Either one
        // missing has already been reported as fill_required above.
        if (!getCountryCode().equals("") && etPhone.getText().toString().trim().length() != 0) {
            if (!Utils.isPhoneNumberValidate(etPhone.getText().toString(), getCountryCode()).isValid()) {
                msg = getString(R.string.incorrect_phone_number_format);
                return msg;
            }
        }
        if (spinnerNationality.getSelectedItemPosition() == 0) {
            TextView errorTextView = (TextView) spinnerNationality.getSelectedView();
            errorTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            msg = getString(R.string.fill_required);
        }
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
        // Billing country and city are required only when the billing address differs from the
        // home address. Otherwise the billing form is hidden.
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
        // Company name, tax office and tax number are required only for corporate billing.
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
        return msg;
    }

    @OnClick({2131230907, 2131231250})
    public void onPhotoShootClick() {
        permissionUtil.requestPermissions();
    }

    /**
     * Null for an empty field. Otherwise the shown dd/MM/yyyy is turned back into yyyy-MM-dd, so
     * "15/07/1990" becomes "1990-07-15".
     */
    private String getBirthday() {
        if (tvBirthday.getText().toString().length() == 0) {
            return null;
        }
        return Utils.formatDate(tvBirthday.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }

    /**
     * An empty string stands for "no code". It is returned whenever the prompt row at position 0
     * is selected.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        }
        return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }

    private String calendarToHumanReadableFormattedDate(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(cal.getTime());
    }

    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View v, MotionEvent event) {
        // The picker opens only on ACTION_UP, so a single tap opens it once and not once per touch
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (birthday != null) {
                // The split gives [dd, MM, yyyy]. "15/07/1990" opens the picker at
                // showBirthdayDate(1990, 6, 15), with the month turned back to zero-based.
                String[] split1 = birthday.split("/");
                showBirthdayDate(Integer.valueOf(split1[2]),
                        Integer.valueOf(split1[1]) - 1,
                        Integer.valueOf(split1[0]));
            } else {
                // With no birthday chosen yet, the picker starts at currentDate, so currentDate
                // must be set before the first touch.
                showBirthdayDate(currentDate.get(Calendar.YEAR),
                        currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
