package com.elroria.crewApp.api.closedJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getClosedJob: the recently closed jobs.
 */
public class ClosedJobModel{

	/**
	 * Integer rather than int, so a reply without a code stays null.
	 */
	@Expose
	@SerializedName("code")
	private Integer code;

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("payload")
	private List<ClosedJobPayload> payload;

	public Integer getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public List<ClosedJobPayload> getPayload(){
		return payload;
	}
}
