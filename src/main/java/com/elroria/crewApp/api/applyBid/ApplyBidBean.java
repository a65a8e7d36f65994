package com.elroria.crewApp.api.applyBid;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to applyBid and rebid. Only code and message are read.
 */
public class ApplyBidBean {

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
