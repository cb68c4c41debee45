/*
 * Declares three payment type constants: PRICE_USAGE, FREE_USAGE and RESELLER.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PaymentTypeEnum {
    PRICE_USAGE,
    FREE_USAGE,
    RESELLER
}
