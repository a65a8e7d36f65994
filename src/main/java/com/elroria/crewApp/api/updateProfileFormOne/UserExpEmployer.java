/*
 * Gson fills one entry from its JSON keys, and the class offers getters only, so an entry is read
 * as received and cannot be changed on the device. Most name fields are paired with an id field,
 * such as company with company_id and school with school_id. Any new key of that kind should
 * follow the same pairing. All numeric fields are Integer, so a key the server omits reads as null
 * and must be checked before unboxing; for example, an education entry may lack the company
 * fields.
 */
package com.elroria.crewApp.api.updateProfileFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One work-experience or education entry. Work entries fill the company fields, education entries
 * the school, degree and location fields; both carry the dates (yyyy-MM-dd). Serializable because
 * the edit and view-more screens receive entries through Intents.
 */
public class UserExpEmployer implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("company")
    @Expose
    private String company;

    @SerializedName("company_id")
    @Expose
    private Integer companyId;

    /**
     * This is the designation text of a work entry, and company_designation_id is its matching id.
     */
    @SerializedName("company_desg")
    @Expose
    private String companyDesg;

    @SerializedName("company_designation_id")
    @Expose
    private Integer companyDesignationId;

    @SerializedName("company_location")
    @Expose
    private String companyLocation;

    @SerializedName("company_location_id")
    @Expose
    private Integer companyLocationId;

    @SerializedName("school")
    @Expose
    private String school;

    @SerializedName("school_id")
    @Expose
    private Integer schoolId;

    @SerializedName("degree")
    @Expose
    private String degree;

    @SerializedName("degree_id")
    @Expose
    private Integer degreeId;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("location_id")
    @Expose
    private Integer locationId;

    /**
     * Both dates stay as strings, and any parsing against the yyyy-MM-dd form happens outside this
     * class.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * 1 when the user may edit and delete the entry.
     */
    @SerializedName("is_delete_allow")
    @Expose
    private Integer isDeleteAllow;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyDesg() {
        return companyDesg;
    }

    public Integer getCompanyDesignationId() {
        return companyDesignationId;
    }

    public String getCompanyLocation() {
        return companyLocation;
    }

    public Integer getCompanyLocationId() {
        return companyLocationId;
    }

    public String getSchool() {
        return school;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getDegree() {
        return degree;
    }

    public Integer getDegreeId() {
        return degreeId;
    }

    public String getLocation() {
        return location;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * This returns the boxed flag, so comparing it with 1 needs a null check first; an entry sent
     * without is_delete_allow gives null here.
     */
    public Integer getIsDeleteAllow() {
        return isDeleteAllow;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
