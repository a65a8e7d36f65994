package com.elroria.crewApp.api.verifyOtpPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the OTP check: the access token issued for the verified user.
 */
public class VerifyOtpPasswordPayload {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
