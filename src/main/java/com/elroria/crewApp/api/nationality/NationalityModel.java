/*
 * Wraps the JSON array under the key payload as a list of NationalotyPayload entries. toString
 * prints the list through the list's own toString.
 */
package com.elroria.crewApp.api.nationality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NationalityModel {

    @SerializedName("payload")
    @Expose
    private List<NationalotyPayload> payload;

    public void setPayload(List<NationalotyPayload> payload) {
        this.payload = payload;
    }

    public List<NationalotyPayload> getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // Prints payload = 'null' when the list is unset, since string concatenation turns a null
        // reference into the text null.
        return
                "NationalityModel{" +
                        "payload = '" + payload + '\'' +
                        "}";
    }
}
