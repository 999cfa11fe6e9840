/*
 * Mutable map from normalized drawable names to resource ids.
 */
package app.bitmap;

import java.util.HashMap;
import java.util.Map;

public class BitmapResourceCache {
    public Map<String, Integer> idCache = new HashMap<>();
}
