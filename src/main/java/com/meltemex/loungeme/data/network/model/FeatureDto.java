/*
 * Named feature with an id and a FeatureTypeEnum type; when Gson reads an enum name it does not
 * know, the type is left null.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.FeatureTypeEnum;

import java.io.Serializable;

public class FeatureDto implements Serializable {

    private Long id;

    private String name;

    private FeatureTypeEnum type;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FeatureTypeEnum getType() {
        return type;
    }
}
