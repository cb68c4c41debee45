/*
 * Declares three cancellation type constants, EXPIRED_BY_JOB having ordinal 0.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum CancelationTypeEnum {
    EXPIRED_BY_JOB,
    CANCELLED_BY_USER,
    CANCELLED_BECAUSE_MEMBERSHIP_CANCELLED
}
