/*
 * Single-method callback, nodataavailable, with no arguments or result.
 */
package com.elroria.crewApp.adapter;

public interface NoDataListner {
    void nodataavailable();
}
