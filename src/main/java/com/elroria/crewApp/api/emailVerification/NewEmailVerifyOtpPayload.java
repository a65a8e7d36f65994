package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

/**
 * The verified user. Each value is null when its key is absent, and the caller then keeps the
 * value it had.
 */
public class NewEmailVerifyOtpPayload {

	/**
	 * Numeric text; the caller parses it with Integer.parseInt.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("email")
	private String email;

	@SerializedName("auth_token")
	private String authToken;

	@SerializedName("nationality")
	private String nationality;

	@SerializedName("phone")
	private String phone;

	@SerializedName("phone_code")
	private String phoneCode;

	@SerializedName("profile_img")
	private String profileImg;

	@SerializedName("deployer_id")
	private String deployerId;

	@SerializedName("dob")
	private String dob;

	public String getId(){
		return id;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getLastName(){
		return lastName;
	}

	public String getEmail(){
		return email;
	}

	public String getAuthToken(){
		return authToken;
	}

	public String getNationality(){
		return nationality;
	}

	public String getPhone(){
		return phone;
	}

	public String getPhoneCode(){
		return phoneCode;
	}

	public String getProfileImg(){
		return profileImg;
	}

	public String getDeployerId(){
		return deployerId;
	}

	public String getDob(){
		return dob;
	}
}
