package com.elroria.crewApp.api.verifyOtpPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to verifyOtpPassword. On success payload.access_token becomes the user's auth token.
 */
public class VerifyOtpPasswordBean {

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
    private VerifyOtpPasswordPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public VerifyOtpPasswordPayload getPayload() {
        return payload;
    }
}
