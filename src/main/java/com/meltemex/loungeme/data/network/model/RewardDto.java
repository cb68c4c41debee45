/*
 * Read-only reward with a title, content, code, deadline and RewardTypeEnum type; the deadline is
 * a raw String, so any date comparison needs parsing by the caller.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.RewardTypeEnum;

import java.io.Serializable;

public class RewardDto implements Serializable {

    private String title;

    private String content;

    private String code;

    private String deadline;

    private RewardTypeEnum type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public String getDeadline() {
        return deadline;
    }

    public RewardTypeEnum getType() {
        return type;
    }
}
