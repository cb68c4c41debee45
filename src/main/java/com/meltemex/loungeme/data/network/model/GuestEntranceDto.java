/*
 * Records one guest entry made against a user ticket: the kind of entry, how and how much was
 * paid, when it was created, the booking code and the number of children. Accessors read and write
 * single fields with no checks or defaults.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.GuestEnteranceTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;

import java.io.Serializable;

public class GuestEntranceDto implements Serializable {

    private Long id;

    private Long userTicketId;

    private GuestEnteranceTypeEnum type;

    private PaymentTypeEnum paymentType;

    /**
     * Boxed Double, so it is null when unset; unboxing it for arithmetic then throws
     * NullPointerException.
     */
    private Double paidPrice;

    private String created;

    /**
     * The payment is held both as this nested object and as paymentId. The two are set
     * independently and nothing keeps them in step. paymentId is an Integer while the other ids
     * are Long.
     */
    private UserPaymentDto payment;

    private Integer paymentId;

    private String pnr;

    /**
     * Null when no count was set, which is distinct from a count of zero.
     */
    private Integer childCount;

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public UserPaymentDto getPayment() {
        return payment;
    }

    public void setPayment(UserPaymentDto payment) {
        this.payment = payment;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(Long userTicketId) {
        this.userTicketId = userTicketId;
    }

    public GuestEnteranceTypeEnum getType() {
        return type;
    }

    public void setType(GuestEnteranceTypeEnum type) {
        this.type = type;
    }

    public PaymentTypeEnum getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentTypeEnum paymentType) {
        this.paymentType = paymentType;
    }

    public Double getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(Double paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

}
