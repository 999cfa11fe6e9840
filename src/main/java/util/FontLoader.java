package util;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Typefaces made from font files, shared by the file's absolute path so each file is decoded once.
 */
public final class FontLoader {
    public static final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    private FontLoader() {
    }
}
