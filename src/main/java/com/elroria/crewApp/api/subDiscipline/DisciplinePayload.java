package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One discipline of the filter list.
 */
public class DisciplinePayload {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Selection state of the filter; the server does not send it.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
