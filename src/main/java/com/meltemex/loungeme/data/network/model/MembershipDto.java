/*
 * Read-only membership plan with a name, type, description, price, a period with its
 * PeriodTypeEnum unit, a free usage count, a limitless flag, an activation date and groups.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.MembershipTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PeriodTypeEnum;

import java.io.Serializable;
import java.util.List;

public class MembershipDto implements Serializable {

    private Long id;

    private String name;

    private MembershipTypeEnum type;

    private String description;

    /**
     * Boxed, so price, period and freeUsageCount are null rather than 0 when not supplied;
     * unboxing a null one throws NullPointerException.
     */
    private Double price;

    private Integer period;

    private PeriodTypeEnum periodType;

    private Integer freeUsageCount;

    /**
     * Primitive, so false when not supplied; unlike the boxed fields above it has no null state.
     */
    private boolean limitless;

    private String activationDate;

    /**
     * getGroups returns this list itself, not a copy.
     */
    private List<GroupDto> groups;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MembershipTypeEnum getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getPeriod() {
        return period;
    }

    public PeriodTypeEnum getPeriodType() {
        return periodType;
    }

    public Integer getFreeUsageCount() {
        return freeUsageCount;
    }

    public boolean isLimitless() {
        return limitless;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public List<GroupDto> getGroups() {
        return groups;
    }
}
