/*
 * Declares a single constant, SUCCESS, as the only profile update outcome.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum ProfileUpdateResponseType {
    SUCCESS
}
