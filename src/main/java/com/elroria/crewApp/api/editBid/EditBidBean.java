package com.elroria.crewApp.api.editBid;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to editBid. Only code and message are read.
 */
public class EditBidBean {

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
