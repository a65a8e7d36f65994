// Stand-in for Firebase (com.google.firebase), whose services can't be reached here; written from the
// app's calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times the span from start() to stop(). The traces can't be uploaded here, so stop() logs the
 * trace's name and duration. A trace runs once: a second start, or a stop without a start, is
 * ignored, as the service would.
 */
public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startedAt = -1;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startedAt >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already started");
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0 || stopped) {
            Log.w(TAG, "Trace '" + name + "' is not running");
            return;
        }
        stopped = true;
        Log.i(TAG, "Trace '" + name + "': " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
