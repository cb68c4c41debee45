/*
 * Declares two guest entrance constants relative to the ticket owner.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum GuestEnteranceTypeEnum {
    WITH_TICKET_OWNER,
    AFTER_TICKET_OWNER
}
