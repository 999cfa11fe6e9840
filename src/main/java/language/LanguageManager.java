package language;

import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

import storage.KeyValueStore;

/**
 * The language the user chose for the app, kept in the key-value store, and the locale it gives.
 * Language types: 1 simplified Chinese, 3 English, 4 Japanese, 5 Korean.
 */
public final class LanguageManager {
    private static final String KEY = "app_language_type";

    private LanguageManager() {
    }

    /** The app's code for the locale's language ("en", "zh", "ja", "ko"); others count as English. */
    public static String getLanguageTag(Locale locale) {
        String language = locale.getLanguage();
        return getSupportedLanguages().contains(language) ? language : "en";
    }

    public static List<String> getSupportedLanguages() {
        return LanguageProvider.getSupportLanguage();
    }

    /** Keeps the chosen language type; with followSystem the choice is dropped and the system's is used. */
    public static void setLanguage(int type, boolean followSystem) {
        if (followSystem) {
            KeyValueStore.remove(KEY);
        } else {
            KeyValueStore.putInt(KEY, type);
        }
    }

    /**
     * The locale of the chosen language, or current when none is chosen. English, Japanese and
     * Korean keep the device's region (not current's, which an earlier choice of Chinese set),
     * which the sign-in page's dialing code falls back to.
     */
    public static Locale resolveLocale(Locale current) {
        String region = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        switch (KeyValueStore.getInt(KEY, 0)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return new Locale("en", region);
            case 4:
                return new Locale("ja", region);
            case 5:
                return new Locale("ko", region);
            default:
                return current;
        }
    }
}
