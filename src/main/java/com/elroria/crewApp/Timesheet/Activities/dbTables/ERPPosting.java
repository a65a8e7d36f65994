/*
 * Carries one posting record as a mutable bean: private fields with a getter and a setter for
 * every one, and no other logic. Numeric ids sit beside matching code and name strings for party,
 * branch, work type, country, employee, project and rotation. Nothing here keeps an id and its
 * name in step, so whoever fills the object must set both. No field has an initializer, so int
 * fields read 0 and String fields read null until set. Setters store the argument without checks.
 */
package com.elroria.crewApp.Timesheet.Activities.dbTables;

public class ERPPosting {
    private int Id;
    private int OUId;
    private String ValidationBody;
    private int PostingPositionId;
    /**
     * PostingReferenceId is a separate value from PostingPositionId; both are plain ints, and no
     * code here links or compares them.
     */
    private int PostingReferenceId;
    private int EmployeeId;
    private int MMDetailId;
    private int PartyId;
    private String PartyCode;
    private String PartyName;
    private int PartyBranchId;
    private String PartyBranchCode;
    private String PartyBranchName;
    private int WorkTypeId;
    private String WorkTypeCode;
    private String WorkTypeName;
    /**
     * HitchSlNo is an int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int HitchSlNo;
    /**
     * HitchStart and HitchEnd are unparsed strings; nothing checks that the start falls before the
     * end or that either one is a valid date.
     */
    private String HitchStart;
    private String HitchEnd;
    private String Remarks;
    /**
     * DRFrom and DRTo are likewise raw strings with no ordering or format check.
     */
    private String DRFrom;
    private String DRTo;
    private String DocumentNumber;
    private String ReferenceNumber;
    private int CountryId;
    private String CountryName;
    private String EmployeeCode;
    private String EmployeeName;
    /**
     * ProjectId and RotationId share one declaration, so both are private ints defaulting to 0;
     * each has its own getter and setter below.
     */
    private int ProjectId, RotationId;
    private String ProjectName;
    private String RotationName;
    /**
     * HitchStatus is free text with no set of allowed values, so any string, including null, is
     * accepted.
     */
    private String HitchStatus;
    private String UserID;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getOUId() {
        return OUId;
    }

    public void setOUId(int OUId) {
        this.OUId = OUId;
    }

    public String getValidationBody() {
        return ValidationBody;
    }

    public void setValidationBody(String validationBody) {
        ValidationBody = validationBody;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public int getMMDetailId() {
        return MMDetailId;
    }

    public void setMMDetailId(int MMDetailId) {
        this.MMDetailId = MMDetailId;
    }

    public int getPostingPositionId() {
        return PostingPositionId;
    }

    public void setPostingPositionId(int postingPositionId) {
        PostingPositionId = postingPositionId;
    }

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
    }

    public String getPartyCode() {
        return PartyCode;
    }

    public void setPartyCode(String partyCode) {
        PartyCode = partyCode;
    }

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String partyName) {
        PartyName = partyName;
    }

    public int getPartyBranchId() {
        return PartyBranchId;
    }

    public void setPartyBranchId(int partyBranchId) {
        PartyBranchId = partyBranchId;
    }

    public String getPartyBranchCode() {
        return PartyBranchCode;
    }

    public void setPartyBranchCode(String partyBranchCode) {
        PartyBranchCode = partyBranchCode;
    }

    public String getPartyBranchName() {
        return PartyBranchName;
    }

    public void setPartyBranchName(String partyBranchName) {
        PartyBranchName = partyBranchName;
    }

    public int getWorkTypeId() {
        return WorkTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        WorkTypeId = workTypeId;
    }

    public String getWorkTypeCode() {
        return WorkTypeCode;
    }

    public void setWorkTypeCode(String workTypeCode) {
        WorkTypeCode = workTypeCode;
    }

    public String getWorkTypeName() {
        return WorkTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        WorkTypeName = workTypeName;
    }

    public int getHitchSlNo() {
        return HitchSlNo;
    }

    public void setHitchSlNo(int hitchSlNo) {
        HitchSlNo = hitchSlNo;
    }

    public String getHitchStart() {
        return HitchStart;
    }

    public void setHitchStart(String hitchStart) {
        HitchStart = hitchStart;
    }

    public String getHitchEnd() {
        return HitchEnd;
    }

    public void setHitchEnd(String hitchEnd) {
        HitchEnd = hitchEnd;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getDRFrom() {
        return DRFrom;
    }

    public void setDRFrom(String DRFrom) {
        this.DRFrom = DRFrom;
    }

    public String getDRTo() {
        return DRTo;
    }

    public void setDRTo(String DRTo) {
        this.DRTo = DRTo;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public int getRotationId() {
        return RotationId;
    }

    public void setRotationId(int rotationId) {
        RotationId = rotationId;
    }

    public String getRotationName() {
        return RotationName;
    }

    public void setRotationName(String rotationName) {
        RotationName = rotationName;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getHitchStatus() {
        return HitchStatus;
    }

    public void setHitchStatus(String hitchStatus) {
        HitchStatus = hitchStatus;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * The accessors for PostingReferenceId sit at the end, although the field is declared near the
     * top; their placement has no effect on behaviour.
     */
    public int getPostingReferenceId() {
        return PostingReferenceId;
    }

    public void setPostingReferenceId(int postingReferenceId) {
        PostingReferenceId = postingReferenceId;
    }
}
