package com.meltemex.loungeme.ui.singlebuy;

import android.app.Activity;
import android.text.Editable;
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
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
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
 * Payment screen for a ticket purchase. The user opens one payment section at a time, and the
 * chosen saved or new card drives a BIN check that decides whether the EUR difference for
 * priceToPay is shown.
 */
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;
    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    Activity activity;
    BuyTicketRequest buyTicketRequest;
    /**
     * Amount passed to the EUR currency lookup after a successful BIN check. A value of 0 hides
     * the difference row.
     */
    double priceToPay;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    @BindView(R.id.et_skt)
    CardEditText etSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.iv_sofort_payment_radio_button)
    ImageView ivSofortPaymentRadioButton;
    @BindView(R.id.iv_ideal_payment_radio_button)
    ImageView ivIdealPaymentRadioButton;
    @BindView(R.id.iv_alternative_payment_radio_button)
    ImageView ivAlternativePaymentRadioButton;
    @BindView(R.id.iv_alipay_radio_button)
    ImageView ivAlipayRadioButton;
    @BindView(R.id.iv_add_credit_card_radio_button)
    ImageView ivAddCreditCardRadioButton;
    @BindView(R.id.iv_saved_credit_card_radio_button)
    ImageView ivSavedCreditCardRadioButton;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;

    //expand collapsibles
    @BindView(R.id.expll_sofort_payment)
    ExpandableLinearLayout expllSofortPayment;
    @BindView(R.id.expll_ideal_payment)
    ExpandableLinearLayout expllIdealPayment;
    @BindView(R.id.expll_alternative_payment)
    ExpandableLinearLayout expllAlternativePayment;
    @BindView(R.id.expll_alipay)
    ExpandableLinearLayout expllAlipay;
    @BindView(R.id.expll_add_credit_card)
    ExpandableLinearLayout expllAddCreditCard;
    @BindView(R.id.expll_credit_card)
    ExpandableLinearLayout expllCreditCard;

    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;

    /**
     * Number of the saved card currently shown. It is set from the default card on load and from
     * changeSavedCard.
     */
    String currentSavedCreditCardNumber;

    /**
     * When collapsed, the selected card's number and icon stay visible in the header, and the
     * radio button is reset to empty.
     */
    private void savedCreditCardCollapsed() {
        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
        ivBaseCardIcon.setVisibility(View.VISIBLE);
        expllCreditCard.setBackgroundColor(getResources().getColor(R.color.white));
        ivSavedCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.empty_payment_button));
    }

    /**
     * Each payment section has an expand and collapse pair. Expand sets the blue rounded
     * background and filled radio icon, and collapse restores white and the empty icon.
     */
    private void newCreditCardExpand() {
        expllAddCreditCard.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner_transparent_bg));
        ivAddCreditCardRadioButton.setImageDrawable(getResources().getDrawable(R.drawable.filled_payment_button));
    }

    private void newCreditCardCollapsed() {
        // The new-card section holds text fields, so the keyboard is hidden when it closes.
        Utils.hideSoftKeyboard(activity, getCurrentFocus());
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

    ArrayList<CardDto> cardDtos;
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();

    public void changeSavedCard(String clickedCreditCardNumber) {

        // The first six characters are sent as the BIN, so the number must be at least six long.
        // cardDtos must already be loaded by getCards.
        checkTurkishBin(clickedCreditCardNumber.substring(0, 6));

        currentSavedCreditCardNumber = clickedCreditCardNumber;

        // cardDtos and customSavedCreditCards are parallel by index, both filled in one loop in
        // getCards. Every card with a matching number gets the tick, and all others lose it.
        for (int i = 0; i < cardDtos.size(); i++) {
            if (cardDtos.get(i).getNumber().equals(clickedCreditCardNumber)) {
                customSavedCreditCards.get(i).changeTick(true);
            } else {
                customSavedCreditCards.get(i).changeTick(false);
            }
        }

        tvBaseCreditCardNumber.setText(clickedCreditCardNumber);
        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(clickedCreditCardNumber);
        if (creditCardWrapper != null) {
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, creditCardWrapper.getCreditCardIconId()));
        }
    }

    private void getCards() {
        NetworkApi.getInstance(activity).getCreditCards(
                AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CardDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CardDto>> call,
                                           Response<ArrayList<CardDto>> response) {
                        if (response.isSuccessful()) {
                            cardDtos = response.body();
                            // An empty list hides the saved-card section. A failed call or an
                            // error status leaves the screen as it was.
                            if (cardDtos.size() == 0) {
                                cvSavedCreditCard.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < cardDtos.size(); i++) {
                                    // Each default card is shown and its BIN checked. With several
                                    // defaults, the last one stays displayed and one BIN request
                                    // is sent per default.
                                    if (cardDtos.get(i).getDefault()) {
                                        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                        tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                        ivBaseCardIcon.setVisibility(View.VISIBLE);
                                        currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                        CreditCardWrapper creditCardWrapper = CreditCardChecker.
                                                checkCardStartForType(cardDtos.get(i).getNumber());
                                        if (creditCardWrapper != null) {
                                            ivBaseCardIcon.setImageDrawable(
                                                    ContextCompat.getDrawable(SingleBuyActivity.this,
                                                            creditCardWrapper.getCreditCardIconId()));
                                        }

                                        checkTurkishBin(currentSavedCreditCardNumber.substring(0,6));
                                    }
                                    CustomSavedCreditCard customSavedCreditCard =
                                            new CustomSavedCreditCard(activity,
                                                    2);
                                    // the last card in the list is flagged differently from the others
                                    customSavedCreditCard.getParams("",
                                            cardDtos.get(i).getNumber(),
                                            cardDtos.get(i).getDefault(), i != cardDtos.size() - 1);
                                    // Cards are appended in cardDtos order, so changeSavedCard can
                                    // use one index for both lists. This list is never cleared, so
                                    // that alignment holds only for a single load.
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

    private void checkTurkishBin(String bin) {
        NetworkApi.getInstance(activity).checkTurkishBin(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                bin)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A successful BIN check shows the EUR difference for priceToPay. An error
                        // status hides it, and a network failure leaves it unchanged.
                        if (response.isSuccessful()){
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

    private void getCurrencyDifference(double price) {
        // A zero price hides the difference without a request. A reply without a usable body
        // leaves the last shown amount in place.
        if (price == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
        } else {
            NetworkApi.getInstance(activity).getCurrencyDifference(
                    AppPreferencesHelper.getAuthToken(getApplicationContext()),
                    "EUR",
                    price)
                    .enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call,
                                               Response<CurrencyModel> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                rlCurrencyDifference.setVisibility(View.VISIBLE);
                                tvCurrencyAmount.setText(Utils.notRounded(activity,
                                        response.body().getSellPrice(), false, false));
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Shows the EUR currency difference for the given price unless no payment type is selected.
     */
    private void getCurrencyForOtherCase(double price) {

        // Unlike getCurrencyDifference, a zero price still sends a request here. Only a missing
        // payment type (-1) hides the row.
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
        } else {

            NetworkApi.getInstance(activity).getCurrencyDifference(
                    AppPreferencesHelper.getAuthToken(getApplicationContext()),
                    "EUR",
                    price)
                    .enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call,
                                               Response<CurrencyModel> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                rlCurrencyDifference.setVisibility(View.VISIBLE);
                                tvCurrencyAmount.setText(Utils.notRounded(activity,
                                        response.body().getSellPrice(), false, false));
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
        }
    }

    private void saveCard() {
        CardDto cardDto = new CardDto();
        // Has the same preconditions as getCardNumber, getExpireMonth and getExpireYear. The
        // server reply is ignored either way.
        cardDto.setNumber(getCardNumber());
        cardDto.setExpirationMonth(getExpireMonth());
        cardDto.setExpirationYear(getExpireYear());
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
        // The THREE_D type is stored on the shared buyTicketRequest, so it stays set for later
        // uses of that request.
        buyTicketRequest.setPaymentRequest(paymentRequest);

        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                        // The card details go to ThreeDPayActivity in a separate PaymentRequest,
                        // not in the one sent with buyTicketRequest.
                        PaymentRequest paymentRequest = new PaymentRequest();
                        paymentRequest.setExpirationMonth(getExpireMonth());
                        paymentRequest.setExpirationYear(getExpireYear());
                        paymentRequest.setNumber(getCardNumber());
                        ThreeDPayActivity.newIntent(activity,
                                paymentRequest, response.body().getPaymentUrl(),
                                response.body().getOrderId());
                    }
                } else {
                    if (response.code() == 406) {
                        Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();

                    } else if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on every response path, including success types other than THREE_D_SUCCESS,
                // which do nothing else.
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                Toast.makeText(activity,
                        getResources().getString(R.string.ongoing_operation_message),
                        Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private boolean controlCardInfos() {
        // Checks stop at the first failure. They require a non-empty holder name, at least the
        // five characters of "MM/yy", a card type recognised from the number, and a CVV of at
        // least three characters.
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
        String cardNo = etCardNumber.getText().toString();
        // Expects the field text as groups of four digits separated by exactly three characters,
        // so digits sit at 0-3, 7-10, 14-17 and from 21 on. For example "1111 - 2222 - 3333 -
        // 4444" becomes "1111222233334444". Text shorter than 21 characters throws
        // StringIndexOutOfBoundsException.
        return cardNo.substring(0, 4) + cardNo.substring(7, 11) + cardNo.substring(14, 18) + cardNo.substring(21, cardNo.length());
    }

    public String getExpireMonth() {
        return etSkt.getText().toString().substring(0, 2);
    }

    public String getExpireYear() {
        // Reads "MM/yy": "08/27" gives month "08" and year "2027". Text shorter than three
        // characters throws.
        return "20" + etSkt.getText().toString().substring(3, etSkt.getText().toString().length());
    }

    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        // etCardNumber gets two watchers, and Android calls them in the order added: twCardNumber
        // before twBinNumber.
        etCardNumber.addTextChangedListener(twBinNumber);
    }

    private void calculatePointsValue(Long point) {
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), point).enqueue(new Callback<PointsValueResponse>() {
            @Override
            public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {
                // A 403 ends the session. It is not a success code, so nothing below runs for it.
                if (response.code() == 403) {   //Session expired
                    logoutAndGoToLogin();

                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getValue() != null) {
                        // The reply can arrive after the user has emptied the field, so an empty
                        // field clears the converted amount instead of showing the returned value.
                        if (etPointsUsed.getText().toString().trim().equals("")) {
                            etPointsEqualCurrency.setText("");
                        } else {
                            // "%.2f" uses the default locale, so 12.5 shows as "12.50" or "12,50"
                            // depending on the device.
                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsValueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * True once a slash has been inserted after the month, so a later two-character text is
     * treated as the slash being deleted.
     */
    boolean isSlash = false;

    private void formatCardExpiringDate(Editable editable) {
        String dateString = editable.toString();
        SimpleDateFormat fromFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        Calendar cuAl = Calendar.getInstance();

        try {
            // With "MM/yy", parsing fails until month, slash and year digits are all present, so
            // partial input is handled in the catch. The month and year checks run only on the
            // full five-character text.
            c.setTime(fromFormat.parse(dateString));

            if (editable.length() == 5) {
                if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)).intValue() == cuAl.get(Calendar.YEAR)) {
                    // Calendar.MONTH is zero-based, hence the +1. In the current year, any earlier
                    // month clears the field.
                    if (Integer.valueOf(etSkt.getText().toString().substring(0, 2)).intValue() < cuAl.get(Calendar.MONTH) + 1) {
                        Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                        editable.clear();
                    }
                } else if (Integer.valueOf("20" + etSkt.getText().toString().substring(3, 5)).intValue() < cuAl.get(Calendar.YEAR)) {
                    // For a past year only "MM/" is kept, so the user can retype the year. This
                    // setText fires etSkt's text watchers again.
                    etSkt.setText(etSkt.getText().toString().substring(0, 3));
                    Toast.makeText(activity, getResources().getString(R.string.valid_date_warning), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ParseException e) {
            // Reached when the text is back to two characters after a slash was added, as when the
            // slash is deleted. Only the first month digit is kept, so the second digit goes too.
            if (editable.length() == 2 && isSlash) {
                isSlash = false;
                int month = Integer.parseInt(dateString);
                if (month <= 12) {
                    etSkt.setText(etSkt.getText().toString().substring(0, 1));
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else {
                    editable.clear();
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            } else if (editable.length() == 2 && !isSlash) {
                // Runs the first time the month reaches two digits. "00" to "12" get a slash
                // appended, and anything above 12 empties the field.
                isSlash = true;
                int month = Integer.parseInt(dateString);
                if (month <= 12) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                } else if (month > 12) {
                    etSkt.setText("");
                    etSkt.setSelection(etSkt.getText().toString().length());
                    editable.clear();
                }
            } else if (editable.length() == 1) {
                // Integer.parseInt throws NumberFormatException on non-digit text, and only
                // ParseException is caught here, so the field is expected to hold digits.
                int month = Integer.parseInt(dateString);
                // A single digit from 2 to 9 cannot start a valid two-digit month, so it becomes
                // "0N/" at once, e.g. "5" gives "05/". A 0 or 1 waits for a second digit.
                if (month > 1 && month < 12) {
                    isSlash = true;
                    etSkt.setText("0" + etSkt.getText().toString() + "/");
                    etSkt.setSelection(etSkt.getText().toString().length());
                }
            }
        }
    }

}
