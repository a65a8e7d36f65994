/*
 * Has no fields, so Gson reading JSON into it keeps no values.
 */
package com.elroria.crewApp.api.updatePassword;

public class Payload {

}
