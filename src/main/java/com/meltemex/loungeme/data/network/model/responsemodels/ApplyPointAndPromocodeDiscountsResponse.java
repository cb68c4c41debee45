/*
 * Carries four figures for a point and promo code calculation: the points to use, the price to pay
 * and the two discount amounts. All are boxed types, so each reads null until set, and a caller
 * must check for null before unboxing into int or double arithmetic. Unlike several sibling
 * classes, it does not implement Serializable.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class ApplyPointAndPromocodeDiscountsResponse {

    private Integer pointsToUse;
    private Double priceToPay;
    private Double pointDiscount;
    private Double promocodeDiscount;

    public Double getPointDiscount() {
        return pointDiscount;
    }

    public void setPointDiscount(Double pointDiscount) {
        this.pointDiscount = pointDiscount;
    }

    public Integer getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Integer pointsToUse) {
        this.pointsToUse = pointsToUse;
    }

    public Double getPriceToPay() {
        return priceToPay;
    }

    public void setPriceToPay(Double priceToPay) {
        this.priceToPay = priceToPay;
    }

    public Double getPromocodeDiscount() {
        return promocodeDiscount;
    }

    public void setPromocodeDiscount(Double promocodeDiscount) {
        this.promocodeDiscount = promocodeDiscount;
    }
}
