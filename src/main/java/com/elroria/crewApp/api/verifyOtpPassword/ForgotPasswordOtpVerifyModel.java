package com.elroria.crewApp.api.verifyOtpPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to verifyForgotPassOtp. On success payload.data is the token that authorises setting the
 * new password.
 */
public class ForgotPasswordOtpVerifyModel {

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
    private ForgotPasswordOtpVerifyPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ForgotPasswordOtpVerifyPayload getPayload() {
        return payload;
    }
}
