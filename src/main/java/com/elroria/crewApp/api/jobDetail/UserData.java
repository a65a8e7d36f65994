/*
 * Holds the nested user_data object of the job detail Payload as four string values mapped by
 * Gson, with only plain getters and setters.
 */
package com.elroria.crewApp.api.jobDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {


    /**
     * Even the flag-like values are Strings, not Boolean, so callers compare their text and must
     * allow for null when a key is absent.
     */
    @SerializedName("is_mobile_verified")
    @Expose
    private String is_mobile_verified;

    @SerializedName("current_step")
    @Expose
    private String current_step;

    @SerializedName("is_resume_update_required")
    @Expose
    private String is_resume_update_required;

    @SerializedName("is_ti")
    @Expose
    private String is_ti;

    public String getIs_ti() {
        return is_ti;
    }

    public void setIs_ti(String is_ti) {
        this.is_ti = is_ti;
    }

    public String getIs_resume_update_required() {
        return is_resume_update_required;
    }

    public void setIs_resume_update_required(String is_resume_update_required) {
        this.is_resume_update_required = is_resume_update_required;
    }

    public String getIs_mobile_verified() {
        return is_mobile_verified;
    }

    public void setIs_mobile_verified(String is_mobile_verified) {
        this.is_mobile_verified = is_mobile_verified;
    }

    public String getCurrent_step() {
        return current_step;
    }

    public void setCurrent_step(String current_step) {
        this.current_step = current_step;
    }
}
