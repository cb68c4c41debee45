/*
 * Describes one role a user holds, as a serializable bean of getters and setters with no logic.
 * The role links a user to a corporation, a lounge and a lounge office, each both as an embedded
 * object and as a Long id. Nothing here ties an object to its id, so setting one leaves the other
 * unchanged. Commission amounts are boxed Doubles and read null until set.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class shape. Adding,
 * removing or retyping members therefore makes earlier serialized instances fail to load.
 */
public class UserRoleDto implements Serializable {

    private Double commissionRate;
    private CorporationDto corporationDto;
    private Long corporationId;
    /**
     * Timestamps are held as raw Strings, and this class never parses them.
     */
    private String created;
    private Long id;
    private LoungeDto loungeDto;
    private Long loungeId;
    private LoungeOfficeDto loungeOfficeDto;
    private Long loungeOfficeId;
    /**
     * Kept as a free-form String, and no value set here is checked.
     */
    private String roleType;
    private Double signupCommission;
    private String updated;
    private UserDto userDto;
    private Long userId;

    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public CorporationDto getCorporationDto() {
        return corporationDto;
    }

    public void setCorporationDto(CorporationDto corporationDto) {
        this.corporationDto = corporationDto;
    }

    public Long getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(Long corporationId) {
        this.corporationId = corporationId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public LoungeDto getLoungeDto() {
        return loungeDto;
    }

    public void setLoungeDto(LoungeDto loungeDto) {
        this.loungeDto = loungeDto;
    }

    public Long getLoungeId() {
        return loungeId;
    }

    public void setLoungeId(Long loungeId) {
        this.loungeId = loungeId;
    }

    public LoungeOfficeDto getLoungeOfficeDto() {
        return loungeOfficeDto;
    }

    public void setLoungeOfficeDto(LoungeOfficeDto loungeOfficeDto) {
        this.loungeOfficeDto = loungeOfficeDto;
    }

    public Long getLoungeOfficeId() {
        return loungeOfficeId;
    }

    public void setLoungeOfficeId(Long loungeOfficeId) {
        this.loungeOfficeId = loungeOfficeId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public Double getSignupCommission() {
        return signupCommission;
    }

    public void setSignupCommission(Double signupCommission) {
        this.signupCommission = signupCommission;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public UserDto getUserDto() {
        return userDto;
    }

    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
