/*
 * Pairs a hash with a new password; both are write-only through setters.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class UpdatePasswordByHashRequest {

    private String hash;

    private String password;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
