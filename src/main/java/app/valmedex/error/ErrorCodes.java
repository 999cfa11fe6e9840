/*
 * Client error codes are those from 10000 through 19999 inclusive.
 */
package app.valmedex.error;

public class ErrorCodes {

    public static final boolean isClientErrorCode(int code) {
        return code >= 10000 && code <= 19999;
    }
}
