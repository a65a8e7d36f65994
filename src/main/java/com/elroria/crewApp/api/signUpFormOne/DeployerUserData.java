/*
 * Holds one deployer user record as Gson maps it to and from a JSON object. Each field's
 * @SerializedName gives its exact JSON key, and @Expose keeps the field included when the Gson
 * instance excludes unannotated fields. Scalar values land in String, Integer or Object fields,
 * and nested arrays become lists of document and experience items. No accessor validates, converts
 * or copies anything; each one reads or writes a single field, so every value, null included,
 * passes through unchanged. Implementing Serializable lets the record be written with Java
 * serialization only if every value it holds is serializable too.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Gson and callers both start from the implicit no-argument one,
 * with every field null until JSON or a setter fills it.
 */
public class DeployerUserData implements Serializable{

    /**
     * exp_month and exp_year are Integer, so a JSON number fills them directly, while a missing
     * key or JSON null leaves them null rather than zero.
     */
    @SerializedName("exp_month")
    @Expose
    private Integer expMonth;
    @SerializedName("exp_year")
    @Expose
    private Integer expYear;
    /**
     * year_of_experience is stored as text with no parsing, so a value such as "5" stays the
     * String "5" and any arithmetic needs the caller's own conversion.
     */
    @SerializedName("year_of_experience")
    @Expose
    private String yearOfExperience;
    /**
     * displine2 and displine1 use the key spelling exactly as the JSON does; Gson matches keys
     * character for character, so editing either annotation stops the value from being read.
     */
    @SerializedName("displine2")
    @Expose
    private Integer displine2;
    @SerializedName("displine1")
    @Expose
    private Integer displine1;
    /**
     * document_cloud_path is kept verbatim; nothing here joins it with a base or checks its form.
     */
    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("role_type_1")
    @Expose
    private Integer roleType1;
    /**
     * Fields typed Object take whatever JSON value arrives. Under Gson's default mapping, text
     * becomes a String, any number becomes a Double (so 2 arrives as 2.0), true/false a Boolean,
     * an array a List, an object a map, and null stays null. Readers must check the runtime type
     * before casting.
     */
    @SerializedName("role_type_2")
    @Expose
    private Object roleType2;
    @SerializedName("technically_assessed")
    @Expose
    private Object technicallyAssessed;
    /**
     * nationality_id_name and nationality_id are independent strings; neither is derived from the
     * other, so a setter on one leaves the other as it was.
     */
    @SerializedName("nationality_id_name")
    @Expose
    private String nationalityIdName;
    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;
    /**
     * id and the other identifier fields are Strings, so a numeric JSON id is read as its text,
     * and comparing two ids needs equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * email and the three numbered email slots are four separate values; nothing keeps them
     * distinct or ordered.
     */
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
    /**
     * dob and passport_exp_date stay in whatever textual date format the JSON carries, because no
     * parsing happens in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("passport_no")
    @Expose
    private String passportNo;
    @SerializedName("passport_exp_date")
    @Expose
    private String passportExpDate;
    /**
     * The current and permanent address groups are stored separately. Setting is_current_add_same
     * does not copy one group into the other, so both must be filled by the JSON or by setters.
     */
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
    @SerializedName("is_current_add_same")
    @Expose
    private String isCurrentAddSame;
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
    /**
     * status and fav_status are Integer codes; a missing key leaves null, which callers comparing
     * with == against an int would unbox and fail on.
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
    /**
     * email_otp is held as a plain field, so it travels with any JSON or Java serialization of the
     * whole record.
     */
    @SerializedName("email_otp")
    @Expose
    private String emailOtp;
    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;
    @SerializedName("mobile_verified_at")
    @Expose
    private String mobileVerifiedAt;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The permanent mobile and phone fields are Object, so a number sent for them arrives as a
     * Double and a quoted value as a String.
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
    /**
     * These flag fields are Strings, so a test like "1".equals(value) is needed; a JSON number 1
     * sent here is read as the text "1".
     */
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
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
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
     * natinality is a third nationality value beside nationality_id and nationality_id_name,
     * filled only from its own key.
     */
    @SerializedName("natinality")
    @Expose
    private String natinality;
    @SerializedName("deployer_id")
    @Expose
    private String deployerId;
    /**
     * social_token and device_token are Object, so their runtime type depends entirely on the JSON
     * shape received.
     */
    @SerializedName("social_token")
    @Expose
    private Object socialToken;
    /**
     * is_google, is_apple and is_linkedin are Integer flags set independently; nothing here keeps
     * at most one of them set.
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
    /**
     * data_entry_by is an Integer field, but getDataEntryBy returns int, so a null here reaches
     * callers only as an exception.
     */
    @SerializedName("data_entry_by")
    @Expose
    private Integer dataEntryBy;
    @SerializedName("last_sync_dep")
    @Expose
    private String lastSyncDep;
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
    @SerializedName("sub_displine1")
    @Expose
    private Integer subDispline1;
    @SerializedName("sub_displine2")
    @Expose
    private Integer subDispline2;
    /**
     * The key is_TI_done has mixed case, and Gson matches it exactly, so is_ti_done in the JSON
     * would leave this field null.
     */
    @SerializedName("is_TI_done")
    @Expose
    private String isTIDone;
    /**
     * technical_competency_rating is Object and has three setter overloads, so its runtime type
     * depends on which path last wrote it.
     */
    @SerializedName("technical_competency_rating")
    @Expose
    private Object technicalCompetencyRating;
    @SerializedName("send_bid_invitation")
    @Expose
    private String sendBidInvitation;
    /**
     * The job alert flags and counter are Integer; jobAlertCounter is stored as given, and no
     * method here increments it.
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
    @SerializedName("date_of_technical_assessment")
    @Expose
    private String dateOfTechnicalAssessment;
    @SerializedName("last_updated_resume_datetime")
    @Expose
    private String lastUpdatedResumeDatetime;
    @SerializedName("date_of_data_entry")
    @Expose
    private String dateOfDataEntry;
    @SerializedName("current_country_name")
    @Expose
    private String currentCountryName;
    @SerializedName("permanent_country_name")
    @Expose
    private String permanentCountryName;
    /**
     * The list fields start null, and Gson leaves them null when the key is absent or null; only
     * an empty JSON array yields an empty list. Callers must null-check before iterating.
     */
    @SerializedName("passport_document")
    @Expose
    private List<PassportDocument> passportDocument = null;
    /**
     * The Java name professionExperience differs from the key professional_experience; the
     * annotation alone drives the mapping, so renaming the field is harmless while the annotation
     * stays.
     */
    @SerializedName("professional_experience")
    @Expose
    private List<DeployerProfessionalExperienceItem> professionExperience = null;
    @SerializedName("consultant_document")
    @Expose
    private List<ConsultantDocumentItem> consultantDocument = null;
    @SerializedName("user_exp_employer_doc")
    @Expose
    private List<UserExpEmployerDoc> userExpEmployerDoc = null;
    @SerializedName("user_education_doc")
    @Expose
    private List<UserEducationDoc> userEducationDoc = null;


    public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment){
        this.dateOfTechnicalAssessment=dateOfTechnicalAssessment;
    }

    public String getDateOfTechnicalAssessment(){
        return this.dateOfTechnicalAssessment;
    }

    public void setConsultantDocument(List<ConsultantDocumentItem> consultantDocument){
        this.consultantDocument=consultantDocument;
    }

    public List<ConsultantDocumentItem> getConsultantDocument(){
        return this.consultantDocument;
    }

    public void setIsTIDone(String isTIDone){
        this.isTIDone=isTIDone;
    }

    public String getIsTIDone(){
        return this.isTIDone;
    }

    /**
     * A call with an int argument, such as setTechnicalCompetencyRating(3), picks this overload,
     * and the value is boxed to Integer 3. Gson reading the JSON number 3 stores Double 3.0
     * instead, and Integer 3 does not equal Double 3.0, so comparisons must allow for both.
     */
    public void setTechnicalCompetencyRating(int technicalCompetencyRating){
        this.technicalCompetencyRating=technicalCompetencyRating;
    }

    /**
     * Returns the stored value with its runtime type intact; see the setter overloads for which
     * type to expect.
     */
    public Object getTechnicalCompetencyRating(){
        return this.technicalCompetencyRating;
    }

    public void setMobile(String mobile){
        this.mobile=mobile;
    }

    public String getMobile(){
        return this.mobile;
    }

    public void setLastName(String lastName){
        this.lastName=lastName;
    }

    public String getLastName(){
        return this.lastName;
    }

    public void setNatinality(String natinality){
        this.natinality=natinality;
    }

    public String getNatinality(){
        return this.natinality;
    }

    public void setEmail3(String email3){
        this.email3=email3;
    }

    public Object getEmail3(){
        return this.email3;
    }

    public void setEmail2(String email2){
        this.email2=email2;
    }

    public String getEmail2(){
        return this.email2;
    }

    public void setEmail1(String email1){
        this.email1=email1;
    }

    public String getEmail1(){
        return this.email1;
    }

    /**
     * An int argument picks this overload over the Integer one; the value is boxed before it is
     * stored.
     */
    public void setDataEntryBy(int dataEntryBy){

        this.dataEntryBy=dataEntryBy;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when data_entry_by was missing
     * or null and no setter has run; callers need the field set first.
     */
    public int getDataEntryBy(){
        return this.dataEntryBy;
    }

    public void setDeployerId(String deployerId){
        this.deployerId=deployerId;
    }

    public String getDeployerId(){

        return this.deployerId;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through this
     * object and the reverse.
     */
    public void setProfessionExperience(List<DeployerProfessionalExperienceItem> professionExperience){

        this.professionExperience=professionExperience;
    }

    /**
     * Returns the live list, or null when professional_experience was absent.
     */
    public List<DeployerProfessionalExperienceItem> getProfessionExperience(){
        return this.professionExperience;
    }

    public void setPermanentMobile(Object permanentMobile){

        this.permanentMobile=permanentMobile;
    }

    public Object getPermanentMobile(){

        return this.permanentMobile;
    }

    public void setFirstName(String firstName){
        this.firstName=firstName;
    }

    public String getFirstName(){
        return this.firstName;
    }

    public void setDateOfDataEntry(String dateOfDataEntry){
        this.dateOfDataEntry=dateOfDataEntry;
    }

    public String getDateOfDataEntry(){
        return this.dateOfDataEntry;
    }

    public void setPermanentPhone1(Object permanentPhone1)
    {
        this.permanentPhone1=permanentPhone1;
    }

    public  Object getPermanentPhone1()
    {
        return this.permanentPhone1;
    }

    public  void setPermanentPhone2(Object permanentPhone2)
    {
        this.permanentPhone2=permanentPhone2;
    }

    public  Object getPermanentPhone2()
    {
        return this.permanentPhone2;
    }

    /**
     * Chosen for an Integer argument, and also for a null literal, because Integer is more
     * specific than Object; either way the value is stored as is.
     */
    public  void  setTechnicalCompetencyRating(Integer technicalCompetencyRating)
    {
        this.technicalCompetencyRating=technicalCompetencyRating;
    }

    /**
     * Chosen for an Integer variable or for null, since null cannot bind to the int overload; null
     * is stored unchanged.
     */
    public void setDataEntryBy(Integer dataEntryBy)
    {

        this.dataEntryBy=dataEntryBy;
    }

    public  Integer getSubDispline2()
    {
        return this.subDispline2;
    }

    /**
     * Stores the Integer as given; a null clears any earlier value.
     */
    public void setSubDispline2(Integer subDispline2)
    {
        this.subDispline2=subDispline2;
    }

    public Integer getSubDispline1()
    {

        return this.subDispline1;
    }

    public void setSubDispline1(Integer subDispline1)
    {
        this.subDispline1=subDispline1;
    }

    public String getLastUpdatedResumeDatetime()
    {

        return lastUpdatedResumeDatetime;
    }


    /**
     * The timestamp text is stored as given, without parsing or checking its format.
     */
    public void setLastUpdatedResumeDatetime(String lastUpdatedResumeDatetime)
    {

        this.lastUpdatedResumeDatetime=lastUpdatedResumeDatetime;
    }

    public Object getExpMonth()
    {

        return this.expMonth;
    }


    public void setExpMonth(Integer expMonth)
    {

        this.expMonth=expMonth;
    }

    public Integer getExpYear()
    {

        return this.expYear;
    }

    public void setExpYear(Integer expYear)
    {

        this.expYear=expYear;
    }

    public String getYearOfExperience()
    {

        return this.yearOfExperience;
    }

    public void setYearOfExperience(String yearOfExperience)
    {
        this.yearOfExperience=yearOfExperience;
    }

    public Object getDispline2()
    {
        return this.displine2;
    }

    public void setDispline2(Integer dispiline2)
    {

        this.displine2=dispiline2;
    }

    public Integer getDispline1()
    {

        return this.displine1;
    }

    public void setDispline1(Integer dispiline1)
    {

        this.displine1=dispiline1;
    }

    public String getDocumentCloudPath()
    {

        return this.documentCloudPath;
    }

    public void setDocumentCloudPath(String documentCloudPath)
    {
        this.documentCloudPath=documentCloudPath;
    }

    public String getDisplayName()
    {
        return this.displayName;

    }

    public void setDisplayName(String displayName)
    {

        this.displayName=displayName;
    }

    public Integer getRoleType1()
    {

        return this.roleType1;
    }

    public void setRoleType1(Integer roleType1)
    {

        this.roleType1=roleType1;
    }

    public Object getRoleType2()
    {

        return this.roleType2;
    }


    /**
     * An Integer argument or a null literal picks this overload over the Object one; any other
     * argument type goes to setRoleType2(Object).
     */
    public void setRoleType2(Integer roleType2)
    {

        this.roleType2=roleType2;
    }

    public Object getTechnicallyAssessed()
    {

        return this.technicallyAssessed;
    }

    /**
     * Accepts any type, so after this call getTechnicallyAssessed may return something other than
     * what Gson would have produced.
     */
    public void setTechnicallyAssessed(Object technicallyAssessed)
    {

        this.technicallyAssessed=technicallyAssessed;
    }

    public String getNationalityIdName()
    {

        return this.nationalityIdName;
    }

    public void setNationalityIdName(String nationalityIdName)
    {

        this.nationalityIdName=nationalityIdName;
    }

    public String getNationalityId()
    {
        return this.nationalityId;
    }

    public void setNationalityId(String nationalityId)
    {

        this.nationalityId=nationalityId;
    }

    /**
     * Catches arguments of any type not matched by the int or Integer overloads, for example a
     * String "4" or a Double 4.0, and stores them unchanged.
     */
    public void setTechnicalCompetencyRating(Object technicalCompetencyRating)
    {

        this.technicalCompetencyRating=technicalCompetencyRating;
    }

    /**
     * Any non-Integer value, such as a String or a Double from Gson, is stored here unchanged, so
     * role_type_2 can hold several types over time.
     */
    public void setRoleType2(Object roleType2)
    {
        this.roleType2=roleType2;
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(String id)
    {

        this.id=id;
    }

    public String getEmail() {
        return this.email;
    }



    public void setEmail(String email)
    {

        this.email=email;
    }

    public String getErpId() {

        return this.erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId)
    {

        this.accountId=accountId;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender)
    {
        this.gender=gender;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public void setCountryId(String countryId)
    {
        this.countryId=countryId;
    }

    public String getDesignationId() {
        return this.designationId;
    }

    public void setDesignationId(String designationId)
    {
        this.designationId=designationId;
    }

    public String getPositionId()
    {

        return this.positionId;
    }

    public void setPositionId(String positionId) {

        this.positionId=positionId;
    }

    public String getDisciplineId()
    {

        return this.disciplineId;
    }

    public void setDisciplineId(String disciplineId)
    {

        this.disciplineId=disciplineId;
    }

    public String getDob() {
        return this.dob;
    }

    public void setDob(String dob)
    {

        this.dob=dob;
    }

    public String getPassportNo() {
        return this.passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPassportExpDate()
    {

        return this.passportExpDate;
    }

    public void setPassportExpDate(String passportExpDate) {
        this.passportExpDate = passportExpDate;
    }

    public String getCurrentAddress() {
        return this.currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getCurrentCountryId() {
        return this.currentCountryId;
    }

    public void setCurrentCountryId(String currentCountryId) {

        this.currentCountryId = currentCountryId;
    }


    public String getCurrentCity() {

        return this.currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentPostalCode() {
        return this.currentPostalCode;
    }

    public void setCurrentPostalCode(String currentPostalCode) {
        this.currentPostalCode = currentPostalCode;
    }

    /**
     * Returns the raw flag text; nothing here compares or reconciles the current and permanent
     * address fields.
     */
    public String getIsCurrentAddSame() {
        return this.isCurrentAddSame;
    }

    public void setIsCurrentAddSame(String isCurrentAddSame) {
        this.isCurrentAddSame = isCurrentAddSame;
    }

    public String getPermanentAddress() {
        return this.permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getPermanentCountryId() {

        return permanentCountryId;
    }

    public void setPermanentCountryId(String permanentCountryId)
    {
        this.permanentCountryId = permanentCountryId;
    }

    public String getPermanentCity() {

        return this.permanentCity;
    }

    public void setPermanentCity(String permanentCity) {
        this.permanentCity = permanentCity;
    }

    public String getPermanentPostalCode()
    {
        return this.permanentPostalCode;
    }

    public void setPermanentPostalCode(String permanentPostalCode) {

        this.permanentPostalCode = permanentPostalCode;
    }


    /**
     * May return null when status was absent, so compare with equals or check for null before
     * unboxing.
     */
    public Integer getStatus() {

        return this.status;
    }

    public void setStatus(Integer status) {

        this.status = status;
    }

    public String getIsBlockedReason() {

        return this.isBlockedReason;
    }

    public void setIsBlockedReason(String isBlockedReason) {

        this.isBlockedReason = isBlockedReason;
    }

    public Integer getFavStatus() {

        return this.favStatus;
    }

    public void setFavStatus(Integer favStatus) {

        this.favStatus = favStatus;
    }

    public String getEmailOtp()
    {

        return this.emailOtp;
    }

    public void setEmailOtp(String emailOtp) {
        this.emailOtp = emailOtp;
    }

    public String getEmailVerifiedAt()
    {

        return this.emailVerifiedAt;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public String getMobileVerifiedAt()
    {
        return this.mobileVerifiedAt;
    }

    public void setMobileVerifiedAt(String mobileVerifiedAt) {
        this.mobileVerifiedAt = mobileVerifiedAt;
    }

    public String getIsSyncOnRec() {
        return this.isSyncOnRec;
    }

    public void setIsSyncOnRec(String isSyncOnRec) {

        this.isSyncOnRec = isSyncOnRec;
    }

    public String getIsOverwriteNeed() {

        return this.isOverwriteNeed;
    }

    public void setIsOverwriteNeed(String isOverwriteNeed) {

        this.isOverwriteNeed = isOverwriteNeed;
    }

    public String getIsMoveNeed() {
        return this.isMoveNeed;
    }

    public void setIsMoveNeed(String isMoveNeed) {
        this.isMoveNeed = isMoveNeed;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPoolId() {
        return this.poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getAppleId() {
        return this.appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getLinkedinId() {
        return this.linkedinId;
    }

    public void setLinkedinId(String linkedinId) {
        this.linkedinId = linkedinId;
    }



    public Object getSocialToken() {
        return this.socialToken;
    }

    public void setSocialToken(Object socialToken) {
        this.socialToken = socialToken;
    }

    public Integer getIsGoogle() {
        return this.isGoogle;
    }

    public void setIsGoogle(Integer isGoogle) {
        this.isGoogle = isGoogle;
    }

    public Integer getIsApple() {
        return this.isApple;
    }

    public void setIsApple(Integer isApple) {
        this.isApple = isApple;
    }

    public Integer getIsLinkedin() {
        return this.isLinkedin;
    }

    public void setIsLinkedin(Integer isLinkedin) {
        this.isLinkedin = isLinkedin;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public Object getDeviceToken() {
        return this.deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFirstLoginDate() {
        return this.firstLoginDate;
    }

    public void setFirstLoginDate(String firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public String getLastSyncDep() {
        return this.lastSyncDep;
    }

    public void setLastSyncDep(String lastSyncDep) {
        this.lastSyncDep = lastSyncDep;
    }

    /**
     * deleted_at is Object, so a null, a text timestamp or a number all pass through; a non-null
     * value is returned without interpretation.
     */
    public Object getDeletedAt() {
        return this.deletedAt;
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
        return this.roleRecommendedFor;
    }

    public void setRoleRecommendedFor(Object roleRecommendedFor) {
        this.roleRecommendedFor = roleRecommendedFor;
    }

    public Object getIsCharacterizationUpdate() {
        return this.isCharacterizationUpdate;
    }

    public void setIsCharacterizationUpdate(Object isCharacterizationUpdate) {
        this.isCharacterizationUpdate = isCharacterizationUpdate;
    }

    public Object getIsCharacterizationUpdatedOn() {
        return this.isCharacterizationUpdatedOn;
    }

    public void setIsCharacterizationUpdatedOn(Object isCharacterizationUpdatedOn) {
        this.isCharacterizationUpdatedOn = isCharacterizationUpdatedOn;
    }

    public String getSendBidInvitation() {
        return this.sendBidInvitation;
    }

    public void setSendBidInvitation(String sendBidInvitation) {
        this.sendBidInvitation = sendBidInvitation;
    }

    public Integer getIsJobAlertPushEnable() {
        return this.isJobAlertPushEnable;
    }

    public void setIsJobAlertPushEnable(Integer isJobAlertPushEnable) {
        this.isJobAlertPushEnable = isJobAlertPushEnable;
    }

    public Integer getIsJobAlertEmailEnable() {
        return this.isJobAlertEmailEnable;
    }

    public void setIsJobAlertEmailEnable(Integer isJobAlertEmailEnable) {
        this.isJobAlertEmailEnable = isJobAlertEmailEnable;
    }

    public Integer getJobAlertCounter() {
        return this.jobAlertCounter;
    }

    public void setJobAlertCounter(Integer jobAlertCounter) {
        this.jobAlertCounter = jobAlertCounter;
    }

    public Object getJobAlertLastSentOn() {
        return this.jobAlertLastSentOn;
    }

    /**
     * Any type may be stored here; Gson reading a JSON number would give a Double, while a setter
     * can place a String or another type.
     */
    public void setJobAlertLastSentOn(Object jobAlertLastSentOn) {
        this.jobAlertLastSentOn = jobAlertLastSentOn;
    }

    public Integer getIsJobAlertCreated() {
        return this.isJobAlertCreated;
    }

    public void setIsJobAlertCreated(Integer isJobAlertCreated) {
        this.isJobAlertCreated = isJobAlertCreated;
    }

    /**
     * Returns the live list, or null when passport_document was absent or null in the JSON.
     */
    public List<PassportDocument> getPassportDocument() {
        return this.passportDocument;
    }

    public void setPassportDocument(List<PassportDocument> passportDocument) {
        this.passportDocument = passportDocument;
    }


    /**
     * current_country_name comes from its own key and is not looked up from current_country_id, so
     * the two can disagree if only one is set.
     */
    public String getCurrentCountryName() {
        return currentCountryName;
    }

    public void setCurrentCountryName(String currentCountryName) {
        this.currentCountryName = currentCountryName;
    }

    /**
     * permanent_country_name is likewise independent of permanent_country_id.
     */
    public String getPermanentCountryName() {
        return permanentCountryName;
    }

    public void setPermanentCountryName(String permanentCountryName) {
        this.permanentCountryName = permanentCountryName;
    }

    /**
     * Returns the stored list reference, or null when user_exp_employer_doc was absent.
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
     * Replaces the education document list with the caller's reference; passing null clears it,
     * and the next getter call then returns null.
     */
    public void setUserEducationDoc(List<UserEducationDoc> userEducationDoc) {
        this.userEducationDoc = userEducationDoc;
    }

}
