// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), whose service
// can't be reached here; written from the app's calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's receiver of push messages and token changes. No messaging service delivers here: a run
 * or test calls onMessageReceived with a RemoteMessage it builds (see RemoteMessage), or onNewToken.
 */
public class FirebaseMessagingService extends Service {

    /** A message for the app arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The instance's messaging token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
