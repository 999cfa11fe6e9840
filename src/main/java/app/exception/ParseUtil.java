/*
 * Parses text as int or long, falling back to a given default instead of throwing.
 */
package app.exception;

import util.StringUtils2;

public class ParseUtil {
    public static long parseLongOrZero(String text) {
        return parseLongOrDefault(text, 0L);
    }
    public static int parseIntOrDefault(String text, int defaultValue) {
        // Text that StringUtils2 reports empty returns the default without trying to parse.
        if (StringUtils2.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }


    public static long parseLongOrDefault(String text, long defaultValue) {
        if (StringUtils2.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }


}
