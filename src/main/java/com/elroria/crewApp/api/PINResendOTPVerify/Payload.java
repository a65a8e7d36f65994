/*
 * Empty class with no fields; Gson maps any JSON object onto it and discards every key.
 */
package com.elroria.crewApp.api.PINResendOTPVerify;

public class Payload {
}
