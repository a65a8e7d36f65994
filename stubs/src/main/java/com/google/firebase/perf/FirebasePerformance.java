// Stand-in for Firebase (com.google.firebase), whose services can't be reached here; written from the
// app's calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Performance Monitoring: named traces that time a span of the app's work.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
