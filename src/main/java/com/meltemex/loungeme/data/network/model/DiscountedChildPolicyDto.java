/*
 * Age range held as boxed Integers, so either bound may be null, and unboxing a null one throws.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class DiscountedChildPolicyDto implements Serializable {

    private Integer fromAge;

    private Integer toAge;

    public Integer getFromAge() {
        return fromAge;
    }

    public Integer getToAge() {
        return toAge;
    }
}
