package com.elroria.crewApp.api.contactUs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getContactUS. The payload is a list; the screen shows the first entry.
 */
public class ContactUsBean {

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
