/*
 * Declares a single constant, SUCCESS, as the only Facebook signup outcome.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum FacebookSignupResponseType {
    SUCCESS
}
