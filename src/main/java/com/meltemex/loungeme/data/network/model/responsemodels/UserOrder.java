/*
 * Describes an order's price as a boxed Double with its CurrencyTypeEnum. It is Serializable, so
 * Java serialization writes the enum by its constant name.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.CurrencyTypeEnum;

import java.io.Serializable;

public class UserOrder implements Serializable {

    private Double currencyPrice;

    private CurrencyTypeEnum currencyType;

    public Double getCurrencyPrice() {
        return currencyPrice;
    }

    public CurrencyTypeEnum getCurrencyType() {
        return currencyType;
    }
}
