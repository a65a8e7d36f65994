// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose Google sign-in
// service can't be reached here; written from the app's calls.
package com.google.android.gms.auth;

/**
 * A token request that Google's auth service refused.
 */
public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
