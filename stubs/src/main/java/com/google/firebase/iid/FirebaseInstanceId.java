// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), whose service can't be
// reached here; written from the app's calls.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * The app instance's id and messaging token. With no registration service, both are made here,
 * once per install, at random, and kept in the SharedPreferences file {@value #PREFS} (keys "id"
 * and "token"), so every call returns the same ones until the app's data is cleared.
 */
public class FirebaseInstanceId {

    static final String PREFS = "com.google.firebase.iid.standin";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final SecureRandom random = new SecureRandom();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Context context = application();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application to keep the instance id in"));
        }
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString("id", null);
            String token = prefs.getString("token", null);
            if (id == null || token == null) {
                id = randomString(8);
                token = id + ":" + randomString(96);
                prefs.edit().putString("id", id).putString("token", token).apply();
            }
            return Tasks.forResult(new InstanceIdResult(token));
        }
    }

    private String randomString(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The running application (getInstance() takes no Context, as the real client's doesn't). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
