/*
 * Update check result: updateNeeded is primitive, so it is false when absent, alongside a message
 * and a URL String.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class ApplicationUpdateInfoResponse {

    private boolean updateNeeded;

    private String message;

    private String url;

    public boolean isUpdateNeeded() {
        return updateNeeded;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
