/*
 * Callback pair for a two-button dialog's yes and no choices, each passed a from string.
 */
package com.elroria.crewApp.utils;

public interface CommonDialogListener {
    void onYesItemClick(String from);
    void onNoItemClick(String from);
}
