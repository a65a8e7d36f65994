package com.elroria.crewApp.api.cvUploadFormThree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to callAPIForFormThree (CV upload): the updated user data.
 */
public class CvUploadModel{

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
	private CvUploadPayload payload;

	public Integer getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public CvUploadPayload getPayload(){
		return payload;
	}
}
