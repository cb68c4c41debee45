/*
 * Declares four payment request kinds, from saved-card direct to ALTERNATIVE.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum PaymentRequestEnum {
    DIRECT_SAVED_CARD,
    DIRECT_WITHOUT_SAVED_CARD,
    THREE_D,
    ALTERNATIVE
}
