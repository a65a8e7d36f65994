package com.elroria.crewApp.api.createNewPassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to createNewPassword. Only code and message are read.
 */
public class CreateNewPasswordBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
