/*
 * Has no fields, so deserializing a response into it keeps no data.
 */
package com.elroria.crewApp.api.Resenpin;

public class Payload {
}
