/*
 * Reads a version number stored as a float in the shared key-value store.
 */
package app.prefs5;

import hostservices.KeyValueStore;
import hostservices.KeyValueStoreHolder;

public final class VersionReader {
    public static final int DEFAULT_VERSION = 0;

    public final int readVersionNum() {
        int version = DEFAULT_VERSION;
        KeyValueStore store = KeyValueStoreHolder.INSTANCE.getStore();
        if (store != null) {
            // The cast truncates the stored float, so 3.7F gives 3. When no store is available,
            // DEFAULT_VERSION, which is 0, is returned.
            version = (int) store.getFloat("klingapp_version_num", 0.0F);
        }
        return version;
    }
}
