package com.elroria.crewApp.api.jobStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the job-status reply.
 */
public class JobStatusPayload {

    /**
     * Prepared text that the share screen starts from.
     */
    @SerializedName("preloaded_message")
    @Expose
    private String preloadedMessage;

    public String getPreloadedMessage() {
        return preloadedMessage;
    }
}
