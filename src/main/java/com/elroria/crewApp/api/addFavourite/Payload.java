package com.elroria.crewApp.api.addFavourite;

import com.google.gson.annotations.SerializedName;

/**
 * The job's favourite mark after the toggle: "1" when it is now a favourite, anything else when
 * it is not.
 */
public class Payload {

    @SerializedName("favourite_status")
    private String favouriteStatus;

    public String getFavouriteStatus() {
        return favouriteStatus;
    }
}
