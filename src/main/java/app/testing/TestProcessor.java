/*
 * Callback with a no-argument process method and a byte-array processData method;
 * MonitorApi.initialize receives one.
 */
package app.testing;

import org.jetbrains.annotations.NotNull;

public interface TestProcessor {
    void process();

    void processData(@NotNull byte[] data);
}
