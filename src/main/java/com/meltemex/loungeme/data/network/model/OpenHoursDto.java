/*
 * A day with begin and end hours, all kept as raw Strings; no time parsing or range check is done
 * here.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class OpenHoursDto implements Serializable {

    private String day;

    private String beginHour;

    private String endHour;

    public String getDay() {
        return day;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public String getEndHour() {
        return endHour;
    }
}
