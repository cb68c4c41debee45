/*
 * Lets the user view and edit their profile: name, phone, birthday, gender, nationality, currency,
 * residence and billing address, and profile photo. onCreate reads a UserDto and a country list
 * from the launching intent, fills the form, and only then attaches listeners and builds the
 * spinners. The save button runs controlChanges; if it finds no problem, the form is packed into
 * an UpdateProfileRequest and sent with the stored auth token. A picked photo is rotated, uploaded
 * at once, and its returned URL is kept in imageUrl so the next save includes it. The gender and
 * billing-type fields, the display birthday and the spinner first-call flags are state shared
 * between the listeners and the save path.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.editprofile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.BaseApplication;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityEditProfileBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.ui.resetpassword.UpdatePasswordActivity;
import com.meltemex.loungeme.utils.Utils;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding> {

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_billing)
    RadioGroup rgBilling;
    @BindView(R.id.rb_man)
    NexaRegularRadioButton rbMan;
    @BindView(R.id.rb_nothing)
    NexaRegularRadioButton rbNothing;
    @BindView(R.id.rb_woman)
    NexaRegularRadioButton rbWoman;
    @BindView(R.id.cb_isBillingAddressSameAddress)
    CheckBox cbIsBillingAddressSameAddress;
    @BindView(R.id.btn_save_changes)
    NexaBoldButton btnSaveChanges;
    @BindView(R.id.btn_add_photo)
    NexaBoldButton btnAddPhoto;
    @BindView(R.id.iv_profile_photo)
    CircleImageView ivProfilePhoto;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;
    @BindView(R.id.et_name)
    NexaBookEditText etName;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.et_surname)
    NexaBookEditText etSurname;
    @BindView(R.id.til_surname)
    TextInputLayout tilSurname;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_tckn)
    NexaBookEditText etTckn;
    @BindView(R.id.til_tckn)
    TextInputLayout tilTckn;
    @BindView(R.id.et_address)
    NexaBookEditText etAddress;
    @BindView(R.id.et_address_alternative)
    NexaBookEditText etAddressAlternative;
    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.til_address_alternative)
    TextInputLayout tilAddressAlternative;
    @BindView(R.id.et_city)
    NexaBookEditText etCity;
    @BindView(R.id.et_state)
    NexaBookEditText etState;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.til_state)
    TextInputLayout tilState;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.til_state_billing)
    TextInputLayout tilStateBilling;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etBillingCity;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etBillingState;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.spinnerCurrency)
    Spinner spinnerCurrency;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.rb_corporate_billing)
    NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.rb_personal_billing)
    NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    @BindView(R.id.rl_update_photo)
    RelativeLayout rlUpdatePhoto;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.til_BillingAddress_alternative)
    TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.btn_update_password_)
    NexaBoldButton btnUpdatePassword_;
    @BindView(R.id.btn_update_password)
    NexaBoldButton btnUpdatePassword;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Profile from the intent extra; if it is null the form stays empty and controlChanges skips
     * all checks, returning an empty string.
     */
    UserDto userDto;
    /**
     * Gender sent on save; set from the stored profile in fillProfileInfos and afterwards only by
     * the rgSex listener.
     */
    GenderEnum sex;
    /**
     * Chooses whether the three corporate fields are sent on save; defaults to INDIVIDUAL in
     * onCreate.
     */
    private BillingTypeEnum billingType;
    /**
     * Country list from the intent; entry i appears at spinner position i + 1 because position 0
     * holds a placeholder label, so save code subtracts one.
     */
    List<CountryDto> countries;
    Activity activity;
    /**
     * Dialling code split off the stored phone in fillProfileInfos; setPhoneSpinner reads it to
     * choose the initial selection, so it must be filled first.
     */
    String phoneCode = "";
    /**
     * Each of these three flags makes the first onItemSelected of its spinner, caused by the
     * initial setSelection, leave the related text fields alone; every later selection clears
     * them.
     */
    boolean countryFlag = false;
    boolean billingCountryFlag = false;
    boolean phoneFlag = false;
    /**
     * Birthday as shown on screen in dd/MM/yyyy form, or null when none is stored or picked;
     * onBirthdayClicked splits it to seed the picker.
     */
    private String birthday;
    /**
     * Lets the nationality spinner's first callback pass without copying its position into the
     * residence country spinner.
     */
    private boolean firstTime = true;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Captured once in onCreate; gives the picker's latest allowed date and its default when no
     * birthday is set.
     */
    private Calendar currentDate;
    private DatePickerDialog.OnDateSetListener birthdayListener;
    /**
     * URL of a successfully uploaded photo, or null; only a non-null value is put into the save
     * request.
     */
    String imageUrl;
    /**
     * Every text input layout whose tap should focus its inner edit text, filled by
     * setTextInputLayouts.
     */
    ArrayList<TextInputLayout> tilContainer;

    @Override
    protected ActivityEditProfileBinding setupBinding() {
        return ActivityEditProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
        // Defaults used when the profile has no gender or billing type; fillProfileInfos
        // overwrites them from stored values.
        sex = GenderEnum.NOT_SELECTED;
        billingType = BillingTypeEnum.INDIVIDUAL;
        userDto = (UserDto) getIntent().getSerializableExtra("INTENT_KEY_USER_DTO");
        countries = (ArrayList<CountryDto>) getIntent().getSerializableExtra("INTENT_KEY_COUNTRIES");
        currentDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        prepareDatePicker();

        // Runs before the listeners in setRadioGroupListeners are attached, so radio and checkbox
        // changes made while filling fire none of them; that is why fillProfileInfos sets sex,
        // billingType and section visibility itself.
        fillProfileInfos();

        setRadioGroupListeners();

        // Must follow fillProfileInfos, which sets phoneCode used here to pick the initial
        // dialling code.
        setPhoneSpinner();

        // Without a country list the nationality, residence and billing country spinners get no
        // adapter and stay empty.
        if (countries != null) {
            prepareNationalitySpinner();
            prepareCountrySpinner();
        }

        prepareCurrencySpinner();

        setTextInputLayouts();

        // throttleFirst drops further taps for one second after the first, so a double tap
        // requests permissions only once.
        RxView.clicks(btnAddPhoto)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(clickedView -> {
                    permissionUtil.requestPermissions();
                });

        // Both password buttons lead to onUpdatePasswordClicked; this one goes through the same
        // one-second throttle, the other is bound by @OnClick.
        RxView.clicks(btnUpdatePassword_)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(clickedView -> {
                    onUpdatePasswordClicked();
                });
    }

    private void setTextInputLayouts(){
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
        tilContainer.add(tilEmail);

        // Tapping a layout outside its edit text focuses that edit text and shows the keyboard;
        // tmp is a fresh local per iteration, so each listener keeps its own layout.
        for (int i = 0; i < tilContainer.size(); i++) {
            TextInputLayout tmp = tilContainer.get(i);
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
     * Copies the stored profile into the views; each field is touched only when its value is
     * non-null, so missing values leave the layout defaults.
     */
    private void fillProfileInfos() {
        if(userDto != null) {
            // The photo upload row and the password button swap visibility: no stored image shows
            // the upload row and hides the password button, a stored image does the reverse.
            if (userDto.getImageUrl() == null) {
                rlUpdatePhoto.setVisibility(View.VISIBLE);
                btnUpdatePassword.setVisibility(View.GONE);
            } else {
                rlUpdatePhoto.setVisibility(View.GONE);
                btnUpdatePassword.setVisibility(View.VISIBLE);
            }

            // A stored name, surname or email is shown dimmed to 70% and made non-focusable, so
            // the user cannot edit it here.
            if (userDto.getName() != null) {
                tilName.setAlpha(0.7f);
                etName.setAlpha(0.7f);
                etName.setText(userDto.getName());
                etName.setFocusable(false);
            }
            if (userDto.getSurname() != null) {
                tilSurname.setAlpha(0.7f);
                etSurname.setAlpha(0.7f);
                etSurname.setFocusable(false);
                etSurname.setText(userDto.getSurname());
            }
            if (userDto.getEmail() != null) {
                tilEmail.setAlpha(0.7f);
                etEmail.setAlpha(0.7f);
                etEmail.setFocusable(false);
                etEmail.setText(userDto.getEmail());
            }
            // The phone is stored with its dialling code in front; the prefix length splits it,
            // e.g. "905551234567" with length 2 gives code "90" and number "5551234567".
            if (userDto.getPhone() != null) {
                etPhone.setText(userDto.getPhone().substring(userDto.getPhonePrefixLength()));
                phoneCode = userDto.getPhone().substring(0, userDto.getPhonePrefixLength());
            }
            // Expects the stored birthday to begin with yyyy-MM-dd: "1990-03-15" yields 1990,
            // month 3 and day 15; Calendar months count from zero, hence the minus one, and the
            // view shows "15/03/1990".
            if (userDto.getBirthday() != null) {
                Calendar birthdayCalendar = Calendar.getInstance();
                String year = userDto.getBirthday().substring(0, 4);
                String month = userDto.getBirthday().substring(5, 7);
                String date = userDto.getBirthday().substring(8, 10);
                birthdayCalendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(date));
                birthday = calendarToHumanReadableFormattedDate(birthdayCalendar);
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
                    // Any other non-null gender checks the neutral button but leaves sex at its
                    // NOT_SELECTED default.
                    rbNothing.setChecked(true);
                }
            }
            if (userDto.getPassportNo() != null) {
                etTckn.setText(userDto.getPassportNo());
            }
            // The billing form is shown unless the stored address exists and is marked the same as
            // billing; a missing address also shows it.
            if(userDto.getAddress() != null && userDto.getAddress().isSameAsBilling()){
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
                // A stored billing type other than COOPERATIVE is treated as INDIVIDUAL and hides
                // the corporate section.
                if (userDto.getAddress().getBillingType() != null) {
                    if (userDto.getAddress().getBillingType() == BillingTypeEnum.COOPERATIVE) {
                        rbCorporateBilling.setChecked(true);
                        this.billingType = BillingTypeEnum.COOPERATIVE;
                        this.llCorporateBilling.setVisibility(View.VISIBLE);
                    } else {
                        rbPersonalBilling.setChecked(true);
                        this.billingType = BillingTypeEnum.INDIVIDUAL;
                        this.llCorporateBilling.setVisibility(View.GONE);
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
     * Checks the form and returns the first problem as a message, or an empty string when all
     * pass; most checks only require a field that the stored profile already had, so a value once
     * set cannot be cleared, while a field never set may stay empty.
     */
    private String controlChanges() {
        if(userDto != null) {
            // An empty name passes; a trimmed length of 1, such as "A", fails.
            if (etName.getText().toString().trim().length() != 0 && etName.getText().toString().trim().length() < 2) {
                setColorHintToRed(tilName, etName);
                return getString(R.string.name_must_be_two_char_at_least);
            }
            if (etSurname.getText().toString().trim().length() != 0 && etSurname.getText().toString().trim().length() < 2) {
                setColorHintToRed(tilSurname, etSurname);
                return getString(R.string.surname_must_be_two_char_at_least);
            }
            // If a phone was stored, both a dialling code and a number are required; a missing
            // code turns the selected spinner text red.
            if (userDto.getPhone() != null) {
                if (getCountryCode().equals("")) {
                    TextView errorTextview = (TextView) spinnerPhoneCode.getSelectedView();
                    errorTextview.setTextColor(ContextCompat.getColor(this, R.color.red));
                    return getString(R.string.please_fill_in_your_telephone_number);
                } else if (etPhone.getText().toString().trim().length() == 0) {
                    setColorHintToRed(tilPhone, etPhone);
                    return getString(R.string.please_fill_in_your_telephone_number);
                }
            }
            // Format is checked only when both code and number are present, so an empty phone on a
            // profile that never had one passes.
            if ((!getCountryCode().equals("") && etPhone.getText().toString().trim().length() != 0) && !Utils.isPhoneNumberValidate(etPhone.getText().toString(), getCountryCode()).isValid()) {
                return getString(R.string.incorrect_phone_number_format);
            }
            // getBirthday returns null only when the birthday text is empty.
            if (userDto.getBirthday() != null && getBirthday() == null) {
                return getString(R.string.please_fill_in_your_date_of_bitrh);
            }
            // Position 0 of the nationality, currency and country spinners is the placeholder
            // label, so it counts as nothing picked.
            if (userDto.getCountryId() != null && spinnerNationality.getSelectedItemPosition() == 0) {
                TextView errorTextview = (TextView) spinnerNationality.getSelectedView();
                errorTextview.setTextColor(ContextCompat.getColor(this, R.color.red));
                return getString(R.string.you_forgot_to_pick_your_nationality);
            }
            if (userDto.getPassportNo() != null && etTckn.getText().toString().trim().length() == 0) {
                setColorHintToRed(tilTckn, etTckn);
                return getString(R.string.please_fill_your_turkish_identification_or_passport_no);
            }
            if (userDto.getSelectedCurrency() != null && spinnerCurrency.getSelectedItemPosition() == 0) {
                TextView errorTextview = (TextView) spinnerCurrency.getSelectedView();
                errorTextview.setTextColor(ContextCompat.getColor(this, R.color.red));
                return getResources().getString(R.string.you_forgot_to_pick_your_currency);
            }
            // Residence checks run only when the stored profile has an address object.
            if (userDto.getAddress() != null) {
                if (userDto.getAddress().getAddressCountryId() != null && spinnerCountry.getSelectedItemPosition() == 0) {
                    TextView errorTextview = (TextView) spinnerCountry.getSelectedView();
                    errorTextview.setTextColor(ContextCompat.getColor(this, R.color.red));
                    return getString(R.string.you_forgot_to_fill_in_your_country_of_residence);
                }
                if (userDto.getAddress().getAddressCityName() != null && etCity.getText().toString().trim().length() == 0) {
                    setColorHintToRed(tilCity, etCity);
                    return getString(R.string.you_forgot_to_fill_in_your_city_information);
                }
                // Billing country and city are checked only while the separate billing form is in
                // use, i.e. the same-address box is unchecked.
                if(!cbIsBillingAddressSameAddress.isChecked()) {
                    if (userDto.getAddress().getBillingCountryId() != null && spinnerBillingCountry.getSelectedItemPosition() == 0) {
                        TextView errorTextview = (TextView) spinnerBillingCountry.getSelectedView();
                        errorTextview.setTextColor(ContextCompat.getColor(this, R.color.red));
                        return getString(R.string.you_forgot_to_fill_in_your_country_of_residence_for_the_invoice);
                    }
                    if (userDto.getAddress().getBillingCityName() != null && etBillingCity.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilCityBilling, etBillingCity);
                        return getString(R.string.please_fill_in_the_city_information_for_the_invoice);
                    }
                }
                // Corporate fields are checked only when the corporate radio button is checked.
                if (rbCorporateBilling.isChecked()) {
                    if (userDto.getAddress().getBillingCompanyName() != null && etCompanyName.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilCompanyName, etCompanyName);
                        return getString(R.string.please_fill_in_the_corporate_invoice_company_name);
                    }
                    if (userDto.getAddress().getBillingTaxOffice() != null && etTaxAdmin.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilTaxAdmin, etTaxAdmin);
                        return getString(R.string.please_fill_in_the_corporate_invoice_tax_information);
                    }
                    if (userDto.getAddress().getBillingTaxNumber() != null && etTaxNo.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilTaxNo, etTaxNo);
                        return getString(R.string.please_fill_in_the_corporate_invoice_tax_number);
                    }
                }
            }
        }
        // Reached when no check failed or when there is no stored profile.
        return "";
    }

    /**
     * The adapter holds the country list from Utils; the last entry whose phone code equals
     * phoneCode becomes the initial selection, and none matching leaves position 0.
     */
    private void setPhoneSpinner() {
        int select = 0;
        ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(this,
                countryList);
        spinnerPhoneCode.setAdapter(phoneSpinnerAdapter);
        for (int i = 0; i < countryList.size(); i++) {
            if (phoneCode.equals(countryList.get(i).getPhoneCode())) {
                select = i;
            }
        }
        // The listener is set before the selection below, so the initial selection also reaches
        // it; the view can be null, and then nothing happens.
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i != 0 ? R.color.text_gray : R.color.text_gray_2));
                    // The first non-null callback only sets the flag; later selections clear the
                    // number, since it was typed for the old code.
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
        spinnerPhoneCode.setSelection(select);
    }

    private void setRadioGroupListeners() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_man:
                        sex = GenderEnum.MALE;
                        break;
                    case R.id.rb_nothing:
                        sex = GenderEnum.NOT_SELECTED;
                        break;
                    case R.id.rb_woman:
                        sex = GenderEnum.FEMALE;
                        break;
                }
            }
        });
        rgBilling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_corporate_billing:
                        etTaxAdmin.requestFocus();
                        billingType = BillingTypeEnum.COOPERATIVE;
                        llCorporateBilling.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_personal_billing:
                        etTaxAdmin.requestFocus();
                        billingType = BillingTypeEnum.INDIVIDUAL;
                        llCorporateBilling.setVisibility(View.GONE);
                        break;
                }
            }
        });
        cbIsBillingAddressSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                etBillingState.requestFocus();
                if(b){
                    llBillingAddressForm.setVisibility(View.GONE);
                } else {
                    llBillingAddressForm.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Precondition: userDto and its address are non-null. Each field pair is compared only when
     * both sides are non-null, so a null on either side counts as matching; the first differing
     * pair returns false.
     */
    private boolean isBillingAddressSameWithAddress() {
        if (userDto.getAddress().getAddressCountryId() != null && userDto.getAddress().getBillingCountryId() != null) {
            if (userDto.getAddress().getAddressCountryId().intValue() != userDto.getAddress().getBillingCountryId().intValue())
                return false;
        }
        if (userDto.getAddress().getAddressState() != null && userDto.getAddress().getBillingState() != null) {
            if (!userDto.getAddress().getAddressState().equals(userDto.getAddress().getBillingState()))
                return false;
        }
        if (userDto.getAddress().getAddressCityName() != null && userDto.getAddress().getBillingCityName() != null) {
            if (!userDto.getAddress().getAddressCityName().equals(userDto.getAddress().getBillingCityName()))
                return false;
        }
        if (userDto.getAddress().getAddress() != null && userDto.getAddress().getBillingAddress() != null) {
            if (!userDto.getAddress().getAddress().equals(userDto.getAddress().getBillingAddress()))
                return false;
        }
        if (userDto.getAddress().getAddressAlternative() != null && userDto.getAddress().getBillingAddressAlternative() != null) {
            if (!userDto.getAddress().getAddressAlternative().equals(userDto.getAddress().getBillingAddressAlternative()))
                return false;
        }
        // The postal code pair decides the result directly when both are present; otherwise the
        // method returns true.
        if (userDto.getAddress().getAddressPostalCode() != null && userDto.getAddress().getBillingPostalCode() != null) {
            return userDto.getAddress().getAddressPostalCode().equals(userDto.getAddress().getBillingPostalCode());
        }
        return true;
    }

    /**
     * Opens the spinner date picker at the given date, where month counts from zero, with today as
     * the latest selectable date; the chosen date goes to birthdayListener.
     */
    void showBirthdayDate(int year, int month, int day) {
        final DatePickerDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(EditProfileActivity.this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();
        // Button colours are set on show because the dialog's buttons can be fetched only after it
        // is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        dialog.show();
    }

    /**
     * Builds the listener the date picker reports to; it formats the picked date as dd/MM/yyyy
     * into both birthday and the birthday view.
     */
    private void prepareDatePicker() {
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar calendarDate = new GregorianCalendar(year,
                        monthOfYear, dayOfMonth);
                birthday = simpleDateFormat.format(calendarDate.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }

    /**
     * Lists the placeholder then each country name; the stored nationality id is matched against
     * each country id, and the match at index i selects position i + 1.
     */
    private void prepareNationalitySpinner() {
        List<String> categories = new ArrayList<>();
        int selected = 0;
        categories.add(getString(R.string.nationality));
        for (int i = 0; i < countries.size(); i++) {
            categories.add(countries.get(i).getName());
            if (userDto != null) {
                if (userDto.getCountryId() != null) {
                    if (userDto.getCountryId().intValue() == (countries.get(i).getId().intValue()))
                        selected = i + 1;
                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i != 0 ? R.color.text_gray : R.color.text_gray_2));
                }
                // Later nationality picks copy the same position into the residence country
                // spinner; both lists share the same order, so the position names the same
                // country, and that change then clears the address fields through the country
                // listener.
                if (!firstTime)
                    spinnerCountry.setSelection(i);
                firstTime = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerNationality.setAdapter(dataAdapter);
        spinnerNationality.setSelection(selected);
    }

    /**
     * Offers a placeholder plus EUR and USD; the stored currency must equal one of these strings
     * exactly to be preselected, otherwise position 0 stays.
     */
    private void prepareCurrencySpinner() {
        int selected = 0;
        List<String> categories = new ArrayList<>();
        categories.add(getResources().getString(R.string.currency));
        categories.add("EUR");
        categories.add("USD");
        if (userDto != null) {
            if (userDto.getSelectedCurrency() != null) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).equals(userDto.getSelectedCurrency()))
                        selected = i;
                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i != 0 ? R.color.text_gray : R.color.text_gray_2));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerCurrency.setAdapter(dataAdapter);
        spinnerCurrency.setSelection(selected);
    }

    /**
     * selectedR is the stored residence country position and selected the billing one; both use
     * the i + 1 offset for the placeholder.
     */
    private void prepareCountrySpinner() {
        List<String> categories = new ArrayList<>();
        int selectedR = 0;
        int selected = 0;
        categories.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            categories.add(countries.get(i).getName());
            if (userDto != null) {
                if (userDto.getAddress() != null) {
                    if (userDto.getAddress().getAddressCountryId() != null) {
                        if (userDto.getAddress().getAddressCountryId().intValue() == (countries.get(i).getId().intValue()))
                            selectedR = i + 1;
                    }
                    if (userDto.getAddress().getBillingCountryId() != null) {
                        if (userDto.getAddress().getBillingCountryId().intValue() == (countries.get(i).getId().intValue()))
                            selected = i + 1;
                    }
                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i != 0 ? R.color.text_gray : R.color.text_gray_2));
                }
                // After its first callback, any residence country change clears address, state,
                // city and the alternative address line.
                if (!countryFlag) {
                    countryFlag = true;
                } else {
                    etAddress.getText().clear();
                    etState.getText().clear();
                    etCity.getText().clear();
                    etAddressAlternative.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerCountry.setAdapter(dataAdapter);
        spinnerCountry.setSelection(selectedR);

        // The billing spinner gets its own adapter over the same names list, so both spinners show
        // identical positions.
        ArrayAdapter<String> billingCountryDataAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, categories);
        billingCountryDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView textView = (NexaBookTextView) view;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), i != 0 ? R.color.text_gray : R.color.text_gray_2));
                }
                // After its first callback, any billing country change clears the four billing
                // address fields.
                if (!billingCountryFlag) {
                    billingCountryFlag = true;
                } else {
                    etBillingAddress.getText().clear();
                    etBillingAddressAlternative.getText().clear();
                    etBillingCity.getText().clear();
                    etBillingState.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerBillingCountry.setAdapter(billingCountryDataAdapter);
        spinnerBillingCountry.setSelection(selected);
    }

    @OnClick(R.id.btn_save_changes)
    public void onSaveChangesClick() {
        // A non-empty message from controlChanges is shown as a toast and nothing is sent.
        String info = controlChanges();{
            if (!info.equals(""))
                Toast.makeText(this, info, Toast.LENGTH_LONG).show();
            else {
                showLoading();
                // The currency is saved and sent before the profile request and regardless of its
                // outcome.
                changeUserCurrency();
                UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
                updateProfileRequest.setName(getText(etName));
                updateProfileRequest.setSurname(getText(etSurname));
                // The phone is sent as code plus number only when both exist, while the prefix
                // length is always sent and is 0 when no code is picked.
                if (!getCountryCode().equals("") && getText(etPhone) != null)
                    updateProfileRequest.setPhone(getCountryCode() + getText(etPhone));
                updateProfileRequest.setPhonePrefixLength(getCountryCode().length());
                updateProfileRequest.setBirthday(getBirthday());
                updateProfileRequest.setGender(sex);
				// Spinner position p maps to countries.get(p - 1) because position 0 is the
				// placeholder.
				if (spinnerNationality.getSelectedItemPosition() != 0)
                    updateProfileRequest.setCountryId(countries.get(spinnerNationality.getSelectedItemPosition() - 1).getId());
				updateProfileRequest.setPassportNo(getText(etTckn));
                if (spinnerCountry.getSelectedItemPosition() != 0)
					updateProfileRequest.setAddressCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
				// State is sent untrimmed and as an empty string when blank, unlike getText
				// fields, which become null.
				updateProfileRequest.setAddressState(etState.getText().toString());			
                updateProfileRequest.setAddressCityName(getText(etCity));
                updateProfileRequest.setAddress(getText(etAddress));
                // Alternative lines go through getAddress2Text, so a blank one is sent as an empty
                // string rather than null.
                updateProfileRequest.setAddressAlternative(getAddress2Text(etAddressAlternative));
                // With the box checked, the billing fields are copied from the residence fields
                // instead of the billing form.
                if (cbIsBillingAddressSameAddress.isChecked()) {
                    if (spinnerCountry.getSelectedItemPosition() != 0)
                        updateProfileRequest.setBillingCountryId(countries.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
                    updateProfileRequest.setBillingCityName(getText(etCity));
                    updateProfileRequest.setBillingState(etState.getText().toString());
                    updateProfileRequest.setBillingAddress(getText(etAddress));
                    updateProfileRequest.setBillingAddressAlternative(getAddress2Text(etAddressAlternative));
                } else {
                    if (spinnerBillingCountry.getSelectedItemPosition() != 0)
                        updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
                    updateProfileRequest.setBillingCityName(getText(etBillingCity));
                    updateProfileRequest.setBillingState(etBillingState.getText().toString());
                    updateProfileRequest.setBillingAddress(getText(etBillingAddress));
                    updateProfileRequest.setBillingAddressAlternative(getAddress2Text(etBillingAddressAlternative));
                }
                updateProfileRequest.setBillingType(billingType);
                // Company name and tax fields are sent only for COOPERATIVE billing; for
                // INDIVIDUAL they are not set at all.
                if (billingType == BillingTypeEnum.COOPERATIVE) {
                    updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
                    updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
                    updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
                }
                // imageUrl is non-null only after a successful upload in this session, so
                // otherwise no image URL is set on the request.
                if (imageUrl != null)
                    updateProfileRequest.setImageUrl(imageUrl);
                if(cbIsBillingAddressSameAddress.isChecked())
                    updateProfileRequest.setSameAsBilling(true);
                else
                    updateProfileRequest.setSameAsBilling(false);
                // On success the profile check call is fired, the application-wide updated flag is
                // set and the screen closes; a non-successful response only hides the loading
                // indicator, and a transport failure goes to onError with the exception message.
                NetworkApi.getInstance(activity).putProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            checkUserInfoForEvent();
                            BaseApplication.isProfileUpdated = true;
                            hideLoading();
                            finish();
                        } else
                            hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onError(t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Saves the selected currency label locally first, then sends it to the server. Both response
     * and failure are ignored.
     */
    private void changeUserCurrency() {
        // String.valueOf of the selected item is stored, so with position 0 selected the
        // placeholder label is what gets saved.
        AppPreferencesHelper.putSelectedCurrency(this, String.valueOf(spinnerCurrency.getSelectedItem()));
        NetworkApi.getInstance(this).sendSelectedCurrency(AppPreferencesHelper.getAuthToken(this), AppPreferencesHelper.getSelectedCurrency(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the auth token to the check endpoint and ignores both response and failure.
     */
    private void checkUserInfoForEvent() {
        NetworkApi.getInstance(activity).checkUserInfo(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns null for an empty birthday; otherwise reformats the shown "15/03/1990" from
     * dd/MM/yyyy to "1990-03-15" in yyyy-MM-dd, the form that fillProfileInfos parses.
     */
    private String getBirthday() {
        if (tvBirthday.getText().toString().length() == 0) return null;
        else
            return Utils.formatDate(tvBirthday.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }

    /**
     * Formats with a new local formatter in the same dd/MM/yyyy pattern the date picker listener
     * uses.
     */
    private String calendarToHumanReadableFormattedDate(Calendar birthdayCalendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(birthdayCalendar.getTime());
    }

    /**
     * Position 0 of the phone code spinner counts as no code and gives an empty string; other
     * positions give the selected Country's phone code.
     */
    public String getCountryCode() {
        if (spinnerPhoneCode.getSelectedItemPosition() == 0)
            return "";
        else
            return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }

    /**
     * Returns the trimmed text, or null when it is blank, so empty fields go to the request as
     * null.
     */
    public String getText(TextView textView) {
        if (textView.getText().toString().trim().equals(""))
            return null;
        return textView.getText().toString().trim();
    }

    /**
     * Same as getText except that blank text becomes an empty string instead of null.
     */
    public String getAddress2Text(TextView textView) {
        if (textView.getText().toString().trim().equals(""))
            return "";
        return textView.getText().toString().trim();
    }

    /**
     * Acts on finger-up only; a stored birthday "15/03/1990" splits into day 15, month 03 and year
     * 1990, and the picker opens at year 1990, month 2 counted from zero, day 15.
     */
    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (birthday != null) {
                String[] birthdayArray = birthday.split("/");
                showBirthdayDate(Integer.valueOf(birthdayArray[2]), Integer.valueOf(birthdayArray[1]) - 1, Integer.valueOf(birthdayArray[0]));
            } else {
                showBirthdayDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returning false leaves the touch event unconsumed, so the view still handles it as
        // usual.
        return false;
    }

    /**
     * Override that receives the picked image's uri; the image is decoded, rotated if possible,
     * written to a file and uploaded, and a failed decode does nothing.
     */
    @Override
    public void imagePickFromGallery(Uri uri, ActivityResult result) {
        Intent data = result.getData();
        String picturePath = uri.getPath();
        Bitmap bp = null;
        bp = permissionUtil.getBitmapFromUri(uri, this);
		if (bp != null) {
            // Rotation uses the uri path; a null result keeps the unrotated bitmap.
            Bitmap bitmapFinal = Utils.rotater(picturePath, bp);
            if (bitmapFinal != null)
                bp = bitmapFinal;
            sendFile(Utils.getFileFromBitmap(this, bp));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*Function to send the picked File on Amazon*/
    private void sendFile(File f) {
        // The loading indicator is hidden in every callback branch below.
        showLoading();
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        f
                );
        // The image goes as one multipart part named "file" with the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file",
                        f.getName(),
                        requestFile
                );
        String authToken = AppPreferencesHelper.getAuthToken(getApplicationContext());
        NetworkApi.getInstance(activity).uploadImage(authToken, body).enqueue(new Callback<AmazonFileUploadResponse>() {
            @Override
            public void onResponse(Call<AmazonFileUploadResponse> call, Response<AmazonFileUploadResponse> response) {
                if (response.isSuccessful()) {
                    // On a successful response SUCCESS stores the URL in the field and in
                    // preferences and shows the photo; MANY_FACES shows its own toast and any
                    // other type shows the no-face toast.
                    if (response.body().getType() == AmazonResponseType.SUCCESS) {
                        imageUrl = response.body().getUrl();
                        AppPreferencesHelper.saveImageUrl(activity.getApplicationContext(), imageUrl);
                        setProfilePhoto(imageUrl);
                    } else if (response.body().getType() == AmazonResponseType.MANY_FACES)
                        Toast.makeText(activity, getResources().getString(R.string.many_faces), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(activity, getResources().getString(R.string.not_face), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<AmazonFileUploadResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Downloads and scales the photo off the main thread, since Android forbids network calls
     * there, then hands the bitmap to the UI thread, the only thread allowed to touch views.
     */
    private void setProfilePhoto(String url) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bitmap btm = Utils.getBitmapFromURL(url);
                    // Scales the downloaded bitmap to a height of 300 before display.
                    final Bitmap bitmap = Utils.scaleDownHeight(btm, 300, false, false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivProfilePhoto.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any download or scaling error is printed and the current image stays.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Marks an empty required field: the floating hint is turned off so the hint text shows red
     * inside the field, and typing turns the floating hint back on; each call adds another watcher
     * to the field.
     */
    private void setColorHintToRed(TextInputLayout textInputLayout, NexaBookEditText editText){
        textInputLayout.setHintEnabled(false);
        editText.setHintTextColor(getResources().getColor(R.color.red));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textInputLayout.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Opens the password update screen without closing this one.
     */
    @OnClick(R.id.btn_update_password)
    public void onUpdatePasswordClicked() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    /**
     * Returns the edit profile layout resource, the same layout the binding in setupBinding
     * inflates.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }
}
