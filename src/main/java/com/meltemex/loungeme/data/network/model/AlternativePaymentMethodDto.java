/*
 * Holds one payment method's description as plain data: an internal method name, a display name,
 * the country codes it is offered in, and five flags saying which customer details it needs. Every
 * getter and setter reads or writes one field directly, with no checks or defaults.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AlternativePaymentMethodDto implements Serializable {

    private String methodName;

    /**
     * Declared as the concrete ArrayList, so the setter accepts only an ArrayList. The getter
     * hands back the held list itself, so a caller's changes to it show up in this object.
     */
    private ArrayList<String> countryCodes;

    /**
     * The five requirement flags are boxed Boolean and stay null until set. Unboxing a null one in
     * an if or with ! throws NullPointerException.
     */
    private Boolean emailRequired;

    private Boolean consumerIdRequired;

    private Boolean mobileRequired;

    private Boolean nationIdRequired;

    private Boolean dobRequired;

    private String displayName;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public ArrayList<String> getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(ArrayList<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public Boolean getEmailRequired() {
        return emailRequired;
    }

    public void setEmailRequired(Boolean emailRequired) {
        this.emailRequired = emailRequired;
    }

    public Boolean getConsumerIdRequired() {
        return consumerIdRequired;
    }

    public void setConsumerIdRequired(Boolean consumerIdRequired) {
        this.consumerIdRequired = consumerIdRequired;
    }

    public Boolean getMobileRequired() {
        return mobileRequired;
    }

    public void setMobileRequired(Boolean mobileRequired) {
        this.mobileRequired = mobileRequired;
    }

    public Boolean getNationIdRequired() {
        return nationIdRequired;
    }

    public void setNationIdRequired(Boolean nationIdRequired) {
        this.nationIdRequired = nationIdRequired;
    }

    public Boolean getDobRequired() {
        return dobRequired;
    }

    public void setDobRequired(Boolean dobRequired) {
        this.dobRequired = dobRequired;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
