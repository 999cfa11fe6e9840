package com.kwai.kcmp.core.exception;

/**
 * Thrown when the bridge is asked to create a pager whose name has no registered creator.
 */
public class PagerNotFoundException extends RuntimeException {
    public PagerNotFoundException(String message) {
        super(message);
    }
}
