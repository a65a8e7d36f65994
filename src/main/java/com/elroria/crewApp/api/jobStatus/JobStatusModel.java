package com.elroria.crewApp.api.jobStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to addJobStatuslog: on success, the text offered for sharing the new job status.
 */
public class JobStatusModel {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private JobStatusPayload payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JobStatusPayload getPayload() {
        return payload;
    }
}
