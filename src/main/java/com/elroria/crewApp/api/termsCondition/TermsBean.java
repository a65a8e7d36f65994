package com.elroria.crewApp.api.termsCondition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getTermsCondition. Callers only count the payload entries, so their shape is left open.
 */
public class TermsBean {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private List<Object> payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getPayload() {
        return payload;
    }
}
