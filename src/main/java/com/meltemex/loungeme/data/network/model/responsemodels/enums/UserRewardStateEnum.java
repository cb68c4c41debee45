/*
 * Declares three user reward states: ACTIVE, USED and EXPIRED.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum UserRewardStateEnum {
    ACTIVE,
    USED,
    EXPIRED
}
