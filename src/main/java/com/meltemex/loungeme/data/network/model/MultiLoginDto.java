/*
 * Mutable record of a token, an e-mail, an image URL and a user id, each with a getter and setter.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class MultiLoginDto implements Serializable {

    private String token;

    /**
     * Under Gson's default naming the JSON key is "eMail", spelled exactly as the field; the
     * accessors geteMail and seteMail follow the same spelling.
     */
    private String eMail;

    private String imageUrl;

    private String userID;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
