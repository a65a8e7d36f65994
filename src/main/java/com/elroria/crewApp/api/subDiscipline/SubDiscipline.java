package com.elroria.crewApp.api.subDiscipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A titled pick-list item. MultipleTypeAdapter's rows treat any item that is neither a role nor a
 * country as one of these.
 */
public class SubDiscipline {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Selection state of the row; the server does not send it.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
