package locale;

import java.util.Locale;

/**
 * Formats a locale as the log's locale value, a language tag such as "zh-CN". The last result is
 * kept for the same locale until flush drops it.
 */
public final class LocaleFormatter {
    private static Locale lastLocale;
    private static String lastValue;

    private LocaleFormatter() {
    }

    public static synchronized String format(Locale locale) {
        if (locale == null) {
            return "";
        }
        if (!locale.equals(lastLocale)) {
            lastLocale = locale;
            lastValue = locale.toLanguageTag();
        }
        return lastValue;
    }

    public static synchronized void flush() {
        lastLocale = null;
        lastValue = null;
    }
}
