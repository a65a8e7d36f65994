package com.elroria.crewApp.api.forgotPassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to forgotPassword: whether the OTP was sent, and the message to show.
 */
public class ForgotPasswordBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private Payload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
