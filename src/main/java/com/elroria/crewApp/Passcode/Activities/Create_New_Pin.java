package com.elroria.crewApp.Passcode.Activities;

/**
 * Changes the PIN from Manage PIN (type "managepin"): the same two entries as Create_Pin, then
 * back to the PIN status.
 */
public class Create_New_Pin extends Create_Pin {

    @Override
    void onPinSaved() {
        finish();
        overridePendingTransition(com.elroria.crewApp.R.anim.left_in, com.elroria.crewApp.R.anim.right_out);
    }
}
