/*
 * Declares no fields, so Gson maps nothing from a JSON object into it.
 */
package com.elroria.crewApp.api.forgotPassword;

public class Payload {
}
