/*
 * Pairs a usable point count with a list of point entries. Both fields are package-private, so
 * code in this package can bypass the accessors. usablePoints reads 0 and userPoints reads null
 * until set.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.UserPointDto;

import java.util.List;

public class PointsResponse {
    int usablePoints;
    List<UserPointDto> userPoints;

    public int getUsablePoints() {
        return usablePoints;
    }

    public void setUsablePoints(int usablePoints) {
        this.usablePoints = usablePoints;
    }

    public List<UserPointDto> getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(List<UserPointDto> userPoints) {
        this.userPoints = userPoints;
    }
}
