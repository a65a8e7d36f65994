package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of jobs, with the total count and the sort the server applied.
 */
public class AllJobListPayload {

    @SerializedName("data")
    @Expose
    private List<JobPayload> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    @SerializedName("sort")
    @Expose
    private Sort sort;

    public List<JobPayload> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public Sort getSort() {
        return sort;
    }
}
