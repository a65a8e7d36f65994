/*
 * Models one job record that Gson reads from or writes to JSON, with each field bound to a JSON
 * key by its @SerializedName value rather than by its Java name. Nested JSON maps into a UserData
 * object and a list of Questioner entries. The class holds only data: getters and setters read and
 * write single fields with no parsing, validation or cross-field logic. Dates, counts and statuses
 * stay as the raw strings, numbers and flags the JSON carries, so any conversion is left to
 * callers.
 */
package com.elroria.crewApp.api.jobDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses, so the field initializers below
 * run before any JSON value is assigned.
 */
public class Payload {

    /**
     * Unlike the three bid fields after it, this has no default and stays null when the key is
     * missing.
     */
    @SerializedName("bid_id")
    @Expose
    private String bid_id;

    /**
     * Starts as an empty string, so a response without this key still yields a non-null value; an
     * explicit JSON null, or a null passed to the setter, replaces it with null.
     */
    @SerializedName("bid_price")
    @Expose
    private String bid_price="";

    @SerializedName("bid_comment")
    @Expose
    private String bid_comment="";

    /**
     * Kept as the raw date text from the JSON; nothing here parses or checks its format.
     */
    @SerializedName("bid_applied_date")
    @Expose
    private String bid_applied_date="";

    @SerializedName("city")
    @Expose
    private String mCity;
    @SerializedName("country")
    @Expose
    private String mCountry;
    /**
     * Boxed Long ids are null when the key is missing; unboxing one into a long then throws
     * NullPointerException.
     */
    @SerializedName("country_id")
    @Expose
    private Long mCountryId;
    @SerializedName("created_at")
    @Expose
    private String mCreatedAt;
    @SerializedName("created_time")
    @Expose
    private String mCreatedTime;
    @SerializedName("discipline")
    @Expose
    private String mDiscipline;
    @SerializedName("discipline_id")
    @Expose
    private Long mDisciplineId;
    /**
     * This key and expiry_date below are separate JSON keys with different spellings, and each
     * string must match the server's key exactly or the field silently stays null.
     */
    @SerializedName("expiryBidDate")
    @Expose
    private String mExpiryBidDate;
    @SerializedName("expiry_date")
    @Expose
    private String mExpiryDate;
    /**
     * Each Boolean flag has three states: true, false, or null when the key is absent.
     * Boolean.TRUE.equals(value) treats null as false without risking an unboxing exception.
     */
    @SerializedName("is_applied")
    @Expose
    private Boolean mIsApplied;
    @SerializedName("is_awarded")
    @Expose
    private Boolean mIsAwarded;
    @SerializedName("is_bidApplied")
    @Expose
    private Boolean mIsBidApplied;
    @SerializedName("is_favourite")
    @Expose
    private Boolean mIsFavourite;
    @SerializedName("is_invited")
    @Expose
    private Boolean mIsInvited;
    @SerializedName("is_withdraw")
    @Expose
    private Boolean mIsWithdraw;
    /**
     * Defaults to an empty string for the same reason as the bid fields, unlike the other text
     * fields, which default to null.
     */
    @SerializedName("jobDescription")
    @Expose
    private String mJobDescription = "";
    @SerializedName("job_action_status")
    @Expose
    private String mJobActionStatus;
    @SerializedName("job_action_status_title")
    @Expose
    private String mJobActionStatusTitle;
    @SerializedName("job_id")
    @Expose
    private Long mJobId;

    /**
     * Filled from the nested user_data object; it is null when the key is missing, so it must be
     * checked before UserData getters are called on it.
     */
    @SerializedName("user_data")
    @Expose
    private UserData user_data;

    /**
     * The vacancy count is a String; numeric use needs Integer.parseInt with handling for
     * NumberFormatException and null.
     */
    @SerializedName("noOfVacancies")
    @Expose
    private String mNoOfVacancies;
    @SerializedName("posted_on")
    @Expose
    private String mPostedOn;
    /**
     * When the key is absent this is null rather than an empty list, so check it before iterating.
     */
    @SerializedName("questioner")
    @Expose
    private List<Questioner> mQuestioner;
    @SerializedName("role")
    @Expose
    private String mRole;
    @SerializedName("role_id")
    @Expose
    private Long mRoleId;
    @SerializedName("rolesResponsibilities")
    @Expose
    private String mRolesResponsibilities;
    @SerializedName("rotation")
    @Expose
    private String mRotation;
    @SerializedName("start_date")
    @Expose
    private String mStartDate;
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("updated_at")
    @Expose
    private String mUpdatedAt;
    @SerializedName("wellEnvironment")
    @Expose
    private String mWellEnvironment;

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public Long getCountryId() {
        return mCountryId;
    }

    public void setCountryId(Long countryId) {
        mCountryId = countryId;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        mCreatedTime = createdTime;
    }

    public String getDiscipline() {
        return mDiscipline;
    }

    public void setDiscipline(String discipline) {
        mDiscipline = discipline;
    }

    public Long getDisciplineId() {
        return mDisciplineId;
    }

    public void setDisciplineId(Long disciplineId) {
        mDisciplineId = disciplineId;
    }

    public String getExpiryBidDate() {
        return mExpiryBidDate;
    }

    public void setExpiryBidDate(String expiryBidDate) {
        mExpiryBidDate = expiryBidDate;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        mExpiryDate = expiryDate;
    }

    public Boolean getIsApplied() {
        return mIsApplied;
    }

    public void setIsApplied(Boolean isApplied) {
        mIsApplied = isApplied;
    }

    public Boolean getIsAwarded() {
        return mIsAwarded;
    }

    public void setIsAwarded(Boolean isAwarded) {
        mIsAwarded = isAwarded;
    }

    public Boolean getIsBidApplied() {
        return mIsBidApplied;
    }

    public void setIsBidApplied(Boolean isBidApplied) {
        mIsBidApplied = isBidApplied;
    }

    public Boolean getIsFavourite() {
        return mIsFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        mIsFavourite = isFavourite;
    }

    public Boolean getIsInvited() {
        return mIsInvited;
    }

    public void setIsInvited(Boolean isInvited) {
        mIsInvited = isInvited;
    }

    public Boolean getIsWithdraw() {
        return mIsWithdraw;
    }

    public void setIsWithdraw(Boolean isWithdraw) {
        mIsWithdraw = isWithdraw;
    }

    public String getJobActionStatus() {
        return mJobActionStatus;
    }

    public void setJobActionStatus(String jobActionStatus) {
        mJobActionStatus = jobActionStatus;
    }

    public String getJobActionStatusTitle() {
        return mJobActionStatusTitle;
    }

    public void setJobActionStatusTitle(String jobActionStatusTitle) {
        mJobActionStatusTitle = jobActionStatusTitle;
    }

    public String getJobDescription() {
        return mJobDescription;
    }

    public void setJobDescription(String jobDescription) {
        mJobDescription = jobDescription;
    }

    public Long getJobId() {
        return mJobId;
    }

    public void setJobId(Long jobId) {
        mJobId = jobId;
    }

    public String getNoOfVacancies() {
        return mNoOfVacancies;
    }

    public void setNoOfVacancies(String noOfVacancies) {
        mNoOfVacancies = noOfVacancies;
    }

    public String getPostedOn() {
        return mPostedOn;
    }

    public void setPostedOn(String postedOn) {
        mPostedOn = postedOn;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it also change this object.
     */
    public List<Questioner> getQuestioner() {
        return mQuestioner;
    }

    public void setQuestioner(List<Questioner> questioner) {
        mQuestioner = questioner;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public Long getRoleId() {
        return mRoleId;
    }

    public void setRoleId(Long roleId) {
        mRoleId = roleId;
    }

    public String getRolesResponsibilities() {
        return mRolesResponsibilities;
    }

    public void setRolesResponsibilities(String rolesResponsibilities) {
        mRolesResponsibilities = rolesResponsibilities;
    }

    public String getRotation() {
        return mRotation;
    }

    public void setRotation(String rotation) {
        mRotation = rotation;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getWellEnvironment() {
        return mWellEnvironment;
    }

    public void setWellEnvironment(String wellEnvironment) {
        mWellEnvironment = wellEnvironment;
    }

    /**
     * The underscore names follow the field names; like the other accessors they play no part in
     * Gson's key matching.
     */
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

    public String getBid_price() {
        return bid_price;
    }

    /**
     * Accepts null, which discards the empty-string default set on the field.
     */
    public void setBid_price(String bid_price) {
        this.bid_price = bid_price;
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
}
