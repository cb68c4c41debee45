/*
 * Declares three gender constants, with NOT_SELECTED first at ordinal 0.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum GenderEnum {
    NOT_SELECTED,
    MALE,
    FEMALE
}
