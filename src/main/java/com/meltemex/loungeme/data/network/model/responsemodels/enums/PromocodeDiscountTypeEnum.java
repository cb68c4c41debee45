/*
 * Declares two promocode discount targets: LOUNGE_GROUP and MEMBERSHIP.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PromocodeDiscountTypeEnum {
    LOUNGE_GROUP,
    MEMBERSHIP
}
