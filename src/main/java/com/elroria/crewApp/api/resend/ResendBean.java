package com.elroria.crewApp.api.resend;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to resendOtp and callReadNotification: whether it was done, and the message to show.
 */
public class ResendBean {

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
