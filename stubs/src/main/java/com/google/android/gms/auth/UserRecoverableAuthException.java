// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth;

import android.content.Intent;

/**
 * A refusal the user can lift: the Intent opens the screen where the user signs in or consents.
 */
public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
