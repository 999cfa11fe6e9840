/*
 * Callback that takes an event type and an address, either of which may be null, plus a parameter
 * map that is never null.
 */
package app.config2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onResult(
            @Nullable String eventType,
            @Nullable String address,
            @NotNull Map<String, String> params);

}
