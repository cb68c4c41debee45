/*
 * Holds one e-mail, set through its setter and never read here.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class ForgotPasswordRequest {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
