/*
 * Holds a job-alert settings record as Gson maps it to and from JSON. It has two int flags, one
 * for email delivery and one for push delivery. It also has two lists of NationalotyPayload
 * entries, one for roles and one for sub-disciplines. Values pass only through plain getters and
 * setters, with no checks or copies.
 */
package com.elroria.crewApp.api.jobalert;

import com.elroria.crewApp.api.nationality.NationalotyPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostALertPayload {

    /**
     * A primitive int, so it reads 0 when the JSON omits is_email or sends it as null.
     */
    @SerializedName("is_email")
    @Expose
    private int isEmail;

    @SerializedName("is_push")
    @Expose
    private int isPush;

    /**
     * Stays null when the key is absent from the JSON. Callers must test for null before
     * iterating, while an empty JSON array gives an empty list.
     */
    @SerializedName("roles")
    @Expose
    private List<NationalotyPayload> roles = null;

    @SerializedName("sub_disciplines")
    @Expose
    private List<NationalotyPayload> subDisciplines = null;

    public int getIsEmail() {
        return isEmail;
    }

    public void setIsEmail(int isEmail) {
        this.isEmail = isEmail;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public List<NationalotyPayload> getRoles() {
        return roles;
    }

    public void setRoles(List<NationalotyPayload> roles) {
        this.roles = roles;
    }

    public List<NationalotyPayload> getSubDisciplines() {
        return subDisciplines;
    }

    public void setSubDisciplines(List<NationalotyPayload> subDisciplines) {
        this.subDisciplines = subDisciplines;
    }
}
