/*
 * Declares two point kinds: an EXACT amount or a PERCENTAGE.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PointTypeEnum {
    EXACT,
    PERCENTAGE
}
