package helpers;

import android.content.Context;
import android.graphics.Typeface;

import com.velbeno.utility.KLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from font files in the app's assets, each loaded once and then kept.
 */
public final class FontLoader {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontLoader() {
    }

    /** The typeface of the asset fontName, or null when it can't be read. */
    public static synchronized Typeface loadTypeface(String fontName, Context context) {
        Typeface typeface = CACHE.get(fontName);
        if (typeface == null && context != null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                CACHE.put(fontName, typeface);
            } catch (RuntimeException e) {
                KLogger.d("FontLoader", "cannot load typeface " + fontName, e);
            }
        }
        return typeface;
    }
}
