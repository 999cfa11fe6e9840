/*
 * Global slot for the host's KeyValueStore, null until something assigns it; getStore returns it
 * as is, so callers must check for null.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyValueStoreHolder {
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final KeyValueStoreHolder INSTANCE = new KeyValueStoreHolder();
    @Nullable
    public static KeyValueStore store;

    @Nullable
    public final KeyValueStore getStore() {
        return store;
    }
}
