/*
 * Gson fills each list from the key of the same name in the master-data payload. Every entry type
 * has an int id and a name, so a missing id in an entry reads as 0.
 */
package com.elroria.crewApp.api.masterData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The four lists of the master data. A list the reply leaves out stays null.
 */
public class MasterDataPayload {

    @SerializedName("country")
    @Expose
    private List<Country> country;

    @SerializedName("nationality")
    @Expose
    private List<Nationality> nationality;

    @SerializedName("position")
    @Expose
    private List<Position> position;

    /**
     * The key is spelled "descipline" to match the reply, so correcting the spelling in the
     * annotation would leave this list null.
     */
    @SerializedName("descipline")
    @Expose
    private List<Descipline> descipline;

    public List<Country> getCountry() {
        return country;
    }

    public List<Nationality> getNationality() {
        return nationality;
    }

    public List<Position> getPosition() {
        return position;
    }

    public List<Descipline> getDescipline() {
        return descipline;
    }
}
