// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google sign-in. Google's sign-in screen can't be shown here: GoogleSignInClient.getSignInIntent()
 * gives an Intent with action {@link #ACTION_SIGN_IN} that no activity of this build answers, and
 * the run or test answers it (e.g. Robolectric's ShadowActivity.receiveResult) with RESULT_OK and
 * the result Intent from GoogleSignInAccount.createResultIntent(id, email, displayName, idToken).
 * <p>
 * Extras of the sign-in Intent (what the app asks for): {@value #EXTRA_CALLING_PACKAGE},
 * {@value #EXTRA_REQUEST_ID_TOKEN} (server client id, null when not asked), {@value
 * #EXTRA_REQUEST_SERVER_AUTH_CODE} (server client id, null when not asked), {@value
 * #EXTRA_REQUEST_EMAIL} (boolean).
 * <p>
 * Extras of the result Intent (the account): {@value #EXTRA_ID}, {@value #EXTRA_EMAIL}, {@value
 * #EXTRA_DISPLAY_NAME}, {@value #EXTRA_ID_TOKEN}, all Strings. A result without {@value #EXTRA_ID}
 * holds no account: getSignedInAccountFromIntent then gives a failed Task with an ApiException.
 */
public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final String EXTRA_CALLING_PACKAGE = "googleSignIn.callingPackage";
    public static final String EXTRA_REQUEST_ID_TOKEN = "googleSignIn.requestIdToken";
    public static final String EXTRA_REQUEST_SERVER_AUTH_CODE = "googleSignIn.requestServerAuthCode";
    public static final String EXTRA_REQUEST_EMAIL = "googleSignIn.requestEmail";

    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";

    private static volatile GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Reads the account from the sign-in screen's result; the account is then the signed-in one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The sign-in result holds no account")));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID_TOKEN));
        lastSignedIn = account;
        return Tasks.forResult(account);
    }

    /** The account signed in last and not signed out since, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    static void signedOut() {
        lastSignedIn = null;
    }
}
