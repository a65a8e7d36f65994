package com.elroria.crewApp.utils;

/**
 * Callback for taps on a CV row: the action tag ("open" or "closed"), the row position, the
 * document path, its display name and the document id.
 */
public interface ItemCheckListener {
    void onItemCheck(String type, int position, String url, String name, int id);
}
