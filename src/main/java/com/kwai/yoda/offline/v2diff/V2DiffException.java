package com.kwai.yoda.offline.v2diff;

/**
 * A v2 incremental patch that could not be applied; the message says why.
 */
public final class V2DiffException extends RuntimeException {

    public V2DiffException(String message) {
        super(message);
    }
}
