/*
 * Gson data holder for a hitch's start and end dates. Each date is read from and written to JSON
 * under a snake_case key that matches its field name. The values stay raw strings and are never
 * parsed into dates here.
 */
package com.elroria.crewApp.Timesheet.Activities.hitchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("hitch_start_date")
    @Expose
    private String hitch_start_date;

    public String getHitch_start_date() {
        return hitch_start_date;
    }

    public void setHitch_start_date(String hitch_start_date) {
        this.hitch_start_date = hitch_start_date;
    }

    public String getHitch_end_date() {
        return hitch_end_date;
    }

    public void setHitch_end_date(String hitch_end_date) {
        this.hitch_end_date = hitch_end_date;
    }

    @SerializedName("hitch_end_date")
    @Expose
    private String hitch_end_date;

}
