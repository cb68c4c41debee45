/*
 * Holds the values for a profile update as a mutable, Serializable bean: personal details, a home
 * address group, a parallel billing address group and billing party details. Every accessor is a
 * plain get or set of one field, with no validation, conversion or copying, so whatever a caller
 * stores is what a reader gets back. Reference-typed fields read null until set. phonePrefixLength
 * reads 0 and sameAsBilling reads false, so a caller cannot tell those two from values that were
 * never set. No method depends on another or on call order.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.BillingTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;

import java.io.Serializable;

public class UpdateProfileRequest implements Serializable {
    /**
     * Country ids are boxed Long, so null can mean no choice was made. An unboxing read such as
     * long id = getCountryId() throws NullPointerException when the id was never set.
     */
    private Long countryId;
    private String name;
    private String surname;
    /**
     * A primitive int with no range check here; it is 0 when never set, and a negative value is
     * kept as given.
     */
    private int phonePrefixLength;
    private String phone;
    private String imageUrl;
    /**
     * Null until set; no default gender is chosen here.
     */
    private GenderEnum gender;
    /**
     * Kept as free text: this class neither parses nor checks any date format, so a malformed
     * value passes through unchanged.
     */
    private String birthday;
    private String passportNo;
    /**
     * Start of the address group. Each of its fields has a billing field below with a matching
     * name, such as addressPostalCode and billingPostalCode, and the two groups are set
     * independently.
     */
    private Long addressCountryId;
    private String addressCityName;
    private String addressState;
    private String address;
    private String addressAlternative;
    private String addressPostalCode;
    /**
     * Start of the billing group. Nothing here copies address values into it, whatever
     * sameAsBilling holds, so a caller that wants both groups filled must set each field.
     */
    private Long billingCountryId;
    private String billingCityName;
    private String billingState;
    private String billingAddress;
    private String billingAddressAlternative;
    private String billingPostalCode;
    /**
     * Null until set. The company and tax fields below are stored whether or not billingType is
     * set, because no setter checks any other field.
     */
    private BillingTypeEnum billingType;
    private String billingCompanyName;
    private String billingTaxOffice;
    private String billingTaxNumber;
    /**
     * A primitive boolean, so it defaults to false and stays that way unless a caller sets it.
     */
    private boolean sameAsBilling;

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public int getPhonePrefixLength() {
        return phonePrefixLength;
    }

    public void setPhonePrefixLength(int phonePrefixLength) {
        this.phonePrefixLength = phonePrefixLength;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public Long getAddressCountryId() {
        return addressCountryId;
    }

    public void setAddressCountryId(Long addressCountryId) {
        this.addressCountryId = addressCountryId;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAlternative() {
        return addressAlternative;
    }

    public void setAddressAlternative(String addressAlternative) {
        this.addressAlternative = addressAlternative;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public Long getBillingCountryId() {
        return billingCountryId;
    }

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

    public void setSameAsBilling(boolean sameAsBilling) {
        this.sameAsBilling = sameAsBilling;
    }
}
