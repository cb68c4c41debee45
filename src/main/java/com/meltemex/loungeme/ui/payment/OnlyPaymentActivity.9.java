package com.meltemex.loungeme.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplyPointAndPromocodeDiscountsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityOnlyPaymentBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.buymembership.BuyMembershipActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.packet.WelcomeMembershipActivity;
import com.meltemex.loungeme.ui.paymentresult.PaymentResultActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.widget.ExpandableLinearLayout;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment screen shared by membership purchase, ticket purchase, ticket update and adding guests
 * to an active ticket; the flags and requestType decide which request payFree sends.
 */
public class OnlyPaymentActivity extends BaseActivity<ActivityOnlyPaymentBinding> {

    private String promoCodeForMembership;
    String requestType;
    BuyTicketRequest buyTicketRequest;
    TicketUpdateRequest ticketUpdateRequest;
    Long loungeId;
    boolean isFromMembership;
    MembershipDto membershipDto;
    double priceToPay;
    double priceToPayForFailure;
    boolean isFromActiveUsage;
    boolean isFromCouponButton;
    boolean isCouponUsed;
    String discountCouponUsed;
    long entryPoints;
    int usedPoints;
    private int usablePoint;
    OnlyPaymentActivity activity;

    UserDto userDto;

    @BindView(R.id.btn_add_coupon)
    NexaBoldButton btnAddCoupon;
    @BindView(R.id.et_coupon_code)
    NexaBookEditText etCouponCode;
    @BindView(R.id.expll_discount_coupon)
    ExpandableLinearLayout expllDiscountCoupon;
    @BindView(R.id.expll_points)
    ExpandableLinearLayout expllPoints;
    @BindView(R.id.iv_discount_coupon_plus_or_minus)
    ImageView ivDiscountCouponPlusOrMinus;
    @BindView(R.id.iv_points_plus_or_minus)
    ImageView ivPointsPlusOrMinus;
    @BindView(R.id.tv_price_total)
    NexaBoldTextView tvPriceTotal;
    @BindView(R.id.tv_points_used)
    NexaBoldTextView tvPointsUsed;
    @BindView(R.id.tv_points_price)
    NexaBookTextView tvPointsPrice;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;
    @BindView(R.id.tv_discount_used)
    NexaBoldTextView tvDiscountUsed;
    @BindView(R.id.tv_discount_price)
    NexaBookTextView tvDiscountPrice;
    @BindView(R.id.ll_discount_coupon_detail)
    LinearLayout llDiscountCouponDetail;

    /**
     * Asks the server to price the membership with the current points and coupon. The same reply
     * refreshes the totals and flips the coupon button between add and delete.
     */
    private void addDiscountForMembership() {
        NetworkApi.getInstance(activity).membershipGenerationCost(AppPreferencesHelper.getAuthToken(getApplicationContext()), membershipDto.getId(),
                entryPoints,
                discountCouponUsed).enqueue(new Callback<ApplyPointAndPromocodeDiscountsResponse>() {
            @Override
            public void onResponse(Call<ApplyPointAndPromocodeDiscountsResponse> call, Response<ApplyPointAndPromocodeDiscountsResponse> response) {
                // A 403 ends the session. A 410, 303/416 or 422 rejects the coupon with its own
                // message and clears discountCouponUsed, so later requests go out without a code.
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
                    // For 429 the error body is a JSON string holding a count. "people" is used
                    // when the count is above 1 and "person" otherwise, so "3" gives "3 people"
                    // and "1" gives "1 person".
                    tvDiscountUsed.setVisibility(View.VISIBLE);
                    String person = getResources().getString(R.string.person);
                    String people = getResources().getString(R.string.people);
                    String errorMessage = "";
                    Type type = new TypeToken<String>() {
                    }.getType();
                    Gson gson = new Gson();
                    try {
                        errorMessage = gson.fromJson(response.errorBody().string(), type);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Integer.parseInt(errorMessage) > 1) {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, errorMessage + " " + people));

                    } else {
                        tvDiscountUsed.setText(getResources().getString(R.string.too_many_people_message, errorMessage + " " + person));

                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // priceToPay changes only when the reply carries a price; otherwise the
                    // previous total stays in place.
                    if (response.body().getPriceToPay() != null) {
                        priceToPay = response.body().getPriceToPay();
                        getCurrencyForOtherCase(priceToPay);

                        // The coupon UI changes only when the call came from the coupon button.
                        // Resetting isFromCouponButton here keeps a later points-only call from
                        // toggling the coupon state again. promoCodeForMembership is captured here
                        // and later decides whether the promo event is sent.
                        if (response.body().getPromocodeDiscount() != null && isFromCouponButton) {
                            promoCodeForMembership = discountCouponUsed;
                            isFromCouponButton = false;
                            tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));

                            if (response.body().getPromocodeDiscount() != 0) {
                                llDiscountCouponDetail.setVisibility(View.VISIBLE);
                                tvDiscountPrice.setText(Utils.notRounded(activity, response.body().getPromocodeDiscount(), true, true));
                                tvDiscountUsed.setVisibility(View.VISIBLE);
                                tvDiscountUsed.setText(getResources().getString(R.string.discount_coupon_used));

                            } else {
                                llDiscountCouponDetail.setVisibility(View.GONE);
                                tvDiscountUsed.setVisibility(View.GONE);


                            }
                            // One button both applies and removes a code. A success while a code
                            // is marked as used means it was removed, so the field is cleared and
                            // the add label comes back.
                            if (isCouponUsed) {
                                isCouponUsed = false;
                                etCouponCode.setText("");
                                btnAddCoupon.setText(getResources().getString(R.string.add_uppercase));

                            } else {
                                btnAddCoupon.setText(getResources().getString(R.string.delete_code));

                                isCouponUsed = true;

                            }
                            // state 1: the section is expanded
                            if (expllDiscountCoupon.getCurrentState() == 1) {
                                expllDiscountCoupon.collapse();
                                ivDiscountCouponPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                            }
                        }

                    }
                    // The points block is independent of the coupon block, so one reply can update
                    // both. The total is set again so a points-only reply still refreshes it.
                    if (response.body().getPointDiscount() != null) {
                        usedPoints = response.body().getPointsToUse();
                        tvPriceTotal.setText(Utils.notRounded(activity, priceToPay, true, false));
                        if (response.body().getPointDiscount() != 0) {
                            llPointsDetail.setVisibility(View.VISIBLE);
                            tvPointsPrice.setText(Utils.notRounded(activity, response.body().getPointDiscount(), true, true));

                        } else {
                            llPointsDetail.setVisibility(View.GONE);

                        }
                        if (expllPoints.getCurrentState() == 1) {
                            Utils.hideSoftKeyboard(activity, getCurrentFocus());

                            expllPoints.collapse();
                            ivPointsPlusOrMinus.setImageDrawable(getResources().getDrawable(R.drawable.plus_black));
                        }
                        // When no points are used, the usable balance is shown in gray in place of
                        // a used count.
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

            @Override
            public void onFailure(Call<ApplyPointAndPromocodeDiscountsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_payment;
    }

    /**
     * Membership takes precedence over active usage, and both take precedence over requestType.
     * requestType must be non-null when both flags are false, and any value other than the two
     * strings sends no request.
     */
    private void payFree() {
        if (isFromMembership) {
            membershipFree();
        } else if (isFromActiveUsage) {
            updateTicketAndGetModifiedPnrInfoFree();
        } else if (requestType.equals("BUY_TICKET")) {
            buyTicketFree();
        } else if (requestType.equals("UPDATE_TICKET")) {
            updateTicketFree();
        }
    }

    /**
     * Subscribes with the current coupon and points. A coupon rejected earlier has already been
     * cleared, so the request then carries no code.
     */
    private void membershipFree() {
        MembershipSubscriptionRequest membershipSubscriptionRequest = new MembershipSubscriptionRequest(AppPreferencesHelper.getImageUrl(activity.getApplicationContext()), null);
        membershipSubscriptionRequest.setPromocodeToUse(discountCouponUsed);
        membershipSubscriptionRequest.setPointsToUse(usedPoints);
        NetworkApi.getInstance(activity).subscribeMembership(AppPreferencesHelper.getAuthToken(activity.getApplicationContext()),
                membershipDto.getId(), membershipSubscriptionRequest).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // The ticket paths send these same two events. Here the promo event depends on
                    // promoCodeForMembership, which is set only after the coupon check succeeds,
                    // not on the request field.
                    if (usedPoints != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                    }

                    if (promoCodeForMembership != null) {
                        Utils.sendAdjustEvent("s3xty5");

                    }
                    WelcomeMembershipActivity.newIntent(activity, membershipDto.getName()
                            , membershipDto.getActivationDate(), membershipDto.getPeriod(), String.valueOf(membershipDto.getPrice()), membershipDto.getPeriodType().toString(), priceToPay);
                } else if (response.code() == 403) {
                    LoginSignupActivity.newPacketIntent(activity, true, true);
                } else if (response.code() == 417) {
                    BuyMembershipActivity.newIntent(activity, membershipDto);
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                // Every response branch and onFailure hide the loading indicator, so it is cleared
                // whatever the outcome.
                hideLoading();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void buyTicketFree() {
        NetworkApi.getInstance(activity).buyTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), buyTicketRequest).enqueue(new Callback<CreateTicketResponse>() {
            @Override
            public void onResponse(Call<CreateTicketResponse> call, Response<CreateTicketResponse> response) {
                if (response.isSuccessful()) {
                    boolean isUsedForPoint = false;
                    boolean isUsedForPromotionCode = false;

                    // pointsToUse is boxed, and both null and 0 count as no points used.
                    if (buyTicketRequest.getPointsToUse() != null && buyTicketRequest.getPointsToUse() != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                        isUsedForPoint = true;

                    }

                    if (buyTicketRequest.getPromocodeToUse() != null) {
                        Utils.sendAdjustEvent("s3xty5");
                        isUsedForPromotionCode = true;

                    }
                    PaymentResultActivity.newIntent(activity, response.body().getUserTicket().getId(), priceToPay, isUsedForPromotionCode, isUsedForPoint);
                    // The screen closes only on success. It stays open after a 406, a 208 or a
                    // failure.
                    finish();
                } else if (response.code() == 406) {

                    Toast.makeText(activity, R.string.error_406, Toast.LENGTH_SHORT).show();

                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                } else {
                    // For other errors the server's message is shown when present. The failure
                    // screen then opens with priceToPayForFailure, not priceToPay.
                    if (response.body() != null) {
                        if (response.body().getPaymentResult() != null) {
                            if (response.body().getPaymentResult().getErrorMessage() != null) {
                                Toast.makeText(activity, response.body().getPaymentResult().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    PaymentFailureActivity.newIntent(activity, buyTicketRequest, requestType,
                            priceToPayForFailure, userDto.getPhone());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CreateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Unlike buyTicketFree, codes other than 208 show nothing here and do not open the failure
     * screen.
     */
    private void updateTicketFree() {
        NetworkApi.getInstance(activity).updateTicket(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest).enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful()) {
                    boolean isUsedForPoint = false;
                    boolean isUsedForPromotionCode = false;
                    if (ticketUpdateRequest.getPointsToUse() != null && ticketUpdateRequest.getPointsToUse() != 0) {
                        Utils.sendAdjustEvent("u9s76n");
                        isUsedForPoint = true;
                    }
                    if (ticketUpdateRequest.getPromocodeToUse() != null) {
                        Utils.sendAdjustEvent("s3xty5");
                        isUsedForPromotionCode = true;
                    }
                    PaymentResultActivity.newIntent(activity, response.body().getTicket().getId(), priceToPay, isUsedForPromotionCode, isUsedForPoint);
                    finish();
                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Adds guests to an active ticket. On success it refreshes through updateTicketInfo; it
     * neither opens the result screen nor finishes.
     */
    private void updateTicketAndGetModifiedPnrInfoFree() {
        NetworkApi.getInstance(activity).addTicketGuests(AppPreferencesHelper.getAuthToken(getApplicationContext()), loungeId, ticketUpdateRequest).enqueue(new Callback<UpdateTicketResponse>() {
            @Override
            public void onResponse(Call<UpdateTicketResponse> call, Response<UpdateTicketResponse> response) {
                if (response.isSuccessful()) {
                    updateTicketInfo();

                } else if (response.code() == 208) {
                    Toast.makeText(activity, getResources().getString(R.string.ongoing_operation_message), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<UpdateTicketResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

}
