/*
 * Closed period with start and end dates as raw Strings and a description; ignoreYear is
 * primitive, so it is false when not supplied.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class LoungeClosedSeasonDto implements Serializable {

    private String startDate;

    private String endDate;

    private String description;

    private boolean ignoreYear;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }
}
