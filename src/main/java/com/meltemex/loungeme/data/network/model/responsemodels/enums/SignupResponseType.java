/*
 * Declares four signup outcome constants, with SUCCESS first at ordinal 0.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum SignupResponseType {
    SUCCESS,
    EMAIL_ALREADY_EXISTS,
    INVALID_HASH,
    ALREADY_HAS_MEMBERSHIP
}
