package com.kwai.yoda.bridge;

/**
 * A web bridge failure with its result code (125002 client error, 125004 function not found,
 * 125005 unsupported, 125007 invalid input, 125008 client status).
 */
public class YodaException extends Exception {
    private final int result;

    public YodaException(int result, String message) {
        super(message);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
