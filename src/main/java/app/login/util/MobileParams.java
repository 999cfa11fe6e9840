package app.login.util;

/**
 * The phone number as a login request sends it.
 */
public final class MobileParams {

    /** The typed number without the spaces or other whitespace it may carry; null gives "". */
    public static String format(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("\\s", "");
    }
}
