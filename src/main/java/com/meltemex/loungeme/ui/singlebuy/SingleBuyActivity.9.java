package com.meltemex.loungeme.ui.singlebuy;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.Country;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivitySingleBuyBinding;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Ticket purchase screen: birthday picking, phone code spinner, payment requests,
// coupon and points discounts.
public class SingleBuyActivity extends BaseActivity<ActivitySingleBuyBinding> {

    /**
     * Shared by the cost recalculation and both purchase flows, each of which mutates it.
     */
    BuyTicketRequest buyTicketRequest;
    String discountCouponUsed;
    String currentSavedCreditCardNumber;
    Activity activity;
    UserDto userDto;

    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    double priceToPay;
    /**
     * Amount handed to the failure screen.
     */
    double priceToPayForFailure;
    @BindView(R.id.spinnerPhoneCode_alternative_payment)
    Spinner spinnerPhoneCodeAlternativePayment;
    @BindView(R.id.et_phone_alternative_payment)
    NexaBookEditText etPhoneAlternativePayment;

    long entryPoints; //given points count for this purchase
    int usedPoints; //which points are going to be used for this purchase
    int adultCount;
    Long loungeId;

    private String alternativeBirthday;
    private Calendar currentDate;
    private int usablePoint; //points the user can use

    @OnTouch(R.id.et_birthday_alternative_payment)
    public boolean onBirthdayClickedAlternativePayment(View view, MotionEvent event) {
        // Open the date picker when the touch is released
        if ((event.getAction() == MotionEvent.ACTION_UP)) {
            if (alternativeBirthday != null) {
                String[] words = alternativeBirthday.split("/");
                // The stored birthday is read as day/month/year, and the month is reduced by one
                // because Calendar months start at zero; "05/03/1990" opens the picker at year
                // 1990, month 2, day 5.
                showBirthdayDateAlternative(Integer.valueOf(words[2]), Integer.valueOf(words[1]) - 1, Integer.valueOf(words[0]));
            } else {
                // With no birthday chosen yet, the picker opens on the current date.
                showBirthdayDateAlternative(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
            // Both paths return false, so the touch is never consumed and the field still gets its
            // normal touch handling.
            return false;
        }
        return false;
    }

    /**
     * Set by the coupon button and cleared once a successful response has updated the coupon
     * views.
     */
    boolean isFromCouponButton;

    private void preparePhoneCodeSpinnerAlternativePayment() {
        final ArrayList<Country> countryList = Utils.getCountryList(this);
        PhoneSpinnerAdapter countryAdapter = new PhoneSpinnerAdapter(this, countryList);
        spinnerPhoneCodeAlternativePayment.setAdapter(countryAdapter);
        spinnerPhoneCodeAlternativePayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view can be null, so color and field clearing happen only when it
                // exists.
                NexaBookTextView tv = (NexaBookTextView) view;
                if (tv != null) {
                    // Position 0 is shown in a lighter gray than the other entries.
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(),
                            position == 0 ? R.color.text_gray_2 : R.color.text_gray));
                    // Changing the country code empties the phone number field.
                    etPhoneAlternativePayment.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Type 1 pays with the saved card label and type 2 with the entered card fields, both through
     * 3D; any other value sends an empty payment request.
     */
    private void buyTicket(int paymentType) {
        PaymentRequest paymentRequest = new PaymentRequest();
        if (paymentType == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (paymentType == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        // The payment is attached to the shared request, which already carries the coupon and
        // points set by the last cost calculation.
        buyTicketRequest.setPaymentRequest(paymentRequest);
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    // Only the two 3D types are acted on; any other type just hides the loading
                    // state below.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        // On this path the failure screen receives the request with its payment
                        // details removed.
                        buyTicketRequest.setPaymentRequest(null);
                        if (response.body() != null && response.body().getPaymentResult() != null && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                    }
                } else if (response.code() == 406) {
                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) { //Multiple same ticket purchase avoidance, on going process.
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body() != null && response.body().getPaymentResult() != null && response.body().getPaymentResult().getErrorMessage() != null) {
                        Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                }
                // Runs after every response branch, so loading is hidden whatever the status code.
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                // A transport failure shows the ongoing-operation message and still opens the
                // failure screen.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                PaymentFailureActivity.newIntent(activity, buyTicketRequest, "BUY_TICKET", priceToPayForFailure, userDto.getPhone());
                hideLoading();
            }
        });
    }

    /**
     * True while a coupon is applied; this switches the coupon button to delete mode.
     */
    boolean isCouponUsed;

    @OnClick(R.id.btn_add_coupon)
    public void addCouponClicked() {
        // An empty field is ignored even in delete mode, so removing a coupon needs the code still
        // present in the field.
        if (etCouponCode.getText().toString().trim().length() == 0) {
            return;
        }
        // Tells the next cost response to update the coupon views and toggle the add/delete
        // button.
        isFromCouponButton = true;
        if (isCouponUsed) {
            // While a coupon is applied, the same button removes it by recalculating without a
            // code.
            discountCouponUsed = null;
        } else {
            discountCouponUsed = etCouponCode.getText().toString().trim();
        }
        addDiscountForTicket();
    }

    @OnClick(R.id.btn_add_points)
    public void addPointClicked() {
        // An empty field asks for zero points, which removes any points discount.
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            entryPoints = 0;
        } else {
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        addDiscountForTicket();
    }

    /**
     * Recalculates the price with both the current coupon and the requested points, so adding one
     * discount keeps the other.
     */
    private void addDiscountForTicket() {
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId, adultCount, 0, true, entryPoints, discountCouponUsed).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                // A 403 ends the session and returns to login.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.code() == 410) { //This promo code is invalid
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_invalid));
                    // Clearing the coupon keeps it out of later recalculations and out of the buy
                    // request.
                    discountCouponUsed = null;
                } else if (response.code() == 303 || response.code() == 416) { //Code is not valid for this purchase
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_not_valid_this_purchase));
                    discountCouponUsed = null;
                } else if (response.code() == 422) { //code expired, discount coupon
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_expired));
                    discountCouponUsed = null;
                } else if (response.code() == 429) { //too many people for this code
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    String pWord = getResources().getString(R.string.person);
                    String sWord = getResources().getString(R.string.people);
                    // The error body is a JSON string holding a count; a body of "3" yields "3"
                    // followed by the plural word, and "1" uses the singular.
                    Type type = new TypeToken<String>() {
                    }.getType();
                    Gson gson = new Gson();
                    String s = "";
                    try {
                        s = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(s) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, s + " " + sWord));
                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, s + " " + pWord));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Without a price in the body, nothing on screen or in the buy request
                    // changes.
                    if (response.body().getPriceToPay() != null) {
                        priceToPay = response.body().getPriceToPay();
                        getCurrencyForOtherCase(priceToPay);
                        // The coupon views change only for calls started from the coupon button,
                        // so a points recalculation leaves them alone.
                        if (response.body().getPromocodeDiscount() != null && isFromCouponButton) {
                            isFromCouponButton = false;
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            if (response.body().getPromocodeDiscount() != 0) {
                                llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                tvDiscountUsed.setVisibility(View.VISIBLE);
                                //coupon successfully uses
                                tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                            } else {
                                llDiscountCouponDetail.setVisibility(View.GONE);
                                tvDiscountUsed.setVisibility(View.GONE);
                            }

                            // Toggles between add and delete mode; on removal the field is emptied
                            // and the button reads add again.
                            if (isCouponUsed) {
                                isCouponUsed = false;
                                etCouponCode.setText("");
                                btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                            } else {
                                btnAddCoupon.setText((getResources().getString(R.string.delete_code)));
                                isCouponUsed = true;
                            }
                            // state 1: expanded
                            if (expllDiscountCoupon.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllDiscountCoupon.collapse();
                                ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                        }

                        // Runs for any response carrying a point discount, including ones started
                        // from the coupon button.
                        if (response.body().getPointDiscount() != null) {
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            // The server decides how many points are used, which can differ from
                            // the requested entryPoints.
                            usedPoints = response.body().getPointsToUse();
                            if (response.body().getPointDiscount() != 0) {
                                llPointsDetail.setVisibility(View.VISIBLE);
                                tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));
                            } else {
                                llPointsDetail.setVisibility(View.GONE);
                            }

                            // state 1: expanded
                            if (expllPoints.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllPoints.collapse();
                                ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                            // With no points used, the label shows the usable points in gray, and
                            // its visibility is left unchanged.
                            if (usedPoints == 0) {
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                            } else {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                            }
                        }
                        // Keeps the buy request in line with the last successful calculation; the
                        // coupon is null after a removal or a rejected code.
                        buyTicketRequest.setPromocodeToUse(discountCouponUsed);
                        buyTicketRequest.setPointsToUse((long) usedPoints);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }

    private void payFree() {
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    // Points count as used only when non-null and non-zero, while any non-null
                    // promo code counts.
                    boolean isUsePointToGetFree = (buyTicketRequest.getPointsToUse() != null) && (buyTicketRequest.getPointsToUse() != 0);
                    boolean isUsePromocodeToGetFree = (buyTicketRequest.getPromocodeToUse() != null);
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, isUsePromocodeToGetFree, isUsePointToGetFree);
                    // Closes this screen so going back from the result does not return to the
                    // purchase form.
                    finish();
                } else if (response.code() == 406) {
                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 208) { //Multiple same ticket purchase avoidance, on going process.
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    // Unlike the paid flow, a failed free purchase only shows a generic error and
                    // stays on this screen.
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                // Network failure keeps the user here, with no failure screen.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private void setColorHintToRed(TextInputLayout tl, NexaBookEditText et) {
        // The hint is hidden from the layout and shown in red inside the field until the user
        // types.
        tl.setHintEnabled(false);
        et.setHintTextColor(getResources().getColor(R.color.red));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change turns the layout hint back on.
                tl.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_single_buy;
    }
}
