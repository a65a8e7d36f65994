// Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which is not served here;
// written from the app's calls.
package com.thelittlefireman.appkillermanager.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Finds the settings screen where the user keeps the device from killing the app in the
 * background. The stand-in knows no device maker's own screens, only Android's: for
 * ACTION_POWERSAVING, the system's battery optimisation list (Android 6 and up). An action is
 * available when the device has a screen for it.
 */
public final class KillerManager {

    public enum Actions {
        ACTION_POWERSAVING
    }

    private static Context appContext;

    private KillerManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isActionAvailable(Context context, Actions action) {
        Intent intent = getIntent(action);
        Context ctx = context != null ? context : appContext;
        return intent != null && ctx != null && intent.resolveActivity(ctx.getPackageManager()) != null;
    }

    /** The settings screen of the action, or null where Android has none. */
    public static Intent getIntent(Actions action) {
        if (action == Actions.ACTION_POWERSAVING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        return null;
    }
}
