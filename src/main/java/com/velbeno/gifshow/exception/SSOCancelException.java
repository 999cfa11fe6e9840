package com.velbeno.gifshow.exception;

/** The user left a third-party sign-in before it finished. */
public class SSOCancelException extends Exception {

    public SSOCancelException() {
        super("sign-in cancelled");
    }
}
