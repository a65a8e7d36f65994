package com.elroria.crewApp.api.loginApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in crew member as the login reply gives it.
 */
public class LoginCrewUserData {

    /**
     * Numeric text: callers parse it with Integer.parseInt.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("auth_token")
    @Expose
    private String authToken;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("phone_code")
    @Expose
    private String phoneCode;

    /**
     * Step of the profile form reached; the login screen reads it without a null check.
     */
    @SerializedName("current_step")
    @Expose
    private Integer currentStep;

    /**
     * 0 while the e-mail address is not yet verified by OTP.
     */
    @SerializedName("email_otp_verified")
    @Expose
    private int emailOtpVerified;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getEmail() {
        return email;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public int getEmailOtpVerified() {
        return emailOtpVerified;
    }
}
