/*
 * Holds everything the app receives about one lounge: its identity and place in a terminal, texts
 * in several languages, price and point figures, child policies, contract period, closed seasons,
 * opening hours, images, features and favourite state. Related data comes as nested model objects
 * (TerminalDto, ImageDto, FeatureWrapperDto, OpenHoursDto, LoungeClosedSeasonDto,
 * DiscountedChildPolicyDto). Every accessor reads or writes exactly one field, with no validation,
 * defaults or derived values. Keeping related fields consistent is up to whoever fills the object.
 */
package com.meltemex.loungeme.data.network.model;

import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentStyleEnum;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing a field changes it. Nested objects are serialized along with the lounge,
 * so each of their types must also be Serializable for writing to succeed.
 */
public class LoungeDto implements Serializable {

    private Long id;

    private Long loungeOfficeId;

    private String name;

    /**
     * terminalId and the nested terminal are set separately; nothing here keeps them matching.
     */
    private Long terminalId;

    private TerminalDto terminal;

    private String direction;

    private String side;

    /**
     * description and locationDescription sit beside the per-language Tr, En and Es variants
     * below. This class never chooses among them, so the caller decides which text to show.
     */
    private String description;
    private String locationDescription;
    /**
     * Lists are stored and returned by reference, not copied. They are null until set, so
     * iterating one without a null check can throw NullPointerException.
     */
    private List<LoungeClosedSeasonDto> closedSeasons;
    /**
     * The two Enabled flags are boxed and may be null. They are stored independently of
     * childPolicy and discountedChildPolicy, and this class never reads one to decide another.
     */
    private Boolean childPolicyEnabled;
    private Boolean discountedChildPolicyEnabled;

    /**
     * Boxed Boolean, so null, true and false are three distinct states. Unboxing null throws
     * NullPointerException.
     */
    private Boolean hasAlreadyTicket;

    /**
     * Null when the value was absent or never set.
     */
    private PaymentStyleEnum paymentStyle;

    private String descriptionTr;

    private String descriptionEn;

    private String descriptionEs;

    private String locationDescriptionTr;

    private String locationDescriptionEn;

    private String locationDescriptionEs;

    /**
     * price, orderPoint and orderMultiplier are boxed Double and are only stored; no price or
     * point calculation happens in this class.
     */
    private Double price;

    private Double orderPoint;

    private Double orderMultiplier;

    /**
     * Boxed Integer with no range check; this class does not interpret its value.
     */
    private Integer childPolicy;

    /**
     * Null when not provided; nothing here enforces the limit.
     */
    private Integer usageHourLimit;

    private String contractDetail;

    /**
     * The contract dates, like created, are kept as raw strings and never parsed here, so any
     * format check falls to the reader.
     */
    private String contractStartDate;

    private String contractEndDate;

    private String created;

    /**
     * Images keep the order in which the list was set. ImageDto carries an orderIndex, but this
     * getter does not sort by it.
     */
    private List<ImageDto> images;

    /**
     * Primitive, so it reads false when never set, while favouriteCount is boxed and reads null.
     */
    private boolean favourited;

    private Integer favouriteCount;

    private List<FeatureWrapperDto> features;

    private List<OpenHoursDto> openHours;

    /**
     * Boxed Integer, null when not provided.
     */
    private Integer pointsToGain;

    /**
     * The policy object is set apart from discountedChildPolicyEnabled, and neither setter touches
     * the other.
     */
    private DiscountedChildPolicyDto discountedChildPolicy;

    public DiscountedChildPolicyDto getDiscountedChildPolicy() {
        return discountedChildPolicy;
    }

    public void setDiscountedChildPolicy(DiscountedChildPolicyDto discountedChildPolicy) {
        this.discountedChildPolicy = discountedChildPolicy;
    }

    public Double getOrderPoint() {
        return orderPoint;
    }

    public void setOrderPoint(Double orderPoint) {
        this.orderPoint = orderPoint;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public PaymentStyleEnum getPaymentStyle() {
        return paymentStyle;
    }

    public void setPaymentStyle(PaymentStyleEnum paymentStyle) {
        this.paymentStyle = paymentStyle;
    }

    public Boolean getHasAlreadyTicket() {
        return hasAlreadyTicket;
    }

    public void setHasAlreadyTicket(Boolean hasAlreadyTicket) {
        this.hasAlreadyTicket = hasAlreadyTicket;
    }

    public Boolean getDiscountedChildPolicyEnabled() {
        return discountedChildPolicyEnabled;
    }

    public void setDiscountedChildPolicyEnabled(Boolean discountedChildPolicyEnabled) {
        this.discountedChildPolicyEnabled = discountedChildPolicyEnabled;
    }

    public Boolean getChildPolicyEnabled() {
        return childPolicyEnabled;
    }

    public void setChildPolicyEnabled(Boolean childPolicyEnabled) {
        this.childPolicyEnabled = childPolicyEnabled;
    }

    public List<LoungeClosedSeasonDto> getClosedSeasons() {
        return closedSeasons;
    }

    public void setClosedSeasons(List<LoungeClosedSeasonDto> closedSeasons) {
        this.closedSeasons = closedSeasons;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLoungeOfficeId() {
        return loungeOfficeId;
    }

    public void setLoungeOfficeId(Long loungeOfficeId) {
        this.loungeOfficeId = loungeOfficeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public TerminalDto getTerminal() {
        return terminal;
    }

    public void setTerminal(TerminalDto terminal) {
        this.terminal = terminal;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getDescriptionTr() {
        return descriptionTr;
    }

    public void setDescriptionTr(String descriptionTr) {
        this.descriptionTr = descriptionTr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public void setDescriptionEs(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }

    public String getLocationDescriptionTr() {
        return locationDescriptionTr;
    }

    public void setLocationDescriptionTr(String locationDescriptionTr) {
        this.locationDescriptionTr = locationDescriptionTr;
    }

    public String getLocationDescriptionEn() {
        return locationDescriptionEn;
    }

    public void setLocationDescriptionEn(String locationDescriptionEn) {
        this.locationDescriptionEn = locationDescriptionEn;
    }

    public String getLocationDescriptionEs() {
        return locationDescriptionEs;
    }

    public void setLocationDescriptionEs(String locationDescriptionEs) {
        this.locationDescriptionEs = locationDescriptionEs;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOrderMultiplier() {
        return orderMultiplier;
    }

    public void setOrderMultiplier(Double orderMultiplier) {
        this.orderMultiplier = orderMultiplier;
    }

    public Integer getChildPolicy() {
        return childPolicy;
    }

    public void setChildPolicy(Integer childPolicy) {
        this.childPolicy = childPolicy;
    }

    public Integer getUsageHourLimit() {
        return usageHourLimit;
    }

    public void setUsageHourLimit(Integer usageHourLimit) {
        this.usageHourLimit = usageHourLimit;
    }

    public String getContractDetail() {
        return contractDetail;
    }

    public void setContractDetail(String contractDetail) {
        this.contractDetail = contractDetail;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<ImageDto> getImages() {
        return images;
    }

    public void setImages(List<ImageDto> images) {
        this.images = images;
    }

    public boolean isFavourited() {
        return favourited;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    public Integer getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(Integer favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public List<FeatureWrapperDto> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureWrapperDto> features) {
        this.features = features;
    }

    public List<OpenHoursDto> getOpenHours() {
        return openHours;
    }

    public void setOpenHours(List<OpenHoursDto> openHours) {
        this.openHours = openHours;
    }

    public Integer getPointsToGain() {
        return pointsToGain;
    }

    public void setPointsToGain(Integer pointsToGain) {
        this.pointsToGain = pointsToGain;
    }
}
