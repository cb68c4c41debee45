/*
 * Declares the two Facebook login outcomes, SUCCESS and INVALID_CREDENTIALS.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum FacebookLoginResponseType {
    SUCCESS,
    INVALID_CREDENTIALS
}
