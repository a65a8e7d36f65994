// Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which is not served here;
// written from the app's calls.
package com.thelittlefireman.appkillermanager.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.thelittlefireman.appkillermanager.managers.KillerManager;

/**
 * A plain dialog that tells the user what the action's settings screen is for and opens it.
 */
public class DialogKillerManagerBuilder {

    private Context context;
    private KillerManager.Actions action;

    public DialogKillerManagerBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogKillerManagerBuilder setAction(KillerManager.Actions action) {
        this.action = action;
        return this;
    }

    public void show() {
        if (context == null || action == null) {
            throw new IllegalStateException("Context and action must be set");
        }
        final Intent intent = KillerManager.getIntent(action);
        if (intent == null || !KillerManager.isActionAvailable(context, action)) {
            throw new IllegalStateException("No settings screen for " + action + " on this device");
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        new AlertDialog.Builder(context)
                .setTitle("Battery optimisation")
                .setMessage("To keep " + appName + " working in the background, allow it to run without battery optimisation.")
                .setPositiveButton("Open settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
