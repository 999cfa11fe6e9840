/*
 * Keeps one LocalStore per platform and creates it on the first request, which reads that
 * platform's file at once.
 */
package app.bundle.cleanup;

import com.kwai.kxb.PlatformType;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * One local store per platform, created on first use and shared by everyone after.
 */
public final class LocalStoreFactory {
    public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();
    private final Map<PlatformType, LocalStore> stores = new EnumMap<>(PlatformType.class);

    @NotNull
    public final synchronized LocalStore get(@NotNull PlatformType platformType) {
        LocalStore store = this.stores.get(platformType);
        if (store == null) {
            store = new LocalStore(platformType);
            this.stores.put(platformType, store);
        }
        return store;
    }
}
