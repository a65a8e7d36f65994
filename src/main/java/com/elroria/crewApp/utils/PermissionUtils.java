package com.elroria.crewApp.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Runtime permissions for an activity that implements PermissionResultCallback. check_permission
 * asks for the permissions not yet granted; the activity hands its onRequestPermissionsResult on
 * here, and the outcome comes back through the callback with the caller's request code.
 */
public class PermissionUtils {

    private final Activity activity;
    private final PermissionResultCallback callback;
    private String dialogContent = "";

    public PermissionUtils(Activity activity) {
        this.activity = activity;
        this.callback = (PermissionResultCallback) activity;
    }

    /**
     * Calls PermissionGranted at once when every permission is already held, otherwise asks the
     * system for the missing ones under requestCode. dialogContent explains the need when a
     * denied permission may be asked for again.
     */
    public void check_permission(ArrayList<String> permissions, String dialogContent, int requestCode) {
        this.dialogContent = dialogContent;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.PermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * All granted: PermissionGranted. Some denied for good ("don't ask again"): NeverAskAgain.
     * Otherwise the reason is shown; OK asks again for the denied ones, Cancel reports
     * PartialPermissionGranted (some granted) or PermissionDenied (none).
     */
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted: nothing was decided.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        final ArrayList<String> granted = new ArrayList<>();
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.PermissionGranted(requestCode);
            return;
        }
        boolean canAskAgain = true;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                canAskAgain = false;
            }
        }
        if (!canAskAgain) {
            callback.NeverAskAgain(requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(dialogContent)
                .setCancelable(false)
                .setPositiveButton(localize(ConstantsDynamicText.k_ok, "OK"), (dialog, which) ->
                        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode))
                .setNegativeButton(localize(ConstantsDynamicText.k_cancel, "Cancel"), (dialog, which) -> {
                    if (granted.isEmpty()) {
                        callback.PermissionDenied(requestCode);
                    } else {
                        callback.PartialPermissionGranted(requestCode, granted);
                    }
                })
                .show();
    }

    private String localize(String key, String fallback) {
        if (activity instanceof BaseActivity) {
            String text = ((BaseActivity) activity).getLocalizeString(key);
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return fallback;
    }
}
