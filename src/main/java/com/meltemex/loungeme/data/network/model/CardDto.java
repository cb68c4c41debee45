/*
 * Saved-card record whose number, expiry and default flag can be changed after parsing, while the
 * id stays read-only.
 */
package com.meltemex.loungeme.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardDto implements Serializable {

    private Long id;

    private String number;

    private String expirationMonth;

    private String expirationYear;

    /**
     * Maps the JSON key "default", a reserved Java word that cannot name a field; getDefault may
     * return null when the key is absent.
     */
    @SerializedName("default")
    private Boolean isDefault;

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
