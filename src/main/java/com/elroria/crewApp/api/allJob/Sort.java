package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sort the server applied to a job list, e.g. key "posted_on".
 */
public class Sort {

    @SerializedName("sort_key")
    @Expose
    private String sortKey;

    @SerializedName("sort_order")
    @Expose
    private String sortOrder;

    public String getSortKey() {
        return sortKey;
    }

    public String getSortOrder() {
        return sortOrder;
    }
}
