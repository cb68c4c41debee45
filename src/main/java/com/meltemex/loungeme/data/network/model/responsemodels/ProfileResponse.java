/*
 * Bundles a profile view: the user, membership, tickets, receipts, usable points and favourite
 * lounge count, each with a plain getter and setter. Most fields are package-private and can be
 * changed directly from this package. receipts is private and can be reached only through its
 * accessors.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

import com.meltemex.loungeme.data.network.model.InvoiceDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserMembershipDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse {
    int usablePoints;
    UserDto user;
    UserMembershipDto userMembership;
    List<UserTicketDto> userTickets;
    /**
     * Typed as ArrayList, unlike userTickets, so setReceipts needs an ArrayList, and a plain List
     * must first be copied into one.
     */
    private ArrayList<InvoiceDto> receipts;

    public UserMembershipDto getUserMembership() {
        return userMembership;
    }

    public void setUserMembership(UserMembershipDto userMembership) {
        this.userMembership = userMembership;
    }

    public int getUsablePoints() {
        return usablePoints;
    }

    public void setUsablePoints(int usablePoints) {
        this.usablePoints = usablePoints;
    }

    /**
     * Declared between methods but an ordinary field like the others; as an int, it reads 0 when
     * never set.
     */
    int favouriteLoungeCount;

    public int getFavouriteLoungeCount() {
        return favouriteLoungeCount;
    }

    public void setFavouriteLoungeCount(int favouriteLoungeCount) {
        this.favouriteLoungeCount = favouriteLoungeCount;
    }

    public UserDto getUser() {
        return user;
    }

    public void setUser(UserDto user) {
        this.user = user;
    }

    public List<UserTicketDto> getUserTickets() {
        return userTickets;
    }

    public void setUserTickets(List<UserTicketDto> userTickets) {
        this.userTickets = userTickets;
    }

    public ArrayList<InvoiceDto> getReceipts() {
        return receipts;
    }

    public void setReceipts(ArrayList<InvoiceDto> receipts) {
        this.receipts = receipts;
    }
}
