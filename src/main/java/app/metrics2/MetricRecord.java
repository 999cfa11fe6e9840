/*
 * Base record for one timed observation: start, end and elapsed times plus a label that toString
 * returns directly.
 */
package app.metrics2;

import org.jetbrains.annotations.NotNull;

public abstract class MetricRecord {
    public long startTime;

    public long endTime;

    public long elapsed;

    @NotNull
    public String label;

    @Override
    @NotNull
    public String toString() {
        return this.label;
    }
}
