/*
 * Models one job record that Gson maps from or to JSON, in a flat shape with no nested objects. It
 * shares the class name and many concepts with the job detail Payload, but several JSON keys and
 * types differ. Locations use location_city, expiry uses expiryDate and the applied date uses
 * applied_date, and identifiers arrive as an Integer id plus String job_id and deployer_job_id.
 * The accessors only read and write single fields, and no field has a default, so every missing
 * key leaves null.
 */
package com.elroria.crewApp.api.jobFavourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Another class named Payload exists in the jobDetail package, so imports must pick this package
 * explicitly when both are used.
 */
public class Payload {

    /**
     * One of three identifier fields: id is an Integer, while job_id and deployer_job_id below are
     * Strings, and nothing here links them.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("startDate")
    @Expose
    private String startDate;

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
     * Bound to location_city, not the city key used by the job detail Payload, so the annotation
     * cannot be copied between the two classes.
     */
    @SerializedName("location_city")
    @Expose
    private String locationCity;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("noOfVacancies")
    @Expose
    private String noOfVacancies;

    @SerializedName("wellEnvironment")
    @Expose
    private String wellEnvironment;

    @SerializedName("expiryBidDate")
    @Expose
    private String expiryBidDate;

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
     * A raw Integer code with no interpretation here; it is null when absent, and unboxing it into
     * an int then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Nullable Boolean flags; Boolean.TRUE.equals(value) reads a missing key as false without an
     * unboxing exception.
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
     * CamelCase expiryDate here, against expiry_date in the job detail Payload; the key must match
     * the JSON exactly or the field stays null.
     */
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;


    /**
     * Bound to applied_date rather than bid_applied_date, and without the empty-string default the
     * job detail class gives its bid fields.
     */
    @SerializedName("applied_date")
    @Expose
    private String appliedDate;

    /**
     * The bid price is a String, so numeric use needs parsing with null and format checks.
     */
    @SerializedName("bid_price")
    @Expose
    private String bidPrice;

    /**
     * Held as a String, while the job detail Payload keeps job_id as Long; converting between them
     * needs explicit parsing or formatting.
     */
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

    /**
     * The capitalized parameter name has no effect on mapping, because Gson writes the field
     * directly.
     */
    public void setTitle(String Title) {
        this.title = Title;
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

    /**
     * Returns the boxed value, so comparing it with == against another Integer tests identity; use
     * equals or unbox after a null check.
     */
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
