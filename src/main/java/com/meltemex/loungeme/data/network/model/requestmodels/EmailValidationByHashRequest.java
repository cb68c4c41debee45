/*
 * Carries a hash and a notificationKey as a plain two-field bean, and the no-argument constructor
 * leaves both null until the setters run.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class EmailValidationByHashRequest {

    private String hash;
    private String notificationKey;
    public EmailValidationByHashRequest() {
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }
}
