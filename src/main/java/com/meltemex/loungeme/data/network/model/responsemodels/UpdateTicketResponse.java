/*
 * Carries the result of updating a ticket, with the same kinds of values as CreateTicketResponse,
 * though the ticket property here is named ticket rather than userTicket. Every field is a
 * reference that reads null until set, and each accessor just reads or writes its field.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class structure, and
 * that id changes when the fields change.
 */
public class UpdateTicketResponse implements Serializable {

    private String orderId;
    private String paymentUrl;
    private UserTicketDto ticket;
    private PaymentResponseEnum type;
    private DoPaymentResult paymentResult;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public UserTicketDto getTicket() {
        return ticket;
    }

    public void setTicket(UserTicketDto ticket) {
        this.ticket = ticket;
    }

    public PaymentResponseEnum getType() {
        return type;
    }

    public void setType(PaymentResponseEnum type) {
        this.type = type;
    }

    public DoPaymentResult getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(DoPaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }
}
