/*
 * Gson fills fourteen fields from the verify-OTP payload. Every field is an Integer or a String,
 * so a key the reply leaves out reads as null rather than a default such as 0. That null is how a
 * caller can tell an omitted field from a sent one.
 */
package com.elroria.crewApp.api.otpVerify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user whose OTP was verified. A field left out stays null and keeps the stored value.
 */
public class OtpVerifyPayload {

    /**
     * Boxed, unlike the int ids of the master-data entries, so an absent id stays null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * A single string, unlike the login reply, which sends first_name and last_name apart.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("auth_token")
    @Expose
    private String authToken;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("nationality")
    @Expose
    private String nationality;

    @SerializedName("discipline")
    @Expose
    private String discipline;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Sent apart from phone, so the dial code and the number stay two strings.
     */
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    /**
     * Text, while id is an Integer, so the two ids are read and compared differently.
     */
    @SerializedName("deployer_id")
    @Expose
    private String deployerId;

    /**
     * Kept as the reply's text; no date parsing happens here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    public Integer getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCountry() {
        return country;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getDeployerId() {
        return deployerId;
    }

    public String getDob() {
        return dob;
    }
}
