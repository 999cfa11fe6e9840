package com.velbeno.plugin.exception;

/** A third-party sign-in ended without an account; the message is the platform's, possibly empty. */
public class SSOLoginFailedException extends Exception {

    public SSOLoginFailedException(String message) {
        super(message);
    }
}
