/*
 * Lets the user edit the billing part of a UserDto passed in the launching intent, and returns the
 * edited copy to the caller. onCreate fills the form from that address, wires the save button and
 * the personal/corporate radio group, then fetches the country list, whose callback builds the
 * country spinner and hides the loading indicator. On save, checkBillingInfos validates the form
 * and, when it returns an empty string, updateUserBillingAddress sends an UpdateProfileRequest,
 * copies the same values into userDto on success and finishes with RESULT_OK. The countries list
 * and the spinner share an offset of one, because spinner position 0 holds a placeholder.
 */
package com.meltemex.loungeme.ui.payment;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.UserAddressDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityEditBillingAddressBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularRadioButton;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditBillingAddressActivity extends BaseActivity<ActivityEditBillingAddressBinding> {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.spinnerBillingCountry)
    Spinner spinnerBillingCountry;
    @BindView(R.id.rb_personal_billing)
    NexaRegularRadioButton rbPersonalBilling;
    @BindView(R.id.rb_corporate_billing)
    NexaRegularRadioButton rbCorporateBilling;
    @BindView(R.id.rg_billing)
    RadioGroup rgBilling;
    @BindView(R.id.ll_corporate_billing)
    LinearLayout llCorporateBilling;
    @BindView(R.id.btn_save_changes)
    NexaBoldButton btnSaveChanges;
    @BindView(R.id.ll_billingAddressForm)
    LinearLayout llBillingAddressForm;
    @BindView(R.id.et_BillingAddress)
    NexaBookEditText etBillingAddress;
    @BindView(R.id.et_BillingAddress_alternative)
    NexaBookEditText etBillingAddressAlternative;
    @BindView(R.id.et_state_billing)
    NexaBookEditText etStateBilling;
    @BindView(R.id.et_city_billing)
    NexaBookEditText etCityBilling;
    @BindView(R.id.et_company_name)
    NexaBookEditText etCompanyName;
    @BindView(R.id.et_tax_admin)
    NexaBookEditText etTaxAdmin;
    @BindView(R.id.et_tax_no)
    NexaBookEditText etTaxNo;
    @BindView(R.id.til_BillingAddress)
    TextInputLayout tilBillingAddress;
    @BindView(R.id.til_BillingAddress_alternative)
    TextInputLayout tilBillingAddressAlternative;
    @BindView(R.id.til_state_billing)
    TextInputLayout tilStateBilling;
    @BindView(R.id.til_city_billing)
    TextInputLayout tilCityBilling;
    @BindView(R.id.til_company_name)
    TextInputLayout tilCompanyName;
    @BindView(R.id.til_tax_admin)
    TextInputLayout tilTaxAdmin;
    @BindView(R.id.til_tax_no)
    TextInputLayout tilTaxNo;


    /**
     * Holds this activity so the anonymous callbacks and lambdas can pass it as a Context.
     */
    EditBillingAddressActivity activity;

    /**
     * Null until getCountries gets a successful response; element i is shown at spinner position i
     * + 1.
     */
    ArrayList<CountryDto> countries;

    // false until the spinner's initial selection has been delivered
    boolean billingCountryFlag = false;

    /**
     * Built by setTextInputLayouts; each element's click focuses its own edit text.
     */
    ArrayList<TextInputLayout> tilContainer;

    /**
     * Null until putBillingInfo finds a stored type or the user checks a radio button; it is put
     * into the request as it stands.
     */
    BillingTypeEnum billingType;

    /**
     * Read from the launching intent, and updated in place after a successful save before being
     * returned to the caller.
     */
    UserDto userDto;

    @Override
    protected ActivityEditBillingAddressBinding setupBinding() {
        return ActivityEditBillingAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_billing_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;

        // Without the user extra, no data is loaded, no save or radio listeners are set and the
        // loading indicator is never shown, so only the field tap handling below is active.
        if (getIntent().getSerializableExtra("INTENT_KEY_USER_DTO") != null) {
            this.userDto = (UserDto) getIntent().getSerializableExtra("INTENT_KEY_USER_DTO");

            // The indicator stays up until the getCountries callback hides it, on success or
            // failure.
            showLoading();
            // Runs before setRadioGroupListeners, so its setChecked calls reach no listener; it
            // sets billingType and the corporate section's visibility itself.
            putBillingInfo();
            setClickListeners();
            setRadioGroupListeners();
            getCountries();
        }
        // Runs whether or not the user extra was present.
        setTextInputLayouts();
    }



    private void setTextInputLayouts() {
        tilContainer = new ArrayList<>();
        tilContainer.add(tilBillingAddress);
        tilContainer.add(tilBillingAddressAlternative);
        tilContainer.add(tilCityBilling);
        tilContainer.add(tilCompanyName);
        tilContainer.add(tilStateBilling);
        tilContainer.add(tilTaxAdmin);
        tilContainer.add(tilTaxNo);

        for (int i = 0; i < tilContainer.size(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            tilContainer.get(i).setOnClickListener(view -> {
                tilContainer.get(finalI).getEditText().requestFocus();
                Utils.showSoftKeyboard(activity, tilContainer.get(finalI).getEditText());
            });
        }
    }

    private void getCountries() {
        NetworkApi.getInstance(activity).getCountries(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<CountryDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryDto>> call, Response<ArrayList<CountryDto>> response) {
                // On an unsuccessful response the spinner gets no adapter and countries stays
                // null.
                if (response.isSuccessful()) {
                    countries = response.body();
                    prepareCountrySpinner();

                }
                // Hides the indicator shown in onCreate for every response, successful or not.
                hideLoading();
            }

            @Override
            public void onFailure(Call<ArrayList<CountryDto>> call, Throwable t) {
                hideLoading();
            }
        });

    }

    private void setClickListeners() {
        btnSaveChanges.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String returnString = checkBillingInfos();
                // checkBillingInfos returns "" when every check passes, otherwise the first error
                // message to show.
                if (returnString.equals("")) {
                    updateUserBillingAddress();
                } else {
                    Toast.makeText(activity, returnString, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows the indicator, builds the request from the form and sends it; the indicator is hidden
     * again in either callback.
     */
    private void updateUserBillingAddress() {
        showLoading();
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        // Position 0 is the "country" placeholder, so no billing country id is set then; otherwise
        // position 3, for example, maps to countries.get(2).
        if (spinnerBillingCountry.getSelectedItemPosition() != 0)
            updateProfileRequest.setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
        // getText turns a blank field into null, while the state below is sent untrimmed and the
        // alternative address is sent as "" when blank.
        updateProfileRequest.setBillingCityName(getText(etCityBilling));
        updateProfileRequest.setBillingState(etStateBilling.getText().toString());
        updateProfileRequest.setBillingAddress(getText(etBillingAddress));
        updateProfileRequest.setBillingAddressAlternative(getAddress2Text(etBillingAddressAlternative));
        updateProfileRequest.setBillingType(billingType);
        // Company and tax fields are only sent for corporate billing; for personal billing they
        // are left unset in the request.
        if (billingType == BillingTypeEnum.COOPERATIVE) {
            updateProfileRequest.setBillingCompanyName(getText(etCompanyName));
            updateProfileRequest.setBillingTaxOffice(getText(etTaxAdmin));
            updateProfileRequest.setBillingTaxNumber(getText(etTaxNo));
        }

        NetworkApi.getInstance(activity).putProfile(
                AppPreferencesHelper.getAuthToken(getApplicationContext()), updateProfileRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only on success are the sent values copied into userDto, mirroring the request
                // so the caller sees the saved state.
                if (response.isSuccessful()) {
                    if (spinnerBillingCountry.getSelectedItemPosition() != 0)
                        userDto.getAddress().setBillingCountryId(countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId());
                    userDto.getAddress().setBillingCityName(getText(etCityBilling));
                    userDto.getAddress().setBillingState(etStateBilling.getText().toString());
                    userDto.getAddress().setBillingAddress(getText(etBillingAddress));
                    userDto.getAddress().setBillingAddressAlternative(getAddress2Text(etBillingAddressAlternative));
                    userDto.getAddress().setBillingType(billingType);
                    if (billingType == BillingTypeEnum.COOPERATIVE) {
                        userDto.getAddress().setBillingCompanyName(getText(etCompanyName));
                        userDto.getAddress().setBillingTaxOffice(getText(etTaxAdmin));
                        userDto.getAddress().setBillingTaxNumber(getText(etTaxNo));
                    }
                    // The result carries a display label for the billing type, the trimmed main
                    // address (null if blank) and the updated userDto.
                    Intent intent = new Intent();

                    if (billingType == BillingTypeEnum.COOPERATIVE) {
                        intent.putExtra("INTENT_KEY_BILLING_TYPE", getString(R.string.corporate_billing));
                    } else {
                        intent.putExtra("INTENT_KEY_BILLING_TYPE", getString(R.string.personal_billing));
                    }

                    intent.putExtra("INTENT_KEY_BILLING_ADDRESS", getText(etBillingAddress));
                    intent.putExtra("INTENT_KEY_USER_DTO", userDto);
                    setResult(RESULT_OK, intent);
                    // Closes the screen so the caller's onActivityResult receives the data set
                    // just above.
                    finish();
                }
                // A non-successful response only hides the indicator and keeps the screen open;
                // only onFailure reports an error.
                hideLoading();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                hideLoading();
                onError(throwable.getMessage());
            }
        });

    }

    private void setRadioGroupListeners() {
        // Keeps billingType in step with the checked button and shows the corporate fields only
        // for corporate billing.
        rgBilling.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_corporate_billing:
                    billingType = BillingTypeEnum.COOPERATIVE;
                    llCorporateBilling.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_personal_billing:
                    billingType = BillingTypeEnum.INDIVIDUAL;
                    llCorporateBilling.setVisibility(View.GONE);
                    break;
            }
        });
    }

    /**
     * Checks fields in a fixed order (country, city, company name, tax office, tax number), marks
     * the first empty one and returns its message; "" means valid. With no userDto or no address
     * nothing is checked.
     */
    private String checkBillingInfos() {

        if (userDto != null) {
            if (userDto.getAddress() != null) {
                // The country is only required when the loaded address already had a billing
                // country; a user who never set one may save with the placeholder selected.
                if (userDto.getAddress().getBillingCountryId() != null)
                    if (spinnerBillingCountry.getSelectedItemPosition() == 0) {
                        ((TextView) spinnerBillingCountry.getSelectedView()).setTextColor(ContextCompat.getColor(this, R.color.red));
                        return getString(R.string.you_forgot_to_fill_in_your_country_of_residence_for_the_invoice);
                    }
                // Likewise the city is only required if the loaded address already had a city
                // name.
                if (userDto.getAddress().getBillingCityName() != null)
                    if (etCityBilling.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilCityBilling, etCityBilling);
                        return getString(R.string.please_fill_in_the_city_information_for_the_invoice);
                    }
                // The corporate checks follow the radio button state, so they apply whenever
                // corporate billing is checked, even if the stored type was personal.
                if (rbCorporateBilling.isChecked()) {
                    if (etCompanyName.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilCompanyName, etCompanyName);
                        return getString(R.string.please_fill_in_the_corporate_invoice_company_name);
                    }
                    if (etTaxAdmin.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilTaxAdmin, etTaxAdmin);
                        return getString(R.string.please_fill_in_the_corporate_invoice_tax_information);
                    }
                    if (etTaxNo.getText().toString().trim().length() == 0) {
                        setColorHintToRed(tilTaxNo, etTaxNo);
                        return getString(R.string.please_fill_in_the_corporate_invoice_tax_number);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Copies each non-null billing field of the stored address into its input; null fields leave
     * the input as the layout defines it.
     */
    private void putBillingInfo() {

        if (userDto.getAddress() != null) {
            if (userDto.getAddress().getBillingState() != null)
                etStateBilling.setText(userDto.getAddress().getBillingState());
            if (userDto.getAddress().getBillingCityName() != null)
                etCityBilling.setText(userDto.getAddress().getBillingCityName());
            if (userDto.getAddress().getBillingAddress() != null)
                etBillingAddress.setText(userDto.getAddress().getBillingAddress());
            if (userDto.getAddress().getBillingAddressAlternative() != null)
                etBillingAddressAlternative.setText(userDto.getAddress().getBillingAddressAlternative());
            // Any non-null type other than COOPERATIVE is shown as personal; with a null type
            // neither button is checked and billingType stays null.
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

            // Company and tax values are filled even for personal billing, so they reappear if the
            // user switches to corporate.
            if (userDto.getAddress().getBillingCompanyName() != null)
                etCompanyName.setText(userDto.getAddress().getBillingCompanyName());
            if (userDto.getAddress().getBillingTaxOffice() != null)
                etTaxAdmin.setText(userDto.getAddress().getBillingTaxOffice());

            if (userDto.getAddress().getBillingTaxNumber() != null)
                etTaxNo.setText(userDto.getAddress().getBillingTaxNumber());
        }
    }

    /**
     * Builds the spinner entries as a placeholder followed by each country's name, and preselects
     * the stored billing country.
     */
    private void prepareCountrySpinner() {
        // Stays 0, the placeholder, when no country matches; a match at countries index 4 gives
        // position 5.
        int selectedElement = 0;
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add(getString(R.string.country));
        for (int i = 0; i < countries.size(); i++) {
            spinnerList.add(countries.get(i).getName());
            if (userDto.getAddress() != null) {
                if (userDto.getAddress().getAddressCountryId() != null) {
                    if (userDto.getAddress().getAddressCountryId().intValue() == countries.get(i).getId().intValue()) {
                    }
                }
                if (userDto.getAddress().getBillingCountryId() != null) {
                    if (userDto.getAddress().getBillingCountryId().intValue() == countries.get(i).getId().intValue()) {
                        selectedElement = i + 1;
                    }
                }
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The listener is attached before setAdapter and setSelection, so it also receives the
        // initial selection that billingCountryFlag lets through without clearing the form.
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // The placeholder at position 0 gets the text_gray_2 colour and real countries get
                // text_gray.
                NexaBookTextView selectedText = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (selectedText != null)
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), position != 0 ? R.color.text_gray : R.color.text_gray_2));
                // the state field is hidden for country id 681
                if (spinnerBillingCountry.getSelectedItemPosition() != 0
                        && countries.get(spinnerBillingCountry.getSelectedItemPosition() - 1).getId().longValue() == 681L) {
                    tilStateBilling.setVisibility(View.GONE);
                    // Clearing the hidden state field keeps a previously typed state out of the
                    // request, since the state is always sent.
                    etStateBilling.getText().clear();
                } else {
                    tilStateBilling.setVisibility(View.VISIBLE);
                }
                // keep the loaded address on the initial selection, clear it on later country changes
                if (!billingCountryFlag) {
                    billingCountryFlag = true;
                } else {
                    // Company and tax fields are not cleared here; only the address, state and
                    // city depend on the country.
                    etBillingAddress.getText().clear();
                    etBillingAddressAlternative.getText().clear();
                    etStateBilling.getText().clear();
                    etCityBilling.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerBillingCountry.setAdapter(spinnerArrayAdapter);
        spinnerBillingCountry.setSelection(selectedElement);
    }

    //region UTILS
    public String getText(TextView et) {
        // Returns the trimmed text, or null when it is empty or only whitespace; the request and
        // userDto receive that null for blank fields.
        if (et.getText().toString().trim().equals(""))
            return null;
        else
            return et.getText().toString().trim();
    }

    /**
     * Same as getText, but a blank field gives "" instead of null, so the alternative address is
     * always sent as a string.
     */
    public String getAddress2Text(TextView et) {
        if (et.getText().toString().trim().equals(""))
            return "";
        else
            return et.getText().toString().trim();
    }
    //endregion


    //region NEW_INTENT
    public static void newIntent(Activity activity, UserDto userDto) {
        Intent i = new Intent(activity, EditBillingAddressActivity.class);
        // onCreate reads this same key, and the result intent returns the updated object under it.
        i.putExtra("INTENT_KEY_USER_DTO", userDto);
        // The caller identifies this result by request code TO_EDIT_INVOICE in onActivityResult. The
        // result carries RESULT_OK with the billing type label, the address and the updated userDto.
        activity.startActivityForResult(i, IntentKeys.TO_EDIT_INVOICE);
    }
    //endregion

    private void setColorHintToRed(TextInputLayout til, NexaBookEditText et) {
        // Turning off the floating hint lets the red hint text show inside the empty field.
        til.setHintEnabled(false);
        et.setHintTextColor(getResources().getColor(R.color.red));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first edit re-enables the floating hint; the red hint colour set above stays
                // on the field.
                til.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
