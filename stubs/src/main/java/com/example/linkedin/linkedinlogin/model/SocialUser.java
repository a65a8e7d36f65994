// Stand-in for the LinkedIn login helper module (com.example.linkedin.linkedinlogin), which is not
// served and whose LinkedIn service can't be reached here; written from the app's calls.
package com.example.linkedin.linkedinlogin.model;

/**
 * The LinkedIn member a sign-in returns: id, names, e-mail and the access token.
 */
public class SocialUser {

    private final String socialId;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final LinkedinTokenSupport linkedinToken;

    public SocialUser(String socialId, String firstName, String lastName, String email, LinkedinTokenSupport linkedinToken) {
        this.socialId = socialId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.linkedinToken = linkedinToken;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public LinkedinTokenSupport getLinkedinToken() {
        return linkedinToken;
    }
}
