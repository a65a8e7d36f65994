package com.elroria.crewApp.api.addFavourite;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to addFavourite, which toggles the favourite mark of a job.
 */
public class AddFavouriteBean {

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
