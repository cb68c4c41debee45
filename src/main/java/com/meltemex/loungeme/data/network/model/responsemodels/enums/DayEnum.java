/*
 * Declares seven day constants in Monday-first order, so MONDAY's ordinal is 0.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum DayEnum {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
