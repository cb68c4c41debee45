/*
 * Share payload fixed at construction: a boxed guest entrance id that may be null, plus an e-mail
 * and a phone.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class TicketShareRequest {

    private Long guestEntranceId;

    private String email;

    private String phone;

    public TicketShareRequest(Long guestEntranceId, String email, String phone) {
        this.guestEntranceId = guestEntranceId;
        this.email = email;
        this.phone = phone;
    }
}
