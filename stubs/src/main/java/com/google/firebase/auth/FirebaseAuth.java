// Stand-in for Firebase (com.google.firebase), whose services can't be reached here; written from the
// app's calls.
package com.google.firebase.auth;

/**
 * Firebase Authentication. The app signs nobody in to Firebase (its sign-ins go to its own server),
 * so there is never a current user.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null: nobody signs in here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
