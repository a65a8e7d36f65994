/*
 * Carries one timesheet record as a mutable bean: private fields, a getter and a setter for every
 * field, and no validation or derived values. It holds ids alongside their display names
 * (employee, party, branch, role, pay period, country), two date ranges, a status, and a separate
 * final status, comment and comment time, all stored as given. No field has an initializer, so
 * ints read 0 and Strings read null until their setters run.
 */
package com.elroria.crewApp.Timesheet.Activities.dbTables;

public class TimeSheet {
    private int Id;
    private int OUId;
    private String ValidationBody;
    /**
     * TimeSheetId is a separate int from Id; nothing here keeps them equal or derives one from the
     * other.
     */
    private int TimeSheetId;
    private String TimeSheetNumber;
    private String TimeSheetDate;
    private int EmployeeId;
    private String EmployeeCode;
    private String EmployeeName;
    private String DocumentNumber;
    private int PartyId;
    private String PartyName;
    private int PartyBranchId;
    private String PartyBranchName;
    private int RoleId;
    private String RoleName;
    /**
     * AttendanceFromDate/ToDate and HitchFromDate/ToDate are raw strings. No code checks their
     * format or that each from date comes before its to date.
     */
    private String AttendanceFromDate;
    private String AttendanceToDate;
    private String HitchFromDate;
    private String HitchToDate;
    /**
     * Status and finalStatus are two independent strings; setting one never changes the other.
     */
    private String Status;
    /**
     * PayperiodId and PayperiodName are set separately, so the id and the name can disagree unless
     * the caller sets both.
     */
    private int PayperiodId;
    private String PayperiodName;
    private int PostingPositionId;
    private int CountryId;
    private String CountryName;
    private String UserID;
    /**
     * finalStatus, finalComment and finalCommentTime start lowercase, unlike most fields here, and
     * their accessors are declared first in the class.
     */
    private String finalStatus;
    private String finalComment;
    /**
     * DownloadUrl and finalCommentTime share one declaration, so both are private Strings starting
     * at null; each has its own getter and setter.
     */
    private String DownloadUrl, finalCommentTime;

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getFinalComment() {
        return finalComment;
    }

    public void setFinalComment(String finalComment) {
        this.finalComment = finalComment;
    }

    public String getFinalCommentTime() {
        return finalCommentTime;
    }

    public void setFinalCommentTime(String finalCommentTime) {
        this.finalCommentTime = finalCommentTime;
    }

    public int getPostingPositionId() {
        return PostingPositionId;
    }

    public void setPostingPositionId(int postingPositionId) {
        PostingPositionId = postingPositionId;
    }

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

    public int getTimeSheetId() {
        return TimeSheetId;
    }

    public void setTimeSheetId(int timeSheetId) {
        TimeSheetId = timeSheetId;
    }

    public String getTimeSheetNumber() {
        return TimeSheetNumber;
    }

    public void setTimeSheetNumber(String timeSheetNumber) {
        TimeSheetNumber = timeSheetNumber;
    }

    public String getTimeSheetDate() {
        return TimeSheetDate;
    }

    public void setTimeSheetDate(String timeSheetDate) {
        TimeSheetDate = timeSheetDate;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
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

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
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

    public String getPartyBranchName() {
        return PartyBranchName;
    }

    public void setPartyBranchName(String partyBranchName) {
        PartyBranchName = partyBranchName;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getAttendanceFromDate() {
        return AttendanceFromDate;
    }

    public void setAttendanceFromDate(String attendanceFromDate) {
        AttendanceFromDate = attendanceFromDate;
    }

    public String getAttendanceToDate() {
        return AttendanceToDate;
    }

    public void setAttendanceToDate(String attendanceToDate) {
        AttendanceToDate = attendanceToDate;
    }

    public String getHitchFromDate() {
        return HitchFromDate;
    }

    public void setHitchFromDate(String hitchFromDate) {
        HitchFromDate = hitchFromDate;
    }

    public String getHitchToDate() {
        return HitchToDate;
    }

    public void setHitchToDate(String hitchToDate) {
        HitchToDate = hitchToDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getPayperiodId() {
        return PayperiodId;
    }

    public void setPayperiodId(int payperiodId) {
        PayperiodId = payperiodId;
    }

    public String getPayperiodName() {
        return PayperiodName;
    }

    public void setPayperiodName(String payperiodName) {
        PayperiodName = payperiodName;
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

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    /**
     * Stores the string as given with no URL form checked, so any text or null is accepted.
     */
    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
