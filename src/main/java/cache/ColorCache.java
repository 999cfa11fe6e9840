package cache;

import storage.KeyValueStore;

/**
 * Colors computed from images, kept by image url in the key-value store so a later bind reuses
 * them instead of sampling the bitmap again.
 */
public final class ColorCache {
    public static final ColorCache INSTANCE = new ColorCache();
    private static final String KEY_PREFIX = "image_color_";

    private ColorCache() {
    }

    /** The color stored for this url, or defaultColor when none is stored. */
    public int getColor(String url, int defaultColor) {
        return KeyValueStore.getInt(KEY_PREFIX + url, defaultColor);
    }

    public void saveColor(String url, int color) {
        KeyValueStore.putInt(KEY_PREFIX + url, color);
    }
}
