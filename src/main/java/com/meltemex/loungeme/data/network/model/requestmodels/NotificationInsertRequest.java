/*
 * Holds a notification to insert: a title and a message, each in three language variants (Tr, En,
 * Es), plus a countlyId and the lounge and ticket it concerns. It is a bean with no logic. Each
 * variant is set separately, and none falls back to another when left null.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import java.io.Serializable;

public class NotificationInsertRequest implements Serializable
{

    /**
     * A pinned serial version keeps earlier serialized instances readable after compatible
     * changes, and altering the number breaks that.
     */
    private final static long serialVersionUID = 1710828860598357461L;
    private String titleEn;

    /**
     * Declared above its field, and member order has no effect on behavior.
     */
    public String getCountlyId() {
        return countlyId;
    }

    public void setCountlyId(String countlyId) {
        this.countlyId = countlyId;
    }

    private String countlyId;
    private String titleTr;
    private String titleEs;
    private String messageTr;
    private String messageEn;
    private String messageEs;
    /**
     * Integer ids, unlike the Long ids of UserTicketDto.
     */
    private Integer loungeId;
    private Integer ticketId;

    public NotificationInsertRequest() {
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }


    public String getMessageTr() {
        return messageTr;
    }

    public void setMessageTr(String messageTr) {
        this.messageTr = messageTr;
    }

    public String getMessageEn() {
        return messageEn;
    }

    public void setMessageEn(String messageEn) {
        this.messageEn = messageEn;
    }

    public String getMessageEs() {
        return messageEs;
    }

    public void setMessageEs(String messageEs) {
        this.messageEs = messageEs;
    }

    public Integer getLoungeId() {
        return loungeId;
    }

    public void setLoungeId(Integer loungeId) {
        this.loungeId = loungeId;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

}
