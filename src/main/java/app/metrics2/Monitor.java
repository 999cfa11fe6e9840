/*
 * Contract for starting a monitor, feeding it MetricRecord observations and stopping it.
 */
package app.metrics2;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface Monitor {

    void start();

    void record(@NotNull MetricRecord observation);

    void stopMonitor();
}
