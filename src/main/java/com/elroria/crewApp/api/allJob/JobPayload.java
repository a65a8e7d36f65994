/*
 * Describes one job entry in a listing response; Gson fills it from the snake_case key on each
 * annotated field, and callers then read it through plain getters and setters. Most fields start
 * null, so an absent key stays null, while the three bid text fields start as an empty string and
 * isFavourite starts at 0. The fields closedJobPayloads and type have no annotations, so Gson maps
 * them only under their Java field names and skips them entirely when built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.elroria.crewApp.api.allJob;

import com.elroria.crewApp.api.closedJob.ClosedJobPayload;
import com.elroria.crewApp.api.jobDetail.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobPayload {


    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("discipline")
    @Expose
    private String discipline;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("posted_on")
    @Expose
    private String postedOn;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    /**
     * Ids are Long here, unlike the String ids in Filter, so a value copied between the two needs
     * an explicit conversion.
     */
    @SerializedName("role_id")
    @Expose
    private Long roleId;
    @SerializedName("discipline_id")
    @Expose
    private Long disciplineId;
    @SerializedName("job_id")
    @Expose
    private Long jobId;
    @SerializedName("country_id")
    @Expose
    private Long countryId;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("job_action_status")
    @Expose
    private String jobActionStatus;
    /**
     * The empty-string initializer survives only when the key is missing: Gson runs the implicit
     * no-argument constructor and then overwrites the field, so an explicit JSON null sets it to
     * null.
     */
    @SerializedName("bid_applied_date")
    @Expose
    private String bid_applied_date = "";
    @SerializedName("bid_id")
    @Expose
    private String bid_id;
    @SerializedName("bid_status_id")
    @Expose
    private String bid_status_id;
    /**
     * Same rule as bid_applied_date: an omitted key leaves an empty string, and an explicit null
     * leaves null.
     */
    @SerializedName("bid_price")
    @Expose
    private String bid_price = "";
    @SerializedName("bid_comment")
    @Expose
    private String bid_comment = "";
    /**
     * Primitive int, so a missing key or a JSON null both leave 0, because Gson skips writing null
     * into primitive fields. Any other number is stored as given.
     */
    @SerializedName("is_favourite")
    @Expose
    private int isFavourite;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    /**
     * This key is camelCase, unlike its neighbours, and Gson matches names exactly, so the JSON
     * must spell it noOfVacancies. The count is kept as a String, not a number.
     */
    @SerializedName("noOfVacancies")
    @Expose
    private String noOfVacancies;
    @SerializedName("job_action_status_title")
    @Expose
    private String job_action_status_title;
    /**
     * Nested object deserialized with the UserData class from the jobDetail package; it is null
     * when the key is absent.
     */
    @SerializedName("user_data")
    @Expose
    private UserData user_data;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Long getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(Long disciplineId) {
        this.disciplineId = disciplineId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getJobActionStatus() {
        return jobActionStatus;
    }

    public void setJobActionStatus(String jobActionStatus) {
        this.jobActionStatus = jobActionStatus;
    }

    /**
     * Returns the raw int with no boolean conversion, so callers compare it against the numbers
     * the server sends.
     */
    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getNoOfVacancies() {
        return noOfVacancies;
    }

    public void setNoOfVacancies(String noOfVacancies) {
        this.noOfVacancies = noOfVacancies;
    }

    public String getJob_action_status_title() {
        return job_action_status_title;
    }

    public void setJob_action_status_title(String job_action_status_title) {
        this.job_action_status_title = job_action_status_title;
    }

    public UserData getUser_data() {
        return user_data;
    }

    public void setUser_data(UserData user_data) {
        this.user_data = user_data;
    }

    public String getBid_id() {
        return bid_id;
    }

    public void setBid_id(String bid_id) {
        this.bid_id = bid_id;
    }

    /**
     * Can return an empty string rather than null because of the field default, so a caller
     * checking for a missing price needs to test both.
     */
    public String getBid_price() {
        return bid_price;
    }

    public void setBid_price(String bid_price) {
        this.bid_price = bid_price;
    }

    public String getBid_status_id() {
        return bid_status_id;
    }

    public void setBid_status_id(String bid_status_id) {
        this.bid_status_id = bid_status_id;
    }

    public String getBid_applied_date() {
        return bid_applied_date;
    }

    public void setBid_applied_date(String bid_applied_date) {
        this.bid_applied_date = bid_applied_date;
    }

    public String getBid_comment() {
        return bid_comment;
    }

    public void setBid_comment(String bid_comment) {
        this.bid_comment = bid_comment;
    }

    private List<ClosedJobPayload> closedJobPayloads;

    public List<ClosedJobPayload> getClosedJobPayloads() {
        return closedJobPayloads;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getClosedJobPayloads.
     */
    public void setClosedJobPayloads(List<ClosedJobPayload> closedJobPayloads) {
        this.closedJobPayloads = closedJobPayloads;
    }

    /**
     * Unannotated like closedJobPayloads, so the same Gson rules apply; it starts as null.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
