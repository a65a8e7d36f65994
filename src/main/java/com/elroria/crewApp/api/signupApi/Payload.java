/*
 * Gson reads one account from JSON into these fields, matched by their serialized keys and exposed
 * through getters only, so callers can read the account but never change it. Every field is an
 * Integer or a String, so any key the reply leaves out reads back as null.
 */
package com.elroria.crewApp.api.signupApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account as the signup and updateProfile replies return it; the app copies these values into
 * its stored user.
 */
public class Payload {

    /**
     * Integer, so a missing id stays null; signup unboxes it without a check.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The phone code and the number arrive as separate strings, and nothing in this class joins
     * them.
     */
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("nationality")
    @Expose
    private String nationality;

    @SerializedName("discipline")
    @Expose
    private String discipline;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * The date of birth stays as the server's text, and no date parsing happens in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    /**
     * The profile image is a single string, unlike the two-URL ProfilePicturePayload that the
     * picture replies return.
     */
    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    @SerializedName("deployer_id")
    @Expose
    private String deployerId;

    /**
     * The auth token comes with the account in the same reply, and its getter returns it exactly
     * as received.
     */
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    public Integer getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhone() {
        return phone;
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

    public String getPosition() {
        return position;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDob() {
        return dob;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getDeployerId() {
        return deployerId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
