package com.elroria.crewApp.api.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image URLs of an FAQ category icon: the original and the 120x120 one that is shown.
 */
public class IconPath {

    @SerializedName("original")
    @Expose
    private String original;

    @SerializedName("120x120")
    @Expose
    private String _120x120;

    public String getOriginal() {
        return original;
    }

    public String get120x120() {
        return _120x120;
    }
}
