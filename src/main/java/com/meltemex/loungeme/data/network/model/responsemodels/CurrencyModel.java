/*
 * Holds one boxed sellPrice, null rather than 0 when absent.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class CurrencyModel {

    private Double sellPrice;

    public Double getSellPrice() {
        return sellPrice;
    }
}
