package com.meltemex.loungeme.ui.buymembership;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;
import com.meltemex.loungeme.widget.CustomSavedCreditCard;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Membership checkout screen: pick a saved or new card (or another payment option), optionally
 * spend points and a promo code, then start a 3D payment for membershipDto.
 */
public class BuyMembershipActivity extends BaseActivity {

    MembershipDto membershipDto;

    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;

    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;

    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    @BindView(R.id.et_skt)
    CardEditText etSkt;
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;

    String currentSavedCreditCardNumber;
    ArrayList<CardDto> cardDtos;
    ArrayList<CustomSavedCreditCard> customSavedCreditCards;
    Activity activity;
    TextWatcher twPoints,twSkt,twCardNumber,twBinNumber;
    boolean isSlash;
    int usedPoints;
    /**
     * Amount whose converted value is shown once the selected card passes the BIN check.
     */
    private double priceToPay;
    private String promoCodeForMembership;

    private void newCreditCardExpand() {
        expllAddCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    /**
     * Only this collapse hides the soft keyboard.
     */
    private void newCreditCardCollapsed() {
        Utils.hideSoftKeyboard(activity,getCurrentFocus());
        expllAddCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void alipayExpand() {
        expllAlipay.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAlipayRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void alipayCollapsed() {
        expllAlipay.setBackgroundColor(getResources().getColor(R.color.white));
        ivAlipayRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void alternativePaymentMehtodsExpand() {
        expllAlternativePayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAlternativePaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void alternativePaymentMehtodsCollapsed() {
        expllAlternativePayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivAlternativePaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void idealPaymentExpand() {
        expllIdealPayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivIdealPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void idealPaymentCollapsed() {
        expllIdealPayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivIdealPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    private void sofortPaymentExpand() {
        expllSofortPayment.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivSofortPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void sofortPaymentCollapsed() {
        expllSofortPayment.setBackgroundColor(getResources().getColor(R.color.white));
        ivSofortPaymentRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    /**
     * Selects the saved card whose number equals the argument. The number needs at least 6
     * characters for the BIN check.
     */
    public void changeSavedCard(String string) {
        checkTurkishBin(string.substring(0, 6));

        currentSavedCreditCardNumber = string;
        // customSavedCreditCards is index-aligned with cardDtos because getCards builds both in
        // the same order. Only the matching card gets the tick.
        for (int i = 0; i < cardDtos.size(); i++) {
            customSavedCreditCards.get(i).changeTick(cardDtos.get(i).getNumber().equals(string));
        }
        tvBaseCreditCardNumber.setText(string);
        CreditCardWrapper wrapper = CreditCardChecker.checkCardStartForType(string);
        if (wrapper != null)
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, wrapper.getCreditCardIconId()));
    }

    private void getCards() {
        NetworkApi.getInstance(activity).getCreditCards(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<CardDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CardDto>> call, Response<ArrayList<CardDto>> response) {
                if (response.isSuccessful()) {
                    cardDtos = response.body();
                    // An empty list hides the saved-card section. The loop below never runs for
                    // it.
                    if (cardDtos.size() == 0) {
                        cvSavedCreditCard.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < cardDtos.size(); i++) {
                            // The default card becomes the current selection and also triggers the
                            // BIN check. If several cards are flagged default, the last one wins.
                            if (cardDtos.get(i).getDefault()) {
                                tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                ivBaseCardIcon.setVisibility(View.VISIBLE);
                                currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                CreditCardWrapper wrapper = CreditCardChecker.checkCardStartForType(cardDtos.get(i).getNumber());
                                if (wrapper != null)
                                    ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(BuyMembershipActivity.this, wrapper.getCreditCardIconId()));
                                checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                            }
                            CustomSavedCreditCard customSavedCreditCard = new CustomSavedCreditCard(activity, 3);
                            // The last argument is false only for the last card in the list.
                            customSavedCreditCard.getParams("",cardDtos.get(i).getNumber(),cardDtos.get(i).getDefault(), i != cardDtos.size() - 1);
                            customSavedCreditCards.add(customSavedCreditCard);
                            llCreditCardContainer.addView(customSavedCreditCard);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CardDto>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the first 6 digits of the card. A successful answer shows the converted price for
     * priceToPay. Any other HTTP status hides the panel. A network failure leaves the panel as it
     * was.
     */
    private void checkTurkishBin(String binNumber) {
        NetworkApi.getInstance(activity).checkTurkishBin(AppPreferencesHelper.getAuthToken(getApplicationContext()), binNumber).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    getCurrencyDifference(priceToPay);
                } else {
                    rlCurrencyDifference.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void getCurrencyDifference(double amount) {
        // A zero amount hides the panel without making a request.
        if (amount == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        // Converts the amount from EUR. The panel is shown only when a body arrives.
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()), "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        rlCurrencyDifference.setVisibility(View.VISIBLE);
                        tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice().doubleValue(), false, true));
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    private void getCurrencyForOtherCase(double amount) {
        // With no payment type selected (-1), there is nothing to convert, so the panel is hidden.
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }

        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()), "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        rlCurrencyDifference.setVisibility(View.VISIBLE);
                        tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice().doubleValue(), false, false));
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    private void saveCard() {
        CardDto cardDto = new CardDto();
        cardDto.setNumber(getCardNumber());
        cardDto.setExpirationMonth(getExpireMonth());
        cardDto.setExpirationYear(getExpireYear());

        // Sends only the number and expiry, not the name or CVV. Both outcomes are ignored, so a
        // failed save does not stop the flow.
        NetworkApi.getInstance(activity).addCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), cardDto).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void get3DUrl() {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.THREE_D);

        // The promo code and points are read from the fields at call time, so they must be set
        // before this runs.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);

        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // Only THREE_D_SUCCESS continues. The card details are read again from the
                    // form here and handed to ThreeDPayActivity with the returned URL and order
                    // id.
                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                        PaymentRequest request = new PaymentRequest();
                        request.setExpirationMonth(getExpireMonth());
                        request.setExpirationYear(getExpireYear());
                        request.setNumber(getCardNumber());

                        ThreeDPayActivity.newIntent(activity, request, response.body().getPaymentUrl(),response.body().getOrderId());
                    }
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                // Runs for every HTTP response, success or not, so the loading indicator never
                // stays up.
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    /**
     * Rules for the new-card form: name not empty, expiry at least "MM/yy" long, a recognised card
     * type, and a CVV of at least 3 digits.
     */
    private boolean controlCardInfos() {
        if (etCardNameSurname.getText().toString().length() == 0) {
            return false;
        } else if (etSkt.getText().toString().length() < 5) {
            return false;
        } else if (CreditCardChecker.validateCardType(etCardNumber.getText().toString()) == null) {
            return false;
        } else if (etCvv.getText().toString().length() < 3) {
            return false;
        }
        return true;
    }

    public String getCardNumber() {
        String cardNumber = "";
        cardNumber = etCardNumber.getText().toString();
        // Expects the card field's formatted text, with 4-digit groups at 0-3, 7-10, 14-17 and 21
        // to the end and 3 characters between groups. Those separators are dropped, giving the
        // bare digits. Text shorter than 21 characters throws StringIndexOutOfBoundsException.
        return cardNumber.substring(0, 4) + cardNumber.substring(7, 11) + cardNumber.substring(14, 18) + cardNumber.substring(21);
    }

    public String getExpireMonth() {
        // Same "MM/yy" text: "07/29" gives "07".
        return etSkt.getText().toString().substring(0, 2);
    }

    public String getExpireYear() {
        // Expiry text is "MM/yy", so "07/29" gives "2029". Text shorter than 3 characters throws.
        return ("20" + etSkt.getText().toString().substring(3));
    }

    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        // The card field carries two watchers. TextView calls them in the order they were added,
        // so twCardNumber runs before twBinNumber.
        etCardNumber.addTextChangedListener(twBinNumber);
    }


    private void calculatePointsValue(Long points) {
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), points).enqueue(new Callback<PointsValueResponse>() {
            @Override
            public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {

                // A 403 logs the user out. It is not a success code, so nothing else below runs
                // for it.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getValue() != null) {
                        // The points field is checked again when the response arrives. A reply for
                        // text the user has since cleared then empties the result instead of
                        // showing a stale value.
                        if (etPointsUsed.getText().toString().trim().equals(""))
                            etPointsEqualCurrency.setText("");
                        else
                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsValueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Runs as the expiry text changes. Once the text parses as "MM/yy", a finished 5-character
     * date is checked against today. Until then, the catch block inserts or removes the slash.
     */
    private void formatCardExpiringDate(Editable s) {
        String ddmmyy = s.toString();
        SimpleDateFormat mdyFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar enteredCardCalendar = Calendar.getInstance();
        Calendar currentTimeCalendar = Calendar.getInstance();
        try {

            enteredCardCalendar.setTime(mdyFormat.parse(ddmmyy));

            if (s.length() == 5) {
                // Calendar.MONTH is zero-based, hence the +1. A date in the current year is
                // rejected only when its month is already past.
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) == currentTimeCalendar.get(Calendar.YEAR)) {
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2))
                            < currentTimeCalendar.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        s.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)) < currentTimeCalendar.get(Calendar.YEAR)) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ParseException e) {

            // isSlash records that a slash was last added automatically. Two characters while it
            // is set means the user has deleted back over the slash, so the month's last digit
            // goes too: "11/" then backspace gives "1".
            if (s.length() == 2 && isSlash) {
                isSlash = false;
                int j = Integer.parseInt(ddmmyy);
                if (j <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    s.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            } else if (s.length() == 2 && !isSlash) {
                isSlash = true;

                // A valid month gets the slash appended ("11" becomes "11/"). Anything above 12
                // clears the field.
                int sMonth = Integer.parseInt(ddmmyy);
                if (sMonth <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else if (sMonth > 12) {
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    s.clear();
                }
            } else if (s.length() == 1) {
                // A single digit from 2 to 9 can only be a month on its own, so it is zero-padded
                // and closed: "5" becomes "05/". "0" and "1" wait for a second digit.
                int k = Integer.parseInt(ddmmyy);
                if (k > 1 && k < 12) {
                    isSlash = true;
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }
        }

    }

}
