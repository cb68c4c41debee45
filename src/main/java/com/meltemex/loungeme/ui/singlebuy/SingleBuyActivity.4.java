package com.meltemex.loungeme.ui.singlebuy;

import android.view.MotionEvent;
import android.view.View;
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
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A profile form for a single purchase. It holds personal details, a home address, an optional
 * separate billing address and personal or corporate billing. It can be filled from a UserDto or
 * from an UpdateProfileRequest.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    private BillingTypeEnum billingType;
    private String birthday;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    private Calendar currentDate;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    boolean photoFlag;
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
     * Stays null unless MALE or FEMALE was set.
     */
    GenderEnum sex;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.til_tckn)
    TextInputLayout tilTckn;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    UpdateProfileRequest updateProfileRequest;
    UserDto userDto;
    boolean phoneFlag = false;
    /**
     * Holds the dial code used to pick the phone-code spinner entry. It stays empty until a phone
     * number is loaded.
     */
    String phoneCode = "";

    private void preparePhoneCodeSpinnerForRequest() {
        ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter countryAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCode.setAdapter(countryAdapter);
        int position = 0;
        // The loop keeps going after a match, so if several countries share the code, the last one
        // is selected. With no match the position stays 0. getCountryCode treats position 0 as no
        // selection.
        for (int i = 0; i < countryList.size(); i++) {
            if (phoneCode.equals(countryList.get(i).getPhoneCode())) {
                position = i;
            }
        }
        // The flag is cleared before setSelection, so it is already false when the programmatic
        // selection is applied.
        phoneFlag = false;
        spinnerPhoneCode.setSelection(position);
    }

    private void setProfileInfoAfterSuccessfulRequest(){
        if (updateProfileRequest != null) {
            prepareCountrySpinnerForRequest();
            prepareNationalitySpinnerForRequest();
            // The stored phone holds the dial code and the local number together. The first
            // getPhonePrefixLength() characters are the code. For example, with a prefix length of
            // 3, "+905551234567" gives "+90" here and "5551234567" at the etPhone line below.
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
                // The birthday is read by fixed positions, so it must be laid out as yyyy-MM-dd. A
                // shorter string makes substring throw, and non-digits make Integer.valueOf throw.
                // Calendar months start at 0, hence the -1. For example, "1990-04-23" sets year
                // 1990, month 3, day 23, which is shown as "23/04/1990".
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
            // When billing uses the home address, the separate billing form is hidden and is not
            // validated.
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

    private void fillProfileInfos(){
        if (userDto != null) {
            // An existing image URL marks the photo as present and moves straight past the photo
            // step.
            if (userDto.getImageUrl() != null) {
                photoFlag = true;
                onPhotoContinueClick();
            }
            // A name already on the account is dimmed and made non-focusable so it cannot be
            // edited here. The surname below is handled the same way.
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
                etPhone.setText(userDto.getPhone().substring(userDto.getPhonePrefixLength()));
                // Only phoneCode is stored here. The phone-code spinner is not re-selected in this
                // method.
                phoneCode = userDto.getPhone().substring(0, userDto.getPhonePrefixLength());
            }
            if (userDto.getBirthday() != null) {
                Calendar calendar = Calendar.getInstance();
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
            // If there is no address object, the billing form is shown and the checkbox is
            // cleared, as if the addresses differ.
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
     * Returns an empty string when every field passes, otherwise one message. Each failing check
     * overwrites the earlier one, so the last failure wins. Several fields can still be marked red
     * together, even though only one message comes back. A one-character name or surname gives its
     * own message but no red hint, and a later check can replace that message.
     */
    private String controlChanges() {
        String errors = "";
        if (etName.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilName, etName);
            errors = getString(R.string.fill_required);
        } else if (etName.getText().toString().trim().length() == 1) {
            errors = getString(R.string.name_must_be_two_char_at_least);
        }
        if (etSurname.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilSurname, etSurname);
            errors = getString(R.string.fill_required);
        } else if (etSurname.getText().toString().trim().length() == 1) {
            errors = getString(R.string.surname_must_be_two_char_at_least);
        }
        if (getCountryCode().equals("")) {
            // Position 0 of the spinner counts as unselected. The selected view is cast to
            // TextView, so the adapter must render its selected item as a TextView.
            TextView errorText = (TextView) spinnerPhoneCode.getSelectedView();
            errorText.setTextColor(ContextCompat.getColor(this, R.color.red));
            errors = getString(R.string.fill_required);
        }
        if (etPhone.getText().toString().trim().length() == 0) {
            setColorHintToRed(tilPhone, etPhone);
            errors = getString(R.string.fill_required);
        }
        // The format check runs only when both a dial code and a number are present. Otherwise the
        // empty-field checks above have already set the message.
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
        // The billing country and city are required only when the billing address differs from the
        // home address.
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

        // The company name, tax office and tax number are required only for corporate billing.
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

    public String getCountryCode() {
        // Position 0 means no dial code was chosen, and an empty string stands for that here.
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        } else {
            Country countryData = (Country) spinnerPhoneCode.getSelectedItem();
            return countryData.getPhoneCode();
        }
    }

    private String calendarToHumanReadableFormattedDate(Calendar calendar) {
        // Uses the default locale. For example, 23 April 1990 becomes "23/04/1990".
        // onBirthdayClicked splits this same pattern on "/".
        SimpleDateFormat toDate = new SimpleDateFormat("dd/MM/yyyy");
        return toDate.format(calendar.getTime());

    }

    private String getBirthday() {
        // Text that is empty before trimming means no birthday was chosen. The display format is
        // converted back to the request format, for example "23/04/1990" to "1990-04-23".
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
        permissionUtil.requestPermissions();
        // Logs the photo event when the permission request starts, whatever the user then answers.
        firebaseHelper.singleLogEvent("_package_photo_added");
    }


    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View view, MotionEvent event) {
        int action = event.getAction();

        // The picker opens only when the finger lifts, so one tap does not open it twice.
        if (action == MotionEvent.ACTION_UP) {
            if (birthday != null) {
                String[] splitBday = birthday.split("/");
                // The birthday field holds dd/MM/yyyy, so part [2] is the year, [1] the month and
                // [0] the day. The month is lowered by one to match Calendar's zero-based months.
                // For example, "23/04/1990" opens the picker at 1990, 3, 23.
                showBirthdayDate(Integer.valueOf(splitBday[2]), Integer.valueOf(splitBday[1]).intValue()-1, Integer.valueOf(splitBday[0]));
            } else {
                // With no birthday set yet, the picker starts at currentDate, which must already
                // be set before the first touch.
                showBirthdayDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
