/*
 * Read-only country record with a boxed id, which is null rather than 0 when no value is supplied.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class CountryDto implements Serializable {

    private Long id;

    private String name;

    private String nameEn;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }
}
