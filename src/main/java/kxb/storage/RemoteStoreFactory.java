/*
 * Hands out the RemoteStore for a platform, returning the same instance on every later call for
 * that platform.
 */
package kxb.storage;

import com.kwai.kxb.PlatformType;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * One remote store per platform, created on first use.
 */
public final class RemoteStoreFactory {
    public static final RemoteStoreFactory INSTANCE = new RemoteStoreFactory();
    private final Map<PlatformType, RemoteStore> stores = new EnumMap<>(PlatformType.class);

    @NotNull
    public final synchronized RemoteStore get(@NotNull PlatformType platformType) {
        RemoteStore store = this.stores.get(platformType);
        if (store == null) {
            store = new RemoteStore(platformType);
            this.stores.put(platformType, store);
        }
        return store;
    }
}
