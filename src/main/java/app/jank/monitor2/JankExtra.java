/*
 * Holds extra data for a jank stack report in two insertion-ordered maps, params and tags, which
 * stay mutable though the fields are final; getParams returns the params map itself, not a copy.
 */
package app.jank.monitor2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class JankExtra {
    @NotNull
    public final Map<String, Object> params = new LinkedHashMap<>();
    @NotNull
    public final Map<String, Object> tags = new LinkedHashMap<>();

    @NotNull
    public final Map<String, Object> getParams() {
        return this.params;
    }
}
