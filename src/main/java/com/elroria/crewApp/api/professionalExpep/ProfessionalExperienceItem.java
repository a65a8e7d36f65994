/*
 * Holds one professional experience row as Gson reads it. It has two numbered slots, each with a
 * discipline, sub-discipline and role id, plus the owning user id, the row id and two timestamps.
 * toString prints the values back under the same key names Gson uses. This is a separate type from
 * the same-named class in signUpFormOne that CrewUserDataItem uses for its list.
 */
package com.elroria.crewApp.api.professionalExpep;

import com.google.gson.annotations.SerializedName;

public class ProfessionalExperienceItem {

    /**
     * The keys are spelled displine, not discipline. Each annotation must keep the server's
     * spelling, or the value silently stays 0.
     */
    @SerializedName("sub_displine2")
    private int subDispline2;

    @SerializedName("role2_id")
    private int role2Id;

    @SerializedName("sub_displine1")
    private int subDispline1;

    @SerializedName("role1_id")
    private int role1Id;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Primitive ints default to 0, and Gson leaves them at 0 when the key is missing or null. An
     * id of 0 therefore can't be told apart from an absent one.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("displine2")
    private int displine2;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("displine1")
    private int displine1;

    public void setSubDispline2(int subDispline2) {
        this.subDispline2 = subDispline2;
    }

    public int getSubDispline2() {
        return subDispline2;
    }

    public void setRole2Id(int role2Id) {
        this.role2Id = role2Id;
    }

    public int getRole2Id() {
        return role2Id;
    }

    public void setSubDispline1(int subDispline1) {
        this.subDispline1 = subDispline1;
    }

    public int getSubDispline1() {
        return subDispline1;
    }

    public void setRole1Id(int role1Id) {
        this.role1Id = role1Id;
    }

    public int getRole1Id() {
        return role1Id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDispline2(int displine2) {
        this.displine2 = displine2;
    }

    public int getDispline2() {
        return displine2;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDispline1(int displine1) {
        this.displine1 = displine1;
    }

    public int getDispline1() {
        return displine1;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its field name and wraps it in single
        // quotes, with a comma before every entry except the first. An item with id 7 and no
        // timestamps prints as ...,created_at = 'null',id = '7',... in declaration order.
        return
                "ProfessionalExperienceItem{" +
                        "sub_displine2 = '" + subDispline2 + '\'' +
                        ",role2_id = '" + role2Id + '\'' +
                        ",sub_displine1 = '" + subDispline1 + '\'' +
                        ",role1_id = '" + role1Id + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",displine2 = '" + displine2 + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",displine1 = '" + displine1 + '\'' +
                        "}";
    }
}
