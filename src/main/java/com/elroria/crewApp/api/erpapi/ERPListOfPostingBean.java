/*
 * Wraps a list of posting rows in an envelope with an id, an OUId and a validation body string,
 * the same envelope shape AttendanceBean uses. Each nested Body describes one employee posting,
 * with fields for the party and its branch, the project, country, work type, rotation and hitch.
 * Most of these are an id with a code or name beside it, plus document and reference numbers. A
 * Body can also carry a list of TimeSheet entries attached through setTimeSheet. With no Gson
 * annotations, a mapper using default naming binds JSON keys to the field names exactly as
 * spelled.
 */
package com.elroria.crewApp.api.erpapi;

import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import java.util.List;

public class ERPListOfPostingBean {

	/**
	 * Null until setBody is called or a payload supplies the key, so code that iterates it has to
	 * check first.
	 */
	private List<Body> Body;
	private int Id;
	private int OUId;
	private String ValidationBody;

	public void setId(int Id){
		this.Id = Id;
	}

	public int getId(){
		return Id;
	}

	public void setBody(List<Body> Body){
		this.Body = Body;
	}

	public List<Body> getBody(){
		return Body;
	}

	public void setOUId(int OUId){
		this.OUId = OUId;
	}

	public int getOUId(){
		return OUId;
	}

	public void setValidationBody(String ValidationBody){
		this.ValidationBody = ValidationBody;
	}

	public String getValidationBody(){
		return ValidationBody;
	}

	public static class Body {

		/**
		 * Ids are primitive ints, so any id missing from the JSON reads as 0 instead of null; this
		 * holds for every int from CountryId through WorkTypeId.
		 */
		private int CountryId;
		private String CountryName;
		/**
		 * The DR range and hitch boundaries are strings as received; comparing or sorting them
		 * needs parsing first, since nothing here converts them.
		 */
		private String DRFrom;
		private String DRTo;
		private String DocumentNumber;
		private String EmployeeCode;
		private int EmployeeId;
		private String EmployeeName;
		private String HitchEnd;
		private int HitchSlNo;
		private String HitchStart;
		private String HitchStatus;
		/**
		 * The same MMDetailId, PostingPositionId, EmployeeId and WorkTypeId fields, with the same
		 * int type, appear on AttendanceBean.Body, so values read here can be copied there one to
		 * one.
		 */
		private int MMDetailId;
		private String PartyBranchCode;
		private int PartyBranchId;
		private String PartyBranchName;
		private String PartyCode;
		private int PartyId;
		private String PartyName;
		private int PostingPositionId;
		private int PostingReferenceId;
		private int ProjectId;
		private String ProjectName;
		private String ReferenceNumber;
		private String Remarks;
		private int RotationId;
		private String RotationName;
		private String WorkTypeCode;
		private int WorkTypeId;
		private String WorkTypeName;
		/**
		 * The only field named in lower camel case, so under default naming its JSON key is
		 * "timeSheet" while every other key starts with a capital. It stays null until
		 * setTimeSheet is called or the payload carries that key.
		 */
		private List<TimeSheet> timeSheet;

		public void setEmployeeId(int EmployeeId){
			this.EmployeeId = EmployeeId;
		}

		public int getEmployeeId(){
			return EmployeeId;
		}

		public void setMMDetailId(int MMDetailId){
			this.MMDetailId = MMDetailId;
		}

		public int getMMDetailId(){
			return MMDetailId;
		}

		public void setPostingPositionId(int PostingPositionId){
			this.PostingPositionId = PostingPositionId;
		}

		public int getPostingPositionId(){
			return PostingPositionId;
		}

		public void setPartyId(int PartyId){
			this.PartyId = PartyId;
		}

		public int getPartyId(){
			return PartyId;
		}

		public void setPartyCode(String PartyCode){
			this.PartyCode = PartyCode;
		}

		public String getPartyCode(){
			return PartyCode;
		}

		public void setPartyName(String PartyName){
			this.PartyName = PartyName;
		}

		public String getPartyName(){
			return PartyName;
		}

		public void setPartyBranchId(int PartyBranchId){
			this.PartyBranchId = PartyBranchId;
		}

		public int getPartyBranchId(){
			return PartyBranchId;
		}

		public void setPartyBranchCode(String PartyBranchCode){
			this.PartyBranchCode = PartyBranchCode;
		}

		public String getPartyBranchCode(){
			return PartyBranchCode;
		}

		public void setPartyBranchName(String PartyBranchName){
			this.PartyBranchName = PartyBranchName;
		}

		public String getPartyBranchName(){
			return PartyBranchName;
		}

		public void setWorkTypeId(int WorkTypeId){
			this.WorkTypeId = WorkTypeId;
		}

		public int getWorkTypeId(){
			return WorkTypeId;
		}

		public void setWorkTypeCode(String WorkTypeCode){
			this.WorkTypeCode = WorkTypeCode;
		}

		public String getWorkTypeCode(){
			return WorkTypeCode;
		}

		public void setWorkTypeName(String WorkTypeName){
			this.WorkTypeName = WorkTypeName;
		}

		public String getWorkTypeName(){
			return WorkTypeName;
		}

		public void setHitchSlNo(int HitchSlNo){
			this.HitchSlNo = HitchSlNo;
		}

		public int getHitchSlNo(){
			return HitchSlNo;
		}

		public void setHitchStart(String HitchStart){
			this.HitchStart = HitchStart;
		}

		public String getHitchStart(){
			return HitchStart;
		}

		public void setHitchEnd(String HitchEnd){
			this.HitchEnd = HitchEnd;
		}

		public String getHitchEnd(){
			return HitchEnd;
		}

		public void setRemarks(String Remarks){
			this.Remarks = Remarks;
		}

		public String getRemarks(){
			return Remarks;
		}

		public void setDRFrom(String DRFrom){
			this.DRFrom = DRFrom;
		}

		public String getDRFrom(){
			return DRFrom;
		}

		public void setDRTo(String DRTo){
			this.DRTo = DRTo;
		}

		public String getDRTo(){
			return DRTo;
		}

		public void setDocumentNumber(String DocumentNumber){
			this.DocumentNumber = DocumentNumber;
		}

		public String getDocumentNumber(){
			return DocumentNumber;
		}

		public void setReferenceNumber(String ReferenceNumber){
			this.ReferenceNumber = ReferenceNumber;
		}

		public String getReferenceNumber(){
			return ReferenceNumber;
		}

		public void setCountryId(int CountryId){
			this.CountryId = CountryId;
		}

		public int getCountryId(){
			return CountryId;
		}

		public void setCountryName(String CountryName){
			this.CountryName = CountryName;
		}

		public String getCountryName(){
			return CountryName;
		}

		public void setEmployeeCode(String EmployeeCode){
			this.EmployeeCode = EmployeeCode;
		}

		public String getEmployeeCode(){
			return EmployeeCode;
		}

		public void setEmployeeName(String EmployeeName){
			this.EmployeeName = EmployeeName;
		}

		public String getEmployeeName(){
			return EmployeeName;
		}

		public void setRotationId(int RotationId){
			this.RotationId = RotationId;
		}

		public int getRotationId(){
			return RotationId;
		}

		public void setRotationName(String RotationName){
			this.RotationName = RotationName;
		}

		public String getRotationName(){
			return RotationName;
		}

		public void setProjectId(int ProjectId){
			this.ProjectId = ProjectId;
		}

		public int getProjectId(){
			return ProjectId;
		}

		public void setProjectName(String ProjectName){
			this.ProjectName = ProjectName;
		}

		public String getProjectName(){
			return ProjectName;
		}

		public void setHitchStatus(String HitchStatus){
			this.HitchStatus = HitchStatus;
		}

		public String getHitchStatus(){
			return HitchStatus;
		}

		/**
		 * Returns the stored list itself rather than a copy, so changes made through the returned
		 * list show up in this Body.
		 */
		public List<TimeSheet> getTimeSheet() {
			return timeSheet;
		}

		public int getPostingReferenceId() {
			return PostingReferenceId;
		}

		/**
		 * Assigns through the capitalised field name; the lower camel case parameter does not
		 * shadow it, so no this qualifier is needed.
		 */
		public void setPostingReferenceId(int postingReferenceId) {
			PostingReferenceId = postingReferenceId;
		}

		public void setTimeSheet(List<TimeSheet> timeSheet) {
			this.timeSheet = timeSheet;
		}
	}
}
