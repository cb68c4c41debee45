/*
 * Guest pricing entry with a type string, a fixed price and a discount rate; both numbers are
 * boxed and may be null.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class GuestDto implements Serializable {

    private String type;

    private Double fixedPrice;

    private Double discountRate;

    public String getType() {
        return type;
    }

    public Double getFixedPrice() {
        return fixedPrice;
    }

    public Double getDiscountRate() {
        return discountRate;
    }
}
