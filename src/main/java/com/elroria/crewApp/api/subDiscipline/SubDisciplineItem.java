package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub-discipline of a discipline; disciplines_id names its parent.
 */
public class SubDisciplineItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("disciplines_id")
    @Expose
    private int disciplinesId;

    /**
     * Selection state of the picker; the server does not send it.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDisciplinesId() {
        return disciplinesId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
