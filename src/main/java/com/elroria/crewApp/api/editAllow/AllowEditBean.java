package com.elroria.crewApp.api.editAllow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getErpUserEditAllowCondition: which profile fields an ERP-linked user may edit.
 */
public class AllowEditBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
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
