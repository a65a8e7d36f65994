// Stand-in for Firebase (com.google.firebase), whose services can't be reached here; written from the
// app's calls.
package com.google.firebase.auth;

/**
 * A user signed in to Firebase Authentication.
 */
public abstract class FirebaseUser {
}
