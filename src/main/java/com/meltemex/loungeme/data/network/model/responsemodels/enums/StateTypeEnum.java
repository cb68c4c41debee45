/*
 * Declares three state constants: ACTIVE, USED and CANCELLED, in that order.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum StateTypeEnum {
    ACTIVE,
    USED,
    CANCELLED
}
