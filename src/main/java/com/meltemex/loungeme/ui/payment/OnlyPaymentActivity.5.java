package com.meltemex.loungeme.ui.payment;

import android.text.Editable;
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
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;

    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.et_skt)
    NexaBookEditText etSkt;
    @BindView(R.id.ll_alternative_payment_country)
    LinearLayout llAlternativePaymentCountry;
    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;


    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;
    AlternativePaymentMethodDto alipayMethod;
    AlternativePaymentMethodDto idealMethod;
    AlternativePaymentMethodDto sofortMethod;
    ArrayList<String> alternativePaymentNames;
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;
    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    OnlyPaymentActivity activity;
    /**
     * Set once the formatter has appended "/" after a two-digit month. It tells a slash the user
     * deleted apart from a second month digit just typed.
     */
    boolean isSlash;


    /**
     * Keeps the card expiry field in "MM/yy" form as the user types, adding or removing the slash
     * and rejecting months over 12 or past dates. Input that does not parse yet, such as "0" or
     * "07", is handled in the catch block.
     */
    private void formatCardExpiringDate(Editable s) {
        String input = s.toString();

        // Locale.ENGLISH keeps parsing of the digits and slash independent of the device locale.
        SimpleDateFormat df = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar input_calender = Calendar.getInstance();
        Calendar current_calendar = Calendar.getInstance();

        try {
            input_calender.setTime(df.parse(input));

            // The past-date check runs only once all five characters ("MM/yy") are present.
            if (s.length() == 5) {
                // The two-digit year is read as 20yy, so "07/25" is compared with 2025.
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) == current_calendar.get(Calendar.YEAR)) {
                    // Calendar.MONTH counts from 0, hence the +1. In the current year, a month
                    // before this one is rejected.
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2)) < current_calendar.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        s.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) < current_calendar.get(Calendar.YEAR)) {
                    // For an earlier year, the year digits are dropped and the month and slash are
                    // kept, e.g. "07/19" becomes "07/".
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }

            }

        } catch (ParseException x) {

            // Two characters with isSlash set means the user deleted the auto-added slash ("07/"
            // to "07"). One more character is then dropped, leaving "0", so backspace steps past
            // the slash.
            if (s.length() == 2 && isSlash) {
                isSlash = false;
                if (Integer.parseInt(input) <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    s.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }

            } else if (s.length() == 2 && !isSlash) {
                isSlash = true;
                int monthNumber = Integer.parseInt(input);
                if (monthNumber <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else if (monthNumber > 12) {
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    s.clear();
                }
            } else if (s.length() == 1) {
                int monthNumber = Integer.parseInt(input);
                // A first digit from 2 to 11 cannot start another month, so it is padded and
                // closed at once, e.g. "5" becomes "05/". 0 and 1 wait for a second digit.
                if (monthNumber > 1 && monthNumber < 12) {
                    isSlash = true;
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }

        }
    }


    /**
     * Values for the chosen alternative method. They are reset whenever another method is picked.
     */
    String paymentType = "";
    String countryCode = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";


    /**
     * Loads the alternative payment methods. On success, the spinners and date picker are set up;
     * on failure, nothing is set up and the choice spinner stays empty.
     */
    private void getAlternativeMethods() {
        NetworkApi.getInstance(activity).getAlternativeMethods().enqueue(new Callback<AlternativePaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<AlternativePaymentMethodsResponse> call, Response<AlternativePaymentMethodsResponse> response) {
                if (response.isSuccessful()) {
                    // Alipay, iDEAL and Sofort are pulled out here, so later indexes into this
                    // list refer only to the remaining methods.
                    alternativePaymentMethodDtos = response.body().getMethods();
                    // Alipay, iDEAL and Sofort get their own spinners and are taken out of the general list
                    for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
                        if (alternativePaymentMethodDtos.get(i).getMethodName().equals("GIROGATE_ALIPAY")) {
                            alipayMethod = alternativePaymentMethodDtos.get(i);
                            alternativePaymentMethodDtos.remove(i);
                            setAlipayCountryCodeSpinner(alipayMethod.getCountryCodes());
                            // Steps back after removal so the element that shifted into index i is
                            // not skipped.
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
                    // Must run after the loop, so the general spinner lists only the methods left
                    // after filtering.
                    setAlternativePaymentSpinner();
                    setPhoneSpinner();
                    prepareDatePicker();
                }
            }

            @Override
            public void onFailure(Call<AlternativePaymentMethodsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the iDEAL country spinner and preselects the first code. The listener is attached
     * before the adapter, so the initial selection also gets the gray text.
     */
    private void setIdealPaymentCountryCodes(List<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdealPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerIdealPayment.setAdapter(adapter);
        spinnerIdealPayment.setSelection(0);
    }

    /**
     * Same setup as the iDEAL spinner, for the Sofort country codes.
     */
    private void setSofortPaymentCountryCodes(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSofortPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerSofortPayment.setAdapter(adapter);
        spinnerSofortPayment.setSelection(0);
    }

    /**
     * Same setup as the iDEAL spinner, for the Alipay country codes.
     */
    private void setAlipayCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlipayCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlipayCountryCode.setAdapter(adapter);
        spinnerAlipayCountryCode.setSelection(0);

    }

    /**
     * Builds the method spinner with a "choose" placeholder at position 0. Spinner position i
     * therefore maps to alternativePaymentMethodDtos index i - 1.
     */
    private void setAlternativePaymentSpinner() {
        ArrayAdapter<String> adapter;

        alternativePaymentNames = new ArrayList<>();
        alternativePaymentNames.add(getString(R.string.choose));

        for (int i = 0; i < alternativePaymentMethodDtos.size(); i++) {
            alternativePaymentNames.add(alternativePaymentMethodDtos.get(i).getDisplayName());
        }

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, alternativePaymentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentChoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), i == 0 ? R.color.text_gray_2 : R.color.text_gray));
                // With the placeholder selected, the country row is hidden and the fields keep
                // their last state.
                if (i == 0) {
                    llAlternativePaymentCountry.setVisibility(View.GONE);
                } else {
                    llAlternativePaymentCountry.setVisibility(View.VISIBLE);
                    // position 0 is the "choose" placeholder
                    setAlternativeCountryCodeSpinner(alternativePaymentMethodDtos.get(i - 1).getCountryCodes());
                    setOtherRequiredInformationsForAlternative(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlternativePaymentChoice.setAdapter(adapter);
        spinnerAlternativePaymentChoice.setSelection(0);
    }

    /**
     * Clears every value and input from the previously chosen method, then shows only the fields
     * this method marks as required. selectPosition is an index into alternativePaymentMethodDtos,
     * not a spinner position.
     */
    private void setOtherRequiredInformationsForAlternative(int selectPosition) {
        paymentType = "";
        countryCode = "";
        email = "";
        mobile = "";
        dob = "";
        nationID = "";
        consumerID = "";

        etEmail.getText().clear();
        etConsumerId.getText().clear();
        // Position 0 is the phone code spinner's default when the form is reset.
        spinnerPhoneCode.setSelection(0);
        etPhone.getText().clear();
        etNationId.getText().clear();
        tvBirthday.setText("");


        if (alternativePaymentMethodDtos.get(selectPosition).getEmailRequired()) {
            tilEmail.setVisibility(View.VISIBLE);
        } else {
            tilEmail.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getConsumerIdRequired()) {
            tilConsumerId.setVisibility(View.VISIBLE);
        } else {
            tilConsumerId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getMobileRequired()) {
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getNationIdRequired()) {
            tilNationId.setVisibility(View.VISIBLE);
        } else {
            tilNationId.setVisibility(View.GONE);
        }

        if (alternativePaymentMethodDtos.get(selectPosition).getDobRequired()) {
            rlBirthdayAlternative.setVisibility(View.VISIBLE);
        } else {
            rlBirthdayAlternative.setVisibility(View.GONE);
        }
    }

    /**
     * Refills the shared country code spinner each time a general method is chosen. The previous
     * adapter and selection are replaced.
     */
    private void setAlternativeCountryCodeSpinner(ArrayList<String> countryCodes) {
        ArrayAdapter<String> adapter;

        adapter = new ArrayAdapter<>(this, R.layout.my_simple_spinner_item, countryCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlternativePaymentCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NexaBookTextView tv = (NexaBookTextView) view.findViewById(android.R.id.text1);
                if (null != tv)
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_gray));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAlternativePaymentCountryCode.setAdapter(adapter);
        spinnerAlternativePaymentCountryCode.setSelection(0);
    }


}
