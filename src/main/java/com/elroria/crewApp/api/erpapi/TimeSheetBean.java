/*
 * Models a timesheet payload: an outer bean with an id, an OU id, a validation string and a list
 * of Body records. Each Body describes one timesheet with employee, party, role, pay period,
 * country and date details, a list of download URLs and a list of CrewTimesheetActivitiHistoryDTO
 * rows. All three classes are plain holders whose setters store the argument as given and whose
 * getters return it, with no validation or conversion. Dates are kept as Strings, so no parsing
 * happens here and their format is whatever the filler supplies.
 */
package com.elroria.crewApp.api.erpapi;

import java.util.List;

public class TimeSheetBean {

    /**
     * No initializers here, unlike LoginDto and SectionCriteriaList: ints start at 0 and
     * references at null, so an unset Id reads as 0 rather than -1.
     */
    private int Id;
    /**
     * The field shares its name with the nested Body type; Java keeps field and type names apart,
     * so List<Body> Body compiles, and the capitalized name is also the JSON key if the bean goes
     * through Gson's default naming.
     */
    private List<Body> Body;
    private int OUId;
    /**
     * ValidationBody is a String, not a structured object, so any content inside it must be parsed
     * by whoever reads it.
     */
    private String ValidationBody;

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setBody(List<Body> Body) {
        this.Body = Body;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this bean;
     * it is null until setBody is called.
     */
    public List<Body> getBody() {
        return Body;
    }

    public void setOUId(int OUId) {
        this.OUId = OUId;
    }

    public int getOUId() {
        return OUId;
    }

    public void setValidationBody(String ValidationBody) {
        this.ValidationBody = ValidationBody;
    }

    public String getValidationBody() {
        return ValidationBody;
    }

    /**
     * Static nested, so a Body can be created without an outer TimeSheetBean instance; it holds
     * one timesheet's fields.
     */
    public static class Body {

        private int TimeSheetId;
        private String TimeSheetNumber;
        /**
         * Date fields are plain Strings; comparing or sorting them compares text, not dates.
         */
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
        private String AttendanceFromDate;
        private String AttendanceToDate;
        /**
         * Hitch dates are set independently of the attendance dates; nothing here keeps them
         * consistent or checks that a from-date comes before its to-date.
         */
        private String HitchFromDate;
        private String HitchToDate;
        /**
         * Status is free text; no set of allowed values is enforced.
         */
        private String Status;
        private int PayperiodId;
        private String PayperiodName;
        private int CountryId;
        private String CountryName;
        /**
         * Holds zero or more URL strings per timesheet; it is null when never set, which callers
         * need to check before iterating.
         */
        private List<String> DownloadUrl;
        /**
         * Each Body carries its own history rows, held as CrewTimesheetActivitiHistoryDTO objects
         * defined below.
         */
        private List<CrewTimesheetActivitiHistoryDTO> CrewTimesheetActivitiHistoryDTOs;

        public List<CrewTimesheetActivitiHistoryDTO> getCrewTimesheetActivitiHistoryDTOs() {
            return CrewTimesheetActivitiHistoryDTOs;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment without this.
         * still targets the field.
         */
        public void setCrewTimesheetActivitiHistoryDTOs(List<CrewTimesheetActivitiHistoryDTO> crewTimesheetActivitiHistoryDTOs) {
            CrewTimesheetActivitiHistoryDTOs = crewTimesheetActivitiHistoryDTOs;
        }

        public void setTimeSheetId(int TimeSheetId) {
            this.TimeSheetId = TimeSheetId;
        }

        public int getTimeSheetId() {
            return TimeSheetId;
        }

        public void setTimeSheetNumber(String TimeSheetNumber) {
            this.TimeSheetNumber = TimeSheetNumber;
        }

        public String getTimeSheetNumber() {
            return TimeSheetNumber;
        }

        public void setTimeSheetDate(String TimeSheetDate) {
            this.TimeSheetDate = TimeSheetDate;
        }

        public String getTimeSheetDate() {
            return TimeSheetDate;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeCode(String EmployeeCode) {
            this.EmployeeCode = EmployeeCode;
        }

        public String getEmployeeCode() {
            return EmployeeCode;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setDocumentNumber(String DocumentNumber) {
            this.DocumentNumber = DocumentNumber;
        }

        public String getDocumentNumber() {
            return DocumentNumber;
        }

        public void setPartyId(int PartyId) {
            this.PartyId = PartyId;
        }

        public int getPartyId() {
            return PartyId;
        }

        public void setPartyName(String PartyName) {
            this.PartyName = PartyName;
        }

        public String getPartyName() {
            return PartyName;
        }

        public void setPartyBranchId(int PartyBranchId) {
            this.PartyBranchId = PartyBranchId;
        }

        public int getPartyBranchId() {
            return PartyBranchId;
        }

        public void setPartyBranchName(String PartyBranchName) {
            this.PartyBranchName = PartyBranchName;
        }

        public String getPartyBranchName() {
            return PartyBranchName;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setAttendanceFromDate(String AttendanceFromDate) {
            this.AttendanceFromDate = AttendanceFromDate;
        }

        public String getAttendanceFromDate() {
            return AttendanceFromDate;
        }

        public void setAttendanceToDate(String AttendanceToDate) {
            this.AttendanceToDate = AttendanceToDate;
        }

        public String getAttendanceToDate() {
            return AttendanceToDate;
        }

        public void setHitchFromDate(String HitchFromDate) {
            this.HitchFromDate = HitchFromDate;
        }

        public String getHitchFromDate() {
            return HitchFromDate;
        }

        public void setHitchToDate(String HitchToDate) {
            this.HitchToDate = HitchToDate;
        }

        public String getHitchToDate() {
            return HitchToDate;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStatus() {
            return Status;
        }

        public void setPayperiodId(int PayperiodId) {
            this.PayperiodId = PayperiodId;
        }

        public int getPayperiodId() {
            return PayperiodId;
        }

        public void setPayperiodName(String PayperiodName) {
            this.PayperiodName = PayperiodName;
        }

        public String getPayperiodName() {
            return PayperiodName;
        }

        public void setCountryId(int CountryId) {
            this.CountryId = CountryId;
        }

        public int getCountryId() {
            return CountryId;
        }

        public void setCountryName(String CountryName) {
            this.CountryName = CountryName;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setDownloadUrl(List<String> DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }

        public List<String> getDownloadUrl() {
            return DownloadUrl;
        }
    }

    /**
     * One row of a Body's history list, with upper-case field names that its accessors mirror.
     */
    public static class CrewTimesheetActivitiHistoryDTO {

        /**
         * SlNO is an int defaulting to 0; the String fields default to null.
         */
        private int SlNO;
        /**
         * The trailing underscore is part of the field name, and the accessors getPROC_INST_ID_
         * and setPROC_INST_ID_ keep it.
         */
        private String PROC_INST_ID_;
        private String OBJECTID;
        private String DOCUMENTNUMBER;
        private String ASSIGNEE;
        private String STATUS;
        private String COMMENT;
        /**
         * COMMENTTIME is held as a String, so its format is whatever the source supplies.
         */
        private String COMMENTTIME;

        public String getPROC_INST_ID_() {
            return PROC_INST_ID_;
        }

        public void setPROC_INST_ID_(String PROC_INST_ID_) {
            this.PROC_INST_ID_ = PROC_INST_ID_;
        }

        public String getOBJECTID() {
            return OBJECTID;
        }

        public void setOBJECTID(String OBJECTID) {
            this.OBJECTID = OBJECTID;
        }

        public String getDOCUMENTNUMBER() {
            return DOCUMENTNUMBER;
        }

        public void setDOCUMENTNUMBER(String DOCUMENTNUMBER) {
            this.DOCUMENTNUMBER = DOCUMENTNUMBER;
        }

        public String getASSIGNEE() {
            return ASSIGNEE;
        }

        public void setASSIGNEE(String ASSIGNEE) {
            this.ASSIGNEE = ASSIGNEE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(String COMMENT) {
            this.COMMENT = COMMENT;
        }

        public String getCOMMENTTIME() {
            return COMMENTTIME;
        }

        public void setCOMMENTTIME(String COMMENTTIME) {
            this.COMMENTTIME = COMMENTTIME;
        }

        public int getSlNO() {
            return SlNO;
        }

        public void setSlNO(int slNO) {
            SlNO = slNO;
        }

    }
}
