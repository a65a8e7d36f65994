package com.elroria.crewApp.api.cmspage;

import com.google.gson.annotations.SerializedName;

/**
 * URLs of the CMS pages. A null or empty one leaves the stored URL unchanged.
 */
public class Payload {

    @SerializedName("terms_and_condition")
    private String termsAndCondition;

    @SerializedName("contact_us")
    private String contactUs;

    @SerializedName("about_us")
    private String aboutUs;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}
