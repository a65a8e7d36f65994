/*
 * Holds one professional-experience entry: two disciplines, each with a sub-discipline, a role,
 * display names and approval flags, plus total experience split into years and months. Gson fills
 * the fields by reflection, matching each @SerializedName key. A missing or null key leaves its
 * field null, so every getter may return null. @Expose matters only when the Gson instance
 * excludes unannotated fields. The class holds no logic; the accessors read and write the fields
 * directly.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfessionalExperienceItem implements Serializable {

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * The key is spelled "displine2" exactly as the JSON sends it. The field can be renamed
     * freely, but changing this string stops the value from being read.
     */
    @SerializedName("displine2")
    @Expose
    private Integer displine2;

    @SerializedName("displine2_name")
    @Expose
    private String displine2Name;

    @SerializedName("role1_id")
    @Expose
    private Integer role1Id;

    @SerializedName("role2_id_name")
    @Expose
    private String role2IdName;

    /**
     * Years and months are kept as two separate Integers. Nothing here adds them up or limits
     * months to 0–11, so 1 year and 14 months stays exactly that.
     */
    @SerializedName("total_exp_year")
    @Expose
    private Integer totalExpYear;

    @SerializedName("displine1")
    @Expose
    private Integer displine1;

    /**
     * Approval flags are stored as text, not booleans. A JSON true arrives as the string "true",
     * and no conversion happens here.
     */
    @SerializedName("is_role2_approval")
    @Expose
    private String isRole2Approval;

    @SerializedName("is_role1_approval")
    @Expose
    private String isRole1Approval;

    @SerializedName("sub_displine2_name")
    @Expose
    private String subDispline2Name;

    @SerializedName("is_sub_displine1_approval")
    @Expose
    private String isSubDispline1Approval;

    @SerializedName("sub_displine2")
    @Expose
    private Integer subDispline2;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("is_sub_displine2_approval")
    @Expose
    private String isSubDispline2Approval;

    /**
     * Typed Object, unlike role1Id, so Gson keeps whatever JSON type arrives: the number 7 becomes
     * Double 7.0 and a string stays a String. setRole2Id stores an Integer, and Integer 7 does not
     * equal Double 7.0 under equals.
     */
    @SerializedName("role2_id")
    @Expose
    private Object role2Id;

    @SerializedName("sub_displine1_name")
    @Expose
    private String subDispline1Name;

    /**
     * Also typed Object: a numeric user_id is read as a Double, while setUserId stores a String,
     * so check the runtime type before casting.
     */
    @SerializedName("user_id")
    @Expose
    private Object userId;

    @SerializedName("displine1_name")
    @Expose
    private String displine1Name;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("total_exp_month")
    @Expose
    private Integer totalExpMonth;

    @SerializedName("role1_id_name")
    @Expose
    private String role1IdName;

    @SerializedName("sub_displine1")
    @Expose
    private Integer subDispline1;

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

    public Object getRole2Id() {
        return role2Id;
    }

    public void setRole2Id(Integer role2Id) {
        this.role2Id = role2Id;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    /**
     * Returns the String field as an Object, so callers must cast to String before using string
     * methods.
     */
    public Object getRole2IdName() {
        return role2IdName;
    }

    public void setRole2IdName(String role2IdName) {
        this.role2IdName = role2IdName;
    }

}
