package com.elroria.crewApp.api.bidRule;

import com.google.gson.annotations.SerializedName;

/**
 * The bid terms. Both texts are HTML.
 */
public class Payload {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
