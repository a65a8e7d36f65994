package com.elroria.crewApp.api.otpVerify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to verifyOtp: on success, the verified user's details.
 */
public class OtpVerifyBean {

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
    private OtpVerifyPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OtpVerifyPayload getPayload() {
        return payload;
    }
}
