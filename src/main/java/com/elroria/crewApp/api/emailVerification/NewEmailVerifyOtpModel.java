package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to verifyEmailOtp: on success, the verified user's details.
 */
public class NewEmailVerifyOtpModel {

	/**
	 * Integer rather than int, so a reply without a code stays null.
	 */
	@SerializedName("code")
	private Integer code;

	@SerializedName("message")
	private String message;

	@SerializedName("payload")
	private NewEmailVerifyOtpPayload payload;

	public Integer getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public NewEmailVerifyOtpPayload getPayload(){
		return payload;
	}
}
