/*
 * Holds only a lounge group name, read through its getter.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class LoungeGroupDto implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
