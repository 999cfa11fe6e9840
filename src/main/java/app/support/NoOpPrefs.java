/*
 * ConfigStore that stores nothing and registers no listeners. Its getters return fixed values and
 * ignore any default passed in.
 */
package app.support;

import app.core.ConfigListener;
import app.core.ConfigStore;

public class NoOpPrefs implements ConfigStore {
    @Override
    public double getDouble(String key, double defVal) {
        return 0;
    }

    @Override
    public <T> T getObject(String key, Class<T> cls) {
        return null;
    }

    /**
     * Returns null rather than defVal for every key.
     */
    @Override
    public String getString(String key, String defVal) {
        return null;
    }

    @Override
    public boolean isInitialized() {
        // Reports not initialized whenever it is asked.
        return false;
    }

    @Override
    public void addListener(String key, ConfigListener listener) {
    }

    @Override
    public void addListener(String key, boolean val, ConfigListener listener) {
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    /**
     * Returns true for every key, even when defVal is false.
     */
    @Override
    public boolean getBoolean(String key, boolean defVal) {
        return true;
    }

    @Override
    public float getFloat(String key, float defVal) {
        return 0;
    }

    @Override
    public int getInt(String key, int defVal) {
        return 0;
    }

    @Override
    public long getLong(String key, long defVal) {
        return 0;
    }
}
