package com.elroria.crewApp.api.uploadProfilePictureModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to uploadProfilePicture and removeProfilePicture: the stored picture's URLs in payload.
 */
public class ProfilePictureModel {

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
    private ProfilePicturePayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ProfilePicturePayload getPayload() {
        return payload;
    }
}
