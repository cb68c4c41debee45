/*
 * Declares five payment outcome constants, split across direct, 3D and alternative.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PaymentResponseEnum {
    DIRECT_SUCCESS,
    DIRECT_GENERAL_FAILURE,
    THREE_D_SUCCESS,
    THREE_D_GENERAL_FAILURE,
    ALTERNATIVE_SUCCESS
}
