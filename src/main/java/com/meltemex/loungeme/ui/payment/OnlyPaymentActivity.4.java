package com.meltemex.loungeme.ui.payment;
import android.util.Log;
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
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;
import com.meltemex.loungeme.widget.CustomSavedCreditCard;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays by a saved card or a typed card and starts the 3D payment flow. The target is chosen in a
 * fixed order: membership first, then active usage, then requestType.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    @BindView(R.id.ll_credit_card_container)
    LinearLayout llCreditCardContainer;
    @BindView(R.id.et_card_name_surname)
    NexaBookEditText etCardNameSurname;
    @BindView(R.id.et_card_number)
    NexaBookEditText etCardNumber;
    @BindView(R.id.et_skt)
    NexaBookEditText etSkt;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.et_points_equal_currency)
    NexaBookEditText etPointsEqualCurrency;
    ArrayList<CardDto> cardDtos;
    ArrayList<CustomSavedCreditCard> customSavedCreditCards = new ArrayList<>();
    String currentSavedCreditCardNumber;
    @BindView(R.id.tv_base_credit_card_number)
    NexaBookTextView tvBaseCreditCardNumber;
    @BindView(R.id.cv_saved_credit_card)
    CardView cvSavedCreditCard;
    @BindView(R.id.iv_base_card_icon)
    ImageView ivBaseCardIcon;
    @BindView(R.id.rl_currency_difference)
    RelativeLayout rlCurrencyDifference;
    @BindView(R.id.tv_currency_amount)
    NexaBookTextView tvCurrencyAmount;
    OnlyPaymentActivity activity;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    String requestType;
    boolean isFromActiveUsage;
    Long loungeId;
    boolean isFromMembership;
    MembershipDto membershipDto;
    UserDto userDto;
    double priceToPay;
    double priceToPayForFailure;
    private String promoCodeForMembership;

    /**
     * Each call adds one view per card to llCreditCardContainer and customSavedCreditCards without
     * clearing them first.
     */
    private void getCards() {
        showLoading();

        NetworkApi.getInstance(activity).getCreditCards(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ArrayList<CardDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CardDto>> call, Response<ArrayList<CardDto>> response) {
                        if (response.isSuccessful()) {
                            cardDtos = response.body();
                            // An empty card list hides the saved-card box. No BIN check or
                            // currency lookup runs in that case.
                            if (cardDtos.size() == 0) {
                                cvSavedCreditCard.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < cardDtos.size(); i++) {
                                    // Only the default card fills the header and triggers the BIN
                                    // check. If several cards are flagged default, the last one
                                    // wins.
                                    if (cardDtos.get(i).getDefault()) {
                                        tvBaseCreditCardNumber.setVisibility(View.VISIBLE);
                                        tvBaseCreditCardNumber.setText(cardDtos.get(i).getNumber());
                                        ivBaseCardIcon.setVisibility(View.VISIBLE);
                                        currentSavedCreditCardNumber = cardDtos.get(i).getNumber();
                                        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(cardDtos.get(i).getNumber());
                                        if (creditCardWrapper != null) {
                                            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(OnlyPaymentActivity.this, creditCardWrapper.getCreditCardIconId()));
                                        }
                                        // The BIN is the first six digits of the stored number. A
                                        // stored number shorter than six characters throws here.
                                        checkTurkishBin(currentSavedCreditCardNumber.substring(0, 6));
                                    }
                                    CustomSavedCreditCard customSavedCreditCard = new CustomSavedCreditCard(activity, 1);
                                    // The last argument is false only for the final card in the
                                    // list.
                                    customSavedCreditCard.getParams("",
                                            cardDtos.get(i).getNumber(),
                                            cardDtos.get(i).getDefault(),
                                            i != cardDtos.size() - 1);
                                    // customSavedCreditCards keeps the same index order as
                                    // cardDtos. changeSavedCard depends on this order.
                                    customSavedCreditCards.add(customSavedCreditCard);
                                    llCreditCardContainer.addView(customSavedCreditCard);
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CardDto>> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * A successful BIN response shows the EUR difference for priceToPay. Any other status hides
     * the row. A network failure leaves the row as it was.
     */
    private void checkTurkishBin(String bin) {
        NetworkApi.getInstance(activity).checkTurkishBin(AppPreferencesHelper.getAuthToken(getApplicationContext()), bin)
                .enqueue(new Callback<ResponseBody>() {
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
        // A zero amount hides the currency row and makes no request.
        if (amount == 0) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                // A failing or empty response leaves the row in its previous state.
                if (response.isSuccessful() && response.body() != null) {
                    rlCurrencyDifference.setVisibility(View.VISIBLE);
                    tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice(), false, false));
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    private void getCurrencyForOtherCase(double amount) {
        // When getPaymentType() returns -1, the row is hidden and no request is made.
        if (getPaymentType() == -1) {
            rlCurrencyDifference.setVisibility(View.GONE);
            return;
        }
        NetworkApi.getInstance(activity).getCurrencyDifference(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                "EUR", amount).enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    rlCurrencyDifference.setVisibility(View.VISIBLE);
                    tvCurrencyAmount.setText(Utils.notRounded(activity, response.body().getSellPrice(), false, false));
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the card from the typed fields, so it needs the same input layout as getCardNumber.
     * The server response is ignored.
     */
    private void saveCard() {
        CardDto card = new CardDto();
        card.setNumber(getCardNumber());
        card.setExpirationMonth(getExpireMonth());
        card.setExpirationYear(getExpireYear());

        NetworkApi.getInstance(activity).addCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), card)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * paymentType 2 sends the typed number and expiry to the 3D screen. paymentType 1 sends only
     * the saved card label. Any other value sends an empty PaymentRequest.
     */
    private void get3DUrl(int paymentType) {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setType(PaymentRequestEnum.THREE_D);

        if (isFromMembership) {
            MembershipSubscriptionRequest membershipSubscriptionRequest
                    = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
            membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
            // usedPoints is sent as-is. It is 0 unless it was set before this call.
            membershipSubscriptionRequest.setPointsToUse(usedPoints);

            NetworkApi.getInstance(activity)
                    .subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                            membershipDto.getId(),
                            membershipSubscriptionRequest)
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                }
                            } else if (response.code() == 208) {
                                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 409) {
                                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            hideLoading();
                        }
                    });
        } else if (isFromActiveUsage) {
            // The same PaymentRequest object is attached to the shared ticketUpdateRequest. Later
            // calls overwrite the one attached before.
            ticketUpdateRequest.setPaymentRequest(paymentRequest);

            NetworkApi.getInstance(activity)
                    .addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                            loungeId,
                            ticketUpdateRequest)
                    .enqueue(new Callback<UpdateTicketResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                            hideLoading();
                        }
                    });
        } else {
            // Only "BUY_TICKET" and "UPDATE_TICKET" send a request. Any other requestType sends
            // nothing.
            if (requestType.equals("BUY_TICKET")) {
                buyTicketRequest.setPaymentRequest(paymentRequest);

                NetworkApi.getInstance(activity)
                        .buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                                buyTicketRequest)
                        .enqueue(new Callback<CreateTicketResponse>() {
                            @Override
                            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                        PaymentRequest requestBody3D = new PaymentRequest();
                                        if (paymentType == 2) {
                                            requestBody3D.setExpirationMonth(getExpireMonth());
                                            requestBody3D.setExpirationYear(getExpireYear());
                                            requestBody3D.setNumber(getCardNumber());
                                        } else if (paymentType == 1) {
                                            requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                        }
                                        ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                    }
                                } else if (response.code() == 406) {
                                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (response.body() != null
                                            && response.body().getPaymentResult() != null
                                            && response.body().getPaymentResult().getErrorMessage() != null) {
                                        Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // userDto must be set before this runs, because its phone
                                    // number is passed to the failure screen.
                                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                                // A network failure also opens the failure screen. The user always
                                // lands there when the ticket purchase does not reach the server.
                                PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                                hideLoading();
                            }
                        });
            } else if (requestType.equals("UPDATE_TICKET")) {
                ticketUpdateRequest.setPaymentRequest(paymentRequest);

                NetworkApi.getInstance(activity)
                        .updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                                loungeId,
                                ticketUpdateRequest)
                        .enqueue(new Callback<UpdateTicketResponse>() {
                            @Override
                            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                                // This branch does not check isSuccessful. It opens the 3D screen
                                // whenever the body parses and reports THREE_D_SUCCESS.
                                if (response.body() != null && response.body().getType() == PaymentResponseEnum.THREE_D_SUCCESS) {
                                    PaymentRequest requestBody3D = new PaymentRequest();
                                    if (paymentType == 2) {
                                        requestBody3D.setExpirationMonth(getExpireMonth());
                                        requestBody3D.setExpirationYear(getExpireYear());
                                        requestBody3D.setNumber(getCardNumber());
                                    } else if (paymentType == 1) {
                                        requestBody3D.setSavedCardLabel(currentSavedCreditCardNumber);
                                    }
                                    ThreeDPayActivity.newIntent(activity, requestBody3D, response.body().getPaymentUrl(), response.body().getOrderId());
                                } else if (response.code() == 208) {
                                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                                Log.d("Error", "On Failure: " + t.getMessage());
                                hideLoading();
                            }
                        });
            }
        }
    }

    /**
     * Checks, in order: the name is not empty, the expiry is complete, the card type is
     * recognised, and the CVV has at least three characters. The first failing check returns
     * false.
     */
    private boolean controlCardInfos() {
        if (etCardNameSurname.getText().toString().length() == 0) {
            return false;
        }
        // Five characters is the full "MM/YY" length. getExpireMonth and getExpireYear need at
        // least this many to slice the text.
        if (etSkt.getText().toString().length() < 5) {
            return false;
        }
        if (CreditCardChecker.validateCardType(etCardNumber.getText().toString()) == null) {
            return false;
        }
        if (etCvv.getText().toString().length() < 3) {
            return false;
        }
        return true;
    }

    /**
     * Starts the BIN check before updating the selection. The currency row then follows the newly
     * chosen card.
     */
    public void changeSavedCard(String cardNumber) {
        checkTurkishBin(cardNumber.substring(0, 6));
        currentSavedCreditCardNumber = cardNumber;
        // Walks cardDtos by index and ticks only the card whose number equals cardNumber. Both
        // lists must be the same length.
        for (int i = 0; i < cardDtos.size(); i++) {
            customSavedCreditCards
                    .get(i)
                    .changeTick(cardDtos.get(i).getNumber().equals(cardNumber));
        }
        tvBaseCreditCardNumber.setText(cardNumber);
        CreditCardWrapper creditCardWrapper = CreditCardChecker.checkCardStartForType(cardNumber);
        if (creditCardWrapper != null) {
            ivBaseCardIcon.setImageDrawable(ContextCompat.getDrawable(this, creditCardWrapper.getCreditCardIconId()));
        }
    }

    /**
     * The typed number must have three characters between each group of four digits. For example,
     * 4 digits, 3 separators, 4 digits and so on gives "1234" + "5678" + "9012" + "3456" =
     * "1234567890123456". Any other layout throws or returns a wrong number.
     */
    public String getCardNumber() {
        String creditCardNumber = etCardNumber.getText().toString();
        return creditCardNumber.substring(0, 4) +
                creditCardNumber.substring(7, 11) +
                creditCardNumber.substring(14, 18) +
                creditCardNumber.substring(21);
    }

    /**
     * Takes the first two characters of "MM/YY". For example, "07/29" gives "07".
     */
    public String getExpireMonth() {
        return etSkt.getText().toString().substring(0, 2);
    }

    /**
     * Expects "MM/YY" and adds the century to the two digits after the slash. For example, "07/29"
     * gives "2029".
     */
    public String getExpireYear() {
        return "20" + etSkt.getText().toString().substring(3);
    }

    /**
     * The card number field gets two listeners. Android calls them in the order they were added,
     * so twCardNumber runs before twBinNumber on each change.
     */
    private void textWatchers() {
        etSkt.addTextChangedListener(twSkt);
        etCardNumber.addTextChangedListener(twCardNumber);
        etPointsUsed.addTextChangedListener(twPoints);
        etCardNumber.addTextChangedListener(twBinNumber);
    }

    int usedPoints;

    private void calculatePointsValue(Long pointsToUse) {
        NetworkApi.getInstance(activity).getPointsValues(AppPreferencesHelper.getAuthToken(getApplicationContext()), pointsToUse)
                .enqueue(new Callback<PointsValueResponse>() {
                    @Override
                    public void onResponse(Call<PointsValueResponse> call, Response<PointsValueResponse> response) {
                        // A 403 logs the user out. The success check below then fails, so no value
                        // is shown.
                        if (response.code() == 403) {
                            logoutAndGoToLogin();
                        }
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getValue() != null) {

                            // Formats the value to two decimals using the device's default locale.
                            // For example, 12.5 gives "12.50", and some locales show "12,50".
                            etPointsEqualCurrency.setText(String.format("%.2f", response.body().getValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PointsValueResponse> call, Throwable t) {

                    }
                });
    }
}
