// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), whose service can't be
// reached here; written from the app's calls.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

/**
 * Logs app events. They can't be sent to Facebook here; with LoggingBehavior.APP_EVENTS on, each
 * is written to the device log (tag "AppEvents") with the app's package and its parameters.
 */
public class AppEventsLogger {

    private static final String TAG = "AppEvents";

    private final String packageName;

    private AppEventsLogger(String packageName) {
        this.packageName = packageName;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context.getPackageName());
    }

    public void logEvent(String eventName, Bundle parameters) {
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
            StringBuilder line = new StringBuilder(packageName).append(": ").append(eventName);
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    line.append(' ').append(key).append('=').append(parameters.get(key));
                }
            }
            Log.i(TAG, line.toString());
        }
    }
}
