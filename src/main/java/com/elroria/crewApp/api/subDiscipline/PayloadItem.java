package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One discipline with its sub-disciplines. The adapters build filtered copies and assign the
 * sub-discipline list directly, so that field is public.
 */
public class PayloadItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sub_discipline")
    @Expose
    public List<SubDisciplineItem> subDiscipline;

    /**
     * Set on the device, not sent by the server: whether the group is expanded (or, for the
     * "none" row, chosen).
     */
    private boolean checked;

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

    public List<SubDisciplineItem> getSubDiscipline() {
        return subDiscipline;
    }

    public void setSubDiscipline(List<SubDisciplineItem> subDiscipline) {
        this.subDiscipline = subDiscipline;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
