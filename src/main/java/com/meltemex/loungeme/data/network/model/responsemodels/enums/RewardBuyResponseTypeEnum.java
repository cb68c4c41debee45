/*
 * Declares two reward purchase outcomes: SUCCEED and NOT_ENOUGH_POINTS.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum RewardBuyResponseTypeEnum {
    SUCCEED,
    NOT_ENOUGH_POINTS
}
