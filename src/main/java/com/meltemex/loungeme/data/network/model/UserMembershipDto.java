/*
 * Links a MembershipDto plan to its end date, kept as a raw String, and to the remaining free
 * uses, a boxed Integer that may be null.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class UserMembershipDto implements Serializable {

    private MembershipDto membership;

    private String endDate;

    private Integer remainingFreeUsageCount;

    public MembershipDto getMembership() {
        return membership;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getRemainingFreeUsageCount() {
        return remainingFreeUsageCount;
    }
}
