/*
 * Facebook sign-in payload filled field by field through setters; only email can be read back.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class FacebookLoginRequest {

    private String facebookId;

    private String facebookAccessToken;

    private String email;

    private String hash;

    private String notificationKey;

    /**
     * Primitive, so it is false unless setContractAccepted(true) is called. A default Gson writes
     * it even when false, while String fields left null are dropped from the output.
     */
    private boolean contractAccepted;

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    public void setContractAccepted(boolean contractAccepted) {
        this.contractAccepted = contractAccepted;
    }
}
