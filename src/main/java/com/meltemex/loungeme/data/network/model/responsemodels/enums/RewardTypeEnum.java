/*
 * Declares three reward kinds, with OTHER covering neither point nor promocode.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum RewardTypeEnum {
    POINT,
    PROMOCODE,
    OTHER
}
