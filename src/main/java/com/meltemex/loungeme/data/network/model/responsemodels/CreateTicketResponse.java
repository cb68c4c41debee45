/*
 * Carries the result of creating a ticket: the ticket, an order id, a payment URL, a payment
 * response type and a payment result, each with a plain getter and setter. All fields are
 * references and read null until set. This class does not check which ones are present for a given
 * type.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;

import java.io.Serializable;

public class CreateTicketResponse implements Serializable {

    /**
     * A fixed stream id for Java serialization. Serialized instances stay readable after
     * compatible edits to the class as long as this value is kept.
     */
    private static final long serialVersionUID = -1558213098090660220L;
    private UserTicketDto userTicket;
    private String orderId;
    private String paymentUrl;
    private PaymentResponseEnum type;
    private DoPaymentResult paymentResult;

    public UserTicketDto getUserTicket() {
        return userTicket;
    }

    public void setUserTicket(UserTicketDto userTicket) {
        this.userTicket = userTicket;
    }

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
