/*
 * Describes one promo code: its code, name and type, the discount it grants, the membership,
 * lounge group or user it is tied to, and its creation, usage and deadline times as text. Related
 * records appear both as ids and as nested objects. Accessors only read and write single fields,
 * and no discount is computed here.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.PromocodeDiscountTypeEnum;

import java.io.Serializable;

public class PromocodeDto implements Serializable{

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes. Changing the number makes old data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7142823806901164585L;

    private Integer id;

    private String code;

    private String name;

    /**
     * type is a free String while discountType below is an enum; the two are stored independently.
     */
    private String type;

    /**
     * membershipId, loungeGroupId and consumerUserId each have a nested counterpart (membership,
     * loungeGroup, consumerUser) set by its own setter. Nothing keeps an id and its object in
     * step.
     */
    private Integer membershipId;

    private Integer loungeGroupId;

    private String contractDetail;

    /**
     * Boxed Double, null when unset. This class never applies it to a price or checks its range.
     */
    private Double discountRate;

    private PromocodeDiscountTypeEnum discountType;

    private Integer consumerUserId;

    private Integer corporationId;

    /**
     * created, usageDate and deadline are raw strings, never parsed or compared here, so any check
     * of usage against the deadline falls to the caller.
     */
    private String created;

    private String usageDate;

    private String deadline;

    private LoungeGroupDto loungeGroup;

    private MembershipDto membership;

    private UserDto consumerUser;

    /**
     * Boxed Integer, null when not provided, with no range check.
     */
    private Integer numberOfPeopleForLoungeGroup;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserDto getConsumerUser() {
        return consumerUser;
    }

    public void setConsumerUser(UserDto consumerUser) {
        this.consumerUser = consumerUser;
    }

    public Integer getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(Integer consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public String getContractDetail() {
        return contractDetail;
    }

    public void setContractDetail(String contractDetail) {
        this.contractDetail = contractDetail;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public PromocodeDiscountTypeEnum getDiscountType() {
        return discountType;
    }

    public void setDiscountType(PromocodeDiscountTypeEnum discountType) {
        this.discountType = discountType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LoungeGroupDto getLoungeGroup() {
        return loungeGroup;
    }

    public void setLoungeGroup(LoungeGroupDto loungeGroup) {
        this.loungeGroup = loungeGroup;
    }

    public Integer getLoungeGroupId() {
        return loungeGroupId;
    }

    public void setLoungeGroupId(Integer loungeGroupId) {
        this.loungeGroupId = loungeGroupId;
    }

    public MembershipDto getMembership() {
        return membership;
    }

    public void setMembership(MembershipDto membership) {
        this.membership = membership;
    }

    public Integer getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(Integer membershipId) {
        this.membershipId = membershipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    public Integer getNumberOfPeopleForLoungeGroup() {
        return numberOfPeopleForLoungeGroup;
    }

    public void setNumberOfPeopleForLoungeGroup(Integer numberOfPeopleForLoungeGroup) {
        this.numberOfPeopleForLoungeGroup = numberOfPeopleForLoungeGroup;
    }
}
