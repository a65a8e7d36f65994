// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), whose service can't be
// reached here; written from the app's calls.
package com.facebook;

/**
 * What the SDK writes to the device log.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
