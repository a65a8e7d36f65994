// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in asks Google for: an ID token for a server client id, a server auth code, the
 * e-mail address.
 */
public class GoogleSignInOptions {

    /** The plain sign-in: the account's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null, false);

    final String idTokenClientId;
    final String serverAuthCodeClientId;
    final boolean email;

    private GoogleSignInOptions(String idTokenClientId, String serverAuthCodeClientId, boolean email) {
        this.idTokenClientId = idTokenClientId;
        this.serverAuthCodeClientId = serverAuthCodeClientId;
        this.email = email;
    }

    public static final class Builder {

        private String idTokenClientId;
        private String serverAuthCodeClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            idTokenClientId = options.idTokenClientId;
            serverAuthCodeClientId = options.serverAuthCodeClientId;
            email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, serverAuthCodeClientId, email);
        }
    }
}
