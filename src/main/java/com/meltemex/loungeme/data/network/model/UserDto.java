/*
 * Read-only user profile with name, contact data, gender, birthday, passport number, country,
 * currency, address and current membership.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.GenderEnum;

import java.io.Serializable;

public class UserDto implements Serializable {

    /**
     * Boxed id, null rather than 0 when not supplied.
     */
    private Long id;

    private String name;

    private String surname;

    private String email;

    private String phone;

    /**
     * Primitive int, so 0 when not supplied; the phone String itself is not parsed or checked
     * against it here.
     */
    private int phonePrefixLength;

    private String imageUrl;

    private GenderEnum gender;

    /**
     * Birthday is a raw String; this class does no date parsing.
     */
    private String birthday;

    private String passportNo;

    private Long countryId;

    private String selectedCurrency;

    private UserAddressDto address;

    private UserMembershipDto userMembership;

    /**
     * Primitive flag, false when not supplied.
     */
    private boolean rewardHanded;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhonePrefixLength() {
        return phonePrefixLength;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public Long getCountryId() {
        return countryId;
    }

    public String getSelectedCurrency() {
        return selectedCurrency;
    }

    /**
     * Nested objects are returned as held, so changes made to them show in this user.
     */
    public UserAddressDto getAddress() {
        return address;
    }

    public UserMembershipDto getUserMembership() {
        return userMembership;
    }

    public boolean isRewardHanded() {
        return rewardHanded;
    }
}
