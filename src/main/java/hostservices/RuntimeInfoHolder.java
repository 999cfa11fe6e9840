/*
 * Global slot for the host's RuntimeInfo, null until something assigns it; the getter has no
 * fallback, so callers must check for null.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RuntimeInfoHolder {
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final RuntimeInfoHolder INSTANCE = new RuntimeInfoHolder();
    @Nullable
    public static RuntimeInfo runtimeInfo;

    @Nullable
    public final RuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }
}
