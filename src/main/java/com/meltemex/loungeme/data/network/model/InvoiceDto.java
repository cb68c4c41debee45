/*
 * Read-only invoice record tying an id to a payment, tax details and a billing address with city
 * name, state and country.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class InvoiceDto implements Serializable {

    private Long id;

    /**
     * Held both as a bare Integer id and as a nested UserPaymentDto; nothing here keeps the two in
     * step.
     */
    private Integer paymentId;

    private UserPaymentDto payment;

    /**
     * Kept as a raw String; this class does no date parsing, so callers must parse it themselves.
     */
    private String created;

    private String type;

    private String taxNumber;

    private String taxOffice;

    private String address;

    private String addressAlternative;

    private String cityName;

    private String state;

    private CountryDto country;

    public Long getId() {
        return id;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public UserPaymentDto getPayment() {
        return payment;
    }

    public String getCreated() {
        return created;
    }

    public String getType() {
        return type;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressAlternative() {
        return addressAlternative;
    }

    public String getCityName() {
        return cityName;
    }

    public String getState() {
        return state;
    }

    public CountryDto getCountry() {
        return country;
    }
}
