/*
 * Maps one crew user's profile record between JSON and Java, binding each field to a snake_case
 * JSON key through @SerializedName. Gson fills and reads the fields directly by reflection, so the
 * getters and setters play no part in parsing and only serve code that reads or edits the record
 * afterwards. Nested JSON arrays become lists of the imported document, experience and education
 * types, and the profile picture becomes a single nested object. The class is also Serializable,
 * so a whole record, nested lists included, can be passed through Java serialization.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.uploadProfilePictureModel.ProfilePicturePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written under the old shape then fail to read
 * with InvalidClassException. Java serialization writes every non-transient field, so each object
 * held in a field or list must itself be serializable, or writing throws NotSerializableException.
 * Gson uses the implicit no-argument constructor, which runs the field initializers before any
 * JSON key is applied.
 */
public class AutoFillDataCrewUserData implements Serializable {

    /**
     * Starts as null and stays null when the key is missing, so callers must check before
     * iterating; an empty JSON array gives an empty list instead. Only a JSON array fits this
     * slot: an object or a string here makes Gson throw JsonSyntaxException. When a default Gson
     * writes the record back out, null fields such as this one are left out of the output unless
     * serializeNulls is set.
     */
    @SerializedName("consultant_document")
    @Expose
    private List<AutoFillDataConDocItem> consultantDocument = null;
    /**
     * Kept as text. Gson's string adapter also accepts a JSON number or boolean, so "id": 42 is
     * stored as "42" and true as "true", while a JSON object in this slot fails parsing. A missing
     * key and an explicit JSON null both leave null, so the two cases can't be told apart after
     * parsing.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;
    @SerializedName("nationality_id_name")
    @Expose
    private String nationalityIdName;
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Read with Gson's integer adapter. A JSON number or a numeric string such as "3" gives 3,
     * while a fractional value such as 3.5 or non-numeric text fails parsing. A missing key leaves
     * null, which throws NullPointerException if unboxed into an int.
     */
    @SerializedName("current_step")
    @Expose
    private Integer currentStep;
    /**
     * Stored as a String, unlike the Integer email_otp_verified below. A numeric JSON value
     * therefore arrives as its text, so 1 becomes "1", and checks against it must compare strings.
     */
    @SerializedName("mobile_verified")
    @Expose
    private String mobileVerified;
    @SerializedName("email_otp_verified")
    @Expose
    private Integer emailOtpVerified;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token. A string stays a String, any
     * number becomes a Double (1 reads as 1.0), true or false becomes a Boolean, an object becomes
     * a LinkedTreeMap and an array becomes an ArrayList. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;
    /**
     * Dates and times in this class are kept as raw strings. No format is parsed or checked here,
     * so whatever text arrives for the key is stored unchanged.
     */
    @SerializedName("date_of_technical_assessment")
    @Expose
    private String dateOfTechnicalAssessment;
    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;
    @SerializedName("data_entry_by")
    @Expose
    private Object dataEntryBy;
    @SerializedName("date_of_data_entry")
    @Expose
    private String dateOfDataEntry;
    @SerializedName("trust_score")
    @Expose
    private Integer trustScore;
    @SerializedName("profile_completion")
    @Expose
    private Integer profileCompletion;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Each array element is mapped into a ProfExpeProfileModel by that class's own fields. A JSON
     * null element becomes a null entry in the list, so loops over it must allow for null items.
     */
    @SerializedName("professional_experience")
    @Expose
    private List<ProfExpeProfileModel> professionalExperience = null;
    /**
     * Held alongside the flat passport_no and passport_exp_date fields further down. Each is
     * filled from its own key, and nothing in this class keeps the list and the flat fields
     * consistent.
     */
    @SerializedName("passport_document")
    @Expose
    private List<PassportDocument> passportDocument = null;
    @SerializedName("crew_profile_id")
    @Expose
    private Object crewProfileId;
    @SerializedName("is_blocked")
    @Expose
    private Integer isBlocked;
    @SerializedName("can_update_profile")
    @Expose
    private Integer canUpdateProfile;
    @SerializedName("last_login_at")
    @Expose
    private String lastLoginAt;
    @SerializedName("is_loggedin_before")
    @Expose
    private String isLoggedinBefore;
    @SerializedName("sub_displine2")
    @Expose
    private Integer subDispline2;
    @SerializedName("sub_displine1")
    @Expose
    private Integer subDispline1;
    @SerializedName("last_updated_resume_datetime")
    @Expose
    private String lastUpdatedResumeDatetime;
    /**
     * Integer, while year_of_experience below is a String. Neither value is derived from the other
     * here, so each holds only what arrived for its own key.
     */
    @SerializedName("exp_month")
    @Expose
    private Integer expMonth;
    @SerializedName("exp_year")
    @Expose
    private Integer expYear;
    /**
     * The three numbered email keys and the plain email key map to four separate fields. Nothing
     * in this class copies one into another or picks a primary one.
     */
    @SerializedName("email_3")
    @Expose
    private String email3;
    @SerializedName("year_of_experience")
    @Expose
    private String yearOfExperience;
    @SerializedName("email_2")
    @Expose
    private String email2;
    @SerializedName("email_1")
    @Expose
    private String email1;
    @SerializedName("displine2")
    @Expose
    private Integer displine2;
    @SerializedName("displine1")
    @Expose
    private Integer displine1;
    /**
     * Object-typed, so a phone number sent without quotes becomes a Double. Its text form may then
     * switch to exponent notation: 9876543210 reads as 9.87654321E9. A quoted value stays a
     * String.
     */
    @SerializedName("permanent_phone1")
    @Expose
    private Object permanentPhone1;
    @SerializedName("permanent_phone2")
    @Expose
    private Object permanentPhone2;
    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;
    /**
     * Separate from phone and phone_code above. Each is set from its own key, and no combined
     * number is built here.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * role_type_1 is an Integer while role_type_2 just below is an Object. The same kind of JSON
     * value therefore reaches callers as an Integer in one field and as a Double or String in the
     * other.
     */
    @SerializedName("role_type_1")
    @Expose
    private Integer roleType1;
    @SerializedName("role_type_2")
    @Expose
    private Object roleType2;
    @SerializedName("deployer_id")
    @Expose
    private Object deployerId;
    @SerializedName("permanent_mobile")
    @Expose
    private Object permanentMobile;
    @SerializedName("natinality")
    @Expose
    private String natinality;
    @SerializedName("erp_id")
    @Expose
    private String erpId;
    @SerializedName("account_id")
    @Expose
    private String accountId;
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
    @SerializedName("current_address")
    @Expose
    private String currentAddress;
    @SerializedName("current_country_id")
    @Expose
    private String currentCountryId;
    @SerializedName("current_city")
    @Expose
    private String currentCity;
    @SerializedName("current_country_name")
    @Expose
    private String currentCountryName;
    @SerializedName("current_postal_code")
    @Expose
    private String currentPostalCode;
    /**
     * A String flag, so a JSON boolean true is stored as "true" and a number 1 as "1". Code that
     * tests it must match the exact text received.
     */
    @SerializedName("is_current_add_same")
    @Expose
    private String isCurrentAddSame;
    /**
     * The permanent address fields are filled independently of the current ones. Nothing here
     * copies current into permanent when is_current_add_same is set.
     */
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;
    @SerializedName("permanent_country_id")
    @Expose
    private String permanentCountryId;
    @SerializedName("permanent_country_name")
    @Expose
    private String permanentCountryName;
    @SerializedName("permanent_city")
    @Expose
    private String permanentCity;
    @SerializedName("permanent_postal_code")
    @Expose
    private String permanentPostalCode;
    /**
     * Integer status, separate from the String user_status further down; both are read from their
     * own keys.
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
    @SerializedName("email")
    @Expose
    private String email;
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
    @SerializedName("pool_id")
    @Expose
    private String poolId;
    @SerializedName("google_id")
    @Expose
    private String googleId;
    @SerializedName("apple_id")
    @Expose
    private String appleId;
    @SerializedName("linkedin_id")
    @Expose
    private String linkedinId;
    @SerializedName("social_token")
    @Expose
    private Object socialToken;
    /**
     * Integer flag. A JSON boolean here makes Gson's integer adapter throw and the whole parse
     * fail, so the value must arrive as a number or a numeric string.
     */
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
    /**
     * Object-typed, and left null both when the key is absent and when it is JSON null. A
     * timestamp sent as a string arrives as a String.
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
    @SerializedName("is_characterization_update")
    @Expose
    private Object isCharacterizationUpdate;
    @SerializedName("is_characterization_updated_on")
    @Expose
    private Object isCharacterizationUpdatedOn;
    @SerializedName("send_bid_invitation")
    @Expose
    private String sendBidInvitation;
    /**
     * The job-alert settings are plain boxed values. Each may be null if its key is missing, and
     * nothing here checks the counter against the enable flags.
     */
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
     * Holds the employer documents as a list of UserExpEmployerDoc. As with the other lists, it is
     * null when the key is missing and empty for an empty array.
     */
    @SerializedName("user_exp_employer_doc")
    @Expose
    private List<UserExpEmployerDoc> userExpEmployerDoc = null;
    @SerializedName("user_education_doc")
    @Expose
    private List<UserEducationDoc> userEducationDoc = null;

    /**
     * A single nested object, not a list. A JSON array in this slot makes parsing fail, and a
     * missing key leaves null.
     */
    @SerializedName("profile_img")
    @Expose
    private ProfilePicturePayload profileImg;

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

    public ProfilePicturePayload getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(ProfilePicturePayload profileImg) {
        this.profileImg = profileImg;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getNationalityIdName() {
        return nationalityIdName;
    }

    public void setNationalityIdName(String nationalityIdName) {
        this.nationalityIdName = nationalityIdName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(String mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public Integer getEmailOtpVerified() {
        return emailOtpVerified;
    }

    public void setEmailOtpVerified(Integer emailOtpVerified) {
        this.emailOtpVerified = emailOtpVerified;
    }

    public Object getTechnicallyAssessed() {
        return technicallyAssessed;
    }

    public void setTechnicallyAssessed(Object technicallyAssessed) {
        this.technicallyAssessed = technicallyAssessed;
    }

    /**
     * Declared to return Object although the field is a String. Callers receive a String or null
     * and must cast to use it as text, while the setter below takes a String.
     */
    public Object getDateOfTechnicalAssessment() {
        return dateOfTechnicalAssessment;
    }

    public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment) {
        this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
    }

    public Object getTechnicalCompetencyRating() {
        return technicalCompetencyRating;
    }

    /**
     * One of two overloads that both store into the same Object field. Java picks this String
     * version for a String argument and for a bare null literal, as the more specific type, and
     * the Object version for anything else.
     */
    public void setTechnicalCompetencyRating(String technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    public Object getDataEntryBy() {
        return dataEntryBy;
    }

    public void setDataEntryBy(Object dataEntryBy) {
        this.dataEntryBy = dataEntryBy;
    }

    /**
     * Returns Object for a String field, so a cast is needed to read it as text. The stored value
     * is still whatever string arrived for date_of_data_entry.
     */
    public Object getDateOfDataEntry() {
        return dateOfDataEntry;
    }

    public void setDateOfDataEntry(String dateOfDataEntry) {
        this.dateOfDataEntry = dateOfDataEntry;
    }

    public Integer getTrustScore() {
        return trustScore;
    }

    public void setTrustScore(Integer trustScore) {
        this.trustScore = trustScore;
    }

    /**
     * Returns the Integer field as Object, so arithmetic on it needs a cast to Integer first. The
     * value is null when profile_completion was absent.
     */
    public Object getProfileCompletion() {
        return profileCompletion;
    }

    public void setProfileCompletion(Integer profileCompletion) {
        this.profileCompletion = profileCompletion;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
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

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing it changes this record,
     * and what the caller gets is null when the key was absent.
     */
    public List<ProfExpeProfileModel> getProfessionalExperience() {
        return professionalExperience;
    }

    /**
     * Stores the given list without copying, so later changes the caller makes to it show through
     * this record. Passing null brings back the same state as a missing key.
     */
    public void setProfessionalExperience(List<ProfExpeProfileModel> professionalExperience) {
        this.professionalExperience = professionalExperience;
    }

    public List<AutoFillDataConDocItem> getConsultantDocument() {
        return consultantDocument;
    }

    public void setConsultantDocument(List<AutoFillDataConDocItem> consultantDocument) {
        this.consultantDocument = consultantDocument;
    }

    public List<PassportDocument> getPassportDocument() {
        return passportDocument;
    }

    public void setPassportDocument(List<PassportDocument> passportDocument) {
        this.passportDocument = passportDocument;
    }

    public Object getCrewProfileId() {
        return crewProfileId;
    }

    public void setCrewProfileId(Object crewProfileId) {
        this.crewProfileId = crewProfileId;
    }

    public Integer getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Integer isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Integer getCanUpdateProfile() {
        return canUpdateProfile;
    }

    public void setCanUpdateProfile(Integer canUpdateProfile) {
        this.canUpdateProfile = canUpdateProfile;
    }

    public String getLastLoginAt() {
        return lastLoginAt;
    }

    public void setLastLoginAt(String lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    public String getIsLoggedinBefore() {
        return isLoggedinBefore;
    }

    public void setIsLoggedinBefore(String isLoggedinBefore) {
        this.isLoggedinBefore = isLoggedinBefore;
    }

    public Integer getSubDispline2() {
        return subDispline2;
    }

    public void setSubDispline2(Integer subDispline2) {
        this.subDispline2 = subDispline2;
    }

    public Integer getSubDispline1() {
        return subDispline1;
    }

    public void setSubDispline1(Integer subDispline1) {
        this.subDispline1 = subDispline1;
    }

    public String getLastUpdatedResumeDatetime() {
        return lastUpdatedResumeDatetime;
    }

    public void setLastUpdatedResumeDatetime(String lastUpdatedResumeDatetime) {
        this.lastUpdatedResumeDatetime = lastUpdatedResumeDatetime;
    }

    public Integer getExpMonth() {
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

    public String getEmail3() {
        return email3;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

    public String getYearOfExperience() {
        return yearOfExperience;
    }

    public void setYearOfExperience(String yearOfExperience) {
        this.yearOfExperience = yearOfExperience;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public Integer getDispline2() {
        return displine2;
    }

    public void setDispline2(Integer displine2) {
        this.displine2 = displine2;
    }

    public Integer getDispline1() {
        return displine1;
    }

    public void setDispline1(Integer displine1) {
        this.displine1 = displine1;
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
     * Accepts any value, such as the Double or map Gson produces for this key, so a parsed value
     * can be written back unchanged. It shares its field with the String overload above.
     */
    public void setTechnicalCompetencyRating(Object technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    public String getDocumentCloudPath() {
        return documentCloudPath;
    }

    public void setDocumentCloudPath(String documentCloudPath) {
        this.documentCloudPath = documentCloudPath;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setRoleType2(Object roleType2) {
        this.roleType2 = roleType2;
    }

    public Object getDeployerId() {
        return deployerId;
    }

    public void setDeployerId(Object deployerId) {
        this.deployerId = deployerId;
    }

    public Object getPermanentMobile() {
        return permanentMobile;
    }

    public void setPermanentMobile(Object permanentMobile) {
        this.permanentMobile = permanentMobile;
    }

    /**
     * Read from the natinality key, separate from nationality_id and nationality_id_name. Each of
     * the three holds only its own key's value.
     */
    public String getNatinality() {
        return natinality;
    }

    public void setNatinality(String natinality) {
        this.natinality = natinality;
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

    /**
     * Returns whatever runtime type Gson built for social_token, such as a String for quoted text
     * or a map for an object. Callers must check the type before using it.
     */
    public Object getSocialToken() {
        return socialToken;
    }

    public void setSocialToken(Object socialToken) {
        this.socialToken = socialToken;
    }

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

    /**
     * Returns null both for an absent deleted_at and for a JSON null. A non-null value is whatever
     * type Gson chose for the token, commonly a String.
     */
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
     * Returns the boxed value, which is null when job_alert_counter was missing. Arithmetic such
     * as counter + 1 then throws NullPointerException on unboxing.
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
     * Returns the name stored under current_country_name. It is not looked up from
     * current_country_id here, so the two can disagree if the incoming values do.
     */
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
     * Returns the live list, so edits through it change this record. It is null when
     * user_exp_employer_doc was absent.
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
     * Stores the given list by reference without copying. Passing null makes the record look as if
     * user_education_doc was never sent.
     */
    public void setUserEducationDoc(List<UserEducationDoc> userEducationDoc) {
        this.userEducationDoc = userEducationDoc;
    }
}
