/*
 * Login payload of email, password, hash and notification key. Only the email has a getter; the
 * others are set and then read only by reflection.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class LoginRequest {

    private String email;

    private String password;

    private String hash;

    private String notificationKey;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }
}
