/*
 * Holds one static AsyncStringRequester slot, null until something assigns it; there is no
 * accessor, so callers read the field directly.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsyncCallbackHolder {
    @Nullable
    public static AsyncStringRequester asyncRequester;
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final AsyncCallbackHolder INSTANCE = new AsyncCallbackHolder();
}
