package com.elroria.crewApp.api.updateProfileFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the profile-form saves (signUpFormOne, addBasicInfo, uploadPassport, callAPIAddEducation,
 * addUserExperienceEmployee): the updated user record in payload.
 */
public class UpdateProfileModel {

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
    private UpdateProfileOnePayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UpdateProfileOnePayload getPayload() {
        return payload;
    }
}
