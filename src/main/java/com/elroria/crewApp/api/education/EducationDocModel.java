package com.elroria.crewApp.api.education;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to uploadEducationDoc and getUserEducationalDoc.
 */
public class EducationDocModel {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private EducationDocPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EducationDocPayload getPayload() {
        return payload;
    }
}
