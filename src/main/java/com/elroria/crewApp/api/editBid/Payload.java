/*
 * Has no fields, so every key of the mapped JSON is dropped.
 */
package com.elroria.crewApp.api.editBid;

public class Payload {
}
