/*
 * Holds one notification as a lounge id, a ticket id, a title, content, a created string and an
 * interacted flag. Only the interacted flag can be changed after the object exists.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class NotificationDto {

    private Long loungeId;

    private Long ticketId;

    private String title;

    private String content;

    private String created;

    private boolean interacted;

    public Long getLoungeId() {
        return loungeId;
    }

    public Long getTicketId() {
        return ticketId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public boolean isInteracted() {
        return interacted;
    }

    /**
     * Lets a caller mark the notification as interacted on this object in place; the other fields
     * stay as they were read.
     */
    public void setInteracted(boolean interacted) {
        this.interacted = interacted;
    }
}
