/*
 * Carries one cancellation reason, fixed in the constructor, with no accessors.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class TicketCancelRequest {

    private String cancellationReason;

    public TicketCancelRequest(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }
}
