/*
 * Carries one professional-experience record from JSON: two parallel sets of displine,
 * sub-displine and role ids, each with a matching name field, plus a user id, experience split
 * into years and months, and text timestamps. Gson fills the fields by their snake_case keys and
 * @Expose marks, and the getters and setters only copy values. Ids and counts are boxed Integers,
 * so a missing or null key gives null rather than 0.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoFillDataProfExpItem implements Serializable {


    /**
     * Declared ahead of id, but Gson matches by key, not by field order, so placement has no
     * effect on parsing.
     */
    @SerializedName("role2_id_name")
    @Expose
    private String role2IdName;
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Boxed return: unboxing a null from an absent key into an int throws NullPointerException, so
     * check for null first.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDispline1() {
        return displine1;
    }

    public void setDispline1(Integer displine1) {
        this.displine1 = displine1;
    }

    public Integer getSubDispline1() {
        return subDispline1;
    }

    public void setSubDispline1(Integer subDispline1) {
        this.subDispline1 = subDispline1;
    }

    public Integer getRole1Id() {
        return role1Id;
    }

    public void setRole1Id(Integer role1Id) {
        this.role1Id = role1Id;
    }

    public Integer getDispline2() {
        return displine2;
    }

    public void setDispline2(Integer displine2) {
        this.displine2 = displine2;
    }

    public Integer getSubDispline2() {
        return subDispline2;
    }

    public void setSubDispline2(Integer subDispline2) {
        this.subDispline2 = subDispline2;
    }

    public Integer getRole2Id() {
        return role2Id;
    }

    public void setRole2Id(Integer role2Id) {
        this.role2Id = role2Id;
    }

    /**
     * user_id is kept as a String although id is numeric; if the JSON sends a number here, Gson
     * still reads it into its text form.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Years and months come from separate keys and are never combined here; for 2 and 5, a caller
     * wanting months must compute 2*12+5 = 29 itself.
     */
    public Integer getTotalExpYear() {
        return totalExpYear;
    }

    public void setTotalExpYear(Integer totalExpYear) {
        this.totalExpYear = totalExpYear;
    }

    public Integer getTotalExpMonth() {
        return totalExpMonth;
    }

    public void setTotalExpMonth(Integer totalExpMonth) {
        this.totalExpMonth = totalExpMonth;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @SerializedName("displine1")
    @Expose
    private Integer displine1;
    @SerializedName("sub_displine1")
    @Expose
    private Integer subDispline1;
    @SerializedName("role1_id")
    @Expose
    private Integer role1Id;
    @SerializedName("displine2")
    @Expose
    private Integer displine2;
    @SerializedName("sub_displine2")
    @Expose
    private Integer subDispline2;
    @SerializedName("role2_id")
    @Expose
    private Integer role2Id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("total_exp_year")
    @Expose
    private Integer totalExpYear;
    @SerializedName("total_exp_month")
    @Expose
    private Integer totalExpMonth;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Each name field is a separate key from the id beside it; nothing here keeps a name in step
     * with its id, so setting an id leaves the old name in place.
     */
    @SerializedName("displine1_name")
    @Expose
    private String displine1Name;
    @SerializedName("sub_displine1_name")
    @Expose
    private String subDispline1Name;
    @SerializedName("role1_id_name")
    @Expose
    private String role1IdName;
    @SerializedName("displine2_name")
    @Expose
    private String displine2Name;
    @SerializedName("sub_displine2_name")
    @Expose
    private String subDispline2Name;

    public String getDispline1Name() {
        return displine1Name;
    }

    public void setDispline1Name(String displine1Name) {
        this.displine1Name = displine1Name;
    }

    public String getSubDispline1Name() {
        return subDispline1Name;
    }

    public void setSubDispline1Name(String subDispline1Name) {
        this.subDispline1Name = subDispline1Name;
    }

    public String getRole1IdName() {
        return role1IdName;
    }

    public void setRole1IdName(String role1IdName) {
        this.role1IdName = role1IdName;
    }

    public String getDispline2Name() {
        return displine2Name;
    }

    public void setDispline2Name(String displine2Name) {
        this.displine2Name = displine2Name;
    }

    public String getSubDispline2Name() {
        return subDispline2Name;
    }

    public void setSubDispline2Name(String subDispline2Name) {
        this.subDispline2Name = subDispline2Name;
    }

    public String getRole2IdName() {
        return role2IdName;
    }

    public void setRole2IdName(String role2IdName) {
        this.role2IdName = role2IdName;
    }

}
