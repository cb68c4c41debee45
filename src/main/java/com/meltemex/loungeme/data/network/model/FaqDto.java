/*
 * Question-and-answer entry read through getters; orderIndex is boxed and may be null.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class FaqDto implements Serializable {

    private String question;

    private String answer;

    private String language;

    private String target;

    private Integer orderIndex;

    /**
     * The only field with a setter. Being primitive, it is false until set, and Java serialization
     * carries it along with the rest.
     */
    private boolean expanded;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getLanguage() {
        return language;
    }

    public String getTarget() {
        return target;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
