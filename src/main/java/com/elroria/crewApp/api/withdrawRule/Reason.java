package com.elroria.crewApp.api.withdrawRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reason of the withdrawal checklist. The ids of the checked reasons are sent back, joined
 * with commas, by withdrawBidsubmit.
 */
public class Reason {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("reason")
    @Expose
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
