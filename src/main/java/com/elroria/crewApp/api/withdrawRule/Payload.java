/*
 * Gson fills both fields from the payload object of the getWithdrawRule reply; a missing key
 * leaves its field null, and the getters hand the values back unchanged.
 */
package com.elroria.crewApp.api.withdrawRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The withdrawal terms (HTML) and the list of reasons.
 */
public class Payload {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("reasons")
    @Expose
    private List<Reason> reasons;

    public String getDescription() {
        return description;
    }

    public List<Reason> getReasons() {
        return reasons;
    }
}
