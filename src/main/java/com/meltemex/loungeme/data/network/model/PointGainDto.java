/*
 * Read-only point-earning action with a value String, a PointTypeEnum type and pointsToAcquire, a
 * boxed Integer that may be null.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.PointTypeEnum;

import java.io.Serializable;

public class PointGainDto implements Serializable {

    private String value;

    private PointTypeEnum pointType;

    private Integer pointsToAcquire;

    public String getValue() {
        return value;
    }

    public PointTypeEnum getPointType() {
        return pointType;
    }

    public Integer getPointsToAcquire() {
        return pointsToAcquire;
    }
}
