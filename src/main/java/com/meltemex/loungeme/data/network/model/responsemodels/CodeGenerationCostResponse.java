/*
 * Holds a cost quote in three primitive fields: free usages to spend, a price and a flag. Being
 * primitives, they default to 0, 0.0 and false, so a field that was never set cannot be told apart
 * from a real zero or false.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class CodeGenerationCostResponse {
    private int freeUsagesToSpend;
    private double priceToPay;
    private boolean freeUsagesAreNotEnough;

    public int getFreeUsagesToSpend() {
        return freeUsagesToSpend;
    }

    public void setFreeUsagesToSpend(int freeUsagesToSpend) {
        this.freeUsagesToSpend = freeUsagesToSpend;
    }

    public double getPriceToPay() {
        return priceToPay;
    }

    public void setPriceToPay(double priceToPay) {
        this.priceToPay = priceToPay;
    }

    public boolean isFreeUsagesAreNotEnough() {
        return freeUsagesAreNotEnough;
    }

    public void setFreeUsagesAreNotEnough(boolean freeUsagesAreNotEnough) {
        this.freeUsagesAreNotEnough = freeUsagesAreNotEnough;
    }
}
