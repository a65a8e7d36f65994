/*
 * Wraps a batch of daily attendance rows in an envelope that also carries an id, an OUId, a
 * validation body string and a status string. The nested Body class holds one row per employee and
 * day. No field carries a Gson annotation, so a mapper with default naming binds each JSON key to
 * the capitalised field name exactly as written, such as "Body" or "DailyAttendanceWorkDone".
 * Callers fill the envelope through the setters and read the rows back with getBody.
 */
package com.elroria.crewApp.api.erpapi;

import java.util.List;

public class AttendanceBean {

	/**
	 * The field shares its name with the nested Body type; Java keeps the two apart, so List<Body>
	 * here means the static class below, and the list is null until set.
	 */
	private List<Body> Body;
	private int Id;
	private int OUId;
	private String ValidationBody;
	/**
	 * Starts as an empty string, so getStatus returns a non-null value until a caller passes null
	 * to setStatus; the other reference fields begin as null.
	 */
	private String Status = "";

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

	public void setOUId(int OUId) {
		this.OUId = OUId;
	}

	public int getOUId() {
		return OUId;
	}

	public void setValidationBody(String ValidationBody){
		this.ValidationBody = ValidationBody;
	}

	public String getValidationBody(){
		return ValidationBody;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	/**
	 * One attendance row: ids for the employee, posting position, work type and sub-type sit
	 * beside free-text fields for location, remarks, supervisor and work done. The attendance date
	 * and the modified-on stamp are kept as strings, with no parsing here.
	 */
	public static class Body {

		private String DailyAttendanceAttendanceDate;
		private int DailyAttendanceId;
		private String DailyAttendanceLocation;
		private String DailyAttendanceModifiedOn;
		private String DailyAttendanceRemarks;
		private String DailyAttendanceSupervisor;
		/**
		 * The version counter is a primitive int, so an absent key reads back as 0, the same as
		 * the id fields in this row.
		 */
		private int DailyAttendanceVersion;
		private String DailyAttendanceWorkDone;
		private int EmployeeId;
		private int MMDetailId;
		private int PostingPositionId;
		private int WorkSubTypeId;
		private int WorkTypeId;

		public void setDailyAttendanceVersion(int DailyAttendanceVersion){
			this.DailyAttendanceVersion = DailyAttendanceVersion;
		}

		public int getDailyAttendanceVersion(){
			return DailyAttendanceVersion;
		}

		public void setDailyAttendanceId(int DailyAttendanceId){
			this.DailyAttendanceId = DailyAttendanceId;
		}

		public int getDailyAttendanceId(){
			return DailyAttendanceId;
		}

		public void setPostingPositionId(int PostingPositionId){
			this.PostingPositionId = PostingPositionId;
		}

		public int getPostingPositionId(){
			return PostingPositionId;
		}

		public void setDailyAttendanceAttendanceDate(String DailyAttendanceAttendanceDate){
			this.DailyAttendanceAttendanceDate = DailyAttendanceAttendanceDate;
		}

		public String getDailyAttendanceAttendanceDate(){
			return DailyAttendanceAttendanceDate;
		}

		public void setWorkTypeId(int WorkTypeId){
			this.WorkTypeId = WorkTypeId;
		}

		public int getWorkTypeId(){
			return WorkTypeId;
		}

		public void setWorkSubTypeId(int WorkSubTypeId){
			this.WorkSubTypeId = WorkSubTypeId;
		}

		public int getWorkSubTypeId(){
			return WorkSubTypeId;
		}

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

		public void setDailyAttendanceSupervisor(String DailyAttendanceSupervisor){
			this.DailyAttendanceSupervisor = DailyAttendanceSupervisor;
		}

		public String getDailyAttendanceSupervisor(){
			return DailyAttendanceSupervisor;
		}

		public void setDailyAttendanceRemarks(String DailyAttendanceRemarks){
			this.DailyAttendanceRemarks = DailyAttendanceRemarks;
		}

		public String getDailyAttendanceRemarks(){
			return DailyAttendanceRemarks;
		}

		public void setDailyAttendanceWorkDone(String DailyAttendanceWorkDone){
			this.DailyAttendanceWorkDone = DailyAttendanceWorkDone;
		}

		public String getDailyAttendanceWorkDone(){
			return DailyAttendanceWorkDone;
		}

		public void setDailyAttendanceLocation(String DailyAttendanceLocation){
			this.DailyAttendanceLocation = DailyAttendanceLocation;
		}

		public String getDailyAttendanceLocation(){
			return DailyAttendanceLocation;
		}

		public void setDailyAttendanceModifiedOn(String DailyAttendanceModifiedOn){
			this.DailyAttendanceModifiedOn = DailyAttendanceModifiedOn;
		}

		public String getDailyAttendanceModifiedOn(){
			return DailyAttendanceModifiedOn;
		}
	}
}
