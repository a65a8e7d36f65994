package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getCategoryWiseDisList: the disciplines, each with its sub-disciplines.
 */
public class SubDisciplineModel {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("payload")
    @Expose
    private List<PayloadItem> payload;

    public Integer getCode() {
        return code;
    }

    public List<PayloadItem> getPayload() {
        return payload;
    }
}
