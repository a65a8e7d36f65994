/*
 * Maps one job entry from a JSON object into typed fields through Gson. The fields cover the job's
 * details, dates, location and client, plus the flags is_favourite, is_invited, is_applied and
 * is_bidApplied. Values are stored exactly as received with no parsing, so dates and the vacancy
 * count stay text. Each getter returns its field unchanged.
 */
package com.elroria.crewApp.api.invitedJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON keys mix camelCase and snake_case. Each SerializedName must match the key spelling
 * exactly, but the Java field names can change freely because Gson maps by the annotation.
 */
public class Payload {
    /**
     * id is an Integer, while job_id and deployer_job_id below are Strings; they are three
     * separate values and are not converted into one another.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The start, expiry and bid expiry dates are held as Strings. Any ordering or comparison needs
     * the caller to parse them, because plain string comparison only orders them correctly if the
     * format is fixed-width with the largest unit first.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("discipline")
    private String discipline;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("jobDescription")
    private String jobDescription;
    @Expose
    @SerializedName("rolesResponsibilities")
    private String rolesResponsibilities;
    @Expose
    @SerializedName("rotation")
    private String rotation;
    @Expose
    @SerializedName("location_city")
    private String locationCity;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The vacancy count is kept as a String, so a caller that needs a number must parse it:
     * Integer.parseInt("3") gives 3, and text that is not a number throws NumberFormatException.
     */
    @Expose
    @SerializedName("noOfVacancies")
    private String noOfVacancies;
    @Expose
    @SerializedName("wellEnvironment")
    private String wellEnvironment;
    @Expose
    @SerializedName("expiryBidDate")
    private String expiryBidDate;
    @Expose
    @SerializedName("deployer_job_id")
    private String deployerJobId;
    @Expose
    @SerializedName("internal_comment")
    private String internalComment;
    @Expose
    @SerializedName("clientName")
    private String clientName;
    /**
     * Raw Integer status, which is null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * These Boolean wrapper flags are null when their key is missing. A check such as if
     * (p.getIsFavourite()) then throws a NullPointerException, while
     * Boolean.TRUE.equals(p.getIsFavourite()) treats null as false.
     */
    @Expose
    @SerializedName("is_favourite")
    private Boolean isFavourite;
    @Expose
    @SerializedName("is_invited")
    private Boolean isInvited;
    /**
     * created_at and created_time arrive as two separate strings and are not combined here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_time")
    private String createdTime;
    @Expose
    @SerializedName("is_applied")
    private Boolean isApplied;
    @Expose
    @SerializedName("is_bidApplied")
    private Boolean isBidApplied;
    @Expose
    @SerializedName("job_id")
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

    /**
     * Returns the bid expiry exactly as it appeared in the JSON, separate from the job's own
     * expiryDate.
     */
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
     * Returns the raw status number, which may be null.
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

    /**
     * is_applied and is_bidApplied are read separately, so each can be true, false or null
     * independently of the other.
     */
    public Boolean getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(Boolean isApplied) {
        this.isApplied = isApplied;
    }

    public Boolean getIsBidApplied() {
        return isBidApplied;
    }

    public void setIsBidApplied(Boolean isBidApplied) {
        this.isBidApplied = isBidApplied;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
