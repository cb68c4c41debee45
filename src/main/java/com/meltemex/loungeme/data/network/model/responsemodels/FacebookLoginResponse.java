/*
 * Facebook sign-in result with a LoginResponseType and an auth token String, both read-only and
 * null until filled.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.LoginResponseType;

public class FacebookLoginResponse {

    private LoginResponseType type;

    private String authToken;

    public LoginResponseType getType() {
        return type;
    }

    public String getAuthToken() {
        return authToken;
    }
}
