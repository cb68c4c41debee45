/*
 * Declares two membership type constants: COOPERATIVE and INDIVIDUAL.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum MembershipTypeEnum {
    COOPERATIVE,
    INDIVIDUAL
}
