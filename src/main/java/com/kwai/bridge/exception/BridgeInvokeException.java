/*
 * Carries a numeric error code, an optional message and an optional Bundle of extra data in one
 * unchecked exception, so a bridge method can fail with details that its caller reads back through
 * the getters.
 */
package com.kwai.bridge.exception;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Thrown by a bridge method; the invoker hands its code, message and extra to the callback.
 */
public class BridgeInvokeException extends RuntimeException {
    private final int errorCode;
    @Nullable
    private final String errorMessage;
    @Nullable
    private final Bundle extra;

    public BridgeInvokeException(int errorCode, @Nullable String errorMessage, @Nullable Throwable cause, @Nullable Bundle extra) {
        // The message also goes to the superclass, so getMessage matches getErrorMessage, and the
        // cause is kept for stack traces.
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public Bundle getExtra() {
        return extra;
    }
}
