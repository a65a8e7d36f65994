/*
 * Gson fills a job-status-log reply by mapping each field from its serialized name. The outer
 * object carries the status code and the message, and its payload holds one nested entry per
 * status change. Each entry exposes four text fields through getters only.
 */
package com.elroria.crewApp.api.sharejob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getJobStatusLog: the user's job-status changes, one entry each.
 */
public class JobStatusLogModel {

    /**
     * This is a plain int, unlike the Integer codes elsewhere, so a reply that leaves out code
     * reads as 0 rather than null.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is null when the reply has no payload key, while an empty JSON array gives an empty
     * list, so check for null before iterating.
     */
    @Expose
    @SerializedName("payload")
    private List<JobStatusLogPayloadModel> payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<JobStatusLogPayloadModel> getPayload() {
        return payload;
    }

    /**
     * One status entry. The dates are shown as the server sends them; a missing one shows as "-".
     */
    public static class JobStatusLogPayloadModel {

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("sub_status")
        private String subStatus;

        @Expose
        @SerializedName("start_date")
        private String startDate;

        @Expose
        @SerializedName("end_date")
        private String endDate;

        public String getStatus() {
            return status;
        }

        public String getSubStatus() {
            return subStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
