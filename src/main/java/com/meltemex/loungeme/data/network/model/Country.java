/*
 * Mutable country record whose name, code and phone code each have a getter and setter, so callers
 * can build it by hand; unlike CountryDto it carries no id.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class Country implements Serializable {

    private String name;

    private String code;

    private String phoneCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
