/*
 * Builds request parameters as a HashMap whose keys are the four tag constants. Each setter puts
 * its value under its key, so the map's entries, not the object's fields, form the content.
 */
package com.meltemex.loungeme.data.network.model.requestmodels;

import java.util.HashMap;

public class GenerationCostRequest extends HashMap<String, Object> {
    final String loungeTAG = "loungeId";
    final String ticketTAG = "ticketId";
    final String adultTAG = "adultCount";
    final String booleanTAG = "forcePaymentIfFreeUsagesExceed";
    long loungeId, ticketId;
    int adultCount;
    boolean forcePaymentIfFreeUsagesExceed;


    public GenerationCostRequest() {
    }

    public long getLoungeId() {
        // Reads back from the map, so calling it before setLoungeId finds no entry, and unboxing
        // that null throws NullPointerException. getTicketId behaves the same way.
        return (long) get(loungeTAG);
    }

    public void setLoungeId(long loungeId) {
        put(loungeTAG, loungeId);
    }

    public long getTicketId() {
        return (long) get(ticketTAG);
    }

    public void setTicketId(long ticketId) {
        put(ticketTAG, ticketId);
    }

    public int getAdultCount() {
        // Reads the field, which setAdultCount keeps equal to the map entry. Calling put directly
        // on the map bypasses the field.
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
        put(adultTAG, adultCount);
    }

    public boolean isForcePaymentIfFreeUsagesExceed() {
        return forcePaymentIfFreeUsagesExceed;
    }

    public void setForcePaymentIfFreeUsagesExceed(boolean forcePaymentIfFreeUsagesExceed) {
        this.forcePaymentIfFreeUsagesExceed = forcePaymentIfFreeUsagesExceed;
        put(booleanTAG, forcePaymentIfFreeUsagesExceed);
    }
}
