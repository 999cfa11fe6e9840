package com.kwai.middleware.azeroth.net.response;

/**
 * A failed middleware API call: the server's result code and error message.
 */
public class AzerothApiError extends Exception {
    public final int resultCode;

    public AzerothApiError(int resultCode, String errorMessage) {
        super(errorMessage);
        this.resultCode = resultCode;
    }
}
