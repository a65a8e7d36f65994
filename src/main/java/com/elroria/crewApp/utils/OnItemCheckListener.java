package com.elroria.crewApp.utils;

/**
 * Callbacks of a picker list: a single-choice row checked (id, title, extra id such as a dialling
 * code or a sub-discipline id, checked state), or the whole multiple-choice selection after a
 * change (titles and ids, each comma joined).
 */
public interface OnItemCheckListener {
    void onItemCheck(int id, String title, String extraId, boolean isCheck);

    void onMultipleItemCheck(String title, String ids);
}
