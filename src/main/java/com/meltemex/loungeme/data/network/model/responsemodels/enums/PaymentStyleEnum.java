/*
 * Declares three payment style constants, SINGLE_BITE being the first.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PaymentStyleEnum {
    SINGLE_BITE,
    SPECIAL_PRICE,
    INCLUDED_IN_MEMBERSHIP
}
