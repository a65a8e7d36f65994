package com.elroria.crewApp.api.professionalExpep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to callAPIForFormTwo, deleteDocument, deletePassport and getUpdateCurrentStepInCV: the
 * crew member as saved, whose current_step tells how far the profile form got.
 */
public class ProfessionalExpeModel {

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
    private ProfExpePayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ProfExpePayload getPayload() {
        return payload;
    }
}
