/*
 * Unchecked exception that carries a message and an optional cause, so callers need not declare
 * it.
 */
package com.getkeepsafe.relinker;

public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String message) {
        super(message);
    }

    public MissingLibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
