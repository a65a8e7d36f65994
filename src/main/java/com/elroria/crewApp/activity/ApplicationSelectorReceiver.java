/*
 * Logs the display name of each app named in the intent's extras. Every extra value is treated as
 * a ComponentName, its package is looked up through the PackageManager, and the application label
 * goes to the error log.
 */
package com.elroria.crewApp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            // Extract the ComponentName from the intent extras
            try {
                // A value that is not a ComponentName, a null value, or a package that is not
                // installed throws an exception; the catch prints it and the loop moves on to the
                // next key.
                ComponentName component = (ComponentName) intent.getExtras().get(key);
                PackageManager manager = context.getPackageManager();
                ApplicationInfo ai = manager.getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA);
                String appName = (String) manager.getApplicationLabel(ai);
                Log.e("Selected app Name", appName);

            }catch (Exception exe)
            {
                exe.printStackTrace(); 
            }

        }
    }
}
