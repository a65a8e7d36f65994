/*
 * Carries the same four JSON keys as PostALertPayload (is_email, is_push, roles and
 * sub_disciplines), but roles and sub-disciplines are plain Integer lists. A caller can therefore
 * fill it with numeric ids rather than full NationalotyPayload entries.
 */
package com.elroria.crewApp.api.jobalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostJobALertData {

    @SerializedName("is_email")
    @Expose
    private int is_email;

    @SerializedName("is_push")
    @Expose
    private int is_push;

    /**
     * Left null unless set. Gson skips null fields when writing by default, so an unset list drops
     * its key from the produced JSON.
     */
    @SerializedName("roles")
    @Expose
    private List<Integer> roles;

    @SerializedName("sub_disciplines")
    @Expose
    private List<Integer> sub_disciplines;

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public int getIs_email() {
        return is_email;
    }

    public void setIs_email(int is_email) {
        this.is_email = is_email;
    }

    public List<Integer> getSub_disciplines() {
        return sub_disciplines;
    }

    public void setSub_disciplines(List<Integer> sub_disciplines) {
        this.sub_disciplines = sub_disciplines;
    }

    public List<Integer> getRoles() {
        return roles;
    }

    public void setRoles(List<Integer> roles) {
        this.roles = roles;
    }
}
