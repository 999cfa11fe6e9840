package com.kwai.framework.network.access.exception;

import java.io.IOException;

/**
 * A request stopped by the server's anti-spam check. Login handlers skip the global error
 * handler for it.
 */
public class AntispamException extends IOException {

    public AntispamException(String message) {
        super(message);
    }
}
