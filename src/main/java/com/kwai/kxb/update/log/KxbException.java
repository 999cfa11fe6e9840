package com.kwai.kxb.update.log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kxb.bundle.config.ResponseWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A bundle request or update failure with its code. Callers pass a mask of the arguments left at
 * their defaults (bit 0 code, bit 1 message, bit 2 cause): code UNKNOWN, no message, no cause.
 */
public final class KxbException extends RuntimeException {
    @NotNull
    private final KxbExceptionCode code;
    @Nullable
    private ResponseWrapper rawResponse;

    public KxbException(@Nullable KxbExceptionCode code, @Nullable String message, @Nullable Throwable cause,
            int defaults, @Nullable DefaultConstructorMarker marker) {
        super((defaults & 2) != 0 ? null : message, (defaults & 4) != 0 ? null : cause);
        this.code = (defaults & 1) != 0 || code == null ? KxbExceptionCode.UNKNOWN : code;
    }

    @NotNull
    public final KxbExceptionCode getCode() {
        return code;
    }

    @Nullable
    public final ResponseWrapper getRawResponse() {
        return rawResponse;
    }

    public final void setRawResponse(@Nullable ResponseWrapper rawResponse) {
        this.rawResponse = rawResponse;
    }
}
