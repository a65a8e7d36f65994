/*
 * Holds one record as Gson reads it from JSON: a job's text details, dates and location, a client
 * name, a bid price and applied date, a status and favourite/invited markers. Gson fills the
 * fields directly by reflection, keyed by each @SerializedName. The getters and setters therefore
 * play no part in parsing, and a field can be renamed freely as long as its annotation string
 * stays the same.
 */
package com.elroria.crewApp.api.myBid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Boxed Integer, so a missing id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Dates and times are kept as raw strings with no parsing here. Any format the server sends
     * passes through unchanged, and sorting or comparing them works on text, not on time.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("discipline")
    @Expose
    private String discipline;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("jobDescription")
    @Expose
    private String jobDescription;

    @SerializedName("rolesResponsibilities")
    @Expose
    private String rolesResponsibilities;

    @SerializedName("rotation")
    @Expose
    private String rotation;

    /**
     * This key is snake_case while most of its neighbours are camelCase. The annotation must match
     * the server spelling exactly, or the field silently stays null.
     */
    @SerializedName("location_city")
    @Expose
    private String locationCity;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * A count stored as a String. Arithmetic needs an explicit Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text such as "3 positions".
     */
    @SerializedName("noOfVacancies")
    @Expose
    private String noOfVacancies;

    @SerializedName("wellEnvironment")
    @Expose
    private String wellEnvironment;

    @SerializedName("expiryBidDate")
    @Expose
    private String expiryBidDate;

    /**
     * deployer_job_id, job_id and id are three separate keys. Each getter returns only its own
     * value and none falls back to another when null.
     */
    @SerializedName("deployer_job_id")
    @Expose
    private String deployerJobId;

    @SerializedName("internal_comment")
    @Expose
    private String internalComment;

    @SerializedName("clientName")
    @Expose
    private String clientName;

    /**
     * Boxed and null when absent; nothing in this class gives meaning to particular status values.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Boxed Boolean, so a missing key leaves null, and using it directly in an if statement
     * unboxes it and throws NullPointerException. Boolean.TRUE.equals(getIsFavourite()) treats
     * null as false.
     */
    @SerializedName("is_favourite")
    @Expose
    private Boolean isFavourite;

    @SerializedName("is_invited")
    @Expose
    private Boolean isInvited;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("created_time")
    @Expose
    private String createdTime;

    /**
     * Kept as text, so a price like "150.50" must be parsed, for example with new BigDecimal,
     * before any calculation.
     */
    @SerializedName("bid_price")
    @Expose
    private String bidPrice;

    /**
     * A separate key from created_at and created_time, so the applied date is only present when
     * the server sends applied_date itself.
     */
    @SerializedName("applied_date")
    @Expose
    private String appliedDate;

    @SerializedName("job_id")
    @Expose
    private String jobId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getRolesResponsibilities() {
        return rolesResponsibilities;
    }

    public void setRolesResponsibilities(String rolesResponsibilities) {
        this.rolesResponsibilities = rolesResponsibilities;
    }

    public String getRotation() {
        return rotation;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNoOfVacancies() {
        return noOfVacancies;
    }

    public void setNoOfVacancies(String noOfVacancies) {
        this.noOfVacancies = noOfVacancies;
    }

    public String getWellEnvironment() {
        return wellEnvironment;
    }

    public void setWellEnvironment(String wellEnvironment) {
        this.wellEnvironment = wellEnvironment;
    }

    public String getExpiryBidDate() {
        return expiryBidDate;
    }

    public void setExpiryBidDate(String expiryBidDate) {
        this.expiryBidDate = expiryBidDate;
    }

    public String getDeployerJobId() {
        return deployerJobId;
    }

    public void setDeployerJobId(String deployerJobId) {
        this.deployerJobId = deployerJobId;
    }

    public String getInternalComment() {
        return internalComment;
    }

    public void setInternalComment(String internalComment) {
        this.internalComment = internalComment;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public Boolean getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(Boolean isInvited) {
        this.isInvited = isInvited;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
