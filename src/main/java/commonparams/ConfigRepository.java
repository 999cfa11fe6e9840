/*
 * Each getAll call builds a new mutable map from build constants, the holder's version name and
 * the default locale. Callers reach the one shared instance through INSTANCE.getInstance().
 */
package commonparams;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.context.AppContextHolder;

/** The common params the app sends with its requests: app version, system, device model and language. */
public class ConfigRepository {
    public static final Companion INSTANCE = new Companion();
    private static final ConfigRepository REPOSITORY = new ConfigRepository();

    public Map<String, String> getAll() {
        Map<String, String> params = new HashMap<>();
        params.put("appver", AppContextHolder.versionName);
        params.put("sys", "ANDROID_" + Build.VERSION.RELEASE);
        // Joins maker and model, e.g. manufacturer Maker and model M1 give "Maker(M1)".
        params.put("mod", Build.MANUFACTURER + "(" + Build.MODEL + ")");
        // Gives a BCP 47 tag such as "en-US".
        params.put("language", Locale.getDefault().toLanguageTag());
        return params;
    }

    public static final class Companion {
        public ConfigRepository getInstance() {
            return REPOSITORY;
        }
    }
}
