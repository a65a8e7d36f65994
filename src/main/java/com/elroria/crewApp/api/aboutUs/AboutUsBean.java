package com.elroria.crewApp.api.aboutUs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getAboutUS. The payload is a list; the screen shows the first entry's description.
 */
public class AboutUsBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private List<Payload> payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload> getPayload() {
        return payload;
    }
}
