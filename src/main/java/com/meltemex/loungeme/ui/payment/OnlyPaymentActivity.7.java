package com.meltemex.loungeme.ui.payment;
import android.widget.Toast;

import butterknife.BindView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.GuestEntranceDto;
import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    OnlyPaymentActivity activity;
    BuyTicketRequest buyTicketRequest;
    String requestType;
    /**
     * Passed to the result screen. priceToPayForFailure is what the failure screens receive.
     */
    double priceToPay;
    String currentSavedCreditCardNumber;
    TicketUpdateRequest ticketUpdateRequest;
    Long loungeId;
    Long ticketId;
    double priceToPayForFailure;
    UserDto userDto;
    UserTicketDto userTicketDto;
    ModifiedPnrInfo modifiedPnrInfo;
    ArrayList<ModifiedPnrInfo> modifiedPnrInfos;
    boolean isFromActiveUsage;

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void updateTicketAndGetModifiedPnrInfo(int payment) {
        final PaymentRequest paymentRequest = new PaymentRequest();
        // Any value other than 1 or 2 sends a PaymentRequest with no card data and no type. Both
        // card paths use the THREE_D flow.
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        ticketUpdateRequest.setPaymentRequest(paymentRequest);
        Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).addTicketGuests(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                ticketUpdateRequest);
        call.enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful()) {
                    // The type checks are independent. A successful body with any other type opens
                    // no screen and shows no message.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) { // 3D INIT yani ödeme için uygun
                        // The same paymentRequest object goes to the 3D screen with the server's
                        // payment URL and order id.
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) { // Bazi hatalar dön
                        hideLoading();
                        // The payment request is cleared before the request is handed to the
                        // failure screen, so that screen receives no card number or CVV.
                        ticketUpdateRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, ticketId, loungeId, ticketUpdateRequest, isFromActiveUsage, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    // 208 and 409 both show the ongoing-operation message. Any other unsuccessful
                    // code shows nothing here.
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                // On a network error the failure screen opens with the request still holding the
                // card details.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                PaymentFailureActivity.newIntent(activity, ticketId,loungeId,ticketUpdateRequest,isFromActiveUsage,priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }

    /**
     * Loading is shown here and hidden either on an error path or at the end of
     * createModifiedPnrInfoList after a successful fetch.
     */
    private void updateTicketInfo() {
        showLoading();
        Call<UserTicketDto> call = NetworkApi.getInstance(activity).getTicketsDetail(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                ticketId
        );
        call.enqueue(new Callback<UserTicketDto>() {
            @Override
            public void onResponse(Call<UserTicketDto> call, Response<UserTicketDto> response) {
                if (response.isSuccessful()) {
                    userTicketDto = response.body();
                    createModifiedPnrInfoList();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<UserTicketDto> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Groups the fetched ticket and its guest entrances by PNR, picks the first entry after
     * sorting, and opens the result screen with it. It expects userTicketDto to be set already.
     */
    private void createModifiedPnrInfoList() {
        // Empties the old list object for anyone still holding it, then replaces it with a fresh
        // one, so repeated calls never pile up entries.
        if (modifiedPnrInfos != null) {
            modifiedPnrInfos.clear();
        }
        modifiedPnrInfos = new ArrayList<>();

        Map<String, Integer> guestCountMap = new HashMap<>();
        Map<String, Integer> childCountMap = new HashMap<>();
        Map<String, Integer> discountedChildCountMap = new HashMap<>();
        Map<String, Long> guestEnteranceIdMap = new HashMap<>();
        Map<String, String> guestEnteranceCreatedMap = new HashMap<>();
        int value;
        // The maps start empty, so the ticket's own PNR starts at exactly one guest (the owner),
        // with the ticket's child and discounted-child counts and the ticket's creation time. No
        // entrance id is set for it at this point.
        String pnrInfo = userTicketDto.getPnr();
        // Kaç tane aldigi bilgisi basladi
        value = 0;
        if (guestCountMap.containsKey(pnrInfo)) {
            value = guestCountMap.get(pnrInfo);
        }
        guestCountMap.put(pnrInfo, value + 1);
        //Aldigi adet bilgisi bitti

        // Kaç tane cocuk almış bilgisi başladı
        value = 0;
        if (childCountMap.containsKey(pnrInfo)) {
            value = childCountMap.get(pnrInfo);
        }
        value += userTicketDto.getChildCount();

        childCountMap.put(pnrInfo, value);
        // Kaç tane cocuk almış bilgisi bitti

        // Kaç tane indirimli cocuk almış bilgisi başladı
        value = 0;
        if (discountedChildCountMap.containsKey(pnrInfo)) {
            value = discountedChildCountMap.get(pnrInfo);
        }
        value += userTicketDto.getDiscountedChildCount();

        discountedChildCountMap.put(pnrInfo, value);
        // Kaç tane indirimli cocuk almış bilgisi bitti

        // Ayarlanmış PNR'in yaratılma tarihi ve zamanı bilgisi başladı
        String guestEnteranceTime = userTicketDto.getCreated();
        guestEnteranceCreatedMap.put(pnrInfo, guestEnteranceTime);
        // Ayarlanmış PNR'in yaratılma tarihi ve zamanı bilgisi bitti

        for (GuestEntranceDto guestEntranceDto : userTicketDto.getGuestEntrances()) {

            // Bu dongude yalnizca AFTER_TICKET_OWNER tipindeki girisler sayiliyor
            if (guestEntranceDto.getType() == GuestEnteranceTypeEnum.AFTER_TICKET_OWNER) {
                // PNR'lerin kaydedildigi map de tutulan pnr toplama isleminde kullanilan degisken basladi
                value = 0;
                // PNR'lerin kaydedildigi map de tutulan pnr toplama isleminde kullanilan degisken bitti

                if (guestCountMap.containsKey(guestEntranceDto.getPnr())) {
                    value = guestCountMap.get(guestEntranceDto.getPnr());
                }

                guestCountMap.put(
                        guestEntranceDto.getPnr(),
                        value + 1);

                // Children
                value = 0;

                if (childCountMap.containsKey(guestEntranceDto.getPnr())) { // Daha once map de varsa skip
                    value = childCountMap.get(guestEntranceDto.getPnr());
                } else {
                    value = guestEntranceDto.getChildCount();
                }
                childCountMap.put(guestEntranceDto.getPnr(), value);

                // Guest Enterance Id
                Long guestEntranceId = 0L;
                if (guestEnteranceIdMap.containsKey(guestEntranceDto.getPnr())) {// Daha once map de varsa skip
                    guestEntranceId = guestEnteranceIdMap.get(guestEntranceDto.getPnr());
                } else {
                    guestEntranceId = guestEntranceDto.getId();
                }
                guestEnteranceIdMap.put(guestEntranceDto.getPnr(), guestEntranceId);

                // Creation Time
                String guestEnteranceCreationTime = "";
                if (guestEnteranceCreatedMap.containsKey(guestEntranceDto.getPnr())) {
                    guestEnteranceCreationTime = guestEnteranceCreatedMap.get(guestEntranceDto.getPnr());
                } else {
                    guestEnteranceCreationTime = guestEntranceDto.getCreated();
                }
                guestEnteranceCreatedMap.put(guestEntranceDto.getPnr(), guestEnteranceCreationTime);
            }
        }
        // One ModifiedPnrInfo is built per PNR key. guestCountMap drives the loop because every
        // PNR that was counted has a key there.
        for (String key : guestCountMap.keySet()) {
            modifiedPnrInfos.add(new ModifiedPnrInfo(
                    guestCountMap.get(key),
                    childCountMap.get(key),
                    discountedChildCountMap.get(key),
                    key,
                    guestEnteranceIdMap.get(key),
                    guestEnteranceCreatedMap.get(key),
                    activity));
        }

        Collections.sort(modifiedPnrInfos, new Utils.PnrInfoComparator());

        // The list can't be empty: the ticket's own PNR is always put into guestCountMap before
        // the loop, so index 0 always exists. Which entry comes first depends on
        // Utils.PnrInfoComparator.
        modifiedPnrInfo = modifiedPnrInfos.get(0);
        hideLoading();

        // hideLoading runs before the result screen opens, so the spinner is gone however the next
        // screen behaves.
        boolean hasPromocode = (ticketUpdateRequest != null && ticketUpdateRequest.getPromocodeToUse() != null);
        // Points count only when set and greater than zero. A promo code counts whenever it is
        // non-null.
        boolean hasPoint = (ticketUpdateRequest != null && ticketUpdateRequest.getPointsToUse() != null && ticketUpdateRequest.getPointsToUse() > 0);
        PaymentResultActivity.newIntent(activity, ticketId, modifiedPnrInfo, true, priceToPay, hasPromocode, hasPoint);
    }

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void updateTicket(int payment) {

        final PaymentRequest paymentRequest = new PaymentRequest();
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        ticketUpdateRequest.setPaymentRequest(paymentRequest);
        Call<UpdateTicketResponse> call = NetworkApi.getInstance(activity).updateTicket(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                ticketUpdateRequest);
        call.enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        ticketUpdateRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs after every response, whatever the status code or payment type.
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                PaymentFailureActivity.newIntent(activity, ticketUpdateRequest, loungeId, requestType, priceToPayForFailure, userDto.getPhone());
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    // payment: 1 = kayitli kart, 2 = kayitsiz kart
    private void buyTicket(int payment) {

        final PaymentRequest paymentRequest = new PaymentRequest();
        if (payment == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (payment == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        buyTicketRequest.setPaymentRequest(paymentRequest);
        Call<CreateTicketResponse> call = NetworkApi.getInstance(activity).buyTicket(
                AppPreferencesHelper.getAuthToken(getApplicationContext()),
                buyTicketRequest);
        call.enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) { // 3D INIT yani ödeme için uygun
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) { // Bazi hatalar dön
                        buyTicketRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                    }
                } else {
                    // 406 has its own message, and 208 and 409 share the ongoing-operation
                    // message. Every other error code opens the failure screen.
                    if (response.code() == 406) {
                        Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 208) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 409) {
                        Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // Retrofit leaves body() null for unsuccessful responses, so this message
                        // comes only from a parsed body.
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
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType, priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }

}
