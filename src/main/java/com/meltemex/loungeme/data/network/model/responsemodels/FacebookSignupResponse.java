/*
 * Has three private fields and no accessors, so outside code can read or write them only through
 * reflection.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.FacebookSignupResponseType;

public class FacebookSignupResponse {
    private String facebookId;
    private String facebookAccessToken;
    private FacebookSignupResponseType type;
}
