package com.elroria.crewApp.api.verifyOtpPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the forgot-password OTP check: the reset token, sent back by createNewPassword in
 * its auth_token header.
 */
public class ForgotPasswordOtpVerifyPayload {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
