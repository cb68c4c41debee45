/*
 * Links one lounge to one feature, carrying the link's own id, its creation time as text, a
 * free-text note, and the feature both as an id and as a nested object.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class FeatureWrapperDto implements Serializable {

    private Long id;

    private Long loungeId;

    /**
     * featureId and the nested feature are set by separate setters, and nothing here checks that
     * feature carries the same id.
     */
    private Long featureId;

    private String informationText;

    private String created;

    private FeatureDto feature;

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

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String informationText) {
        this.informationText = informationText;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public FeatureDto getFeature() {
        return feature;
    }

    public void setFeature(FeatureDto feature) {
        this.feature = feature;
    }
}
