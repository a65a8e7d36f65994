// Stand-in for the LinkedIn login helper module (com.example.linkedin.linkedinlogin), which is not
// served and whose LinkedIn service can't be reached here; written from the app's calls.
package com.example.linkedin.linkedinlogin;

import com.example.linkedin.linkedinlogin.model.SocialUser;

/**
 * Told the outcome of Linkedin.Companion.login.
 */
public interface LinkedinLoginListener {

    void successLinkedInLogin(SocialUser socialUser);

    void failedLinkedinLogin(String error);
}
