/*
 * Holds the four string values Gson reads from the JSON keys current_version, device_type,
 * force_update and active_version, with plain getters and setters that do no checks or conversion.
 */
package com.elroria.crewApp.api.forceUpdate;

import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("current_version")
    private String mCurrentVersion;
    @SerializedName("device_type")
    private String mDeviceType;


    /**
     * The flag is kept as a String rather than a boolean, so callers get the raw text and must
     * compare it themselves; a key missing from the JSON leaves it null.
     */
    @SerializedName("force_update")

    private String mForceUpdate;
    @SerializedName("active_version")

    private String mActiveVersion;
    public String getActiveVersion() {
        return mActiveVersion;
    }

    public void setActiveVersion(String activeVersion) {
        mActiveVersion = activeVersion;
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getForceUpdate() {
        return mForceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        mForceUpdate = forceUpdate;
    }

}
