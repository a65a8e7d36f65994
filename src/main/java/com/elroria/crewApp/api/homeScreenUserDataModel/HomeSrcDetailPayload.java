/*
 * Models a home-screen response whose JSON object splits into user_data, job_data and
 * technical_data sections. Gson maps each section into its own inner class, and each class is held
 * in one field. Every leaf value is a wrapper type or a String, so a key missing from the response
 * leaves that value null rather than zero or false. The Parcelable part neither writes nor reads
 * any of the three sections, so an instance passed through a Parcel comes back with all of them
 * null.
 */
package com.elroria.crewApp.api.homeScreenUserDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSrcDetailPayload implements Parcelable {
    @Expose
    @SerializedName("user_data")
    private HomeSrcUserData userData;
    @Expose
    @SerializedName("job_data")
    private JobData jobData;
    @Expose
    @SerializedName("technical_data")
    private TechnicalData technicalData;

    /**
     * Reads nothing from the parcel, which keeps it in step with writeToParcel writing nothing; if
     * one side starts handling fields, the other must read them back in the same order and with
     * the same types.
     */
    protected HomeSrcDetailPayload(Parcel in) {
    }



    public HomeSrcUserData getUserData() {
        return userData;
    }

    public void setUserData(HomeSrcUserData userData) {
        this.userData = userData;
    }

    public JobData getJobData() {
        return jobData;
    }

    public void setJobData(JobData jobData) {
        this.jobData = jobData;
    }

    public TechnicalData getTechnicalData() {
        return technicalData;
    }

    public void setTechnicalData(TechnicalData technicalData) {
        this.technicalData = technicalData;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so it must keep that name and stay static.
     */
    public static final Creator<HomeSrcDetailPayload> CREATOR = new Creator<HomeSrcDetailPayload>() {
        @Override
        public HomeSrcDetailPayload createFromParcel(Parcel in) {
            return new HomeSrcDetailPayload(in);
        }

        // Returns an array of the requested size in which every slot starts as null.
        @Override
        public HomeSrcDetailPayload[] newArray(int size) {
            return new HomeSrcDetailPayload[size];
        }
    };


    /**
     * Zero means the contents carry no file descriptors that the Parcel needs to handle specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * This is a non-static inner class, so creating one directly needs an enclosing
     * HomeSrcDetailPayload instance, as in outer.new HomeSrcUserData().
     */
    public class HomeSrcUserData {
        /**
         * Declared as Object, so Gson chooses the Java type from the JSON value: a number arrives
         * as a Double, text as a String and a nested object as a map. Callers must check the type
         * before casting.
         */
        @Expose
        @SerializedName("erp_id")
        private Object erp_id;
        @Expose
        @SerializedName("get_id")
        private String getId;
        /**
         * Counters here are Integer, so unboxing one that the response left out, as in int n =
         * getUnread_cnt(), throws a NullPointerException.
         */
        @Expose
        @SerializedName("unread_cnt")
        private Integer unread_cnt;
        /**
         * Kept as raw text; any comparison against particular flag values is up to the caller.
         */
        @Expose
        @SerializedName("is_erp")
        private String is_erp;
        @Expose
        @SerializedName("is_timesheet_on")
        private String is_timesheet_on;
        @Expose
        @SerializedName("documents_count")
        private Integer documents_count;
        @Expose
        @SerializedName("job_sub_status")
        private String jobSubStatus;
        @Expose
        @SerializedName("job_status")
        private String jobStatus;
        @Expose
        @SerializedName("is_email_enable")
        private Integer isEmailEnable;
        @Expose
        @SerializedName("is_push_enable")
        private Integer isPushEnable;

        /**
         * Accessors sit above the field they return. Gson maps fields directly, so neither
         * declaration order nor getter names affect the JSON mapping.
         */
        public Integer getJobStatusUpdatedByGet() {
            return jobStatusUpdatedByGet;
        }

        public void setJobStatusUpdatedByGet(Integer jobStatusUpdatedByGet) {
            this.jobStatusUpdatedByGet = jobStatusUpdatedByGet;
        }

        @Expose
        @SerializedName("job_status_updated_by_get")
        private Integer jobStatusUpdatedByGet;



        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("role")
        private String role;
        @Expose
        @SerializedName("profile_photo")
        private String profilePhoto;
        @Expose
        @SerializedName("profile_completed")
        private Integer profileCompleted;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGetId() {
            return getId;
        }

        public void setGetId(String getId) {
            this.getId = getId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public Integer getProfileCompleted() {
            return profileCompleted;
        }

        public void setProfileCompleted(Integer profileCompleted) {
            this.profileCompleted = profileCompleted;
        }

        public Integer getUnread_cnt() {
            return unread_cnt;
        }

        public void setUnread_cnt(Integer unread_cnt) {
            this.unread_cnt = unread_cnt;
        }

        public String getIs_erp() {
            return is_erp;
        }

        public void setIs_erp(String is_erp) {
            this.is_erp = is_erp;
        }

        /**
         * Returns whatever type Gson chose for erp_id, so a numeric id sent as 12 comes back as
         * the Double 12.0.
         */
        public Object getErp_id() {
            return erp_id;
        }

        public void setErp_id(Object erp_id) {
            this.erp_id = erp_id;
        }



        public String getIs_timesheet_on() {
            return is_timesheet_on;
        }

        public void setIs_timesheet_on(String is_timesheet_on) {
            this.is_timesheet_on = is_timesheet_on;
        }

        public Integer getDocuments_count() {
            return documents_count;
        }

        public void setDocuments_count(Integer documents_count) {
            this.documents_count = documents_count;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getJobSubStatus() {
            return jobSubStatus;
        }

        public void setJobSubStatus(String jobSubStatus) {
            this.jobSubStatus = jobSubStatus;
        }

        public Integer getIsPushEnable() {
            return isPushEnable;
        }

        public void setIsPushEnable(Integer isPushEnable) {
            this.isPushEnable = isPushEnable;
        }

        public Integer getIsEmailEnable() {
            return isEmailEnable;
        }

        public void setIsEmailEnable(Integer isEmailEnable) {
            this.isEmailEnable = isEmailEnable;
        }
    }

    /**
     * Holds the counters of the job_data section; each is an Integer that stays null if its key is
     * absent.
     */
    public class JobData {

        @Expose
        @SerializedName("awarded")
        private Integer awarded;
        @Expose
        @SerializedName("bids")
        private Integer bids;
        /**
         * The annotation must match the JSON key spelling recomended_jobs exactly; changing the
         * spelling in the annotation would stop this value from being read.
         */
        @Expose
        @SerializedName("recomended_jobs")
        private Integer recomendedJobs;

        public Integer getAwarded() {
            return awarded;
        }

        public void setAwarded(Integer awarded) {
            this.awarded = awarded;
        }

        public Integer getBids() {
            return bids;
        }

        public void setBids(Integer bids) {
            this.bids = bids;
        }

        public Integer getSearchedJobs() {
            return searchedJobs;
        }

        public void setSearchedJobs(Integer searchedJobs) {
            this.searchedJobs = searchedJobs;
        }

        public Integer getRecomendedJobs() {
            return recomendedJobs;
        }

        public void setRecomendedJobs(Integer recomendedJobs) {
            this.recomendedJobs = recomendedJobs;
        }

        public Integer getAppliedJobs() {
            return appliedJobs;
        }

        public void setAppliedJobs(Integer appliedJobs) {
            this.appliedJobs = appliedJobs;
        }

        public Integer getWishList() {
            return wishList;
        }

        public void setWishList(Integer wishList) {
            this.wishList = wishList;
        }

        /**
         * searched_jobs, applied_jobs and wish_list are read in the same way as the three counters
         * declared above them.
         */
        @Expose
        @SerializedName("searched_jobs")
        private Integer searchedJobs;
        @Expose
        @SerializedName("applied_jobs")
        private Integer appliedJobs;
        @Expose
        @SerializedName("wish_list")
        private Integer wishList;
    }

    /**
     * Its date and assessment flag are plain Strings, so no parsing or validation happens when
     * this section is read.
     */
    public class TechnicalData {
        public String getRoleAssessedFor() {
            return roleAssessedFor;
        }

        public void setRoleAssessedFor(String roleAssessedFor) {
            this.roleAssessedFor = roleAssessedFor;
        }

        @Expose
        @SerializedName("role_assessed_for")
        private String roleAssessedFor;
        @Expose
        @SerializedName("date_of_technical_assessment")
        private String dateOfTechnicalAssessment;
        /**
         * Starts as "no" when built with new, so reading it before any value is set gives "no"
         * rather than null. A value from the JSON or from the setter replaces it.
         */
        @Expose
        @SerializedName("technically_assessed")
        private String technically_assessed = "no";

        public String getDateOfTechnicalAssessment() {
            return dateOfTechnicalAssessment;
        }

        public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment) {
            this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
        }

        public String getTechnically_assessed() {
            return technically_assessed;
        }

        /**
         * Accepts any string, including null, so the "no" starting value is lost once it is
         * overwritten.
         */
        public void setTechnically_assessed(String technically_assessed) {
            this.technically_assessed = technically_assessed;
        }
    }
}
