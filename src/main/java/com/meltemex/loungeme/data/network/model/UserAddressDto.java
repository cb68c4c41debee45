/*
 * Holds a user's home address and billing details. The home address fields have only getters,
 * while every billing field has both a getter and a setter. Code can therefore fill in billing
 * data on an instance it already holds and read it back. sameAsBilling is read-only.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;

import java.io.Serializable;

public class UserAddressDto implements Serializable {

    /**
     * Home address block: the country id is a boxed Long that may be null, plus city, state, two
     * address lines and a postal code, all set only from outside this class.
     */
    private Long addressCountryId;

    private String addressCityName;

    private String addressState;

    private String address;

    private String addressAlternative;

    private String addressPostalCode;

    /**
     * The billing block mirrors the home block field by field, each with a setter, so values can
     * be copied across one by one.
     */
    private Long billingCountryId;

    private String billingCityName;

    private String billingState;

    private String billingAddress;

    private String billingAddressAlternative;

    private String billingPostalCode;

    /**
     * Billing type enum; the company name, tax office and tax number below sit beside it, with no
     * check here that they match the chosen type.
     */
    private BillingTypeEnum billingType;

    private String billingCompanyName;

    private String billingTaxOffice;

    private String billingTaxNumber;

    /**
     * Primitive flag, so false when not supplied; nothing in this class copies the home address
     * into the billing fields when it is true.
     */
    private boolean sameAsBilling;

    public Long getAddressCountryId() {
        return addressCountryId;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public String getAddressState() {
        return addressState;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressAlternative() {
        return addressAlternative;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public Long getBillingCountryId() {
        return billingCountryId;
    }

    /**
     * Takes a boxed Long, so passing null clears the billing country id.
     */
    public void setBillingCountryId(Long billingCountryId) {
        this.billingCountryId = billingCountryId;
    }

    public String getBillingCityName() {
        return billingCityName;
    }

    public void setBillingCityName(String billingCityName) {
        this.billingCityName = billingCityName;
    }

    public String getBillingState() {
        return billingState;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddressAlternative() {
        return billingAddressAlternative;
    }

    public void setBillingAddressAlternative(String billingAddressAlternative) {
        this.billingAddressAlternative = billingAddressAlternative;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public BillingTypeEnum getBillingType() {
        return billingType;
    }

    public void setBillingType(BillingTypeEnum billingType) {
        this.billingType = billingType;
    }

    public String getBillingCompanyName() {
        return billingCompanyName;
    }

    public void setBillingCompanyName(String billingCompanyName) {
        this.billingCompanyName = billingCompanyName;
    }

    public String getBillingTaxOffice() {
        return billingTaxOffice;
    }

    public void setBillingTaxOffice(String billingTaxOffice) {
        this.billingTaxOffice = billingTaxOffice;
    }

    public String getBillingTaxNumber() {
        return billingTaxNumber;
    }

    public void setBillingTaxNumber(String billingTaxNumber) {
        this.billingTaxNumber = billingTaxNumber;
    }

    public boolean isSameAsBilling() {
        return sameAsBilling;
    }
}
