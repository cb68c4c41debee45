/*
 * Holds a signup result type and a token, each with a getter and a setter.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.SignupResponseType;

public class SignupResponse {
    SignupResponseType type;
    /**
     * No accessor carries the authToken name, so bean-style property access sees this value only
     * as mobileToken.
     */
    String authToken;

    public SignupResponseType getType() {
        return type;
    }

    public void setType(SignupResponseType type) {
        this.type = type;
    }

    // The mobile token is carried in the authToken field.
    public String getMobileToken() {
        return authToken;
    }

    public void setMobileToken(String authToken) {
        this.authToken = authToken;
    }
}
