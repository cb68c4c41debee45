package com.meltemex.loungeme.ui.payment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.PaymentRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment screen for either a membership or a ticket. isFromMembership decides which
 * discount-recalculation path the coupon and points buttons use.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;

    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;

    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.tv_edit_invoice_billing_address)
    NexaBookTextView tvEditInvoiceBillingAddress;
    @BindView(R.id.tv_edit_invoice_billing_type)
    NexaBookTextView tvEditInvoiceBillingType;
    @BindView(R.id.tv_payment_name)
    NexaBookTextView tvPaymentName;
    @BindView(R.id.tv_payment_price)
    NexaBookTextView tvPaymentPrice;
    @BindView(R.id.tv_price)
    NexaBookTextView tvPrice;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;

    UserDto userDto;

    boolean isFromMembership;
    Long loungeId;
    /**
     * Replaced by the server's priceToPay after each discount recalculation.
     */
    double priceToPay;
    MembershipDto membershipDto;
    int usedPoints;
    String requestType;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;

    long entryPoints;
    String currentSavedCreditCardNumber;
    /**
     * A null value means no coupon is applied, and null is what gets sent with the request.
     */
    String discountCouponUsed;

    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.et_cvv)
    NexaBookEditText etCvv;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;

    private int usablePoint;
    /**
     * While true, the coupon button removes the applied coupon instead of adding one.
     */
    boolean isCouponUsed;
    @BindView(R.id.et_points_used)
    NexaBookEditText etPointsUsed;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    OnlyPaymentActivity activity;

    boolean isFromCouponButton;

    private int adultCountForCouponRequest;

    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;

    private String promoCodeForMembership;

    boolean isFromActiveUsage;

    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;


    // paymentType 1 pays with the saved card, 2 with the entered card details
    private void buyMembershipRequestDirectPay(int paymentType) {
        PaymentRequest paymentRequest = new PaymentRequest();
        // Only types 1 and 2 fill in card data. Both request 3-D payment; any other value sends
        // the request without card data or a type.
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
        MembershipSubscriptionRequest subscriptionRequest = new MembershipSubscriptionRequest(
                AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), paymentRequest);
        subscriptionRequest.setPromocodeToUse(promoCodeForMembership);
        subscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                membershipDto.getId(),
                subscriptionRequest
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // Only the 3-D success and general-failure types act here. Any other response
                    // type just hides the loading indicator.
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_SUCCESS)) {
                        ThreeDPayActivity.newIntent(activity, paymentRequest, response.body().getPaymentUrl(), response.body().getOrderId());
                    }
                    if (response.body().getType().equals(PaymentResponseEnum.THREE_D_GENERAL_FAILURE)) {
                        if (response.body().getPaymentResult() != null
                                && response.body().getPaymentResult().getErrorMessage() != null) {
                            Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // userDto must have been loaded by getProfileInfo, because the failure
                        // screen needs its phone number.
                        PaymentFailureActivity.newIntent(activity, membershipDto, isFromMembership, userDto.getPhone());
                        finish();
                    }
                } else if (response.code() == 403) {
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 409) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                // The loading indicator is hidden after every response branch, including failure
                // codes.
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A transport failure is treated like a failed payment, and this screen is closed.
                Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                PaymentFailureActivity.newIntent(activity, membershipDto, isFromMembership, userDto.getPhone());
                finish();
                hideLoading();
            }
        });
    }

    public void getProfileInfo() {
        showLoading();
        AppPreferencesHelper.getAuthToken(getApplicationContext());
        NetworkApi.getInstance(activity).getProfile(AppPreferencesHelper.getAuthToken(getApplicationContext()))
                .enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    // The cached user is replaced on each successful load. putBillingInfo and the
                    // payment failure paths read from it.
                    userDto = response.body().getUser();
                    if (userDto.getSelectedCurrency() != null) {
                        AppPreferencesHelper.putSelectedCurrency(activity, userDto.getSelectedCurrency());
                    }
                    usablePoint = response.body().getUsablePoints();
                    // The points label is shown only when there are usable points. Otherwise its
                    // visibility is left as set by the layout.
                    if (response.body().getUsablePoints() > 0) {
                        tvPointsUsed.setVisibility(View.VISIBLE);
                        tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                    }
                    putBillingInfo();
                }
                // A non-successful response only hides the loading indicator; no error is shown.
                hideLoading();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideLoading();
                onError(t.getMessage());
            }
        });
    }

    private void putPriceInfoForMembership() {
        tvPaymentName.setText(membershipDto.getName().concat(" ").concat(getString(R.string.membership_fee)));
        // Before any discount is applied, the total equals the full membership price.
        tvPaymentPrice.setText(Utils.notRounded(this, membershipDto.getPrice().doubleValue(), true, false));
        tvPriceTotal.setText(Utils.notRounded(this, membershipDto.getPrice().doubleValue(), true, false));
    }

    private void putPriceInfoForTicket(String name) {
        tvPaymentName.setText(name.concat(" ").concat(getString(R.string.enterence_fee)));
        tvPaymentPrice.setText(Utils.notRounded(this, priceToPay, true, false));
        tvPriceTotal.setText(Utils.notRounded(this, priceToPay, true, false));
        // tvPrice shows the rounded integer form, while the other price fields show the unrounded
        // amount.
        tvPrice.setText(Utils.roundedIntValue(activity, priceToPay));
    }

    private void putBillingInfo() {
        if (userDto.getAddress() != null) {
            if (userDto.getAddress().getBillingType() != null) {
                if (userDto.getAddress().getBillingType() == BillingTypeEnum.COOPERATIVE) {
                    tvEditInvoiceBillingType.setText(getString(R.string.corporate_billing));
                } else {
                    tvEditInvoiceBillingType.setText(getString(R.string.personal_billing));
                }
            }
            if (userDto.getAddress().getBillingAddress() != null) {
                tvEditInvoiceBillingAddress.setText(userDto.getAddress().getBillingAddress());
            }
        }
    }

    @OnClick({R.id.btn_add_coupon})
    public void addCouponClicked() {
        // An empty or whitespace-only code field makes the button do nothing, even when it is in
        // delete mode.
        if (etCouponCode.getText().toString().trim().length() == 0) {
            return;
        }
        // Tells the cost response handler that this request came from the coupon button. The
        // handler clears the flag once it has updated the coupon UI.
        isFromCouponButton = true;
        // When a coupon is already applied, the button acts as delete: the coupon is sent as null
        // so the server prices the purchase without it.
        if (isCouponUsed) {
            discountCouponUsed = null;
        } else {
            // Turkish characters are replaced before the code is sent to the server.
            discountCouponUsed = Utils.replaceTurkishChar(etCouponCode.getText().toString().trim());
        }
        if (isFromMembership) {
            addDiscountForMembership();
        } else {
            addDiscountForTicket();
        }
    }

    @OnClick({R.id.btn_add_point})
    public void addPointClicked() {
        // An empty field means zero points, which removes any applied point discount. Long.valueOf
        // throws NumberFormatException for any text that is not an optional sign followed by
        // digits.
        if (etPointsUsed.getText().toString().trim().length() == 0) {
            entryPoints = 0;
        } else {
            entryPoints = Long.valueOf(etPointsUsed.getText().toString().trim());
        }
        if (isFromMembership) {
            addDiscountForMembership();
        } else {
            addDiscountForTicket();
        }
    }

    private void addDiscountForTicket() {

        // Both the current coupon and the entered points are sent on every call, so pressing
        // either button recomputes the total with both discounts applied together.
        NetworkApi.getInstance(activity).generationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()),
                loungeId,
                adultCountForCouponRequest,
                0,
                true,
                entryPoints,
                discountCouponUsed
        ).enqueue(new Callback<GenerationCostResponse>() {
            @Override
            public void onResponse(Call<GenerationCostResponse> call, Response<GenerationCostResponse> response) {
                // Each rejection code below clears discountCouponUsed so the refused code is never
                // copied into the purchase request. isCouponUsed is left unchanged.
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
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);
                    // the error body carries the person count as a JSON string
                    Type type = new TypeToken<String>() {
                    }.getType();
                    String gsonString = "";
                    Gson gson = new Gson();
                    try {
                        gsonString = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(gsonString) > 1)
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, gsonString + " " + people));
                    else
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, gsonString + " " + person));
                } else if (response.isSuccessful() && response.body() != null) {
                    GenerationCostResponse generationCostResponse = response.body();

                    // Without a priceToPay the response changes nothing, not even the purchase
                    // request.
                    if (generationCostResponse.getPriceToPay() != null) {
                        priceToPay = generationCostResponse.getPriceToPay();
                        getCurrencyForOtherCase(priceToPay);
                        if (generationCostResponse.getPromocodeDiscount() != null) {
                            // Coupon rows and the add/delete button change only when the response
                            // answers a coupon-button press. Responses to the points button leave
                            // them as they are.
                            if (isFromCouponButton) {
                                isFromCouponButton = false;
                                tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                                // A zero discount hides the discount row and message instead of
                                // showing a zero amount.
                                if (generationCostResponse.getPromocodeDiscount().doubleValue() != 0.0) {
                                    llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                    tvDiscountPrice.setText(Utils.notRounded(activity, generationCostResponse.getPromocodeDiscount().doubleValue(), true, true));
                                    tvDiscountUsed.setVisibility(View.VISIBLE);
                                    tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));
                                } else {
                                    llDiscountCouponDetail.setVisibility(View.GONE);
                                    tvDiscountUsed.setVisibility(View.GONE);
                                }
                                // Flips the coupon state. After a removal the field is emptied and
                                // the button reads "add" again; after an apply it reads "delete".
                                if (isCouponUsed) {
                                    isCouponUsed = false;
                                    etCouponCode.setText("");
                                    btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));
                                } else {
                                    btnAddCoupon.setText(getResources().getString(R.string.delete_code));
                                    isCouponUsed = true;
                                }
                                if (expllDiscountCoupon.getCurrentState() == 1) {
                                    Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                    expllDiscountCoupon.collapse();
                                    ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                                }
                            }
                        }

                        // Point rows are refreshed on every response that carries a point
                        // discount, including responses triggered by the coupon button.
                        if (generationCostResponse.getPointDiscount() != null) {
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                            // usedPoints is taken from the server's pointsToUse, not from the
                            // typed entryPoints, so the purchase request carries only the amount
                            // the server accepted.
                            usedPoints = generationCostResponse.getPointsToUse();
                            if (generationCostResponse.getPointDiscount().doubleValue() != 0.0) {
                                llPointsDetail.setVisibility(View.VISIBLE);
                                tvPointsPrice.setText(Utils.notRounded(activity, generationCostResponse.getPointDiscount().doubleValue(), true, true));
                            } else {
                                llPointsDetail.setVisibility(View.GONE);
                            }
                            if (expllPoints.getCurrentState() == 1) {
                                Utils.hideSoftKeyboard(activity, getCurrentFocus());
                                expllPoints.collapse();
                                ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                            // Zero accepted points puts the label back to the usable-points text
                            // in gray.
                            if (usedPoints == 0) {
                                tvPointsUsed.setText(getResources().getString(R.string.point_first_cap_upper, usablePoint));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.text_gray));
                            } else {
                                tvPointsUsed.setVisibility(View.VISIBLE);
                                tvPointsUsed.setText(getResources().getString(R.string.used_points, usedPoints));
                                tvPointsUsed.setTextColor(getResources().getColor(R.color.purple));
                            }
                        }

                        // Active usage or a request type of "UPDATE_TICKET" routes the accepted
                        // coupon and points into ticketUpdateRequest; otherwise they go into
                        // buyTicketRequest. requestType must be non-null here, and whichever
                        // request is chosen must already exist.
                        if (!isFromActiveUsage && !requestType.equals("UPDATE_TICKET")) {
                            buyTicketRequest.setPromocodeToUse(discountCouponUsed);
                            buyTicketRequest.setPointsToUse((long) usedPoints);
                        } else {
                            ticketUpdateRequest.setPromocodeToUse(discountCouponUsed);
                            ticketUpdateRequest.setPointsToUse((long) usedPoints);
                        }
                    }
                }
            }

            // Cost lookup failures are ignored, and the previous price and discounts stay in
            // place.
            @Override
            public void onFailure(Call<GenerationCostResponse> call, Throwable t) {

            }
        });
    }
}
