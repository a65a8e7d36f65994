package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's bid jobs, with the total count.
 */
public class BidJobListPayload {

    @SerializedName("data")
    @Expose
    private List<BidJobPayload> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<BidJobPayload> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
