/*
 * A shared static LRU cache mapping strings to string sets, capped at eight entries.
 */
package app.pay2;

import android.util.LruCache;

import java.util.Set;

public class TagSetCache {
    public static LruCache<String, Set<String>> cache = new LruCache<>(8);
}
