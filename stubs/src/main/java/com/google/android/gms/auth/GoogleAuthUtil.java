// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

/**
 * OAuth tokens for a Google account. There is no token service here: the token of an account is the
 * one credential the stand-in sign-in holds for it, the ID token of the account signed in last
 * (see GoogleSignIn). An account that is not signed in needs the user first
 * (UserRecoverableAuthException with the sign-in Intent).
 */
public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (account == null) {
            throw new IllegalArgumentException("Account cannot be null");
        }
        if (scope == null || scope.isEmpty()) {
            throw new IllegalArgumentException("Scope cannot be empty");
        }
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        if (signedIn == null || !account.name.equalsIgnoreCase(signedIn.getEmail())) {
            throw new UserRecoverableAuthException("NeedPermission", new Intent(GoogleSignIn.ACTION_SIGN_IN));
        }
        if (signedIn.getIdToken() == null) {
            throw new GoogleAuthException("No token for " + account.name);
        }
        return signedIn.getIdToken();
    }
}
