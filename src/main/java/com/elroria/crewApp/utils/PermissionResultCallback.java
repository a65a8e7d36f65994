package com.elroria.crewApp.utils;

import java.util.ArrayList;

/**
 * Results of a PermissionUtils request, keyed by the request code the caller passed.
 */
public interface PermissionResultCallback {
    void PermissionGranted(int request_code);

    void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

    void PermissionDenied(int request_code);

    void NeverAskAgain(int request_code);
}
