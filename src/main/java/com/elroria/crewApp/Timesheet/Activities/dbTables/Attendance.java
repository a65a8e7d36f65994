/*
 * Holds one attendance entry as a mutable bean: plain fields, a getter and a setter for every
 * field, and a fillData shortcut that sets four of the ids in one call. No method reads another
 * field or checks a value, so callers own all consistency between fields. Dates and times are kept
 * as strings with no parsing. The few fields with initializers give a new object a known starting
 * state before any setter runs.
 */
package com.elroria.crewApp.Timesheet.Activities.dbTables;

public class Attendance {

    /**
     * Has no initializer, so a new object starts at 0 here; within this class only setUniqueNum
     * assigns it.
     */
    private int uniqueNum;
    /**
     * Starts at -1, unlike most int fields here, which start at 0; fillData does not touch it, so
     * it stays -1 until setId runs.
     */
    private int Id=-1;
    private int OUId=0;
    /**
     * Starts as the empty string, so getValidationBody returns "" rather than null on a new
     * object; the String fields without an initializer return null until set.
     */
    private String ValidationBody="";
    private int DailyAttendanceVersion=0;
    private int DailyAttendanceId=0;
    private int PostingPositionId;
    /**
     * Kept as raw text with no format enforced, and null until its setter runs.
     */
    private String DailyAttendanceAttendanceDate;
    private int WorkTypeId;
    /**
     * Starts at -1 and, like Id, is left alone by fillData, so an entry filled only through
     * fillData still reports -1 here.
     */
    private int WorkSubTypeId=-1;
    private int EmployeeId;
    private int MMDetailId;
    private String DailyAttendanceSupervisor;
    private String DailyAttendanceRemarks;
    private String DailyAttendanceWorkDone;
    private String DailyAttendanceLocation;
    private String DailyAttendanceModifiedOn;
    private String UserID;

    /**
     * Sets the posting position, work type, employee and MMDetailId together, overwriting any
     * earlier values. Every other field keeps what it had, so Id and WorkSubTypeId stay -1 unless
     * set separately. Calling a single setter afterwards replaces just that one value.
     */
    public void fillData(int postingPositionId, int workTypeId, int employeeId, int mMDetailId) {
        PostingPositionId = postingPositionId;
        WorkTypeId = workTypeId;
        EmployeeId = employeeId;
        this.MMDetailId=mMDetailId;
    }

    public int getUniqueNum() {
        return uniqueNum;
    }

    public void setUniqueNum(int uniqueNum) {
        this.uniqueNum = uniqueNum;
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

    public int getDailyAttendanceVersion() {
        return DailyAttendanceVersion;
    }

    public void setDailyAttendanceVersion(int dailyAttendanceVersion) {
        DailyAttendanceVersion = dailyAttendanceVersion;
    }

    public int getDailyAttendanceId() {
        return DailyAttendanceId;
    }

    public void setDailyAttendanceId(int dailyAttendanceId) {
        DailyAttendanceId = dailyAttendanceId;
    }

    public int getPostingPositionId() {
        return PostingPositionId;
    }

    public void setPostingPositionId(int postingPositionId) {
        PostingPositionId = postingPositionId;
    }

    public String getDailyAttendanceAttendanceDate() {
        return DailyAttendanceAttendanceDate;
    }

    public void setDailyAttendanceAttendanceDate(String dailyAttendanceAttendanceDate) {
        DailyAttendanceAttendanceDate = dailyAttendanceAttendanceDate;
    }

    public int getWorkTypeId() {
        return WorkTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        WorkTypeId = workTypeId;
    }

    public int getWorkSubTypeId() {
        return WorkSubTypeId;
    }

    public void setWorkSubTypeId(int workSubTypeId) {
        WorkSubTypeId = workSubTypeId;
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

    public String getDailyAttendanceSupervisor() {
        return DailyAttendanceSupervisor;
    }

    public void setDailyAttendanceSupervisor(String dailyAttendanceSupervisor) {
        DailyAttendanceSupervisor = dailyAttendanceSupervisor;
    }

    public String getDailyAttendanceRemarks() {
        return DailyAttendanceRemarks;
    }

    public void setDailyAttendanceRemarks(String dailyAttendanceRemarks) {
        DailyAttendanceRemarks = dailyAttendanceRemarks;
    }

    public String getDailyAttendanceWorkDone() {
        return DailyAttendanceWorkDone;
    }

    public void setDailyAttendanceWorkDone(String dailyAttendanceWorkDone) {
        DailyAttendanceWorkDone = dailyAttendanceWorkDone;
    }

    public String getDailyAttendanceLocation() {
        return DailyAttendanceLocation;
    }

    public void setDailyAttendanceLocation(String dailyAttendanceLocation) {
        DailyAttendanceLocation = dailyAttendanceLocation;
    }

    public String getDailyAttendanceModifiedOn() {
        return DailyAttendanceModifiedOn;
    }

    public void setDailyAttendanceModifiedOn(String dailyAttendanceModifiedOn) {
        DailyAttendanceModifiedOn = dailyAttendanceModifiedOn;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
