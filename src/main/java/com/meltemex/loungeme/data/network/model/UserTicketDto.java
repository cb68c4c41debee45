/*
 * Holds one lounge ticket as a serializable bean whose accessors only store and return values. It
 * carries the party size (adult, child and discounted child counts), the ticket's state and
 * payment type as enums, and cancellation details. The lounge, user, payment and membership appear
 * both as embedded objects and as ids. Dates are kept as unparsed Strings, so any comparison or
 * formatting happens in callers. No setter updates a related field: setting lounge leaves loungeId
 * as it was, and the same holds for user, payment and membership.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.CancelationTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.StateTypeEnum;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.TicketCancellationReason;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class members. Any
 * change to those members breaks reading instances written earlier.
 */
public class UserTicketDto implements Serializable {

    private Long id;
    private String created;
    private Integer childCount;
    private String expirationDate;
    private String pnr;
    private String usageDate;
    /**
     * Primitive, so a ticket that never had it set reads false rather than null.
     */
    private boolean rated;
    private PaymentTypeEnum paymentType;
    /**
     * This id is an Integer while the other ids here are Long. UserPaymentDto's own id is also an
     * Integer, so the two match in type.
     */
    private Integer paymentId;
    private Long userId;
    private Integer discountedChildCount;
    private Integer adultCount;

    /**
     * This field, cancellationDate and cancellationReason are independent and set only by callers.
     * None of them is cleared when setState changes the state.
     */
    private CancelationTypeEnum cancellationType;

    private Long loungeId;

    private LoungeDto lounge;

    /**
     * getGuestEntrances returns this same list object and setGuestEntrances stores the caller's
     * list, so changes made through either reference show up in the ticket.
     */
    private List<GuestEntranceDto> guestEntrances;
    /**
     * Embedded payment, whose amount is read through getAmount on UserPaymentDto.
     */
    private UserPaymentDto payment;
    private UserDto user;
    private StateTypeEnum state;
    private String cancellationDate;
    private TicketCancellationReason cancellationReason;
    private Long userMembershipId;
    private UserMembershipDto userMembership;
    /**
     * This field and creationType are plain Strings rather than enums, so any value is accepted
     * and comparisons must match the text exactly.
     */
    private String entranceType;
    private String creationType;

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public TicketCancellationReason getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(TicketCancellationReason cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public CancelationTypeEnum getCancellationType() {
        return cancellationType;
    }

    public void setCancellationType(CancelationTypeEnum cancellationType) {
        this.cancellationType = cancellationType;
    }

    /**
     * Counts are boxed and read null when absent, so unboxing them for arithmetic throws
     * NullPointerException. For example, a ticket with 2 adults and no child count set gives
     * getChildCount() == null, not 0.
     */
    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreationType() {
        return creationType;
    }

    public void setCreationType(String creationType) {
        this.creationType = creationType;
    }

    public String getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(String entranceType) {
        this.entranceType = entranceType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List<GuestEntranceDto> getGuestEntrances() {
        return guestEntrances;
    }

    public void setGuestEntrances(List<GuestEntranceDto> guestEntrances) {
        this.guestEntrances = guestEntrances;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public LoungeDto getLounge() {
        return lounge;
    }

    public void setLounge(LoungeDto loungeDto) {
        this.lounge = loungeDto;
    }

    public Long getLoungeId() {
        return loungeId;
    }

    public void setLoungeId(Long loungeId) {
        this.loungeId = loungeId;
    }

    public UserPaymentDto getPayment() {
        return payment;
    }

    public void setPayment(UserPaymentDto payment) {
        this.payment = payment;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public PaymentTypeEnum getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentTypeEnum paymentType) {
        this.paymentType = paymentType;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    /**
     * Named isRated per the bean convention for boolean properties, which property-based mappers
     * use to find the rated property.
     */
    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    /**
     * Returns the stored enum constant, or null if it was never set.
     */
    public StateTypeEnum getState() {
        return state;
    }

    public void setState(StateTypeEnum state) {
        this.state = state;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    public UserDto getUser() {
        return user;
    }

    public void setUser(UserDto user) {
        this.user = user;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public UserMembershipDto getUserMembership() {
        return userMembership;
    }

    public void setUserMembership(UserMembershipDto userMembership) {
        this.userMembership = userMembership;
    }

    public Long getUserMembershipId() {
        return userMembershipId;
    }

    public void setUserMembershipId(Long userMembershipId) {
        this.userMembershipId = userMembershipId;
    }

    public Integer getDiscountedChildCount() {
        return discountedChildCount;
    }

    public void setDiscountedChildCount(Integer discountedChildCount) {
        this.discountedChildCount = discountedChildCount;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer adultCount) {
        this.adultCount = adultCount;
    }
}
