/*
 * Holds a generation cost quote: a list of insertion cost entries, the free usage figures, the
 * price to pay, and the point and promo code figures that ApplyPointAndPromocodeDiscountsResponse
 * also carries. Each accessor reads or writes one field with no arithmetic, so this class does not
 * check that the price and the discounts agree.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.InsertionCostDto;

import java.util.List;

public class GenerationCostResponse {
    private List<InsertionCostDto> insertionCosts;
    /**
     * Boxed, unlike the int and double in CodeGenerationCostResponse, so null marks a value that
     * was never set; unboxing it then throws NullPointerException.
     */
    private Integer freeUsagesToSpend;
    private Double priceToPay;
    /**
     * The one primitive field: it reads false when never set, while every other field here reads
     * null.
     */
    private boolean freeUsagesAreNotEnough;

    private Integer pointsToUse;
    private Double priceToPayWithoutDiscounts;
    private Double pointDiscount;
    private Double promocodeDiscount;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<InsertionCostDto> getInsertionCosts() {
        return insertionCosts;
    }

    public void setInsertionCosts(List<InsertionCostDto> insertionCosts) {
        this.insertionCosts = insertionCosts;
    }

    public Integer getFreeUsagesToSpend() {
        return freeUsagesToSpend;
    }

    public void setFreeUsagesToSpend(Integer freeUsagesToSpend) {
        this.freeUsagesToSpend = freeUsagesToSpend;
    }

    public Double getPriceToPay() {
        return priceToPay;
    }

    public void setPriceToPay(Double priceToPay) {
        this.priceToPay = priceToPay;
    }

    public boolean isFreeUsagesAreNotEnough() {
        return freeUsagesAreNotEnough;
    }

    public void setFreeUsagesAreNotEnough(boolean freeUsagesAreNotEnough) {
        this.freeUsagesAreNotEnough = freeUsagesAreNotEnough;
    }

    public Integer getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Integer pointsToUse) {
        this.pointsToUse = pointsToUse;
    }

    public Double getPriceToPayWithoutDiscounts() {
        return priceToPayWithoutDiscounts;
    }

    public void setPriceToPayWithoutDiscounts(Double priceToPayWithoutDiscounts) {
        this.priceToPayWithoutDiscounts = priceToPayWithoutDiscounts;
    }

    public Double getPointDiscount() {
        return pointDiscount;
    }

    public void setPointDiscount(Double pointDiscount) {
        this.pointDiscount = pointDiscount;
    }

    public Double getPromocodeDiscount() {
        return promocodeDiscount;
    }

    public void setPromocodeDiscount(Double promocodeDiscount) {
        this.promocodeDiscount = promocodeDiscount;
    }
}
