/*
 * Declares a payload type with no fields, so Gson drops every JSON key.
 */
package com.elroria.crewApp.api.requestedJob;

public class Payload {
}
