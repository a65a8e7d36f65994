package com.elroria.crewApp.api.profileAutofill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getUserProfileAutoFillData: the stored crew and deployer data that fill the profile.
 */
public class ProfileAutofillModel {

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
    private AutoFillDataPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AutoFillDataPayload getPayload() {
        return payload;
    }
}
