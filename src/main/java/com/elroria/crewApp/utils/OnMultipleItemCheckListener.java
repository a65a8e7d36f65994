package com.elroria.crewApp.utils;

/**
 * Callbacks of a picker list: a single-choice row checked (id, name, extra id, checked state, list
 * type, extra value), or the whole multiple-choice selection after a change (titles joined by ">",
 * ids, list type, extra value, status).
 */
public interface OnMultipleItemCheckListener {
    void onItemCheck(int id, String name, String extraId, boolean isCheck, String pType, String extraVal);

    void onMultipleItemCheck(String title, String mIdsList, String pType, String extraVal, String status);
}
