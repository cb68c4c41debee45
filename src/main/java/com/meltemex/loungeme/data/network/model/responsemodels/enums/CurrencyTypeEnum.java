/*
 * Declares three currency code constants in the order EUR, TRY, USD.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum CurrencyTypeEnum {
    EUR,
    TRY,
    USD
}
