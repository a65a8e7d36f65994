package com.elroria.crewApp.api.jobalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to SaveJobAlert: the settings as saved, in the shape they were sent.
 */
public class PostJobALertModel {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private PostJobALertData payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PostJobALertData getPayload() {
        return payload;
    }
}
