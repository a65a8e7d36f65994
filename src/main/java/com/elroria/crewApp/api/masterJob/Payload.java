package com.elroria.crewApp.api.masterJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One master job. The title is what the list shows and filters on, so it must not be null.
 */
public class Payload {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
