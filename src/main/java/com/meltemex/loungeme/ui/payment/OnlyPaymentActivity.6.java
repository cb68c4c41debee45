package com.meltemex.loungeme.ui.payment;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AlternativePaymentMethodDto;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects an alternative payment method and its details, then pays for a membership, extra ticket
 * guests, a new ticket or a ticket update.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    @BindView(R.id.spinner_alternative_payment_choice)
    Spinner spinnerAlternativePaymentChoice;
    @BindView(R.id.spinner_ideal_payment_country_code)
    Spinner spinnerIdealPayment;
    @BindView(R.id.spinner_sofort_payment_country_code)
    Spinner spinnerSofortPayment;
    @BindView(R.id.spinner_alternative_payment_country_code)
    Spinner spinnerAlternativePaymentCountryCode;
    @BindView(R.id.spinner_alipay_country_code)
    Spinner spinnerAlipayCountryCode;
    @BindView(R.id.spinnerPhoneCode)
    Spinner spinnerPhoneCode;
    @BindView(R.id.et_email)
    NexaBookEditText etEmail;
    @BindView(R.id.et_consumer_id)
    NexaBookEditText etConsumerId;
    @BindView(R.id.et_phone)
    NexaBookEditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_nation_id)
    NexaBookEditText etNationId;
    @BindView(R.id.rl_birthday_alternative)
    RelativeLayout rlBirthdayAlternative;
    @BindView(R.id.til_nation_id)
    TextInputLayout tilNationId;
    @BindView(R.id.til_consumer_id)
    TextInputLayout tilConsumerId;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.tv_birthday)
    NexaBookTextView tvBirthday;

    private DatePickerDialog.OnDateSetListener birthdayListener;
    private Calendar currentDate;
    private SimpleDateFormat simpleDateFormat;
    private String birthday;
    private boolean phoneFlag = false;

    ArrayList<AlternativePaymentMethodDto> alternativePaymentMethodDtos;

    /**
     * Used only when opening the ticket purchase failure screen.
     */
    double priceToPayForFailure;

    OnlyPaymentActivity activity;
    String paymentType = "";
    String countryCode = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String nationID = "";
    String consumerID = "";
    AlternativePaymentMethodDto alipayMethod;
    AlternativePaymentMethodDto sofortMethod;
    AlternativePaymentMethodDto idealMethod;
    UserDto userDto;
    boolean isFromMembership;
    boolean isFromActiveUsage;
    Long loungeId;
    String requestType;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;

    MembershipDto membershipDto;
    private String promoCodeForMembership;
    int usedPoints;


    /**
     * Reads the chosen payment method and, for the generic form, its required fields. It then
     * sends the payment as a membership subscription, a guest addition, a ticket purchase or a
     * ticket update. The loading indicator is hidden on every validation exit and after every
     * response or failure.
     */
    private void getAlternativeUrl(int paymentMode) {

        // 3: Alipay, 5: iDEAL, 6: Sofort; any other mode uses the generic alternative payment form
        switch (paymentMode) {
            case 3:
                paymentType = alipayMethod.getMethodName();
                countryCode = (String) spinnerAlipayCountryCode.getSelectedItem();
                break;
            case 5:
                paymentType = idealMethod.getMethodName();
                countryCode = (String) spinnerIdealPayment.getSelectedItem();
                break;
            case 6:
                paymentType = sofortMethod.getMethodName();
                countryCode = (String) spinnerSofortPayment.getSelectedItem();
                break;
            default:

                // Every early return hides the loading indicator before showing the warning. In
                // that case no request is sent.
                if (spinnerAlternativePaymentChoice.getSelectedItemPosition() == 0) {
                    Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                }

                paymentType = alternativePaymentMethodDtos.get(spinnerAlternativePaymentChoice.getSelectedItemPosition() - 1).getMethodName();
                countryCode = (String) spinnerAlternativePaymentCountryCode.getSelectedItem();

                // A field is read only while its input is visible. Hidden inputs leave email,
                // consumerID, mobile, nationID and dob at their earlier value, which starts as an
                // empty string.
                if (tilEmail.getVisibility() == View.VISIBLE) {
                    if (etEmail.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    email = etEmail.getText().toString();
                }
                if (tilConsumerId.getVisibility() == View.VISIBLE) {
                    if (etConsumerId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    consumerID = etConsumerId.getText().toString();
                }
                if (llPhone.getVisibility() == View.VISIBLE) {
                    // An empty dial code means the placeholder country is still selected, which
                    // counts as a missing field just like an empty number.
                    if (etPhone.getText().toString().equals("") || getCountryCode().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    // The mobile number is the selected dial code followed directly by the typed
                    // digits, with no separator.
                    mobile = getCountryCode().concat(etPhone.getText().toString());
                }
                if (tilNationId.getVisibility() == View.VISIBLE) {
                    if (etNationId.getText().toString().equals("")) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    nationID = etNationId.getText().toString();
                }
                if (rlBirthdayAlternative.getVisibility() == View.VISIBLE) {
                    if (getBirthday() == null) {
                        Toast.makeText(activity, getString(R.string.alternative_payment_empty_field_warning), Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    dob = getBirthday();
                }

        }
        // Only the generic form reaches this point with validated extra fields. Modes 3, 5 and 6
        // set just paymentType and countryCode.
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.ALTERNATIVE);
        // The branch order sets priority: a membership payment wins over active usage, and both
        // win over requestType. requestType is read only when neither flag is set.
        if (isFromMembership) {

            MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(
                    AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
            // The promo code and points apply only to a membership subscription. Ticket flows
            // carry their own request objects.
            membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
            membershipSubscriptionRequest.setPointsToUse(usedPoints);
            NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                    membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        // Only ALTERNATIVE_SUCCESS opens the payment page, with the returned URL
                        // and order id. Any other successful type only hides loading.
                        if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                            AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                        }
                    } else {
                        // Codes 208 and 409 both show the ongoing-operation message. Other error
                        // codes show nothing in this branch.
                        if (response.code() == 208) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 409) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            });


        } else if (isFromActiveUsage) {
            // The same ticketUpdateRequest object carries the payment request here and in the
            // UPDATE_TICKET branch.
            ticketUpdateRequest.setPaymentRequest(paymentRequest);

            NetworkApi.getInstance(activity).addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                                    AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                                }
                            } else {
                                if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 409) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });

        } else if (requestType.equals("BUY_TICKET")) {
            buyTicketRequest.setPaymentRequest(paymentRequest);
            NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
                @Override
                public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                    if (response.isSuccessful()) {
                     if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                            AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                        }
                    } else {
                        if (response.code() == 208) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 406) {
                            Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 409) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                        } else {
                            if (response.body() != null && response.body().getPaymentResult() != null
                                    && response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                        }
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    // A transport failure during ticket purchase also opens the failure screen,
                    // with the same request and priceToPayForFailure. The other flows only show a
                    // toast.
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    hideLoading();
                }
            });


        } else if (requestType.equals("UPDATE_TICKET")) {
            ticketUpdateRequest.setPaymentRequest(paymentRequest);
            NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.ALTERNATIVE_SUCCESS) {
                                    AlternativePayActivity.newIntent(activity, response.body().getPaymentUrl(), paymentType, countryCode, email, mobile, dob, nationID, consumerID, response.body().getOrderId());
                                }
                            } else {
                                if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 409) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });
        }
    }



    public String getCountryCode() {
        // Position 0 is a placeholder with no phone code. It yields an empty string, which callers
        // treat as "not chosen".
        if (spinnerPhoneCode.getSelectedItemPosition() == 0) {
            return "";
        }
        return ((Country) spinnerPhoneCode.getSelectedItem()).getPhoneCode();
    }
    private void prepareDatePicker() {
        // This listener must exist before showBirthdayDate runs, because the dialog builder takes
        // it as the date callback.
        birthdayListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker supplies a zero-based month, which GregorianCalendar expects, so no
                // adjustment is needed here.
                Calendar selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                birthday = simpleDateFormat.format(selectedDate.getTime());
                tvBirthday.setText(birthday);
            }
        };
    }
    @OnTouch(R.id.tv_birthday)
    public boolean onBirthdayClicked(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (birthday != null) {
                    String[] birthdayParts = birthday.split("/");
                    // The split assumes the day/month/year slash layout that getBirthday also
                    // parses. Calendar months start at zero, so "05/03/1990" opens the picker at
                    // (1990, 2, 5).
                    showBirthdayDate(Integer.valueOf(birthdayParts[2]), Integer.valueOf(birthdayParts[1]) - 1, Integer.valueOf(birthdayParts[0]));
                } else {
                    // With no earlier choice, the picker opens on today's date. Calendar.DATE is
                    // the day of the month.
                    showBirthdayDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs. The dialog opens only on ACTION_UP, once per tap.
        return false;
    }
    void showBirthdayDate(int year, int month, int date) {
        DatePickerDialog ddd = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(birthdayListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, date)
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE))
                .build();
        // The button colours are applied once the dialog is shown, on each opening.
        ddd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ddd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
                ddd.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green_carousel_body));
            }
        });
        ddd.show();
    }
    private String getBirthday() {
        // An empty label means no date has been picked. The null returned here is what the visible
        // birthday row rejects in getAlternativeUrl.
        if (tvBirthday.getText().toString().length() == 0) {
            return null;
        }
        // Converts the shown day/month/year text to the request layout, so "05/03/1990" becomes
        // "1990-03-05".
        return Utils.formatDate(tvBirthday.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
    }
    /**
     * Fills the dial-code spinner from the country list. Row 0 is treated throughout as the
     * unselected placeholder.
     */
    private void setPhoneSpinner() {
        ArrayList<Country> countryCodeList = Utils.getCountryList(this);
        PhoneSpinnerAdapter adapter = new PhoneSpinnerAdapter(this, countryCodeList);
        spinnerPhoneCode.setAdapter(adapter);
        spinnerPhoneCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NexaBookTextView selectedItem = (NexaBookTextView) view;
                if (selectedItem != null) {
                    // The placeholder row keeps the lighter gray, and real countries use the
                    // normal text gray.
                    selectedItem.setTextColor(ContextCompat.getColor(selectedItem.getContext(), position != 0 ? R.color.text_gray : R.color.text_gray_2));
                    // the first selection comes from setting the adapter; later ones clear the typed number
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
    }


}
