// Stands in for the error of the device-security SDK (com.kuaishou.android.security), which no
// registry serves.
package com.kuaishou.android.security.base.exception;

public class KSException extends Exception {

    public KSException(String message) {
        super(message);
    }
}
