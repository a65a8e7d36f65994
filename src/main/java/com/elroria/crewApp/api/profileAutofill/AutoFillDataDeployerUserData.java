/*
 * Holds one user's profile record as it is read from JSON, with contact details, addresses,
 * identifiers, flags and several nested document lists. Gson uses each @SerializedName key to fill
 * the matching private field through reflection, so parsing never calls the setters. Callers then
 * read values through the getters, and app code can use the setters to overwrite values after
 * parsing. Most scalars are stored as String, a few as Integer, and several as untyped Object, so
 * the declared type of a getter tells the caller how much conversion is still left to do.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before such a change then fail to deserialize. Every field is private and reached only through
 * accessors, while Gson writes the fields directly by reflection.
 */
public class AutoFillDataDeployerUserData implements Serializable {


    /**
     * Kept as a String even where the JSON may carry a number. Gson's String adapter reads a JSON
     * number as its text, so an id sent as 42 is stored as "42". Callers must parse it before
     * doing numeric comparisons.
     */
    @SerializedName("id")
    @Expose
    private String id ;

    @SerializedName("erp_id")
    @Expose
    private String erpId;

    @SerializedName("deployer_id")
    @Expose
    private String deployerId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("email_1")
    @Expose
    private String email1;

    @SerializedName("email_2")
    @Expose
    private String email2;

    @SerializedName("email_3")
    @Expose
    private String email3;

    @SerializedName("account_id")
    @Expose
    private String accountId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * This flag is a String, so callers test it by comparing text, not with a boolean check. A key
     * missing from the payload leaves it null, so any comparison should be written so that a null
     * value is handled.
     */
    @SerializedName("is_TI_done")
    @Expose
    private String isTIDone;

    @SerializedName("date_of_technical_assessment")
    @Expose
    private String dateOfTechnicalAssessment;

    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token: a JSON null gives null,
     * a string gives String, an object gives a map, and a number gives a Double. For example, a
     * rating sent as 3 arrives as 3.0 (Double), not as Integer 3, so a cast to Integer after
     * parsing would throw ClassCastException.
     */
    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;

    /**
     * Integer wrapper rather than int, so a missing or null key leaves the field null instead of
     * 0. Auto-unboxing the getter's result into an int would then throw NullPointerException.
     */
    @SerializedName("data_entry_by")
    @Expose
    private Integer dataEntryBy;

    @SerializedName("date_of_data_entry")
    @Expose
    private String dateOfDataEntry;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("country_id")
    @Expose
    private String countryId;

    @SerializedName("designation_id")
    @Expose
    private String designationId;

    @SerializedName("position_id")
    @Expose
    private String positionId;

    /**
     * roleType1 is parsed as Integer, but roleType2 below is Object, so the two role values reach
     * callers with different runtime types even when the JSON sends them the same way.
     */
    @SerializedName("role_type_1")
    @Expose
    private Integer roleType1;

    @SerializedName("role_type_2")
    @Expose
    private Object roleType2;

    @SerializedName("discipline_id")
    @Expose
    private String disciplineId;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("passport_no")
    @Expose
    private String passportNo;

    @SerializedName("passport_exp_date")
    @Expose
    private String passportExpDate;

    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;

    @SerializedName("nationality_id_name")
    @Expose
    private String nationalityIdName;

    /**
     * The key string is matched literally and is separate from nationality_id and
     * nationality_id_name above. Each of the three keys fills only its own field.
     */
    @SerializedName("natinality")
    @Expose
    private String natinality;

    /**
     * Parsed as Integer, but getExpMonth declares Object as its return type, so callers receive
     * this Integer statically typed as Object and must cast it. expYear, by contrast, has an
     * Integer getter.
     */
    @SerializedName("exp_month")
    @Expose
    private Integer expMonth;

    @SerializedName("exp_year")
    @Expose
    private Integer expYear;

    @SerializedName("year_of_experience")
    @Expose
    private String yearOfExperience;

    /**
     * The permanent and current address groups are parsed independently. Nothing in this class
     * copies one group into the other, whatever isCurrentAddSame holds.
     */
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;

    @SerializedName("permanent_country_id")
    @Expose
    private String permanentCountryId;

    @SerializedName("permanent_city")
    @Expose
    private String permanentCity;

    @SerializedName("permanent_postal_code")
    @Expose
    private String permanentPostalCode;

    @SerializedName("current_address")
    @Expose
    private String currentAddress;

    @SerializedName("current_country_id")
    @Expose
    private String currentCountryId;

    @SerializedName("current_city")
    @Expose
    private String currentCity;

    @SerializedName("current_postal_code")
    @Expose
    private String currentPostalCode;

    /**
     * Stored as text, not boolean. Any decision to reuse the permanent address for the current one
     * is made by code that reads this value, not here.
     */
    @SerializedName("is_current_add_same")
    @Expose
    private String isCurrentAddSame;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;

    /**
     * The three permanent phone fields are Object, so a numeric phone value in JSON would arrive
     * as a Double (for example 5551234 as 5551234.0) and printing it would not give the original
     * digits. A JSON string keeps them as sent.
     */
    @SerializedName("permanent_mobile")
    @Expose
    private Object permanentMobile;

    @SerializedName("permanent_phone1")
    @Expose
    private Object permanentPhone1;

    @SerializedName("permanent_phone2")
    @Expose
    private Object permanentPhone2;

    @SerializedName("pool_id")
    @Expose
    private String poolId;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * Integer fields such as status and favStatus stay null when the key is absent. Callers should
     * null-check before comparing with ==, which on Integer objects compares references outside
     * the small cached range.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("is_blocked_reason")
    @Expose
    private String isBlockedReason;

    @SerializedName("fav_status")
    @Expose
    private Integer favStatus;

    @SerializedName("email_otp")
    @Expose
    private String emailOtp;

    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;

    @SerializedName("mobile_verified_at")
    @Expose
    private String mobileVerifiedAt;

    @SerializedName("is_sync_on_rec")
    @Expose
    private String isSyncOnRec;

    @SerializedName("is_overwrite_need")
    @Expose
    private String isOverwriteNeed;

    @SerializedName("is_move_need")
    @Expose
    private String isMoveNeed;

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("google_id")
    @Expose
    private String googleId;

    @SerializedName("apple_id")
    @Expose
    private String appleId;

    @SerializedName("linkedin_id")
    @Expose
    private String linkedinId;

    /**
     * Like the other Object fields, socialToken and deviceToken keep whatever shape the JSON token
     * had: null, a String, a Double or a map. Their getters return that raw value unchanged.
     */
    @SerializedName("social_token")
    @Expose
    private Object socialToken;

    @SerializedName("is_google")
    @Expose
    private Integer isGoogle;

    @SerializedName("is_apple")
    @Expose
    private Integer isApple;

    @SerializedName("is_linkedin")
    @Expose
    private Integer isLinkedin;

    @SerializedName("user_status")
    @Expose
    private String userStatus;

    @SerializedName("device_token")
    @Expose
    private Object deviceToken;

    @SerializedName("first_login_date")
    @Expose
    private String firstLoginDate;

    @SerializedName("last_sync_dep")
    @Expose
    private String lastSyncDep;

    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;

    /**
     * Kept as an untyped Object, so even a timestamp string is not parsed into a date type here.
     * Callers must check for null and convert the value themselves.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("role_assessed_for")
    @Expose
    private Object roleAssessedFor;

    @SerializedName("role_recommended_for")
    @Expose
    private Object roleRecommendedFor;

    @SerializedName("last_updated_resume_datetime")
    @Expose
    private String lastUpdatedResumeDatetime;

    @SerializedName("is_characterization_update")
    @Expose
    private Object isCharacterizationUpdate;

    @SerializedName("is_characterization_updated_on")
    @Expose
    private Object isCharacterizationUpdatedOn;

    @SerializedName("send_bid_invitation")
    @Expose
    private String sendBidInvitation;

    @SerializedName("is_job_alert_push_enable")
    @Expose
    private Integer isJobAlertPushEnable;

    @SerializedName("is_job_alert_email_enable")
    @Expose
    private Integer isJobAlertEmailEnable;

    @SerializedName("job_alert_counter")
    @Expose
    private Integer jobAlertCounter;

    @SerializedName("job_alert_last_sent_on")
    @Expose
    private Object jobAlertLastSentOn;

    @SerializedName("is_job_alert_created")
    @Expose
    private Integer isJobAlertCreated;

    /**
     * The four discipline fields are Object and each has setter overloads taking Integer and
     * Object. Gson bypasses these setters, so after parsing the fields hold whatever the JSON
     * supplied, often Double for numbers.
     */
    @SerializedName("displine1")
    @Expose
    private Object displine1;

    @SerializedName("sub_displine1")
    @Expose
    private Object subDispline1;

    @SerializedName("displine2")
    @Expose
    private Object displine2;

    @SerializedName("sub_displine2")
    @Expose
    private Object subDispline2;

    @SerializedName("current_country_name")
    @Expose
    private String currentCountryName;

    @SerializedName("permanent_country_name")
    @Expose
    private String permanentCountryName;

    /**
     * The JSON key professional_experience fills the field professionExperience, and its accessors
     * use that field name. The explicit null initializer means a payload without this key leaves
     * it null rather than an empty list.
     */
    @SerializedName("professional_experience")
    @Expose
    private List<AutoFillDataProfExpItem> professionExperience = null;

    /**
     * Null unless the JSON contains the key. A JSON [] gives an empty list, so callers must tell
     * null apart from empty before iterating.
     */
    @SerializedName("consultant_document")
    @Expose
    private List<AutoFillDataConDocItem> consultantDocument = null;

    /**
     * Passport entries are parsed as a list even though passportNo and passportExpDate also hold
     * single passport values. The two are filled independently from their own keys.
     */
    @SerializedName("passport_document")
    @Expose
    private List<PassportDocument> passportDocument = null;

    /**
     * The getters and setters below simply read or replace a field. Lists are handed out and
     * stored by reference, so a caller that changes a returned list changes this object's state.
     */
    public String getDeployerId() {
        return deployerId;
    }

    public void setDeployerId(String deployerId) {
        this.deployerId = deployerId;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }
    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }
    /**
     * The field is String, but this getter is declared to return Object, so callers get a String
     * typed as Object and need a cast or toString() to use it as text. The setter below takes a
     * String.
     */
    public Object getEmail3() {
        return email3;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getNatinality() {
        return natinality;
    }

    public void setNatinality(String natinality) {
        this.natinality = natinality;
    }
    public String getIsTIDone() {
        return isTIDone;
    }

    public void setIsTIDone(String isTIDone) {
        this.isTIDone = isTIDone;
    }
    public String getDateOfTechnicalAssessment() {
        return dateOfTechnicalAssessment;
    }

    public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment) {
        this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
    }
    /**
     * Returns the raw parsed value, which may be null, String, Double or a map. A setter overload
     * taking Integer and another taking Object both write this same field.
     */
    public Object getTechnicalCompetencyRating() {
        return technicalCompetencyRating;
    }

    /**
     * An Integer argument resolves to this overload at compile time, and a literal null does too,
     * because Integer is more specific than Object. Either way the value lands in the single
     * Object field.
     */
    public void setTechnicalCompetencyRating(Integer technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }
    public Integer getDataEntryBy() {
        return dataEntryBy;
    }

    public void setDataEntryBy(Integer dataEntryBy) {
        this.dataEntryBy = dataEntryBy;
    }
    public String getDateOfDataEntry() {
        return dateOfDataEntry;
    }

    public void setDateOfDataEntry(String dateOfDataEntry) {
        this.dateOfDataEntry = dateOfDataEntry;
    }
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public Object getPermanentMobile() {
        return permanentMobile;
    }

    public void setPermanentMobile(Object permanentMobile) {
        this.permanentMobile = permanentMobile;
    }
    public Object getPermanentPhone1() {
        return permanentPhone1;
    }

    public void setPermanentPhone1(Object permanentPhone1) {
        this.permanentPhone1 = permanentPhone1;
    }
    public Object getPermanentPhone2() {
        return permanentPhone2;
    }

    public void setPermanentPhone2(Object permanentPhone2) {
        this.permanentPhone2 = permanentPhone2;
    }

    /**
     * Returns the same list instance the field holds, or null when the key was absent, without
     * copying it.
     */
    public List<AutoFillDataProfExpItem> getProfessionExperience() {
        return professionExperience;
    }

    public void setProfessionExperience(List<AutoFillDataProfExpItem> professionExperience) {
        this.professionExperience = professionExperience;
    }

    public List<AutoFillDataConDocItem> getConsultantDocument() {
        return consultantDocument;
    }

    public void setConsultantDocument(List<AutoFillDataConDocItem> consultantDocument) {
        this.consultantDocument = consultantDocument;
    }
    public Object getSubDispline2() {
        return subDispline2;
    }

    public void setSubDispline2(Object subDispline2) {
        this.subDispline2 = subDispline2;
    }

    /**
     * Declared to return Object because the field may hold any parsed JSON shape, even when it was
     * last set through the Integer overload.
     */
    public Object getSubDispline1() {
        return subDispline1;
    }

    /**
     * One of two setters for this field. With the Object overload further down, a call's argument
     * type decides which one runs, but both store the argument unchanged.
     */
    public void setSubDispline1(Integer subDispline1) {
        this.subDispline1 = subDispline1;
    }
    public String getLastUpdatedResumeDatetime() {
        return lastUpdatedResumeDatetime;
    }

    public void setLastUpdatedResumeDatetime(String lastUpdatedResumeDatetime) {
        this.lastUpdatedResumeDatetime = lastUpdatedResumeDatetime;
    }
    /**
     * Returns the Integer field as Object. A caller that wants a number must cast to Integer and
     * handle null when exp_month was missing.
     */
    public Object getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }
    public Integer getExpYear() {
        return expYear;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }
    public String getYearOfExperience() {
        return yearOfExperience;
    }

    public void setYearOfExperience(String yearOfExperience) {
        this.yearOfExperience = yearOfExperience;
    }
    public Object getDispline2() {
        return displine2;
    }

    /**
     * The Integer overload for displine2. Its Object counterpart further down takes any other
     * argument type, and both assign the same field.
     */
    public void setDispline2(Integer displine2) {
        this.displine2 = displine2;
    }
    public Object getDispline1() {
        return displine1;
    }

    public void setDispline1(Integer displine1) {
        this.displine1 = displine1;
    }
    public String getDocumentCloudPath() {
        return documentCloudPath;
    }

    public void setDocumentCloudPath(String documentCloudPath) {
        this.documentCloudPath = documentCloudPath;
    }
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public Integer getRoleType1() {
        return roleType1;
    }

    public void setRoleType1(Integer roleType1) {
        this.roleType1 = roleType1;
    }
    public Object getRoleType2() {
        return roleType2;
    }

    /**
     * Accepts an Integer for a field typed Object. After parsing from JSON the same field may
     * instead hold a Double, so readers cannot assume the type that was used to set it.
     */
    public void setRoleType2(Integer roleType2) {
        this.roleType2 = roleType2;
    }
    /**
     * Returns the untyped parsed value as is. Null means the key was absent or explicitly null in
     * the JSON.
     */
    public Object getTechnicallyAssessed() {
        return technicallyAssessed;
    }

    public void setTechnicallyAssessed(Object technicallyAssessed) {
        this.technicallyAssessed = technicallyAssessed;
    }
    public String getNationalityIdName() {
        return nationalityIdName;
    }

    public void setNationalityIdName(String nationalityIdName) {
        this.nationalityIdName = nationalityIdName;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    /**
     * Object overloads for fields that also have Integer setters above. Java picks between them by
     * the static type of the argument: an Integer, or a literal null, goes to the Integer version,
     * and anything else (for example a Double taken from another parsed object) comes here.
     */
    public void setSubDispline1(Object subDispline1) {
        this.subDispline1 = subDispline1;
    }

    public void setDispline2(Object displine2) {
        this.displine2 = displine2;
    }

    public void setDispline1(Object displine1) {
        this.displine1 = displine1;
    }

    public void setTechnicalCompetencyRating(Object technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    public void setRoleType2(Object roleType2) {
        this.roleType2 = roleType2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * May return null when the JSON has no passport_document key, so callers must check before
     * iterating.
     */
    public List<PassportDocument> getPassportDocument() {
        return passportDocument;
    }

    public void setPassportDocument(List<PassportDocument> passportDocument) {
        this.passportDocument = passportDocument;
    }

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(String disciplineId) {
        this.disciplineId = disciplineId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPassportExpDate() {
        return passportExpDate;
    }

    public void setPassportExpDate(String passportExpDate) {
        this.passportExpDate = passportExpDate;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getCurrentCountryId() {
        return currentCountryId;
    }

    public void setCurrentCountryId(String currentCountryId) {
        this.currentCountryId = currentCountryId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentPostalCode() {
        return currentPostalCode;
    }

    public void setCurrentPostalCode(String currentPostalCode) {
        this.currentPostalCode = currentPostalCode;
    }

    public String getIsCurrentAddSame() {
        return isCurrentAddSame;
    }

    public void setIsCurrentAddSame(String isCurrentAddSame) {
        this.isCurrentAddSame = isCurrentAddSame;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getPermanentCountryId() {
        return permanentCountryId;
    }

    public void setPermanentCountryId(String permanentCountryId) {
        this.permanentCountryId = permanentCountryId;
    }

    public String getPermanentCity() {
        return permanentCity;
    }

    public void setPermanentCity(String permanentCity) {
        this.permanentCity = permanentCity;
    }

    public String getPermanentPostalCode() {
        return permanentPostalCode;
    }

    public void setPermanentPostalCode(String permanentPostalCode) {
        this.permanentPostalCode = permanentPostalCode;
    }

    /**
     * Unboxing this Integer without a null check throws NullPointerException when the status key
     * was missing from the payload.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getIsBlockedReason() {
        return isBlockedReason;
    }

    public void setIsBlockedReason(String isBlockedReason) {
        this.isBlockedReason = isBlockedReason;
    }

    public Integer getFavStatus() {
        return favStatus;
    }

    public void setFavStatus(Integer favStatus) {
        this.favStatus = favStatus;
    }

    /**
     * Returns the value exactly as parsed. This class applies no masking or checks to it.
     */
    public String getEmailOtp() {
        return emailOtp;
    }

    public void setEmailOtp(String emailOtp) {
        this.emailOtp = emailOtp;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public String getMobileVerifiedAt() {
        return mobileVerifiedAt;
    }

    public void setMobileVerifiedAt(String mobileVerifiedAt) {
        this.mobileVerifiedAt = mobileVerifiedAt;
    }

    public String getIsSyncOnRec() {
        return isSyncOnRec;
    }

    public void setIsSyncOnRec(String isSyncOnRec) {
        this.isSyncOnRec = isSyncOnRec;
    }

    public String getIsOverwriteNeed() {
        return isOverwriteNeed;
    }

    public void setIsOverwriteNeed(String isOverwriteNeed) {
        this.isOverwriteNeed = isOverwriteNeed;
    }

    public String getIsMoveNeed() {
        return isMoveNeed;
    }

    public void setIsMoveNeed(String isMoveNeed) {
        this.isMoveNeed = isMoveNeed;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getLinkedinId() {
        return linkedinId;
    }

    public void setLinkedinId(String linkedinId) {
        this.linkedinId = linkedinId;
    }

    public Object getSocialToken() {
        return socialToken;
    }

    public void setSocialToken(Object socialToken) {
        this.socialToken = socialToken;
    }

    /**
     * Each of these social-login flags is an Integer that stays null when the key is absent, so a
     * check such as getIsGoogle() == 1 unboxes the value and throws on null.
     */
    public Integer getIsGoogle() {
        return isGoogle;
    }

    public void setIsGoogle(Integer isGoogle) {
        this.isGoogle = isGoogle;
    }

    public Integer getIsApple() {
        return isApple;
    }

    public void setIsApple(Integer isApple) {
        this.isApple = isApple;
    }

    public Integer getIsLinkedin() {
        return isLinkedin;
    }

    public void setIsLinkedin(Integer isLinkedin) {
        this.isLinkedin = isLinkedin;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFirstLoginDate() {
        return firstLoginDate;
    }

    public void setFirstLoginDate(String firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public String getLastSyncDep() {
        return lastSyncDep;
    }

    public void setLastSyncDep(String lastSyncDep) {
        this.lastSyncDep = lastSyncDep;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getRoleAssessedFor() {
        return roleAssessedFor;
    }

    public void setRoleAssessedFor(Object roleAssessedFor) {
        this.roleAssessedFor = roleAssessedFor;
    }

    public Object getRoleRecommendedFor() {
        return roleRecommendedFor;
    }

    public void setRoleRecommendedFor(Object roleRecommendedFor) {
        this.roleRecommendedFor = roleRecommendedFor;
    }

    public Object getIsCharacterizationUpdate() {
        return isCharacterizationUpdate;
    }

    public void setIsCharacterizationUpdate(Object isCharacterizationUpdate) {
        this.isCharacterizationUpdate = isCharacterizationUpdate;
    }

    public Object getIsCharacterizationUpdatedOn() {
        return isCharacterizationUpdatedOn;
    }

    public void setIsCharacterizationUpdatedOn(Object isCharacterizationUpdatedOn) {
        this.isCharacterizationUpdatedOn = isCharacterizationUpdatedOn;
    }

    public String getSendBidInvitation() {
        return sendBidInvitation;
    }

    public void setSendBidInvitation(String sendBidInvitation) {
        this.sendBidInvitation = sendBidInvitation;
    }

    public Integer getIsJobAlertPushEnable() {
        return isJobAlertPushEnable;
    }

    public void setIsJobAlertPushEnable(Integer isJobAlertPushEnable) {
        this.isJobAlertPushEnable = isJobAlertPushEnable;
    }

    public Integer getIsJobAlertEmailEnable() {
        return isJobAlertEmailEnable;
    }

    public void setIsJobAlertEmailEnable(Integer isJobAlertEmailEnable) {
        this.isJobAlertEmailEnable = isJobAlertEmailEnable;
    }

    /**
     * Returns the parsed counter without change. This class never increments or resets it.
     */
    public Integer getJobAlertCounter() {
        return jobAlertCounter;
    }

    public void setJobAlertCounter(Integer jobAlertCounter) {
        this.jobAlertCounter = jobAlertCounter;
    }

    public Object getJobAlertLastSentOn() {
        return jobAlertLastSentOn;
    }

    public void setJobAlertLastSentOn(Object jobAlertLastSentOn) {
        this.jobAlertLastSentOn = jobAlertLastSentOn;
    }

    public Integer getIsJobAlertCreated() {
        return isJobAlertCreated;
    }

    public void setIsJobAlertCreated(Integer isJobAlertCreated) {
        this.isJobAlertCreated = isJobAlertCreated;
    }

    /**
     * Declared after the accessors, which makes no difference to Gson: it collects every declared
     * field of the class whatever its position in the source, so these two lists are parsed like
     * the fields at the top.
     */
    @SerializedName("user_exp_employer_doc")
    @Expose
    private List<UserExpEmployerDoc> userExpEmployerDoc = null;

    /**
     * Null when the JSON lacks user_education_doc, and an empty list when the array is present but
     * empty.
     */
    @SerializedName("user_education_doc")
    @Expose
    private List<UserEducationDoc> userEducationDoc = null;

    public String getCurrentCountryName() {
        return currentCountryName;
    }

    public void setCurrentCountryName(String currentCountryName) {
        this.currentCountryName = currentCountryName;
    }

    public String getPermanentCountryName() {
        return permanentCountryName;
    }

    public void setPermanentCountryName(String permanentCountryName) {
        this.permanentCountryName = permanentCountryName;
    }

    /**
     * Hands back the live list reference, or null, exactly as Gson or the setter left it.
     */
    public List<UserExpEmployerDoc> getUserExpEmployerDoc() {
        return userExpEmployerDoc;
    }

    public void setUserExpEmployerDoc(List<UserExpEmployerDoc> userExpEmployerDoc) {
        this.userExpEmployerDoc = userExpEmployerDoc;
    }

    public List<UserEducationDoc> getUserEducationDoc() {
        return userEducationDoc;
    }

    /**
     * Replaces the list reference without copying it, so later changes to the caller's list show
     * through this object.
     */
    public void setUserEducationDoc(List<UserEducationDoc> userEducationDoc) {
        this.userEducationDoc = userEducationDoc;
    }


}
