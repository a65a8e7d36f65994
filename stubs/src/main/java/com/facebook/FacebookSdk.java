// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), whose service can't be
// reached here; written from the app's calls.
package com.facebook;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK's settings: which of its doings it writes to the device log.
 */
public final class FacebookSdk {

    private static final Set<LoggingBehavior> loggingBehaviors = Collections.synchronizedSet(EnumSet.noneOf(LoggingBehavior.class));

    private FacebookSdk() {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }
}
