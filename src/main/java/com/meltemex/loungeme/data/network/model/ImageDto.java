/*
 * Describes one image of a lounge by its own id, the owning lounge's id, a URL and a position
 * number.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class ImageDto implements Serializable {

    private Long id;

    private Long loungeId;

    private String url;

    /**
     * Only stored here; nothing in this class sorts images by it, so any ordering is left to the
     * caller.
     */
    private Long orderIndex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLoungeId() {
        return loungeId;
    }

    public void setLoungeId(Long loungeId) {
        this.loungeId = loungeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Long orderIndex) {
        this.orderIndex = orderIndex;
    }

}
