/*
 * Global slot for the host's FeatureFlags, null until something assigns it; the getter returns it
 * unchanged, so callers must handle null.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeatureFlagsHolder {
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final FeatureFlagsHolder INSTANCE = new FeatureFlagsHolder();
    @Nullable
    public static FeatureFlags flags;

    @Nullable
    public final FeatureFlags getFlags() {
        return flags;
    }
}
