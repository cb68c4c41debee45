/*
 * Carries a membership subscription's image URL and payment, plus an optional promocode and points
 * amount. The only constructor requires the first two and leaves the others null.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class MembershipSubscriptionRequest {
    String imageUrl;
    PaymentRequest paymentRequest;
    private String promocodeToUse;
    /**
     * Integer here, while the ticket requests use Long for the same name.
     */
    private Integer pointsToUse;

    public MembershipSubscriptionRequest(String imageUrl, PaymentRequest paymentRequest) {
        this.imageUrl = imageUrl;
        this.paymentRequest = paymentRequest;
    }

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPromocodeToUse() {
        return promocodeToUse;
    }

    /**
     * Stores the argument as promocodeToUse without trimming or checks.
     */
    public void setPromocodeToUse(String promocode) {
        this.promocodeToUse = promocode;
    }

    public Integer getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Integer pointsToUse) {
        this.pointsToUse = pointsToUse;
    }
}
