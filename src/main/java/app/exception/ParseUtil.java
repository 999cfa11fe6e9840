package app.exception;

import util.StringUtils2;

public class ParseUtil {
    public static long parseLongOrZero(String str) {
        return parseLongOrDefault(str, 0L);
    }
    /**
     * Empty, non-numeric or out-of-range text, such as 3000000000 for an int, returns defaultValue
     * after the stack trace is printed. Surrounding spaces also fail.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        if (StringUtils2.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }


    public static long parseLongOrDefault(String str, long defaultValue) {
        if (StringUtils2.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }


}
