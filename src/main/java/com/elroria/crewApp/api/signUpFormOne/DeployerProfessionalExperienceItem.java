/*
 * Holds one professional-experience record: two numbered sets of displine, sub_displine and role
 * keys, each with a numeric id and a separate name string. It also holds total experience split
 * into years and months, plus timestamps. Gson fills it from the @SerializedName keys, and
 * Serializable lets it pass through Java serialization. Ids and names are separate keys, so
 * setting an id here never updates its matching name.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeployerProfessionalExperienceItem implements Serializable {

    /**
     * totalExpMonth and totalExpYear are separate Integers with no combining or range check. For
     * example, 2 years and 14 months stay as 2 and 14; a total in months would be 2*12+14 = 38.
     */
    @Expose
    @SerializedName("total_exp_month")
    private Integer totalExpMonth;
    @Expose
    @SerializedName("sub_displine2")
    private Integer subDispline2;
    @Expose
    @SerializedName("sub_displine1")
    private Integer subDispline1;
    /**
     * This is a String, while ProfessionExperienceItem keeps its own yearOfExperience as an int.
     * This field, employmentStatus and availableDate have no accessors here, but Gson still fills
     * them by reflection.
     */
    @Expose
    @SerializedName("year_of_experience")
    private String yearOfExperience;
    @Expose
    @SerializedName("employment_status")
    private String employmentStatus;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Typed Object, so its Java type depends on the JSON value Gson reads; it is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("available_date")
    private Object availableDate;
    /**
     * Typed Object, while role1Id is an Integer. A JSON number read by Gson arrives as a Double (4
     * becomes 4.0), but setRole2Id stores an Integer, and Double 4.0 does not equal Integer 4, so
     * comparisons must handle both types.
     */
    @Expose
    @SerializedName("role2_id")
    private Object role2Id;
    /**
     * A String, while id is an Integer; the two come from different keys.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("displine2_name")
    private String displine2Name;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("role1_id")
    private Integer role1Id;
    @Expose
    @SerializedName("displine1")
    private Integer displine1;
    @Expose
    @SerializedName("role1_id_name")
    private String role1IdName;
    @Expose
    @SerializedName("sub_displine1_name")
    private String subDispline1Name;
    @Expose
    @SerializedName("sub_displine2_name")
    private String subDispline2Name;
    @Expose
    @SerializedName("displine2")
    private Integer displine2;
    @Expose
    @SerializedName("displine1_name")
    private String displine1Name;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Typed Object while its setter takes a String. A value read by Gson can be non-String, such
     * as a Double for a JSON number, so casting getRole2IdName() to String can throw
     * ClassCastException.
     */
    @Expose
    @SerializedName("role2_id_name")
    private Object role2IdName;
    @Expose
    @SerializedName("total_exp_year")
    private Integer totalExpYear;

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

    public String getUserId() {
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

    public Object getRole2IdName() {
        return role2IdName;
    }

    public void setRole2IdName(String role2IdName) {
        this.role2IdName = role2IdName;
    }

}
