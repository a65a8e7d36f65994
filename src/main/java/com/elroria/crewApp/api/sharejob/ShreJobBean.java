package com.elroria.crewApp.api.sharejob;

/**
 * Reply to ShareJob. The caller does not read it, so no field is mapped.
 */
public class ShreJobBean {

}
