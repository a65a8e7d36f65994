package com.elroria.crewApp.api.banner;

import com.google.gson.annotations.SerializedName;

/**
 * Image URLs of a banner by size. Only the 480x480 one is shown.
 */
public class IconPath {

    @SerializedName("480x480")
    private String _480x480;

    public String get480x480() {
        return _480x480;
    }
}
