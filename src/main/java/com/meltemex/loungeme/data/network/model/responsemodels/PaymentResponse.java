/*
 * Carries a payment reply: a PaymentResponseEnum type, an order id, a payment URL and a
 * DoPaymentResult. Each field is read-only here, and the object fields may be null when a value
 * was not supplied.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentResponseEnum;

public class PaymentResponse {

    private PaymentResponseEnum type;

    private String orderId;

    private String paymentUrl;

    private DoPaymentResult paymentResult;

    public PaymentResponseEnum getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public DoPaymentResult getPaymentResult() {
        return paymentResult;
    }
}
