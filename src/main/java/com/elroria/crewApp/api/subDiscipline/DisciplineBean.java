package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GetmasterDiscipline: the disciplines offered by the job filter.
 */
public class DisciplineBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("payload")
    @Expose
    private List<DisciplinePayload> payload;

    public Integer getCode() {
        return code;
    }

    public List<DisciplinePayload> getPayload() {
        return payload;
    }
}
