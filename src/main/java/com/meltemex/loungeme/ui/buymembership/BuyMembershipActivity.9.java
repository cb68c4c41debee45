package com.meltemex.loungeme.ui.buymembership;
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
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplyPointAndPromocodeDiscountsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.PhoneSpinnerAdapter;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.payment.PaymentFailureActivity;
import com.meltemex.loungeme.ui.payment.ThreeDPayActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyMembershipActivity extends BaseActivity {

    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    @BindView(R.id.spinnerPhoneCode_alternative_payment)
    Spinner spinnerPhoneCodeAlternativePayment;
    @BindView(R.id.et_phone_alternative_payment)
    NexaBookEditText etPhoneAlternativePayment;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;

    Activity activity;

    MembershipDto membershipDto;
    UserDto userDto;
    private Calendar currentDate;
    private double priceToPay;
    private String promoCodeForMembership;
    String discountCouponUsed;
    private String alternativeBirthday;
    String currentSavedCreditCardNumber;
    boolean isCouponUsed = false;
    boolean isFromCouponButton = false;
    private int usablePoint;
    int usedPoints;
    Long entryPoints;

    @OnTouch(R.id.et_alternative_payment_birthday)
    public boolean onBirthdayClickedAlternativePayment(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (alternativeBirthday != null) {
                String[] dateSplitted = alternativeBirthday.split("/");
                // alternativeBirthday is stored as day/month/year separated by slashes, and
                // Calendar months are zero-based. For example, "05/03/1990" opens the picker at
                // year 1990, month 2, day 5.
                showBirthdayDateAlternative(Integer.valueOf(dateSplitted[2]), Integer.valueOf(dateSplitted[1]) - 1, Integer.valueOf(dateSplitted[0]));
            } else {
                // With no stored birthday, the picker opens on currentDate.
                showBirthdayDateAlternative(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Returning false leaves the touch unconsumed, so the field still gets its normal touch
        // handling after the picker is shown.
        return false;
    }

    private void preparePhoneCodeSpinnerAlternativePayment() {
        ArrayList<Country> countryList = Utils.getCountryList(BuyMembershipActivity.this);
        PhoneSpinnerAdapter phoneSpinnerAdapter = new PhoneSpinnerAdapter(BuyMembershipActivity.this, countryList);
        spinnerPhoneCodeAlternativePayment.setAdapter(phoneSpinnerAdapter);
        spinnerPhoneCodeAlternativePayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected view can be null, so colouring and clearing only happen when a row
                // view exists.
                NexaBookTextView selectedCountryCode = (NexaBookTextView) view;
                if(selectedCountryCode != null)
                {
                    // The first entry (position 0) is shown in text_gray_2 and every other country
                    // in text_gray.
                    selectedCountryCode.setTextColor(ContextCompat.getColor(selectedCountryCode.getContext(),
                            position != 0 ?
                            R.color.text_gray :
                            R.color.text_gray_2));

                    // Any change of country code empties the phone number field. The spinner also
                    // reports its initial selection, which clears the field once after the adapter
                    // is set.
                    etPhoneAlternativePayment.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Type 1 pays with the saved card identified by currentSavedCreditCardNumber, and type 2 with
     * the typed card number, expiry and CVV. Both request 3-D payment. Any other type sends a
     * PaymentRequest with none of these set.
     */
    private void buyMembershipRequestDirectPay(int type) {
        PaymentRequest paymentRequest = new PaymentRequest();
        if (type == 1) {
            paymentRequest.setSavedCardLabel(currentSavedCreditCardNumber);
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }
        if (type == 2) {
            paymentRequest.setNumber(getCardNumber());
            paymentRequest.setExpirationMonth(getExpireMonth());
            paymentRequest.setExpirationYear(getExpireYear());
            paymentRequest.setCvv2Value(etCvv.getText().toString());
            paymentRequest.setType(PaymentRequestEnum.THREE_D);
        }

        // The promo code and points sent here are the ones the last successful discount
        // calculation accepted, not the raw field contents.
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // THREE_D_SUCCESS hands the payment URL and order id to the 3-D screen along
                    // with the same PaymentRequest.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    // On THREE_D_GENERAL_FAILURE the server's error message, when present, is
                    // toasted before the failure screen opens.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        if (response.body().getPaymentResult() != null) {
                            if (response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                    }

                } else if (response.code() == 403) {
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                // hideLoading runs on every response path, including unhandled codes.
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A transport failure shows the in-progress message and also opens the failure
                // screen.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                PaymentFailureActivity.newIntent(activity, membershipDto, true, userDto.getPhone());
                hideLoading();
            }
        });
    }

    @OnClick(R.id.btn_add_coupon)
    public void addCouponClicked() {
        // A blank coupon field does nothing, even when a coupon is currently applied.
        if(etCouponCode.getText().toString().trim().length() == 0)
            return;

        // This flag tells the discount response to update the coupon UI. Responses triggered by
        // the points button leave coupon state untouched.
        isFromCouponButton = true;
        // The button toggles. While a coupon is applied, a null code is sent so the server
        // recalculates without it.
        if (isCouponUsed) {
            discountCouponUsed = null;
        } else {
            discountCouponUsed = etCouponCode.getText().toString().trim();
        }
        addDiscountForMembership();
    }

    @OnClick(R.id.btn_add_points)
    public void addPointClicked() {
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            // An empty points field is sent as 0, which recalculates the price with no points.
            entryPoints = (long) 0;
        } else {
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        addDiscountForMembership();
    }

    /**
     * Both the current points and the current coupon are sent on every call. The returned price
     * therefore always reflects both discounts together, whichever button triggered it.
     */
    private void addDiscountForMembership() {
        NetworkApi.getInstance(activity).membershipGenerationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                membershipDto.getId(), entryPoints, discountCouponUsed).enqueue(new Callback<ApplyPointAndPromocodeDiscountsResponse>() {
            @Override
            public void onResponse(Call<ApplyPointAndPromocodeDiscountsResponse> call, Response<ApplyPointAndPromocodeDiscountsResponse> response) {
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                } else if (response.code() == 410) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_invalid));
                    discountCouponUsed = null;
                } else if (response.code() == 303 || response.code() == 416) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_is_not_valid_this_purchase));
                    discountCouponUsed = null;
                } else if (response.code() == 422) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    tvDiscountUsed.setText(getResources().getString(R.string.code_expired));
                    discountCouponUsed = null;
                } else if (response.code() == 429) {
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    String validPeople = "";
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);

                    Gson gson = new Gson();
                    Type type = new TypeToken<String>() {
                    }.getType();
                    try {
                        // For 429 the error body is a JSON string holding a count of people. The
                        // singular or plural word is chosen by comparing it with 1; for example,
                        // "3" gives "3" followed by the plural word.
                        validPeople = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(validPeople) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, validPeople + " " + people));
                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, validPeople + " " + person));
                    }
                } else if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getPriceToPay() != null) {
                            // priceToPay is replaced on every successful response with a price and
                            // later drives both the displayed total and the free-payment welcome
                            // screen.
                            priceToPay = response.body().getPriceToPay();
                            getCurrencyForOtherCase(priceToPay);
                            if (response.body().getPromocodeDiscount() != null) {
                                if (isFromCouponButton) {
                                    // After a removal, discountCouponUsed is null, so the promo
                                    // code sent at payment is cleared as well.
                                    promoCodeForMembership = discountCouponUsed;
                                    isFromCouponButton = false;
                                    tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                    // A zero promo discount hides the coupon detail row and
                                    // message instead of showing a zero amount.
                                    if (response.body().getPromocodeDiscount() == 0) {
                                        llDiscountCouponDetail.setVisibility(View.GONE);
                                        tvDiscountUsed.setVisibility(View.GONE);
                                    } else {
                                        llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                        tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                        tvDiscountUsed.setVisibility(View.VISIBLE);
                                        tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                                    }
                                    // This flips the button between "delete code" and "add".
                                    // Removal also empties the coupon field.
                                    if (isCouponUsed) {
                                        isCouponUsed = false;
                                        etCouponCode.setText("");
                                        btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                                    } else {
                                        btnAddCoupon.setText(getResources().getString(R.string.delete_code));
                                        isCouponUsed = true;
                                    }
                                    // When the coupon panel's state is 1, it is collapsed and its
                                    // icon reset to plus.
                                    if (expllDiscountCoupon.getCurrentState() == 1) {
                                        expllDiscountCoupon.collapse();
                                        ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                    }
                                }
                            }

                            if (response.body().getPointDiscount() != null) {
                                // usedPoints takes the server's pointsToUse, not the typed value,
                                // so payment sends the amount the server accepted.
                                usedPoints = response.body().getPointsToUse();
                                tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                if (response.body().getPointDiscount() == 0) {
                                    llPointsDetail.setVisibility(View.GONE);
                                } else {
                                    llPointsDetail.setVisibility(View.VISIBLE);
                                    tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));

                                }
                                if (expllPoints.getCurrentState() == 1) {
                                    // The keyboard is hidden before collapsing, since the points
                                    // field may still have focus.
                                    Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                    expllPoints.collapse();
                                    ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                }
                                // With no points used, the label falls back to showing usablePoint
                                // in gray. A nonzero amount shows the used points in purple.
                                if (usedPoints == 0) {
                                    tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                                    tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                                } else {
                                    tvPointsUsed.setVisibility(View.VISIBLE);
                                    tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                                    tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                                }

                            }
                        }

                    }
                }
            }

            // Network failures leave the previously shown prices and discounts unchanged.
            @Override
            public void onFailure(Call<ApplyPointAndPromocodeDiscountsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * This subscribes with a null payment request, so only the promo code and points from the last
     * calculation are sent.
     */
    private void payFree() {
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), null);
        membershipSubscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()), membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // The welcome screen receives priceToPay from the last discount calculation
                    // alongside the membership's list price.
                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName(), membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(), priceToPay);

                } else if (response.code() == 403) {
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Unlike the card path, a transport failure here only shows a message and does not
                // open the failure screen.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_membership;
    }

    /**
     * The hint is turned red and the floating hint is disabled until the user first types. Each
     * call adds another watcher to the same field.
     */
    private void setColorHintToRed(TextInputLayout inputLayout, NexaBookEditText editText) {
        inputLayout.setHintEnabled(false);
        editText.setHintTextColor(getResources().getColor(R.color.red));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setHintEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
