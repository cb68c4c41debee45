/*
 * Reward given to a user, with a creation time, the reward, a PromocodeDto and the UserPointDto
 * entry; any of the nested objects may be null.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class UserRewardDto implements Serializable {

    private String created;

    private RewardDto reward;

    private PromocodeDto promocode;

    private UserPointDto userPoint;

    public String getCreated() {
        return created;
    }

    public RewardDto getReward() {
        return reward;
    }

    public PromocodeDto getPromocode() {
        return promocode;
    }

    public UserPointDto getUserPoint() {
        return userPoint;
    }
}
