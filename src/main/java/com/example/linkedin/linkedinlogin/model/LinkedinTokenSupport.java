package com.example.linkedin.linkedinlogin.model;

/**
 * Declares no members, so only the implicit no-argument constructor exists.
 */
public class LinkedinTokenSupport {
}
