/*
 * Holds one crew member record as Gson maps it from JSON: identity and contact fields, sign-up
 * progress and verification markers, assessment and audit fields, timestamps, nested experience
 * and document lists, and a group of token fields. Fields declared as Object take whatever JSON
 * type arrives, so their runtime class is set by the response rather than by this code. Values
 * move only through plain getters and setters; nothing here validates, converts or copies them.
 */
package com.elroria.crewApp.api.professionalExpep;

import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrewUserDataItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * As an Object, this takes a JSON string as a String, a JSON number as a Double and a nested
     * object as a map. Callers must therefore check the type before casting; a first_name sent as
     * 5 comes back as the Double 5.0.
     */
    @SerializedName("first_name")
    @Expose
    private Object firstName;

    @SerializedName("last_name")
    @Expose
    private Object lastName;

    @SerializedName("profile_img")
    @Expose
    private Object profileImg;

    @SerializedName("nationality_id")
    @Expose
    private Object nationalityId;

    /**
     * Also accepts the key spelled with a trailing space. If a response holds both spellings, the
     * value read last is kept, and on writing only the spelling without the space is used.
     */
    @SerializedName(value = "nationality_id_name", alternate = {"nationality_id_name "})
    @Expose
    private Object nationalityIdName;

    @SerializedName("phone_code")
    @Expose
    private Object phoneCode;

    /**
     * A phone sent as a JSON number becomes a Double, so 12345 prints as 12345.0 through toString.
     * A phone sent as a JSON string keeps its exact digits, including leading zeros.
     */
    @SerializedName("phone")
    @Expose
    private Object phone;

    /**
     * Boxed, so a missing current_step leaves null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("current_step")
    @Expose
    private Integer currentStep;

    /**
     * mobile_verified is a String while email_otp_verified is an Integer. The two markers
     * therefore need different comparisons: a text match for one and a numeric one for the other.
     */
    @SerializedName("mobile_verified")
    @Expose
    private String mobileVerified;

    @SerializedName("email_otp_verified")
    @Expose
    private Integer emailOtpVerified;

    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;

    @SerializedName("date_of_technical_assessment")
    @Expose
    private Object dateOfTechnicalAssessment;

    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;

    @SerializedName("data_entry_by")
    @Expose
    private Object dataEntryBy;

    @SerializedName("date_of_data_entry")
    @Expose
    private Object dateOfDataEntry;

    /**
     * Declared Integer, so a fractional value in the JSON such as 4.5 makes Gson throw
     * JsonSyntaxException during parsing instead of truncating to 4.
     */
    @SerializedName("trust_score")
    @Expose
    private Integer trustScore;

    @SerializedName("profile_completion")
    @Expose
    private Object profileCompletion;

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
     * Uses the fully qualified ProfessionalExperienceItem from the signUpFormOne package, not the
     * class of the same name in this package. The two are distinct types, so items from this list
     * cannot be passed where this package's class is expected.
     */
    @SerializedName("professional_experience")
    @Expose
    private List<com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem> professionalExperience = null;
    /**
     * Both lists are null by default and stay null when their key is absent, while an empty JSON
     * array yields an empty list. Code reading them must handle both cases.
     */
    @SerializedName("consultant_document")
    @Expose
    private List<ConsultantDocumentItem> consultantDocument = null;

    // Token
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    /**
     * The token fields are filled only when the response includes them beside the user record;
     * otherwise each stays null.
     */
    @SerializedName("token_type")
    @Expose
    private String tokenType;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * An Object, so a numeric value such as 3600 arrives as the Double 3600.0. Getting whole
     * seconds needs ((Number) value).longValue(), or a parse if the server sent it as a string.
     */
    @SerializedName("expires_in")
    @Expose
    private Object expiresIn;

    @SerializedName("scope")
    @Expose
    private String scope;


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
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public List<com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem> getProfessionalExperience() {
        return professionalExperience;
    }

    public void setProfessionalExperience(List<com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem> professionalExperience) {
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


}
