/*
 * Maps the crew user object nested in UpdateProfileOnePayload: identity, login tokens, personal
 * and address details, verification state, and lists of passport, education, employer and
 * experience records. Gson fills every field by reflection from its @SerializedName key, including
 * fields with no getter or setter. When serializing, it writes back the non-null fields unless
 * serializeNulls is set. Missing or null keys leave fields null, and the lists stay null rather
 * than empty, so callers must null-check before iterating. Object-typed fields keep whatever JSON
 * type arrives, so a number is held as a Double.
 */
package com.elroria.crewApp.api.updateProfileFormOne;

import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem;
import com.elroria.crewApp.api.stepFiveModel.UserEducation;
import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrewUserData {

    /**
     * id is a String here, although the item classes use Integer ids. A JSON number still parses
     * and is kept as text, so 15 becomes "15".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("first_login_date")
    @Expose
    private String firstLoginDate;
    @SerializedName("email_otp")
    @Expose
    private Object emailOtp;
    @SerializedName("is_loggedin_before")
    @Expose
    private String isLoggedinBefore;
    /**
     * The four token fields, expiresIn and scope arrive together. Each is stored exactly as sent;
     * nothing here checks or refreshes them.
     */
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    /**
     * expiresIn is Object, so a JSON number such as 3600 is read as Double 3600.0. A caller
     * needing whole seconds must first check that the value is a Number, then call longValue.
     */
    @SerializedName("expires_in")
    @Expose
    private Object expiresIn;
    @SerializedName("scope")
    @Expose
    private String scope;
    /**
     * Names are typed Object, so getFirstName may return a String, a Double or null; call toString
     * only after a null check.
     */
    @SerializedName("first_name")
    @Expose
    private Object firstName;
    @SerializedName("last_name")
    @Expose
    private Object lastName;
    /**
     * profileCompletion is Object: a JSON 80 becomes Double 80.0 while "80" stays a String, so
     * read it through a type check.
     */
    @SerializedName("profile_completion")
    @Expose
    private Object profileCompletion;
    @SerializedName("profile_img")
    @Expose
    private Object profileImg;
    /**
     * dob and passportExpDate are plain Strings; no date parsing or format check happens in this
     * class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("role_assessed_for")
    @Expose
    private Object roleAssessedFor;
    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;
    @SerializedName("date_of_technical_assessment")
    @Expose
    private Object dateOfTechnicalAssessment;
    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;
    /**
     * The permanent and current addresses are held as two parallel groups of fields; nothing here
     * copies one into the other.
     */
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;
    /**
     * Country ids are Integers. A quoted number such as "3" still parses, but a non-numeric string
     * makes Gson throw JsonSyntaxException and abort the whole parse.
     */
    @SerializedName("permanent_country_id")
    @Expose
    private Integer permanentCountryId;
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
    private Integer currentCountryId;
    @SerializedName("current_city")
    @Expose
    private String currentCity;
    @SerializedName("current_postal_code")
    @Expose
    private String currentPostalCode;
    @SerializedName("passport_no")
    @Expose
    private String passportNo;
    @SerializedName("passport_exp_date")
    @Expose
    private String passportExpDate;
    /**
     * isBlocked is an Integer flag, while several other flags in this class are Strings; compare
     * each flag using the type it is declared with.
     */
    @SerializedName("is_blocked")
    @Expose
    private Integer isBlocked;
    @SerializedName("is_blocked_reason")
    @Expose
    private Object isBlockedReason;
    @SerializedName("social_token")
    @Expose
    private Object socialToken;
    @SerializedName("social_platform")
    @Expose
    private Object socialPlatform;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("last_login_at")
    @Expose
    private String lastLoginAt;
    @SerializedName("last_sync_dep")
    @Expose
    private String lastSyncDep;
    @SerializedName("fav_status")
    @Expose
    private Integer favStatus;
    @SerializedName("is_google")
    @Expose
    private Integer isGoogle;
    @SerializedName("is_apple")
    @Expose
    private Integer isApple;
    @SerializedName("apple_id")
    @Expose
    private Object appleId;
    @SerializedName("is_linkedin")
    @Expose
    private Integer isLinkedin;
    @SerializedName("google_id")
    @Expose
    private Object googleId;
    @SerializedName("linkedin_id")
    @Expose
    private Object linkedinId;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("pool_id")
    @Expose
    private String poolId;
    @SerializedName("can_update_profile")
    @Expose
    private Integer canUpdateProfile;
    @SerializedName("crew_profile_id")
    @Expose
    private String crewProfileId;
    /**
     * These is_* flags are Strings. A JSON boolean arrives as the text "true" or "false" and is
     * not converted here.
     */
    @SerializedName("is_current_add_same")
    @Expose
    private String isCurrentAddSame;
    @SerializedName("is_move_need")
    @Expose
    private String isMoveNeed;
    @SerializedName("is_overwrite_need")
    @Expose
    private String isOverwriteNeed;
    @SerializedName("is_sync_on_rec")
    @Expose
    private String isSyncOnRec;
    @SerializedName("erp_id")
    @Expose
    private Object erpId;
    @SerializedName("position_id")
    @Expose
    private Integer positionId;
    @SerializedName("is_characterization_update")
    @Expose
    private Object isCharacterizationUpdate;
    @SerializedName("is_characterization_updated_on")
    @Expose
    private Object isCharacterizationUpdatedOn;
    @SerializedName("designation_id")
    @Expose
    private Object designationId;
    @SerializedName("send_bid_invitation")
    @Expose
    private String sendBidInvitation;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * currentStep is an Integer and is null when the key is absent. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    @SerializedName("current_step")
    @Expose
    private Integer currentStep;
    @SerializedName("nationality_id")
    @Expose
    private Object nationalityId;
    /**
     * Gson reads this value from either "nationality_id_name" or the same key with a trailing
     * space, whichever the JSON holds. When writing, it uses the first name.
     */
    @SerializedName(value = "nationality_id_name", alternate = {"nationality_id_name "})
    @Expose
    private Object nationalityIdName;
    @SerializedName("discipline_id")
    @Expose
    private Integer disciplineId;
    /**
     * trustScore has no range check here. A JSON 7.5 fails to parse, because Gson's Integer
     * adapter rejects fractions and throws JsonSyntaxException.
     */
    @SerializedName("trust_score")
    @Expose
    private Integer trustScore;
    @SerializedName("data_entry_by")
    @Expose
    private Object dataEntryBy;
    @SerializedName("date_of_data_entry")
    @Expose
    private Object dateOfDataEntry;
    /**
     * The timezone is stored as the text sent; no ZoneId parsing happens here.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("role_recommended_for")
    @Expose
    private Object roleRecommendedFor;
    @SerializedName("phone")
    @Expose
    private Object phone;
    @SerializedName("phone_code")
    @Expose
    private Object phoneCode;
    /**
     * The explicit null is the same as the default. A list key absent from the JSON leaves the
     * list null, while an empty JSON array gives an empty list.
     */
    @SerializedName("passport_document")
    @Expose
    private List<PassportDocument> passportDocument = null;
    @SerializedName("user_education")
    @Expose
    private List<UserEducation> userEducation = null;
    @SerializedName("user_exp_employer")
    @Expose
    private List<UserExpEmployer> userExpEmployer = null;
    @SerializedName("user_exp_employer_doc")
    @Expose
    private List<UserExpEmployerDoc> userExpEmployerDoc = null;
    @SerializedName("user_education_doc")
    @Expose
    private List<UserEducationDoc> userEducationDoc = null;

    /**
     * deployerId is a String; a numeric JSON value is kept as its digits.
     */
    @SerializedName("deployer_id")
    @Expose
    private String deployerId;

    @SerializedName("mobile_verified")
    @Expose
    private String mobileVerified;

    /**
     * emailOtpVerified is an Integer while mobileVerified is a String, so the two verification
     * states are checked differently.
     */
    @SerializedName("email_otp_verified")
    @Expose
    private Integer emailOtpVerified;

    /**
     * The verification timestamps are Object. A string date stays a String, and null means the key
     * was null or absent.
     */
    @SerializedName("email_verified_at")
    @Expose
    private Object emailVerifiedAt;

    @SerializedName("mobile_verified_at")
    @Expose
    private Object mobileVerifiedAt;

    /**
     * Unlike the lists above, these two have no initializer, but they are still null until Gson
     * fills them or a setter runs.
     */
    @SerializedName("consultant_document")
    @Expose
    private List<ConsultantDocumentItem> consultantDocument;

    @SerializedName("professional_experience")
    @Expose
    private List<ProfessionalExperienceItem> professionalExperience;

    /**
     * Returns the id as text; a caller needing a number must parse it and handle a null or
     * non-numeric value.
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

    /**
     * Returns the raw Object. Casting it straight to String throws ClassCastException if the JSON
     * held a number.
     */
    public Object getFirstName() {
        return firstName;
    }

    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    public Object getLastName() {
        return lastName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public Object getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(Object profileImg) {
        this.profileImg = profileImg;
    }

    public Object getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(Object nationalityId) {
        this.nationalityId = nationalityId;
    }

    /**
     * Returns whatever was read from either of the two nationality name keys.
     */
    public Object getNationalityIdName() {
        return nationalityIdName;
    }

    public void setNationalityIdName(Object nationalityIdName) {
        this.nationalityIdName = nationalityIdName;
    }

    public Object getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(Object phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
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

    public Object getDateOfTechnicalAssessment() {
        return dateOfTechnicalAssessment;
    }

    public void setDateOfTechnicalAssessment(Object dateOfTechnicalAssessment) {
        this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
    }

    public Object getTechnicalCompetencyRating() {
        return technicalCompetencyRating;
    }

    public void setTechnicalCompetencyRating(Object technicalCompetencyRating) {
        this.technicalCompetencyRating = technicalCompetencyRating;
    }

    public Object getDataEntryBy() {
        return dataEntryBy;
    }

    public void setDataEntryBy(Object dataEntryBy) {
        this.dataEntryBy = dataEntryBy;
    }

    public Object getDateOfDataEntry() {
        return dateOfDataEntry;
    }

    public void setDateOfDataEntry(Object dateOfDataEntry) {
        this.dateOfDataEntry = dateOfDataEntry;
    }

    public Integer getTrustScore() {
        return trustScore;
    }

    public void setTrustScore(Integer trustScore) {
        this.trustScore = trustScore;
    }

    /**
     * Returns Object; a numeric completion is a Double, so cast it to Number rather than Integer.
     */
    public Object getProfileCompletion() {
        return profileCompletion;
    }

    public void setProfileCompletion(Object profileCompletion) {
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
     * Returns the list object itself, not a copy, so changes the caller makes show up in this
     * instance.
     */
    public List<ProfessionalExperienceItem> getProfessionalExperience() {
        return professionalExperience;
    }

    public void setProfessionalExperience(List<ProfessionalExperienceItem> professionalExperience) {
        this.professionalExperience = professionalExperience;
    }

    public List<ConsultantDocumentItem> getConsultantDocument() {
        return consultantDocument;
    }

    public void setConsultantDocument(List<ConsultantDocumentItem> consultantDocument) {
        this.consultantDocument = consultantDocument;
    }

    /**
     * Returns the stored token text unchanged; it is null if the response carried no auth_token.
     */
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
     * Returns the raw Object; see expiresIn for how a numeric value is typed.
     */
    public Object getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Object expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<UserEducation> getUserEducation() {
        return userEducation;
    }

    public void setUserEducation(List<UserEducation> userEducation) {
        this.userEducation = userEducation;
    }

    public List<UserEducationDoc> getUserEducationDoc() {
        return userEducationDoc;
    }

    public void setUserEducationDoc(List<UserEducationDoc> userEducationDoc) {
        this.userEducationDoc = userEducationDoc;
    }

    /**
     * Returns null when the response had no passport_document key.
     */
    public List<PassportDocument> getPassportDocument() {
        return passportDocument;
    }

    /**
     * Replaces the whole list reference; the list passed in is stored, not copied.
     */
    public void setPassportDocument(List<PassportDocument> passportDocument) {
        this.passportDocument = passportDocument;
    }
}
