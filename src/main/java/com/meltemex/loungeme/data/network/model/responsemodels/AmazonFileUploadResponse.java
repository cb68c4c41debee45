/*
 * Upload result with an AmazonResponseType and a URL String; both are null until filled from
 * outside.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.AmazonResponseType;

public class AmazonFileUploadResponse {

    private AmazonResponseType type;

    private String url;

    public AmazonResponseType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
