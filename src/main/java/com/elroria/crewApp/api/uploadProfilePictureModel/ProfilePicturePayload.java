package com.elroria.crewApp.api.uploadProfilePictureModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * URLs of a profile picture: the uploaded original and its 120x120 copy. Serializable because the
 * user records that hold it travel in Intents.
 */
public class ProfilePicturePayload implements Serializable {

    @SerializedName("original")
    @Expose
    private String original;

    @SerializedName("120x120")
    @Expose
    private String _120x120;

    public String getOriginal() {
        return original;
    }

    public String get_120x120() {
        return _120x120;
    }
}
