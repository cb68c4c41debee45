/*
 * City name and country, read-only; CountryDto is also Serializable, so a city serializes together
 * with its country.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class CityDto implements Serializable {

    private String name;

    private CountryDto country;

    public String getName() {
        return name;
    }

    public CountryDto getCountry() {
        return country;
    }
}
