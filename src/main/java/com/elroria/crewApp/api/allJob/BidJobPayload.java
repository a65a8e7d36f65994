/*
 * Holds one entry of the user's bid jobs as Gson fills it from the JSON keys in each annotation,
 * with the bid's price, comment and applied date beside the job's own details. Every field carries
 * @Expose, so the parse also works with a Gson set to read exposed fields only. A field whose key
 * is absent stays null, except is_favourite, which stays false.
 */
package com.elroria.crewApp.api.allJob;

import com.elroria.crewApp.api.jobDetail.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job of the user's bid list. The keys are those of JobPayload, but is_favourite is a JSON
 * boolean here.
 */
public class BidJobPayload {

    /**
     * A boxed Long, so a job without an id reads back as null rather than 0.
     */
    @SerializedName("job_id")
    @Expose
    private Long jobId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("discipline")
    @Expose
    private String discipline;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * All dates stay as the server's text; nothing here parses or checks their format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("posted_on")
    @Expose
    private String postedOn;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("job_action_status")
    @Expose
    private String jobActionStatus;
    @SerializedName("job_action_status_title")
    @Expose
    private String job_action_status_title;
    @SerializedName("bid_applied_date")
    @Expose
    private String bid_applied_date;
    /**
     * The amount is kept as the text sent, so it is neither parsed nor rounded here.
     */
    @SerializedName("bid_price")
    @Expose
    private String bid_price;
    @SerializedName("bid_comment")
    @Expose
    private String bid_comment;
    /**
     * A primitive, so both a missing key and JSON false read as false.
     */
    @SerializedName("is_favourite")
    @Expose
    private boolean isFavourite;
    @SerializedName("user_data")
    @Expose
    private UserData user_data;

    public Long getJobId() {
        return jobId;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getRole() {
        return role;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getJobActionStatus() {
        return jobActionStatus;
    }

    public String getJob_action_status_title() {
        return job_action_status_title;
    }

    public String getBid_applied_date() {
        return bid_applied_date;
    }

    public String getBid_price() {
        return bid_price;
    }

    public String getBid_comment() {
        return bid_comment;
    }

    public boolean getIsFavourite() {
        return isFavourite;
    }

    /**
     * The only setter, so the favourite mark is the one value that can change after parsing.
     */
    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public UserData getUser_data() {
        return user_data;
    }
}
