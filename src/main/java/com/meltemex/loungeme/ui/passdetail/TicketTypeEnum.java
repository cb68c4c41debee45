/*
 * Lists the ticket types as two fixed constants, ADD_GUEST and CHANGE.
 */
package com.meltemex.loungeme.ui.passdetail;

public enum TicketTypeEnum {
    ADD_GUEST, CHANGE
}
