package com.elroria.crewApp.utils;

/**
 * Callback for taps on a document row: the action tag, the row position, a value the action needs
 * (document path, delete flag...), a second value (display name...) and the document id.
 */
public interface DocumentClickListener {
    void onItemCheck(String type, int position, String value, String name, int id);
}
