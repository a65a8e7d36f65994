/*
 * Holds an ERP authentication reply: Gson fills the body, the error texts and the status from
 * capitalised keys. A separate ERPUserAuthBody slot holds whatever is stored through
 * setUnCompressedData.
 */
package com.elroria.crewApp.api.erpapi;

import com.elroria.crewApp.Timesheet.Activities.Utils;
import com.google.gson.annotations.SerializedName;

public class ERPAuthUser {

	@SerializedName("Body")
	private String body = null;
	@SerializedName("ErrorBody")
	private String errorBody = null;
	@SerializedName("ErrorInnerException")
	private String errorInnerException = null;

	private ERPUserAuthBody erpUserAuthBody;
	@SerializedName("Status")
	private int status = -1;


	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getErrorBody() {
		return errorBody;
	}

	public void setErrorBody(String errorBody) {
		this.errorBody = errorBody;
	}

	public String getErrorInnerException() {
		return errorInnerException;
	}

	public void setErrorInnerException(String errorInnerException) {
		this.errorInnerException = errorInnerException;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ERPUserAuthBody getUncompressData() {
		return erpUserAuthBody;
	}

	public void setUnCompressedData(ERPUserAuthBody erpUserAuthBody) {
		this.erpUserAuthBody = erpUserAuthBody;
	}

	@Override
	public String toString() {
		// Prints the object as JSON through the Gson that Utils supplies.
		return Utils.getGsonForNullValuePrint().toJson(this);
	}
}
