/*
 * Declares two feature kinds: FEATURE and EXTRA_FEATURE, in that order.
 */
package com.meltemex.loungeme.data.network.model.responsemodels.enums;

public enum FeatureTypeEnum {
    FEATURE,
    EXTRA_FEATURE
}
