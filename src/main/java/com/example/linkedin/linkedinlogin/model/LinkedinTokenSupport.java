package com.example.linkedin.linkedinlogin.model;

/**
 * The LinkedIn access token that a sign-in hands back with the user (SocialUser.getLinkedinToken()).
 */
public class LinkedinTokenSupport {

    private final String accessToken;

    public LinkedinTokenSupport(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
