/*
 * Read-only group entry holding a type, a free-use flag, pricing, a lounge group and guests.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.GroupEnum;

import java.io.Serializable;
import java.util.List;

public class GroupDto implements Serializable {

    private GroupEnum type;

    /**
     * Boxed Boolean and Doubles, so any of them may be null; check before unboxing into a
     * primitive.
     */
    private Boolean canUseFree;

    private Double discountRate;

    private Double fixedPrice;

    private Long loungeGroupId;

    private LoungeGroupDto loungeGroup;

    private List<GuestDto> guests;

    public GroupEnum getType() {
        return type;
    }

    public Boolean getCanUseFree() {
        return canUseFree;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public Double getFixedPrice() {
        return fixedPrice;
    }

    public Long getLoungeGroupId() {
        return loungeGroupId;
    }

    public LoungeGroupDto getLoungeGroup() {
        return loungeGroup;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this object.
     */
    public List<GuestDto> getGuests() {
        return guests;
    }
}
