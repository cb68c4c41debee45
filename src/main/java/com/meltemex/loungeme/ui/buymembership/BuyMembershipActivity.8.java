package com.meltemex.loungeme.ui.buymembership;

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
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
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
 * Screen for buying a membership through an alternative payment method. Alipay, iDEAL and Sofort
 * each have their own country spinner. The other methods share one chooser whose required fields
 * come from the server.
 */
public class BuyMembershipActivity extends BaseActivity {

    Activity activity;
    MembershipDto membershipDto;
    private String promoCodeForMembership;
    int usedPoints;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.spinnerPhoneCode_alternative_payment)
    Spinner spinnerPhoneCodeAlternativePayment;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;
    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;
    @BindView(R.id.ll_alternative_payment_country)
    LinearLayout llAlternativePaymentCountry;
    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.tv_birthday_alternative_payment)
    NexaBookTextView tvBirthdayAlternativePayment;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;
    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_phone_alternative_payment)
    NexaBookEditText etPhoneAlternativePayment;
    AlternativePaymentMethodDto alipayMethod;
    ArrayList<String> alternativePaymentNames;
    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto sofortMethod;
    private Calendar currentDate;
    private DatePickerDialog.OnDateSetListener alternativeBirthdayListener;
    private SimpleDateFormat simpleDateFormat;
    private String alternativeBirthday;
    /**
     * Filled while validating the generic method's form and passed on to AlternativePayActivity.
     * They are reset to "" each time a generic method is chosen.
     */
    String countryCode, email, mobile, dob, nationID, consumerID, paymentType;

    /**
     * On a failed call or an unsuccessful response nothing is set up. All spinners stay without
     * adapters and alipayMethod, idealMethod and sofortMethod stay null.
     */
    private void getAlternativeMethods() {
        NetworkApi.getInstance(activity).getAlternativeMethods().enqueue(new Callback<AlternativePaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                if (response.isSuccessful()) {
                    // This list is trimmed in place, so afterwards it holds only the methods shown
                    // in the generic spinner. Spinner position p maps to index p - 1 here.
                    alternativePaymentMethodDtos = response.body().getMethods();
                    // Alipay, iDEAL and Sofort get their own spinners and are taken out of the generic list
                    for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                        if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                            alipayMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setAlipayCountryCodeSpinner(alipayMethod.getCountryCodes());
                            // Step back after removal so the element that shifted into slot i is
                            // checked too. With [A, ALIPAY, B], removing index 1 moves B to index
                            // 1, and i-- then i++ lands on it again.
                            i--;
                        } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_IDEAL")) {
                            idealMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setIdealPaymentCountryCodes(idealMethod.getCountryCodes());
                            i--;
                        } else if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_SOFORT")) {
                            sofortMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setSofortPaymentCountryCodes(sofortMethod.getCountryCodes());
                            i--;
                        }
                    }

                    // Must run after the loop, so that the names are built from the trimmed list
                    // and the positions line up with it.
                    setAlternativePaymentSpinner();
                    preparePhoneCodeSpinnerAlternativePayment();
                    // This is the only place the birthday listener is assigned. Until a successful
                    // response arrives it stays null, and so does the callback handed to the date
                    // dialog.
                    prepareDatePickerAlternativePayment();

                }
            }

            @Override
            public void onFailure(Call<AlternativePaymentMethodsResponse> call, Throwable t) {

            }
        });
    }

    private void setAlipayCountryCodeSpinner(ArrayList<String> alipayCountryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alipayCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlipayCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only recolors the selected text. The chosen value is read later through
                // getSelectedItem.
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlipayCountryCode.setAdapter(adapter);
        // The first code starts out selected, so getSelectedItem returns it unless the user
        // changes it.
        spinnerAlipayCountryCode.setSelection(0);
    }

    private void setIdealPaymentCountryCodes(List<String> idealCountryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, idealCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdealPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerIdealPayment.setAdapter(adapter);
        spinnerIdealPayment.setSelection(0);
    }

    private void setSofortPaymentCountryCodes(ArrayList<String> sofortCountryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, sofortCountryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSofortPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerSofortPayment.setAdapter(adapter);
        spinnerSofortPayment.setSelection(0);
    }

    private void setAlternativePaymentSpinner() {
        alternativePaymentNames = new ArrayList<>();
        // This placeholder at index 0 shifts every real method down by one place against
        // alternativePaymentMethodDtos.
        alternativePaymentNames.add(getString(R.string.choose));
        for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
            alternativePaymentNames.add(alternativePaymentMethodDtos.get(i).getDisplayName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alternativePaymentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    // The placeholder is drawn in text_gray_2 and real choices in text_gray.
                    if (position != 0) {
                        selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                    } else {
                        selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray_2));
                    }
                }
                // position 0 is the "choose" placeholder
                if (position == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // Subtract one for the placeholder. Position 2 picks the method at index 1.
                    setAlternativeCountryCodeSpinner(alternativePaymentMethodDtos.get(position - 1).getCountryCodes());
                    setOtherRequiredInformationsForAlternative(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlternativePaymentChoice.setAdapter(adapter);
        spinnerAlternativePaymentChoice.setSelection(0);
    }

    /**
     * Clears every value and input from an earlier choice so nothing carries over to a new method.
     * It then shows only the fields this method requires. getAlternativeUrl validates whatever is
     * visible, so visibility is the rule that decides what is required.
     */
    private void setOtherRequiredInformationsForAlternative(int pos) {
        paymentType = "";
        countryCode = "";
        email = "";
        mobile = "";
        dob = "";
        nationID = "";
        consumerID = "";
        etEmail.getText().clear();
        etConsumerId.getText().clear();
        // Puts the phone code back on the "no code" entry at position 0.
        spinnerPhoneCodeAlternativePayment.setSelection(0);
        etPhoneAlternativePayment.getText().clear();
        etNationId.getText().clear();
        tvBirthdayAlternativePayment.setText("");
        if (alternativePaymentMethodDtos.get(pos).getEmailRequired()) {
            tilEmail.setVisibility(View.VISIBLE);
        } else {
            tilEmail.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getConsumerIdRequired()) {
            tilConsumerId.setVisibility(View.VISIBLE);
        } else {
            tilConsumerId.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getMobileRequired()) {
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getNationIdRequired()) {
            tilNationId.setVisibility(View.VISIBLE);
        } else {
            tilNationId.setVisibility(View.GONE);
        }
        if (alternativePaymentMethodDtos.get(pos).getDobRequired()) {
            rlBirthdayAlternative.setVisibility(View.VISIBLE);
        } else {
            rlBirthdayAlternative.setVisibility(View.GONE);
        }
    }

    private void setAlternativeCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedText = view.findViewById(android.R.id.text1);
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAlternativePaymentCountryCode.setAdapter(adapter);
        spinnerAlternativePaymentCountryCode.setSelection(0);
    }

    // type 3 = Alipay, 5 = iDEAL, 6 = Sofort, anything else = method chosen in the generic spinner
    private void getAlternativeUrl(final int type) {
        // Types 3, 5 and 6 read the method that was split out of the list response. They rely on
        // that method having been present in it.
        if (type == 3) {
            paymentType = alipayMethod.getMethodName();
            countryCode = (String) spinnerAlipayCountryCode.getSelectedItem();
        } else if (type == 5) {
            paymentType = idealMethod.getMethodName();
            countryCode = (String) spinnerIdealPayment.getSelectedItem();
        } else if (type == 6) {
            paymentType = sofortMethod.getMethodName();
            countryCode = (String) spinnerSofortPayment.getSelectedItem();
        } else {
            // The placeholder is still selected, so no method is chosen.
            if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                // Every early return hides the loading indicator, as both network callbacks do.
                hideLoading();
                return;
            } else {
                paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
                countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();
                // Each block below is checked only while its field is visible. Hidden fields keep
                // the empty value set when the method was chosen.
                if (tilEmail.getVisibility() == View.VISIBLE) {
                    if (etEmail.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        email = etEmail.getText().toString();
                    }
                }
                if (tilConsumerId.getVisibility() == View.VISIBLE) {
                    if (etConsumerId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        consumerID = etConsumerId.getText().toString();
                    }
                }
                if (llPhone.getVisibility() == View.VISIBLE) {
                    // A phone number needs both digits and a chosen phone code. The "no code"
                    // entry at position 0 yields "".
                    if (etPhoneAlternativePayment.getText().toString().equals("") || getCountryCodeAlternativePayment().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        // The phone code is prefixed to the number. With code "+49" and field
                        // "1512345", mobile becomes "+491512345".
                        mobile = getCountryCodeAlternativePayment().concat(etPhoneAlternativePayment.getText().toString());
                    }
                }
                if (tilNationId.getVisibility() == View.VISIBLE) {
                    if (etNationId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    } else {
                        nationID = etNationId.getText().toString();
                    }
                }
            }

        }

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.ALTERNATIVE);
        // The request carries only the payment kind, promo code and points. The collected details
        // travel to AlternativePayActivity along with the returned URL and order id.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);

        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // Only ALTERNATIVE_SUCCESS opens the payment screen. Any other response type
                    // just hides the loading indicator.
                    if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                        AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID,response.body().getOrderId());
                    }
                } else {
                    // HTTP 208 means an operation is already under way. Other error codes show no
                    // message.
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A transport failure shows the same "ongoing operation" text as a 208 response.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    public String getCountryCodeAlternativePayment(){
        // Position 0 counts as no code chosen. Callers treat the empty string as missing.
        if (spinnerPhoneCodeAlternativePayment.getSelectedItemPosition() == 0) {
            return "";
        }else{
            // The cast expects this spinner's adapter to hold Country items.
            Country country = (Country) spinnerPhoneCodeAlternativePayment.getSelectedItem();
            return country.getPhoneCode();
        }
    }

    void showBirthdayDateAlternative(int year, int month, int day) {

        // maxDate is the current date, so no future birthday can be picked. Months are 0-based, as
        // in Calendar.
        final DatePickerDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(alternativeBirthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .build();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
                        getResources().getColor(R.color.green_carousel_body));
                dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
                        getResources().getColor(R.color.green_carousel_body));
            }
        });
        dialog.show();

    }

    private void prepareDatePickerAlternativePayment() {
        alternativeBirthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker and GregorianCalendar both use 0-based months, so no adjustment is
                // needed.
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                alternativeBirthday = simpleDateFormat.format(calendar.getTime());
                tvBirthdayAlternativePayment.setText(alternativeBirthday);
            }
        };
    }

    /**
     * Returns null when no date has been picked.
     */
    private String getBirthdayAlternativePayment(){
        if (tvBirthdayAlternativePayment.getText().toString().length() == 0){
            return null;
        }else {
            // Expects the shown text in dd/MM/yyyy. "05/03/1990" becomes "1990-03-05".
            return Utils.formatDate(tvBirthdayAlternativePayment.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
        }
    }

}
