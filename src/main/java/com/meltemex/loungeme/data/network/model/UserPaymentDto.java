/*
 * Holds one payment record as a plain serializable bean. Each private field is read and written
 * only through its own getter and setter, with no checks, conversions or links between fields. A
 * payment can carry related objects (promocode, user order, membership, ticket) and also their
 * numeric ids. The setters never copy one into the other, so whoever fills the bean must keep each
 * object and id pair consistent.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.UserOrder;

import java.io.Serializable;

public class UserPaymentDto implements Serializable {

    /**
     * A fixed serial version lets Java serialization read back instances written before later
     * compatible changes to the fields. Changing the number makes those stored instances
     * unreadable.
     */
    private static final long serialVersionUID = 1745425061511634385L;
    /**
     * Exposed as amount through getAmount and setAmount, but field-based mappers, including Java
     * serialization, still see the name price.
     */
    private Double price;
    private String created;
    private Integer id;
    private Integer userId;
    private Integer pointsUsed;
    private PromocodeDto promocode;
    private Integer promocodeId;
    private UserOrder userOrder;
    private UserMembershipDto userMembership;
    /**
     * UserTicketDto holds a payment back, so a ticket and its payment can reference each other.
     * Java serialization writes such a cycle once and restores the shared references.
     */
    private UserTicketDto userTicket;
    private Integer userOrderId;
    /**
     * Primitive, so it reads 0.0 when never set, while the boxed fields here read null.
     */
    private double pointDiscount;
    private double promocodeDiscount;

    public Double getAmount() {
        return price;
    }

    public void setAmount(Double amount) {
        this.price = amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPointsUsed() {
        return pointsUsed;
    }

    public void setPointsUsed(Integer pointsUsed) {
        this.pointsUsed = pointsUsed;
    }

    public PromocodeDto getPromocode() {
        return promocode;
    }

    public void setPromocode(PromocodeDto promocode) {
        this.promocode = promocode;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }

    public UserMembershipDto getUserMembership() {
        return userMembership;
    }

    public void setUserMembership(UserMembershipDto userMembershipDto) {
        this.userMembership = userMembershipDto;
    }

    public Integer getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(Integer userOrderId) {
        this.userOrderId = userOrderId;
    }

    public UserTicketDto getUserTicket() {
        return userTicket;
    }

    public void setUserTicket(UserTicketDto userTicketDto) {
        this.userTicket = userTicketDto;
    }

    public double getPointDiscount() {
        return pointDiscount;
    }

    public void setPointDiscount(double pointDiscount) {
        this.pointDiscount = pointDiscount;
    }

    public double getPromocodeDiscount() {
        return promocodeDiscount;
    }

    public void setPromocodeDiscount(double promocodeDiscount) {
        this.promocodeDiscount = promocodeDiscount;
    }

    public UserOrder getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(UserOrder userOrder) {
        this.userOrder = userOrder;
    }

}
