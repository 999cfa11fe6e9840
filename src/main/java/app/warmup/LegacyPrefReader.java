package app.warmup;

import android.content.SharedPreferences;

import com.kwai.framework.prefetcher.model.WarmupResourceResult;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

import prefs.EditorCompat;
import prefs.PrefsJsonHelper;

/**
 * The V1 warm-up store (WarmupPrefCache.WarmupPrefCacheV1): the app's default preferences, where
 * each field is one JSON document under its own key. V2 reads each field from here once to
 * migrate it. A missing or unreadable document reads as null.
 */
public final class LegacyPrefReader {
    public static final SharedPreferences preferences =
            PrefsJsonHelper.getPreferences(PrefsJsonHelper.DEFAULT_NAME);

    // The keys WarmupPrefCacheV1 writes under.
    private static final String KEY_WARMUP_CONFIG = "warmupConfig";
    private static final String KEY_RESULT_LIST = "warmupResourceResultList";
    private static final String KEY_FILE_CONTENT_LENGTH_MAP = "warmupFileContentLengthMap";
    private static final String KEY_ZIP_CHILD_COUNT = "zipChildCount";
    private static final String KEY_CHECKSUM_MAP = "prefetcherWarmupChecksumMap";

    private LegacyPrefReader() {
    }

    public static <T> T readConfig(Class<T> type) {
        return read(KEY_WARMUP_CONFIG, type);
    }

    public static List<WarmupResourceResult> readResultList(Type type) {
        return read(KEY_RESULT_LIST, type);
    }

    public static void saveResultList(List<WarmupResourceResult> results) {
        EditorCompat.apply(preferences.edit().putString(KEY_RESULT_LIST, PrefsJsonHelper.toJson(results)));
    }

    public static LinkedHashMap<String, Long> readFileLengthMap(Type type) {
        return read(KEY_FILE_CONTENT_LENGTH_MAP, type);
    }

    public static LinkedHashMap<String, Integer> readZipChildCountMap(Type type) {
        return read(KEY_ZIP_CHILD_COUNT, type);
    }

    public static LinkedHashMap<String, String> readChecksumMap(Type type) {
        return read(KEY_CHECKSUM_MAP, type);
    }

    private static <T> T read(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return PrefsJsonHelper.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
