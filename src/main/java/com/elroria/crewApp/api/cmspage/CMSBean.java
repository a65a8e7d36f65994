package com.elroria.crewApp.api.cmspage;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to getCMSPages: the addresses of the terms, contact, about and privacy pages.
 */
public class CMSBean {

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
