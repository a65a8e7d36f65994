/*
 * Gson fills the three fields of this envelope from the home-screen reply. There are no setters,
 * so a key the reply omits stays null.
 */
package com.elroria.crewApp.api.homeScreenUserDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the home-screen call: the envelope around HomeSrcDetailPayload.
 */
public class HomeScreenUserDataModel {
    /**
     * Integer rather than int, so a missing code reads as null, not 0.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payload")
    private HomeSrcDetailPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HomeSrcDetailPayload getPayload() {
        return payload;
    }
}
