package com.meltemex.loungeme.ui.singlebuy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AlternativePaymentMethodDto;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.AlternativePayActivity;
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
 * Screen that collects the details for an alternative payment and then requests a ticket with it.
 * Alipay, iDEAL and Sofort are split off into their own country spinners; every other method
 * shares one chooser whose visible fields follow the method's required flags.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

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
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;

    ArrayList<String> alternativePaymentNames;
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    AlternativePaymentMethodDto alipayMethod;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto sofortMethod;

    Activity activity;

    BuyTicketRequest buyTicketRequest;

    /**
     * Empty string means "not given". These are reset on each method change and passed as-is to
     * AlternativePayActivity, so fields the method does not need stay empty.
     */
    String paymentType = "";
    String countryCode = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";

    private void getAlternativeMethods() {
        NetworkApi.getInstance(activity)
                .getAlternativeMethods()
                .enqueue(new Callback<AlternativePaymentMethodsResponse>() {
                    @Override
                    public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                        // Only a successful response fills the spinners and prepares the phone
                        // code and date picker inputs.
                        if (response.isSuccessful()) {
                            alternativePaymentMethodDtos = response.body().getMethods();

                            /**set special methods to their spinner*/
                            for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                                // Removing an item shifts the rest down by one, so i is stepped
                                // back to recheck the same index. For [A, GIROGATE_ALIPAY, B],
                                // ALIPAY is removed at 1, B moves to 1, and i-- then i++ lands on
                                // B instead of skipping it.
                                if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                                    alipayMethod = alternativePaymentMethodDtos.get(i);
                                    alternativePaymentMethodDtos.remove(i);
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
                            // Must run after the loop so that chooser positions index the list
                            // without the three split-off methods.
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

    private void setIdealPaymentCountryCodes(List<String> countryCodes) {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The selected row's text is recoloured on every selection. The cast requires
        // my_simple_spinner_item to use a NexaBookTextView for text1.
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
        // Preselects the first country code, so getSelectedItem gives that code even if the user
        // never touches the spinner. With an empty list there is no selected item.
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

    private void setAlternativePaymentSpinner() {
        alternativePaymentNames = new ArrayList<>();
        // Index 0 is a placeholder, so chooser position p maps to alternativePaymentMethodDtos
        // index p - 1. For example, position 2 is index 1.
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
                    // The placeholder is drawn in a lighter gray than a real choice.
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), position == 0 ? R.color.text_gray_2 : R.color.text_gray));
                }

                // Choosing the placeholder hides only the country row. The extra fields keep
                // whatever visibility the last real method gave them.
                if (position == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // The country spinner is rebuilt for the chosen method, and its first code is
                    // preselected.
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
     * Clears both the stored values and the inputs, so entries made for one method never carry
     * over to another. The visibility set here is what getAlternativeUrl later treats as
     * "required".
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
        // Position 0 of the phone code spinner counts as "no code" in
        // getCountryCodeAlternativePayment.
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
     * 3, 5 and 6 select Alipay, iDEAL and Sofort. These read the methods set aside in
     * getAlternativeMethods, so they rely on that response having contained the matching method.
     * Any other value uses the general chooser.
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
            // No method was chosen. Warn, clear the loading state and send nothing.
            if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                hideLoading();
                return;
            }
            paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
            countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();
            // A field is demanded only while it is visible, and visibility comes from the chosen
            // method's required flags. The first empty required field stops the purchase with the
            // same warning.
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
            if (llPhone.getVisibility() == View.VISIBLE) {
                // Both a phone code and a number are needed. The code is prefixed directly with no
                // separator, so "44" and "7700900000" give "447700900000".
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

        // The request carries only the ALTERNATIVE type. The collected details are not sent here;
        // after success they go to AlternativePayActivity instead.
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

                            // Only ALTERNATIVE_SUCCESS opens the payment page. Other response
                            // types just end the loading state.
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
                        // Runs after every response branch, so the loading state always ends once
                        // an answer arrives.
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
     * Returns "" while the placeholder at position 0 is selected. Otherwise the item is a Country
     * and its phone code is used.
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
    private Calendar currentDate;
    private String alternativeBirthday;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;

    /**
     * Months follow Calendar's zero-based numbering, the same as the maxDate arguments. The latest
     * date allowed is currentDate, which must be set before this is called.
     */
    void showBirthdayDateAlternative(int year, int monthOfYear, int dayOfMonth) {
        final DatePickerDialog ddd = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(alternativeBirthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();
        // The dialog's buttons are recoloured once it is shown, after the buttons have been
        // created.
        ddd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ddd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                ddd.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        ddd.show();
    }

    private void prepareDatePickerAlternativePayment() {
        // showBirthdayDateAlternative passes this listener to the dialog, so this must run first.
        // Formatting a picked date also needs simpleDateFormat to be set.
        alternativeBirthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The month is zero-based, so (1990, 0, 15) is 15 January 1990.
                Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                alternativeBirthday = simpleDateFormat.format(c.getTime());
                tvBirthdayAlternativePayment.setText(alternativeBirthday);
            }
        };
    }

    /**
     * Returns null when no birthday is shown. Otherwise it expects the text as dd/MM/yyyy and
     * converts it, so "15/01/1990" becomes "1990-01-15".
     */
    private String getBirthdayAlternativePayment(){
        if (tvBirthdayAlternativePayment.getText().toString().length() == 0) {
            return null;
        }
        return Utils.formatDate(tvBirthdayAlternativePayment.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }
}
