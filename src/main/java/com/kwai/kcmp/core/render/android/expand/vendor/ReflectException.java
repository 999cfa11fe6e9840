package com.kwai.kcmp.core.render.android.expand.vendor;

/**
 * Thrown when a reflective lookup finds no matching field, method or constructor.
 */
public class ReflectException extends RuntimeException {
    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
