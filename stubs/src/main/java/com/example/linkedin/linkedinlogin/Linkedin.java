// Stand-in for the LinkedIn login helper module (com.example.linkedin.linkedinlogin), which is not
// served and whose LinkedIn service can't be reached here; written from the app's calls.
package com.example.linkedin.linkedinlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.linkedin.linkedinlogin.model.LinkedinTokenSupport;
import com.example.linkedin.linkedinlogin.model.SocialUser;

import java.util.List;

/**
 * LinkedIn sign-in, called from Java as the Kotlin module exposes it: {@code Linkedin.Companion}.
 * <p>
 * LinkedIn's sign-in page can't be shown here, so a run or test plays it: before the sign-in button
 * is tapped it calls {@code Linkedin.Companion.setPendingResult(id, email, firstName, lastName,
 * accessToken)}. The next {@code login} hands that member to the listener's successLinkedInLogin
 * (on the main looper, as the sign-in page's answer would arrive) and forgets it. With no supplied
 * result, or before {@code initialize}, login reports failedLinkedinLogin.
 */
public final class Linkedin {

    public static final Companion Companion = new Companion();

    private Linkedin() {
    }

    public static final class Companion {

        private String clientId;
        private String redirectUrl;
        private SocialUser pendingResult;

        private Companion() {
        }

        public void initialize(Context context, String clientId, String clientSecret, String redirectUrl, String state, List<String> scopes) {
            this.clientId = clientId;
            this.redirectUrl = redirectUrl;
        }

        /** The answer of the next sign-in, as LinkedIn would give it for the member who signs in. */
        public synchronized void setPendingResult(String socialId, String email, String firstName, String lastName, String accessToken) {
            pendingResult = new SocialUser(socialId, firstName, lastName, email, new LinkedinTokenSupport(accessToken));
        }

        public void login(Activity activity, final LinkedinLoginListener listener) {
            SocialUser supplied = null;
            final String error;
            if (clientId == null || redirectUrl == null) {
                error = "Linkedin is not initialized";
            } else {
                synchronized (this) {
                    supplied = pendingResult;
                    pendingResult = null;
                }
                error = supplied == null ? "No LinkedIn sign-in result" : null;
            }
            final SocialUser user = supplied;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        listener.failedLinkedinLogin(error);
                    } else {
                        listener.successLinkedInLogin(user);
                    }
                }
            });
        }
    }
}
