/*
 * Card payment payload with a PaymentRequestEnum type, card number, expiry month and year, CVV
 * value and saved-card label. It is Serializable, so every set field, the CVV included, goes along
 * when the object is serialized.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentRequestEnum;

import java.io.Serializable;

public class PaymentRequest implements Serializable {

    /**
     * type and cvv2Value have setters but no getters, so once set they are read only by
     * reflection.
     */
    private PaymentRequestEnum type;

    private String number;

    private String expirationMonth;

    private String expirationYear;

    private String cvv2Value;

    private String savedCardLabel;

    public void setType(PaymentRequestEnum type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setCvv2Value(String cvv2Value) {
        this.cvv2Value = cvv2Value;
    }

    public String getSavedCardLabel() {
        return savedCardLabel;
    }

    public void setSavedCardLabel(String savedCardLabel) {
        this.savedCardLabel = savedCardLabel;
    }
}
