/*
 * Declares two billing type constants: COOPERATIVE and INDIVIDUAL.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum BillingTypeEnum {
    COOPERATIVE,
    INDIVIDUAL
}
