package com.elroria.crewApp.api.erpapi;

/**
 * Reply to erpLogin. The caller checks only that a body arrived, so no field of it is read.
 */
public class ERPLoginBean {
}
