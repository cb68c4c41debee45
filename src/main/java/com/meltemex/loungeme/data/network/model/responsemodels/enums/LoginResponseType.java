/*
 * Declares eleven login outcome constants; SUCCESS comes first, and the remaining ten name
 * distinct rejection cases.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum LoginResponseType {
    SUCCESS,
    INVALID_CREDENTIALS,
    INVALID_PASSWORD,
    INVALID_EMAIL,
    USER_IS_PASSIVE,
    INVALID_HASH,
    HAS_ACTIVE_MEMBERSHIP,
    HAS_OTHER_INVITATION,
    ACCESS_DENIED_ON_EMAIL,
    CONTRACT_NOT_ACCEPTED,
    EMAIL_ALREADY_EXISTS
}
