/*
 * Describes one language entry as Gson reads it from JSON: its code, display name, text alignment,
 * a download URL and a change marker, all kept as strings. A further string, localizationData,
 * sits alongside them for callers to set. Nothing here validates, converts or copies the values.
 */
package com.elroria.crewApp.api.language;

import com.google.gson.annotations.SerializedName;

public class LanguageSupportsItem {

    /**
     * Kept as a String rather than a boolean, so checks on it must compare against the exact text
     * the server sends.
     */
    @SerializedName("isChanged")
    private String isChanged;

    @SerializedName("downloadURL")
    private String downloadURL;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("alignment")
    private String alignment;

    @SerializedName("languageName")
    private String languageName;
    private String localizationData;

    public String getIsChanged() {
        return isChanged;
    }

    public void setIsChanged(String isChanged) {
        this.isChanged = isChanged;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLocalizationData() {
        return localizationData;
    }

    public void setLocalizationData(String localizationData) {
        this.localizationData = localizationData;
    }
}
