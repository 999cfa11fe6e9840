/*
 * Callback contract receiving a named event with an optional payload.
 */
package yoda.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BridgeCallback {
    void invoke(@NotNull String name, @Nullable String payload);
}
