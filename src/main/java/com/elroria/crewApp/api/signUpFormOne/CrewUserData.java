/*
 * Holds one crew user's account, sign-in, contact, address, assessment and document data as Gson
 * maps it to and from JSON, binding each private field to a snake_case key through @SerializedName
 * and @Expose. Every method is a plain getter or setter on a single field, with no checks,
 * defaults or derived values. Whatever Gson or a caller stores is read back unchanged, and keys
 * absent from the JSON stay null. Fields typed Object take whatever JSON shape arrives, some flags
 * are Integer while others are String, and five list fields carry nested experience and document
 * records. Implementing Serializable lets instances go through Java serialization, which needs
 * every non-null nested value to be serializable as well.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.uploadProfilePictureModel.ProfilePicturePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reads and writes the private fields directly by reflection, so the setters and getters are
 * bypassed during parsing and output. A check added to a setter therefore applies only to Java
 * callers. No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
 * removing a field changes it, and bytes written by Java serialization before such a change fail
 * to read back with an InvalidClassException.
 */
public class CrewUserData implements Serializable {

    /**
     * Kept exactly as received and never joined with tokenType here, so any header value built
     * from the two must be assembled by the caller.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * Declared as String even for numeric ids. Gson's String handling accepts a JSON number and
     * keeps its literal text, so account_id: 42 is stored as "42" and 42.0 as "42.0", which
     * matters when ids are compared as strings.
     */
    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("apple_id")
    @Expose
    private String appleId;
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    /**
     * Integer rather than int, so a response without can_update_profile leaves it null. Unboxing
     * it, as in getCanUpdateProfile() == 1, then throws a NullPointerException;
     * Integer.valueOf(1).equals(getCanUpdateProfile()) returns false instead.
     */
    @SerializedName("can_update_profile")
    @Expose
    private Integer canUpdateProfile;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("crew_profile_id")
    @Expose
    private String crewProfileId;
    @SerializedName("current_address")
    @Expose
    private String currentAddress;
    @SerializedName("current_city")
    @Expose
    private String currentCity;
    @SerializedName("current_country_id")
    @Expose
    private String currentCountryId;
    @SerializedName("current_country_name")
    @Expose
    private String currentCountryName;
    @SerializedName("current_postal_code")
    @Expose
    private String currentPostalCode;
    /**
     * Absent or JSON null gives null here. A non-integral number such as 2.5 makes Gson reject the
     * whole response with a JsonSyntaxException instead of truncating it.
     */
    @SerializedName("current_step")
    @Expose
    private Integer currentStep;
    @SerializedName("data_entry_by")
    @Expose
    private String dataEntryBy;
    @SerializedName("date_of_data_entry")
    @Expose
    private String dateOfDataEntry;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself: a string stays a
     * String, a number becomes a Double, true or false a Boolean, an object a map and an array a
     * list. Readers must test the type before casting.
     */
    @SerializedName("date_of_technical_assessment")
    @Expose
    private Object dateOfTechnicalAssessment;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("deployer_id")
    @Expose
    private String deployerId;
    @SerializedName("designation_id")
    @Expose
    private String designationId;
    /**
     * The same value-driven mapping applies, so a token sent as text arrives as a String and
     * should be checked with instanceof String before use.
     */
    @SerializedName("device_token")
    @Expose
    private Object deviceToken;
    @SerializedName("discipline_id")
    @Expose
    private String disciplineId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("email_otp")
    @Expose
    private String emailOtp;
    @SerializedName("email_otp_verified")
    @Expose
    private Integer emailOtpVerified;
    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;
    @SerializedName("erp_id")
    @Expose
    private String erpId;
    /**
     * Because this is Object, a JSON number such as 3600 is stored as the Double 3600.0. Casting
     * it to Integer throws ClassCastException; read it as a Number and call longValue() after an
     * instanceof Number check.
     */
    @SerializedName("expires_in")
    @Expose
    private Object expiresIn;
    @SerializedName("fav_status")
    @Expose
    private Integer favStatus;
    @SerializedName("first_login_date")
    @Expose
    private String firstLoginDate;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("google_id")
    @Expose
    private String googleId;
    /**
     * The main record id, held as String on the same terms as account_id: a numeric JSON value
     * keeps its literal text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The sign-in flags is_apple, is_google and is_linkedin are Integer, while is_current_add_same
     * and several flags below are String. A check written for one kind does not carry over, since
     * Integer.valueOf(1).equals("1") is false.
     */
    @SerializedName("is_apple")
    @Expose
    private Integer isApple;

    @SerializedName("is_blocked")
    @Expose
    private Integer isBlocked;

    @SerializedName("is_blocked_reason")
    @Expose
    private String isBlockedReason;

    @SerializedName("is_characterization_update")
    @Expose
    private Object isCharacterizationUpdate;
    @SerializedName("is_characterization_updated_on")
    @Expose
    private Object isCharacterizationUpdatedOn;

    /**
     * Stored as text, so comparisons must use String.equals with the exact text sent. Using == or
     * comparing against an Integer gives false even when the contents look the same.
     */
    @SerializedName("is_current_add_same")
    @Expose
    private String isCurrentAddSame;
    @SerializedName("is_google")
    @Expose
    private Integer isGoogle;
    @SerializedName("is_job_alert_created")
    @Expose
    private Integer isJobAlertCreated;
    @SerializedName("is_job_alert_email_enable")
    @Expose
    private Integer isJobAlertEmailEnable;
    @SerializedName("is_job_alert_push_enable")
    @Expose
    private Integer isJobAlertPushEnable;
    @SerializedName("is_linkedin")
    @Expose
    private Integer isLinkedin;
    @SerializedName("is_move_need")
    @Expose
    private String isMoveNeed;
    @SerializedName("is_overwrite_need")
    @Expose
    private String isOverwriteNeed;
    @SerializedName("is_sync_on_rec")
    @Expose
    private String isSyncOnRec;
    @SerializedName("is_loggedin_before")
    @Expose
    private String is_loggedin_before;
    @SerializedName("job_alert_counter")
    @Expose
    private Integer jobAlertCounter;
    @SerializedName("job_alert_last_sent_on")
    @Expose
    private Object jobAlertLastSentOn;
    @SerializedName("last_login_at")
    @Expose
    private String lastLoginAt;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("last_sync_dep")
    @Expose
    private String lastSyncDep;
    @SerializedName("linkedin_id")
    @Expose
    private String linkedinId;

    /**
     * Same snake_case arrangement as is_loggedin_before. Its accessors are getLogin_type and
     * setLogin_type, so code that finds properties by bean naming sees a property named
     * login_type.
     */
    @SerializedName("login_type")
    @Expose
    private String login_type;

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_verified")
    @Expose
    private String mobileVerified;
    @SerializedName("mobile_verified_at")
    @Expose
    private String mobileVerifiedAt;
    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;
    @SerializedName("nationality_id_name")
    @Expose
    private String nationalityIdName;
    @SerializedName("passport_exp_date")
    @Expose
    private String passportExpDate;
    @SerializedName("passport_no")
    @Expose
    private String passportNo;
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;
    @SerializedName("permanent_city")
    @Expose
    private String permanentCity;
    @SerializedName("permanent_country_id")
    @Expose
    private String permanentCountryId;
    @SerializedName("permanent_country_name")
    @Expose
    private String permanentCountryName;
    @SerializedName("permanent_postal_code")
    @Expose
    private String permanentPostalCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;
    @SerializedName("pool_id")
    @Expose
    private String poolId;
    @SerializedName("position_id")
    @Expose
    private String positionId;
    @SerializedName("profile_completion")
    @Expose
    private Integer profileCompletion;

    /**
     * Mapped as a nested object, so the profile_img key must hold a JSON object or null. Any other
     * JSON type there makes Gson reject the whole CrewUserData.
     */
    @SerializedName("profile_img")
    @Expose
    private ProfilePicturePayload profileImg;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("role_assessed_for")
    @Expose
    private Object roleAssessedFor;
    @SerializedName("role_recommended_for")
    @Expose
    private Object roleRecommendedFor;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("send_bid_invitation")
    @Expose
    private String sendBidInvitation;
    @SerializedName("social_token")
    @Expose
    private Object socialToken;

    @SerializedName("social_platform")
    @Expose
    private String social_platform;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;

    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;

    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("trust_score")
    @Expose
    private Integer trustScore;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * The explicit null matches the default, and Gson builds the instance through the implicit
     * no-arg constructor. A response without professional_experience therefore leaves null here
     * rather than an empty list, and every reader must null-check before iterating.
     */
    @SerializedName("professional_experience")
    @Expose
    private List<ProfessionalExperienceItem> professionalExperience = null;
    /**
     * An empty JSON array gives an empty list, while an absent key or JSON null gives null.
     */
    @SerializedName("consultant_document")
    @Expose
    private List<ConsultantDocumentItem> consultantDocument = null;

    /**
     * Each JSON array element is parsed into a PassportDocument through that class's own field
     * mappings. An element of the wrong shape fails the whole parse rather than being skipped.
     */
    @SerializedName("passport_document")
    @Expose
    private List<PassportDocument> passportDocument = null;

    @SerializedName("user_exp_employer_doc")
    @Expose
    private List<UserExpEmployerDoc> userExpEmployerDoc = null;

    /**
     * As with the other list fields, the order of elements follows the JSON array.
     */
    @SerializedName("user_education_doc")
    @Expose
    private List<UserEducationDoc> userEducationDoc = null;

    /**
     * Returns the stored value with no default or trimming applied, so an absent id reads as null.
     */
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

    /**
     * Returns the nested payload object itself, so changes made through it show up in this
     * instance.
     */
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

    /**
     * Can return null when the step was absent; unboxing it into an int without a null check
     * throws a NullPointerException.
     */
    public Integer getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }


    /**
     * Returns a String flag. It cannot be compared directly with the Integer returned by
     * getEmailOtpVerified.
     */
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

    /**
     * Declared Object to match the field. Depending on its source it may hold a String from the
     * String setter, or a Double, Boolean or map from Gson, so callers need an instanceof check.
     */
    public Object getTechnicallyAssessed() {
        return technicallyAssessed;
    }

    /**
     * This String overload and the Object overload below both write the same field. A String
     * argument, or a bare null literal, selects this one because String is the more specific
     * parameter type, but the result is identical.
     */
    public void setTechnicallyAssessed(String technicallyAssessed) {
        this.technicallyAssessed = technicallyAssessed;
    }

    public Object getDateOfTechnicalAssessment() {
        return dateOfTechnicalAssessment;
    }

    /**
     * Same pairing as setTechnicallyAssessed: a String overload here and an Object overload below
     * write one field.
     */
    public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment) {
        this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
    }

    public Object getTechnicalCompetencyRating() {
        return technicalCompetencyRating;
    }

    /**
     * Third String/Object setter pair on an Object field; either overload stores the argument
     * unchanged.
     */
    public void setTechnicalCompetencyRating(String technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    public String getDataEntryBy() {
        return dataEntryBy;
    }

    public void setDataEntryBy(String dataEntryBy) {
        this.dataEntryBy = dataEntryBy;
    }

    public String getDateOfDataEntry() {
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

    public Integer getProfileCompletion() {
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
     * Returns the live list held by this object, not a copy. Adding to or clearing the result
     * changes this instance, and the result is null when the response had no
     * professional_experience.
     */
    public List<ProfessionalExperienceItem> getProfessionalExperience() {
        return professionalExperience;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here. Java
     * serialization of this object also writes its elements.
     */
    public void setProfessionalExperience(List<ProfessionalExperienceItem> professionalExperience) {
        this.professionalExperience = professionalExperience;
    }

    public List<ConsultantDocumentItem> getConsultantDocument() {
        return consultantDocument;
    }

    public void setConsultantDocument(List<ConsultantDocumentItem> consultantDocument) {
        this.consultantDocument = consultantDocument;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Returns the raw Object; see the field for why a numeric value arrives as a Double.
     */
    public Object getExpiresIn() {
        return expiresIn;
    }

    /**
     * Accepts any value without a type check, so a reader cannot assume a Number if Java code
     * stored something else.
     */
    public void setExpiresIn(Object expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Accessor named after the snake_case field; its value comes from the login_type JSON key.
     */
    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getSocial_platform() {
        return social_platform;
    }

    public void setSocial_platform(String social_platform) {
        this.social_platform = social_platform;
    }

    public String getIs_loggedin_before() {
        return is_loggedin_before;
    }

    public void setIs_loggedin_before(String is_loggedin_before) {
        this.is_loggedin_before = is_loggedin_before;
    }

    public String getDeployerId() {
        return deployerId;
    }

    public void setDeployerId(String deployerId) {
        this.deployerId = deployerId;
    }

    public String getCrewProfileId() {
        return crewProfileId;
    }

    public void setCrewProfileId(String crewProfileId) {
        this.crewProfileId = crewProfileId;
    }

    /**
     * Object overload of the String setter above. It is picked when the argument's static type is
     * not String, for example a value read back from getTechnicallyAssessed.
     */
    public void setTechnicallyAssessed(Object technicallyAssessed) {
        this.technicallyAssessed = technicallyAssessed;
    }

    public void setDateOfTechnicalAssessment(Object dateOfTechnicalAssessment) {
        this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
    }

    public void setTechnicalCompetencyRating(Object technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    /**
     * If is_blocked was absent, getIsBlocked() == 1 throws a NullPointerException.
     * Integer.valueOf(1).equals(getIsBlocked()) returns false instead.
     */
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
     * Same Integer rule: null when the key is absent, so unboxing needs a null check first.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Independent of isBlocked; nothing here keeps the reason consistent with the flag.
     */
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
     * Returns whatever Gson or a setter stored, of any type, so cast only after an instanceof
     * check.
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
     * Null both when deleted_at is absent and when it is JSON null; the two cases cannot be told
     * apart after parsing.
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
     * May be null, so an increment such as setJobAlertCounter(getJobAlertCounter() + 1) throws a
     * NullPointerException unless the null case is handled first.
     */
    public Integer getJobAlertCounter() {
        return jobAlertCounter;
    }

    public void setJobAlertCounter(Integer jobAlertCounter) {
        this.jobAlertCounter = jobAlertCounter;
    }

    /**
     * Object-typed like deletedAt. A timestamp sent as text arrives as a String, and one sent as a
     * number arrives as a Double.
     */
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
     * Returns the stored list reference itself, so edits to it change this instance. It reads null
     * when passport_document was absent.
     */
    public List<PassportDocument> getPassportDocument() {
        return passportDocument;
    }

    public void setPassportDocument(List<PassportDocument> passportDocument) {
        this.passportDocument = passportDocument;
    }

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
     * Same live-reference and null-when-absent behaviour as the other list getters.
     */
    public List<UserExpEmployerDoc> getUserExpEmployerDoc() {
        return userExpEmployerDoc;
    }

    public void setUserExpEmployerDoc(List<UserExpEmployerDoc> userExpEmployerDoc) {
        this.userExpEmployerDoc = userExpEmployerDoc;
    }

    /**
     * Returns the education document list as stored; check for null before iterating.
     */
    public List<UserEducationDoc> getUserEducationDoc() {
        return userEducationDoc;
    }

    public void setUserEducationDoc(List<UserEducationDoc> userEducationDoc) {
        this.userEducationDoc = userEducationDoc;
    }

}
