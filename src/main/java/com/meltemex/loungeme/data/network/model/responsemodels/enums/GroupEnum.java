/*
 * Declares two group kinds: FIX and DISCOUNTED, in that order.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum GroupEnum {
    FIX,
    DISCOUNTED
}
