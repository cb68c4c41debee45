/*
 * Builds the body for buying lounge tickets: the lounge id, party counts, and an optional payment,
 * promocode and points. Constructors fill the common combinations and setters the rest, and
 * nothing is validated.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import java.io.Serializable;

public class BuyTicketRequest implements Serializable {
    Long loungeId;
    /**
     * Starts at 0, so it is never null unless set to null. By contrast, adultCount and childCount
     * stay null after the no-argument constructor.
     */
    Integer discountedChildCount = 0;
    Integer adultCount;
    Integer childCount;
    PaymentRequest paymentRequest;
    private String promocodeToUse;
    /**
     * Long here but Integer in MembershipSubscriptionRequest, and it stays null until set.
     */
    private Long pointsToUse;

    public BuyTicketRequest(){

    }
    /**
     * Leaves discountedChildCount at 0 and leaves paymentRequest, promocodeToUse and pointsToUse
     * null.
     */
    public BuyTicketRequest(Long loungeId, int adultCount, int childCount) {
        this.loungeId = loungeId;
        this.adultCount = adultCount;
        this.childCount = childCount;
    }

    /**
     * Argument order is adult, discounted, child. For example, new BuyTicketRequest(7L, 2, 1, 3)
     * asks for 2 adults, 1 discounted child and 3 children. The other four-argument constructor
     * takes the child count third.
     */
    public BuyTicketRequest(Long loungeId,int adultCount,int discountedCount,int childCount){
        this.loungeId = loungeId;
        this.adultCount = adultCount;
        this.discountedChildCount = discountedCount;
        this.childCount = childCount;
    }

    /**
     * Sets a payment but leaves discountedChildCount at its default of 0.
     */
    public BuyTicketRequest(Long loungeId, int adultCount, int childCount, PaymentRequest paymentRequest) {
        this.loungeId = loungeId;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.paymentRequest = paymentRequest;

    }

    public Long getLoungeId() {
        return loungeId;
    }

    public void setLoungeId(Long loungeId) {
        this.loungeId = loungeId;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer adultCount) {
        this.adultCount = adultCount;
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

    public String getPromocodeToUse() {
        return promocodeToUse;
    }

    public void setPromocodeToUse(String promocodeToUse) {
        this.promocodeToUse = promocodeToUse;
    }

    public Long getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Long pointsToUse) {
        this.pointsToUse = pointsToUse;
    }

    public Integer getDiscountedChildCount() {
        return discountedChildCount;
    }

    public void setDiscountedChildCount(Integer discountedChildCount) {
        this.discountedChildCount = discountedChildCount;
    }
}
