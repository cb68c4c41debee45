/*
 * Read-only snapshot of the active membership: the plan, start and end dates as raw Strings, and
 * the total, remaining and reserved free-use counts.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.MembershipDto;

import java.io.Serializable;

public class ActiverMembershipResponse implements Serializable {

    private MembershipDto membership;

    private String startDate;

    private String endDate;

    /**
     * All three counts are boxed Integers and may be null; nothing here checks that remaining and
     * reserved add up to the total.
     */
    private Integer totalFreeUsageCount;

    private Integer remainingFreeUsageCount;

    private Integer reservedFreeUsageCount;

    public MembershipDto getMembership() {
        return membership;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getTotalFreeUsageCount() {
        return totalFreeUsageCount;
    }

    public Integer getRemainingFreeUsageCount() {
        return remainingFreeUsageCount;
    }

    public Integer getReservedFreeUsageCount() {
        return reservedFreeUsageCount;
    }
}
