package com.elroria.crewApp.api.nationality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An id with its name, as the job-alert roles and sub-disciplines are listed.
 */
public class NationalotyPayload {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * 1 marks an entry the user cannot remove.
     */
    @SerializedName("is_primary")
    @Expose
    private int is_primary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_primary() {
        return is_primary;
    }
}
