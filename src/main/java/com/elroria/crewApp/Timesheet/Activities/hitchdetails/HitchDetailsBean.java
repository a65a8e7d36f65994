package com.elroria.crewApp.Timesheet.Activities.hitchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getHitchDetails: the hitch dates the server holds for the period being sent.
 */
public class HitchDetailsBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("dev_message")
    @Expose
    private String devMessage;

    @SerializedName("payload")
    @Expose
    private Payload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDevMessage() {
        return devMessage;
    }

    public Payload getPayload() {
        return payload;
    }
}
