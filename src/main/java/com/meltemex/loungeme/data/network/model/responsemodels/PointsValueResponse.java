/*
 * Wraps a single boxed Double points value, which may be null.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class PointsValueResponse {

    private Double value;

    public Double getValue() {
        return value;
    }
}
