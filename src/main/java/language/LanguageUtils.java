package language;

import java.util.Locale;

/**
 * The app's language code for a locale: its language, such as "en" or "ko". Configs keyed by
 * language are looked up with it.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static String getCurKwaiLanguage(Locale locale) {
        return locale.getLanguage();
    }
}
