/*
 * Models a profile's professional-experience section as Gson reads it. It is close to the
 * experience item in this package, but it leaves the displine, sub-displine and role id fields as
 * Object so that JSON numbers, strings or nulls all parse. It adds an available date, a
 * year-of-experience string, an employment status and four approval values that start as empty
 * strings. Getters and setters copy values without checks, and Gson uses the field keys and
 * @Expose marks.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfExpeProfileModel implements Serializable {
    /**
     * Object-typed fields take Gson's untyped mapping: a JSON number such as 7 becomes the Double
     * 7.0, a quoted value stays a String and an object becomes a map. Readers must check the
     * runtime type before casting.
     */
    @SerializedName("available_date")
    @Expose
    private Object availableDate;
    /**
     * Experience appears both as this String and as the Integer year and month counts below; the
     * class does not relate them.
     */
    @SerializedName("year_of_experience")
    @Expose
    private String yearOfExperience;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("displine1")
    @Expose
    private Object displine1;
    @SerializedName("sub_displine1")
    @Expose
    private Object subDispline1;
    @SerializedName("role1_id")
    @Expose
    private Object role1Id;
    @SerializedName("displine2")
    @Expose
    private Object displine2;
    @SerializedName("sub_displine2")
    @Expose
    private Object subDispline2;
    @SerializedName("role2_id")
    @Expose
    private Object role2Id;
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
    @SerializedName("role2_id_name")
    @Expose
    private Object role2IdName;

    @SerializedName("employment_status")
    @Expose
    private String employmentStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getDispline1() {
        return displine1;
    }

    public void setDispline1(Object displine1) {
        this.displine1 = displine1;
    }

    public Object getSubDispline1() {
        return subDispline1;
    }

    public void setSubDispline1(Object subDispline1) {
        this.subDispline1 = subDispline1;
    }

    public Object getRole1Id() {
        return role1Id;
    }

    public void setRole1Id(Object role1Id) {
        this.role1Id = role1Id;
    }

    public Object getDispline2() {
        return displine2;
    }

    public void setDispline2(Object displine2) {
        this.displine2 = displine2;
    }

    public Object getSubDispline2() {
        return subDispline2;
    }

    public void setSubDispline2(Object subDispline2) {
        this.subDispline2 = subDispline2;
    }

    /**
     * The setter takes an Integer while the getter returns Object. After setRole2Id(3) this
     * returns the Integer 3, whereas a parsed JSON 3 comes back as the Double 3.0, so equality
     * checks must allow both types.
     */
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

    /**
     * Boxed counts are null when absent, and unboxing that null into an int throws
     * NullPointerException.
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
     * Only a String can be set here, but a parsed value may be any JSON type, so test instanceof
     * String before casting.
     */
    public Object getRole2IdName() {
        return role2IdName;
    }

    public void setRole2IdName(String role2IdName) {
        this.role2IdName = role2IdName;
    }

    /**
     * Gson calls the implicit no-argument constructor, so this empty-string start survives when
     * the key is missing. An explicit JSON null replaces it with null, so callers comparing the
     * value should handle both.
     */
    @SerializedName("is_sub_displine1_approval")
    @Expose
    private String is_sub_displine1_approval = "";

    public String getIs_sub_displine1_approval() {
        return is_sub_displine1_approval;
    }

    public void setIs_sub_displine1_approval(String is_sub_displine1_approval) {
        this.is_sub_displine1_approval = is_sub_displine1_approval;
    }

    public String getIs_sub_displine2_approval() {
        return is_sub_displine2_approval;
    }

    public void setIs_sub_displine2_approval(String is_sub_displine2_approval) {
        this.is_sub_displine2_approval = is_sub_displine2_approval;
    }

    public String getIs_role1_approval() {
        return is_role1_approval;
    }

    public void setIs_role1_approval(String is_role1_approval) {
        this.is_role1_approval = is_role1_approval;
    }

    public String getIs_role2_approval() {
        return is_role2_approval;
    }

    public void setIs_role2_approval(String is_role2_approval) {
        this.is_role2_approval = is_role2_approval;
    }

    /**
     * Same default rule as is_sub_displine1_approval: a missing key keeps the empty string, while
     * JSON null sets null.
     */
    @SerializedName("is_sub_displine2_approval")
    @Expose
    private String is_sub_displine2_approval = "";

    @SerializedName("is_role1_approval")
    @Expose
    private String is_role1_approval = "";

    @SerializedName("is_role2_approval")
    @Expose
    private String is_role2_approval = "";
}
