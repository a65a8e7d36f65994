package com.elroria.crewApp.utils;

/**
 * Callbacks for a dialog that returns a value: the entered text, the dialog's type tag and ids.
 */
public interface DialogMultpleParaListener {
    void onYesItemClick(String postitem, String type, String ids);

    void onNoItemClick(String postitem, String type, String ids);
}
