package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a job list: the number of records over all pages.
 */
public class Pagination {

    @SerializedName("total_records")
    @Expose
    private long totalRecords;

    public long getTotalRecords() {
        return totalRecords;
    }
}
