/*
 * Returns extra string parameters for a key that may be null; the map itself may also be null, so
 * callers must check it before use.
 */
package app.config2;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract interface ParamProvider {
    @Nullable
    public abstract Map<String, String> getExtraParams(@Nullable String p0);
}
