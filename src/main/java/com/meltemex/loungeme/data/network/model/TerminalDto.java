/*
 * Terminal with its name, its airport and its lounges; AirportDto in turn lists terminals, so the
 * two can refer to each other.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;
import java.util.List;

public class TerminalDto implements Serializable {

    private String name;

    private AirportDto airport;

    private List<LoungeDto> lounges;

    public String getName() {
        return name;
    }

    public AirportDto getAirport() {
        return airport;
    }

    public List<LoungeDto> getLounges() {
        return lounges;
    }
}
