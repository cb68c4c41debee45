/*
 * Rating payload of title, comment and a boxed rate; an unset rate stays null rather than 0.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

public class LoungeRateRequest {

    private String title;

    private String comment;

    private Integer rate;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }
}
