package com.kwai.kcmp.core.exception;

/**
 * Thrown in debug mode when a reactive property finds no page state to report to.
 */
public class ReactiveObserverNotFoundException extends RuntimeException {
    public ReactiveObserverNotFoundException(String message) {
        super(message);
    }
}
