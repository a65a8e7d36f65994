package com.elroria.crewApp.api.aboutUs;

import com.google.gson.annotations.SerializedName;

/**
 * One about-us entry. The description is HTML.
 */
public class Payload {

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
