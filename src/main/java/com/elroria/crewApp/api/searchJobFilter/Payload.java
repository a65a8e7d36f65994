/*
 * Carries one job record from a job-search response as Gson maps it from JSON. Each field is
 * filled from the key in its @SerializedName and exposed through a plain getter and setter, with
 * no checks or conversion. The keys mix camelCase and snake_case, so the annotation value, not the
 * Java field name, is the wire name: renaming a field keeps the mapping, but editing the
 * annotation string breaks it. Dates, times and counts stay as the raw strings the server sends.
 */
package com.elroria.crewApp.api.searchJobFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * startDate, expiryDate and expiryBidDate are plain strings with no parsing or format check.
     * Any ordering must parse them first, because comparing strings orders them by character, not
     * by date.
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
     * A String even though it names a count. Gson reads a JSON number such as 3 into it as the
     * text "3", so arithmetic needs Integer.parseInt, which throws on non-digit text.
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
    /**
     * A String key separate from the Integer id above; the two are never linked or converted here.
     */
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
     * Kept as a raw Integer with no constants or value checks in this class; it is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Boxed Boolean with three states: true, false and null. Writing if (getIsFavourite()) throws
     * when the value is null, while Boolean.TRUE.equals(getIsFavourite()) treats null as false.
     * The same applies to isInvited.
     */
    @Expose
    @SerializedName("is_favourite")
    private Boolean isFavourite;
    @Expose
    @SerializedName("is_invited")
    private Boolean isInvited;
    /**
     * createdAt and createdTime come from two separate keys, and each keeps the server's text
     * unchanged.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_time")
    private String createdTime;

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

    /**
     * Gson fills fields directly rather than through accessors, so these getIs/setIs names have no
     * effect on the JSON mapping.
     */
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

}
