package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the job list calls (getAllJobs, getMyJOB, getAppliedMyJOB, getMyFavoriteJOB and the
 * search calls).
 */
public class AllJobListBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private AllJobListPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AllJobListPayload getPayload() {
        return payload;
    }
}
