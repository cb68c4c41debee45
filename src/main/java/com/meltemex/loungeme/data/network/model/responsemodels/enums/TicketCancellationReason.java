/*
 * Declares eight ticket cancellation reasons, with OTHER and NONE as the final two.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum TicketCancellationReason {
    TRAVEL_CANCELLED,
    FLIGHT_CANCELLED,
    ENTRY_ANOTHER_LOUNGE,
    PEOPLE_NUMBER_DECREASED,
    NO_ENTRY_LOUNGE,
    FREE_USAGES_EXCEEDED_BY_NEW_TICKET,
    OTHER,
    NONE
}
