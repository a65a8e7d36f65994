package com.elroria.crewApp.api.bidRule;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to getBidRule: the bid terms, shown as HTML.
 */
public class BidruleBean {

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

    public Payload getPayload() {
        return payload;
    }
}
