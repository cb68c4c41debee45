/*
 * Carries the new party counts for a ticket, with an optional payment, promocode and points.
 * Constructors cover the common cases and setters the rest.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketUpdateRequest implements Serializable {
    Integer adultCount;
    Integer childCount;
    /**
     * Gson writes and reads this field under the key discountedChildCount, the same key
     * BuyTicketRequest uses. Renaming the Java field therefore leaves the JSON unchanged.
     */
    @SerializedName("discountedChildCount")
    Integer discountedChild;
    PaymentRequest paymentRequest;

    private String promocodeToUse;
    private Long pointsToUse;

    /**
     * Leaves discountedChild null, unlike BuyTicketRequest, where it defaults to 0.
     */
    public TicketUpdateRequest(int adultcount,int childCount){
        this.adultCount = adultcount;
        this.childCount = childCount;
    }

    /**
     * Argument order is adult, discounted, child. For example, new TicketUpdateRequest(2, 1, 3)
     * gives 2 adults, 1 discounted child and 3 children, while the payment constructor takes the
     * child count second.
     */
    public TicketUpdateRequest(int adultCount,int discountedCount,int childCount){

        this.adultCount = adultCount;
        this.childCount = childCount;
        this.discountedChild = discountedCount;
    }

    /**
     * Sets no discounted count, so discountedChild stays null.
     */
    public TicketUpdateRequest(int adultCount,int childCount,PaymentRequest paymentRequest){
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.paymentRequest = paymentRequest;
    }

    public TicketUpdateRequest() {
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public void setAdultCount(Integer adultCount) {
        this.adultCount = adultCount;
    }

    public String getPromocodeToUse() {
        return promocodeToUse;
    }

    public void setPromocodeToUse(String promocode) {
        this.promocodeToUse = promocode;
    }

    public Long getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Long pointsToUse) {
        this.pointsToUse = pointsToUse;
    }

    public Integer getDiscountedChild() {
        return discountedChild;
    }

    public void setDiscountedChild(Integer discountedChild) {
        this.discountedChild = discountedChild;
    }
}
