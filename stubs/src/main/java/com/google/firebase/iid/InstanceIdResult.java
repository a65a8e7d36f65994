// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), whose service can't be
// reached here; written from the app's calls.
package com.google.firebase.iid;

/**
 * The app instance's messaging token.
 */
public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
