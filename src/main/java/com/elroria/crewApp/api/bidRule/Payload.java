package com.elroria.crewApp.api.bidRule;

import com.elroria.crewApp.api.withdrawRule.Reason;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bid terms. Both texts are HTML; the rules are the terms the crew checks to accept them.
 */
public class Payload {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("rules")
    private List<Reason> rules;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Reason> getRules() {
        return rules;
    }
}
