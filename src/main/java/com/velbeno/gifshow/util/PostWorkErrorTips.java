package com.velbeno.gifshow.util;

/**
 * Errors of post work (export, encode) that callers tell apart to show the right tip.
 */
public final class PostWorkErrorTips {

    private PostWorkErrorTips() {
    }

    /** The work failed because the device storage is full. */
    public static final class NoSpaceLeftException extends Exception {
        public NoSpaceLeftException(String message) {
            super(message);
        }
    }
}
