package com.elroria.crewApp.utils;

/**
 * Input checks shared by the account screens.
 */
public class Validation {

    /** Keeps only the letters and spaces of a name, as names from sign-in services may hold others. */
    public static String isStringOnlyAlphabet(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^\\p{L} ]", "").trim();
    }

    /** A password of 6 to 20 characters with no spaces (the rule its callers' message states). */
    public static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20 && !password.contains(" ");
    }
}
