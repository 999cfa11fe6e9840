/*
 * A tracer contract: start and stop at a microsecond capture time, accept log text, report a name.
 */
package app.lifecycle.trace;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface LifecycleTracker {
    void startTracing(long captureTimeUs);

    void stopTracing(long captureTimeUs);

    void logInfo(@NotNull String info, boolean isCurrentInspected);

    @NotNull
    String name();
}
