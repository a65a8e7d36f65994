/*
 * Callback pair: onItemCancel receives a position, an int and a string, and onitemchange receives
 * a NationalotyPayload list and a size.
 */
package com.elroria.crewApp.adapter;

import com.elroria.crewApp.api.nationality.NationalotyPayload;

import java.util.List;

public interface OnItemClickListner {

    void onItemCancel(int position, int keyHintCalendar, String calendarString);
    void onitemchange(List<NationalotyPayload> nationalityData, int listSize);
}
