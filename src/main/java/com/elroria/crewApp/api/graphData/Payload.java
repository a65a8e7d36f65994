package com.elroria.crewApp.api.graphData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bid of the graph: its price and the day it was placed.
 */
public class Payload {

    /**
     * Text that must parse as a float, e.g. "450.5".
     */
    @SerializedName("bid_price")
    @Expose
    private String bidPrice;

    /**
     * Display text of the day, e.g. "Mar 5, 2019".
     */
    @SerializedName("bid_date")
    @Expose
    private String bidDate;

    public String getBidPrice() {
        return bidPrice;
    }

    public String getBidDate() {
        return bidDate;
    }
}
