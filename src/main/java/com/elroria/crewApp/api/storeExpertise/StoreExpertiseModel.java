package com.elroria.crewApp.api.storeExpertise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to storeExpertise. The caller only checks that a payload is present, so its shape is left
 * open.
 */
public class StoreExpertiseModel {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private Object payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getPayload() {
        return payload;
    }
}
