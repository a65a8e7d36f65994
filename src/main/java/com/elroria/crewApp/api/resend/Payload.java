/*
 * Declares an empty payload type, so Gson ignores every incoming JSON key.
 */
package com.elroria.crewApp.api.resend;

public class Payload {

}
