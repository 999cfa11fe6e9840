package util;

import android.text.TextUtils;

import java.util.Locale;

public final class NumberFormats {

    /**
     * Lower-cases the text with Locale.US, so the result does not depend on the device locale.
     * Null and empty input is returned unchanged.
     */
    public static String format(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.toLowerCase(Locale.US);
    }
}
