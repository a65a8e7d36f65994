// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Starts the sign-in screen and signs the account out. See GoogleSignIn for the Intents.
 */
public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The Intent of the sign-in screen, carrying what the options ask for. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.putExtra(GoogleSignIn.EXTRA_CALLING_PACKAGE, context.getPackageName());
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_ID_TOKEN, options.idTokenClientId);
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_SERVER_AUTH_CODE, options.serverAuthCodeClientId);
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.email);
        return intent;
    }

    /** Forgets the signed-in account, so the next sign-in starts from the account chooser. */
    public Task<Void> signOut() {
        GoogleSignIn.signedOut();
        return Tasks.forResult(null);
    }
}
