/*
 * Callback taking a non-null type string; MonitorApi.initialize receives one.
 */
package app.testing;

import org.jetbrains.annotations.NotNull;

public interface CrashInjector {
    void inject(@NotNull String type);
}
