// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;

/**
 * The Google account a sign-in returns.
 */
public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    /**
     * The result Intent the sign-in screen returns for this account (the extras named in
     * GoogleSignIn): a run or test answers the sign-in activity with it and RESULT_OK. A null value
     * leaves that field out, as when the sign-in did not ask for it.
     */
    public static Intent createResultIntent(String id, String email, String displayName, String idToken) {
        Intent data = new Intent();
        data.putExtra(GoogleSignIn.EXTRA_ID, id);
        data.putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        data.putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, displayName);
        data.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken);
        return data;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    /** The device account of this Google account (null without an e-mail address). */
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
