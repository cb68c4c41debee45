/*
 * Holds the result of a phone number check: the phone, a code and whether it was valid. The
 * capitalized fields Phone and Code are written through setPhone and setCode.
 */
package com.meltemex.loungeme.data.network.model;

public class PhoneValidateResponse {

    private String Phone;
    private String Code;
    private boolean isValid;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
