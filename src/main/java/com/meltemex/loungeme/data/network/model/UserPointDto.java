/*
 * Point entry with a creation time as a raw String, a boxed point amount that may be null, and the
 * PointGainDto action behind it.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class UserPointDto implements Serializable {

    private String created;

    private Integer point;

    private PointGainDto actionDto;

    public String getCreated() {
        return created;
    }

    public Integer getPoint() {
        return point;
    }

    public PointGainDto getActionDto() {
        return actionDto;
    }
}
