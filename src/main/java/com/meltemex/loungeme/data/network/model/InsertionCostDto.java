/*
 * Carries a price and two yes/no flags with plain accessors. Unlike the other models beside it, it
 * does not implement Serializable.
 */
package com.meltemex.loungeme.data.network.model;

public class InsertionCostDto {

    private Double paidPrice;

    /**
     * Both flags are primitive, so they read false when never set rather than null.
     */
    private boolean owner;

    private boolean freeUsage;

    public Double getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(Double paidPrice) {
        this.paidPrice = paidPrice;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isFreeUsage() {
        return freeUsage;
    }

    public void setFreeUsage(boolean freeUsage) {
        this.freeUsage = freeUsage;
    }
}
