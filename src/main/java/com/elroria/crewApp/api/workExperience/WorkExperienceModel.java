package com.elroria.crewApp.api.workExperience;

import com.elroria.crewApp.api.education.EducationDocPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getUserWorkExperience, callAPIListEducation and uploadWorkExperienceDoc: the entries in
 * payload.user_exp_employer and their documents in payload.user_exp_employer_doc, the same shape
 * as the education replies.
 */
public class WorkExperienceModel {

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
