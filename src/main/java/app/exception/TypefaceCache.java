/*
 * Each instance owns a ConcurrentHashMap from string keys to Typeface objects; that map rejects
 * null keys and null values.
 */
package app.exception;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCache {
    public final Map<String, Typeface> typefaces
            = new ConcurrentHashMap<>();

}
