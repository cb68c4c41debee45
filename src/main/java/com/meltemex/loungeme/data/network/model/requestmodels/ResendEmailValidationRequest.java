/*
 * One e-mail field, write-only through its setter.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class ResendEmailValidationRequest {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
