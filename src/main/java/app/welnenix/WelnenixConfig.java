/*
 * Static holder shared by the config callbacks. It holds the "se_config" preferences, in-memory
 * caches keyed by config name, and helpers for per-account pref keys and time-based ids.
 */
package app.welnenix;

import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import prefs.PrefsJsonHelper;

import app.settings3.DebugSettings;

/**
 * WelneNix get set 内存实现 Config
 */
public class WelnenixConfig {

    public static volatile SharedPreferences prefs = (SharedPreferences) PrefsJsonHelper.getPreferences("se_config", 0);

    public static String generateId() {
        // Example: a clock of 1234 ms and a draw of 42 give "123400042". The random part is always
        // five digits, from 00000 to 99999.
        return System.currentTimeMillis() + idFormat.format(random.nextInt(100000));
    }

    public static String appendSuffix(String str) {
        return str + DebugSettings.accountId;
    }

    public static final Map<String, Boolean> boolCache = new HashMap<>();

    public static final Map<String, Map<String, Boolean>> nestedBoolCache = new HashMap<>();

    public static final Map<String, List<String>> listCache = new HashMap<>();

    public static Map<String, String> stringCache = new HashMap<>();

    public static String prefix = "";

    public static volatile boolean initialized = false;

    public static Random random = new Random(System.currentTimeMillis());

    /**
     * Locale.US symbols keep the padded digits ASCII whatever the device locale.
     */
    public static DecimalFormat idFormat = new DecimalFormat("00000", new DecimalFormatSymbols(Locale.US));

}
