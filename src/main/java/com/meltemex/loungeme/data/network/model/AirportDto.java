/*
 * Airport record read only through getters. Nothing here sets the fields, so each stays null
 * unless filled by reflection, as Gson does by field name.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;
import java.util.List;

public class AirportDto implements Serializable {

    private Long id;

    private String name;

    private String code;

    private CityDto city;

    private List<TerminalDto> terminals;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public CityDto getCity() {
        return city;
    }

    public List<TerminalDto> getTerminals() {
        return terminals;
    }
}
