/*
 * Lazy factory for the loader's storage: each invoke builds a new ConfigStorage, but the loader's
 * lazy delegate calls it once.
 */
package lowdisk;

import kotlin.jvm.functions.Function0;

/**
 * Creates the {@link ConfigStorage} used by {@link LowDiskConfigLoader}.
 */
public final class ConfigStorageSupplier implements Function0 {

    public static final ConfigStorageSupplier INSTANCE = new ConfigStorageSupplier();

    @Override
    public final Object invoke() {
        LowDiskConfigLoader lowDiskConfigLoader = LowDiskConfigLoader.INSTANCE;
        return new ConfigStorage();
    }
}
