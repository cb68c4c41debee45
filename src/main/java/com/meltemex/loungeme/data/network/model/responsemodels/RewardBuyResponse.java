/*
 * Holds a result type and a reward entry in package-private fields with no accessors, so only code
 * in this package or reflection can reach them.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.RewardBuyResponseTypeEnum;

public class RewardBuyResponse {
    RewardBuyResponseTypeEnum type;
    UserRewardDto userReward;
}
