package com.elroria.crewApp.api.contactUs;

import com.google.gson.annotations.SerializedName;

/**
 * One contact entry: the support e-mail address and phone number.
 */
public class Payload {

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
