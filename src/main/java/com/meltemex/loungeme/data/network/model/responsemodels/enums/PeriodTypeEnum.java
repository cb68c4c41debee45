/*
 * Declares three period units, ordered from largest, YEAR, to smallest, DAY.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PeriodTypeEnum {
    YEAR,
    MONTH,
    DAY
}
